/*
 * Hosts the app's navigation in one activity, using a Cicerone router and an AppNavigator that
 * draws screens into R.id.main_container. On a fresh start it opens the Main screen, shows the
 * new-features splash once per stored version, registers the push token and loads the user into
 * the session. On every creation and on every new intent it reads the intent to open a feed item,
 * a deep-link screen or an external URL. Back presses go first to weakly held listeners, and Otto
 * bus events refresh the home-screen widget. Ad configuration is fetched on each creation.
 */
package name.lifelines.app

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.yandex.mobile.ads.common.MobileAds
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.ConcurrentModificationException
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.splash_features.splash_feature.model.Feature
import name.lifelines.app.utils.AdConfigManager
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateWidget
import name.lifelines.app.widget.LifeLinesWidgetProvider
import name.lifelines.app.widget.work.WidgetUpdateTasks
import name.lifelines.app.extensions.navigateTo

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), BackButtonHandler {
    /**
     * Listeners are held weakly so the list does not keep them alive; entries whose referent was
     * collected are skipped when back is pressed.
     */
    private val backClickListenersList: MutableList<WeakReference<OnBackClickListener>> =
        mutableListOf()

    /**
     * Bound to this activity and the main container, and attached to the holder only while the
     * activity is resumed.
     */
    private val navigator: Navigator = AppNavigator(this, R.id.main_container)

    @Inject
    lateinit var widgetUpdateTasks: WidgetUpdateTasks

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var systemRepository: SystemRepository

    @Inject
    lateinit var adConfigManager: AdConfigManager

    @Inject
    lateinit var bus: Bus

    private lateinit var prefs: SharedPreferences

    companion object {
        /**
         * Key in the "MainActivity" preferences that stores the last version for which the feature
         * splash was shown.
         */
        const val APP_VERSION = "APP_VERSION"
    }

    override fun addBackClickListener(onBackClickListener: OnBackClickListener) {
        // Duplicates are not checked, so a listener added twice is called twice on each back
        // press.
        backClickListenersList.add(WeakReference(onBackClickListener))
    }

    override fun removeBackClickListener(onBackClickListener: OnBackClickListener) {
        // Uses the iterator to delete while looping; matching is by identity, and every entry for
        // that listener is removed.
        val iterator = backClickListenersList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().get() === onBackClickListener) {
                iterator.remove()
            }
        }
    }

    override fun onBackPressed() {
        if (!fragmentsBackKeyIntercept()) {
            super.onBackPressed()
        }
    }

    /**
     * Every live listener is called, even after one has returned true, and the result is true if
     * any of them returned true. For example, returns of false, true and false still invoke all
     * three and give true. If the list changes during the loop, the exception makes the method
     * return false, so default back handling runs.
     */
    private fun fragmentsBackKeyIntercept(): Boolean {
        try {
            var result = false
            for (backClickListenerRef in backClickListenersList) {
                val backClickListener = backClickListenerRef.get()
                if (backClickListener != null) {
                    val resultTemp = backClickListener.onBackClick()
                    if (!result) {
                        result = resultTemp
                    }
                }
            }
            Log.d(MainActivity::class.java.simpleName, "return $result")
            return result
        } catch (ex: ConcurrentModificationException) {
            return false
        }
    }

    /**
     * An empty array does nothing; otherwise the splash screen is pushed and recorded in
     * NavigationStack.
     */
    fun showNewFeatures(features: Array<Feature>) {
        if (features.isNotEmpty()) {
            router.navigateTo(
                Screens.SplashFeatures(features = features).apply {
                    NavigationStack.addDestination(this)
                },
                false
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first, to pair with the unregister in onDestroy.
        bus.register(this)
        obtainAdConfiguration()
        // Installed before setContentView, as the splash-screen API requires.
        installSplashScreen()

        val extras = intent.extras
        Log.d(MainActivity::class.java.simpleName, extras?.getString("id").toString())
        setContentView(R.layout.activity_main)
        adjustInsetsIfNeeded()
        // Null only on the first creation, so the root screen, the one-time splash check and the
        // network calls are not repeated after the activity is recreated.
        if (savedInstanceState == null) {
            MobileAds.initialize(this) {  Log.d("YANDEX_ADS", "SDK initialized") }
            router.newRootScreen(Screens.Main())
            prefs = getSharedPreferences("MainActivity", MODE_PRIVATE)
            // A missing key reads as 0. On a fresh install 0 < 160 shows the splash and stores
            // 160, and later launches read 160, which is not below 160. If FEATURES is empty,
            // nothing is stored.
            if (prefs.getInt(APP_VERSION, 0) < 160 && Feature.FEATURES.isNotEmpty()) {
                    showNewFeatures(Feature.FEATURES)
                    prefs.edit().putInt(APP_VERSION, 160).apply()
            }

            // Captured now; rawOffset is in milliseconds and excludes daylight saving.
            val timeZone = TimeZone.getDefault()
            // A failed token fetch returns silently, and errors from sending the token are
            // swallowed by the empty handlers.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val token = task.result
                Log.i("OkHttp", "push token received")
                userRepository.sendPushToken(token!!, timeZone.rawOffset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({}, {})
            }

            // On success the user is stored in the session; on failure the error is only logged.
            userRepository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    sessionManager.setUser(it)
                }, {
                    Log.d("Main", it.localizedMessage ?: it.toString())
                })

        }

        // Runs on recreation as well as on a fresh start.
        handleNavigationToFeedIfNeeded(intent)

        LifeLinesWidgetProvider.sendUpdateBroadcast(applicationContext)

    }

    private fun adjustInsetsIfNeeded() {
        val mainContainer = findViewById<View>(R.id.main_container)
        // Pads the root view by the system-bar insets and returns the insets unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mainContainer.rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
    }


    private fun copyTextToClipboard(string: String) {
        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Stores the string as a plain-text clip labelled "token".
        val clip = ClipData.newPlainText("token", string)
        manager.setPrimaryClip(clip)
    }

    /**
     * Unregisters before super so the bus stops delivering events to a destroyed activity.
     */
    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    /**
     * Handles the passed intent directly; the activity's own intent is left unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNavigationToFeedIfNeeded(intent)
        val extras = intent.extras
        Log.d(MainActivity::class.java.simpleName, extras?.getString("id").toString())
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // From here until the next onResume, no navigator is attached to the holder.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * Checks in priority order: a VIEW intent with data is a deep link, then a non-empty
     * "documentId" extra, then a non-empty "url" extra. Empty strings count as missing.
     */
    private fun handleNavigationToFeedIfNeeded(intent: Intent?) {
        val linkAction = intent?.action
        val linkData = intent?.data
        if (Intent.ACTION_VIEW == linkAction && linkData != null) {
            handleDeepLink(linkAction, linkData)
        } else {
            val bundle = intent?.extras

            val feedId = bundle?.getString("documentId")
            val commentId = bundle?.getString("commentId")

            val url = bundle?.getString("url")
            if (!feedId.isNullOrEmpty()) {
                Log.d("MainFragment", "feed id from push / appwidget: $feedId")
                try {
                    router.navigateTo(Screens.FeedDetails(feedId, commentId).apply { NavigationStack.addDestination(this) }, false)
                    // Removing the id stops a later pass over the same intent from reopening the
                    // feed; "commentId" is left in place.
                    intent?.removeExtra("documentId")
                } catch (ex: Exception) {
                    // Retries the whole handling after 100 ms on the main thread, and keeps
                    // retrying every 100 ms while navigation still throws.
                    ex.printStackTrace()
                    // Navigation may not be ready yet; retry shortly
                    Completable.timer(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            handleNavigationToFeedIfNeeded(intent)
                        }
                }
            } else if (!url.isNullOrEmpty()) {
                // Hands the URL to whichever app handles ACTION_VIEW.
                startActivity(
                    Intent(Intent.ACTION_VIEW, url.toUri()),
                    null
                )
            }
        }
    }

    private fun handleDeepLink(linkAction: String?, linkData: Uri) {
        // A link ending in "activate" or "reset-password" passes its "id" query parameter, which
        // is null if absent. For example, .../activate?id=abc opens RegistrationCompleted("abc").
        when (linkData.lastPathSegment) {
            "activate" -> {
                val code = linkData.getQueryParameter("id")
                router.navigateTo(Screens.RegistrationCompleted(code), false)
                return
            }

            "reset-password" -> {
                val code = linkData.getQueryParameter("id")
                router.navigateTo(Screens.ResetPassword(code), false)
                return
            }
        }

        try {
            // Any other last segment must parse as a UUID. The string is normalized: "1-1-1-1-1"
            // becomes "00000001-0001-0001-0001-000000000001". A null or invalid segment throws,
            // and the link is ignored.
            val uuid = UUID.fromString(linkData.lastPathSegment)
            router.navigateTo(Screens.FeedDetails(uuid.toString()).apply { NavigationStack.addDestination(this) }, false)
        } catch (ex: Exception) {
            // Last path segment is not a feed id; ignore the link
        }
    }

    @Subscribe
    fun updateWidget(updateWidget: UpdateWidget) {
        LifeLinesWidgetProvider.sendUpdateBroadcast(applicationContext)
    }

    @SuppressLint("CheckResult")
    private fun obtainAdConfiguration() {
        systemRepository.systemConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { config ->
                    adConfigManager.saveAdConfig(config)
                },
                {
                    adConfigManager.restoreDefaults()
                }
            )
    }
}
