/*
 * Shows a bottom-sheet dialog that asks the user to confirm hiding a feed tag, source or category.
 * The companion factories store the mode under HIDE and the item as JSON in the arguments.
 * onViewCreated reads the mode, and configureDialog then parses the item, sets the prompt text and
 * wires the buttons. Confirming a tag or source waits 70 ms and checks the network. If online, it
 * hands the item to the presenter's blacklist call, closes the sheet and logs the event to
 * AppMetrica and Firebase; if offline, it shows an error dialog. Every close path calls
 * NavigationStack.popDestination and then router.exit, in that order.
 */
package name.lifelines.app.fragments.main.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.JSON
import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.DocumentTag
import com.dornetia.app.models.FeedItem
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.HideDialogBinding
import name.lifelines.app.fragments.main.presenter.HideFragmentPresenter
import name.lifelines.app.fragments.main.view.HideFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils

/**
 * Hilt injects the router, the theme manager and the presenter provider when the fragment
 * attaches, which is before onViewCreated uses them.
 */
@AndroidEntryPoint(MvpAppCompatDialogFragment::class)
class HideFragment : Hilt_HideFragment(), HideFragmentView, OnBackClickListener {

    private var feed: FeedItem? = null
    /**
     * Set only in the TAG branch of configureDialog, from the TAG_KEY argument; the hide click and
     * the tag error dialog read it later.
     */
    private var tag: DocumentTag? = null
    /**
     * Dialog mode read from the HIDE argument; configureDialog branches on it.
     */
    private var from: String? = null
    /**
     * Set only in the SOURCE branch of configureDialog, from the SOURCE_KEY argument; the hide
     * click and the source error dialog read it later.
     */
    private var source: DocumentSource? = null

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var presenterProvider: Provider<HideFragmentPresenter>

    /**
     * Moxy creates the presenter through the injected provider and keeps it across configuration
     * changes.
     */
    val presenter: HideFragmentPresenter by moxyPresenter { presenterProvider.get() }

    lateinit var binding: HideDialogBinding
    private lateinit var currentTheme: BaseTheme
    /**
     * Non-null only between onResume and onPause, so back presses reach this sheet only while it
     * is in the foreground.
     */
    private var backButtonHandler: BackButtonHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HideDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: from must be read before configureDialog branches on it, and updateTheme
     * sets currentTheme, which the error dialogs read later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureBottomSheet()
        // If arguments is null, the safe call yields null and toString turns it into the text
        // "null", which matches no branch in configureDialog, so neither button gets a listener.
        from = arguments?.getString(HIDE, "").toString()
        configureDialog()
        updateTheme()
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the host activity does not implement BackButtonHandler.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    /** The system back closes the sheet as its cancel button does. */
    override fun onBackClick(): Boolean {
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    /**
     * Both view callbacks only forward to the private dialog builders; the click handlers in
     * configureDialog also call them when offline.
     */
    override fun showAddSourceToBlackListErrorDialog() {
        showAlertDialogSourceError()
    }

    override fun showAddTagToBlackListErrorDialog() {
        showAlertDialogTagError()
    }

    /**
     * The texts are set in the show listener, so they apply once the dialog is on screen; the
     * message formats source?.name, which is null if no source was parsed.
     */
    private fun showAlertDialogSourceError() {
        val alertDialog = CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener {
                setDialogTitle(R.string.error)
                setMessage(resources.getString(R.string.cant_add_source_to_bl, source?.name))
                setPositiveButtonText(R.string.ok)

                // OK dismisses the alert and also closes the hide sheet beneath it, so an error
                // ends the whole flow instead of returning to the sheet.
                btnPositive.setOnClickListener {
                    dismiss()
                    NavigationStack.popDestination()
                    router.exit()
                }
            }
        }
        alertDialog.show()
    }

    private fun showAlertDialogTagError() {
        val alertDialog = CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener {
                setDialogTitle(R.string.error)
                setMessage(resources.getString(R.string.cant_add_tag_to_bl, tag?.name))
                setPositiveButtonText(R.string.ok)

                btnPositive.setOnClickListener {
                    dismiss()
                    NavigationStack.popDestination()
                    router.exit()
                }
            }
        }
        alertDialog.show()
    }


    /**
     * Tints the sheet, the pull line, the text and both buttons from the theme manager's current
     * theme; it runs once each time the view is created.
     */
    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
        binding.hideFragment.background.setTint(currentTheme.dialogBackgroundColor())
        binding.line.background.setColorFilter(
            currentTheme.dialogPullLineColor(),
            PorterDuff.Mode.SRC_IN
        )
        binding.hideText.setTextColor(currentTheme.textPrimaryColor())
        binding.btnCancel.background.setColorFilter(
            currentTheme.btnCancelHideDialogBackground(),
            PorterDuff.Mode.SRC_IN
        )
        binding.btnHide.background.setColorFilter(
            currentTheme.btnHideHideDialogBackground(),
            PorterDuff.Mode.SRC_IN
        )
        binding.btnCancel.setTextColor(currentTheme.btnCancelHideDialogTextColor())
        binding.btnHide.setTextColor(currentTheme.btnHideHideDialogTextColor())
    }

    private fun configureDialog() {
        // A from value other than these three modes leaves the text and the listeners unset.
        when (from) {
            CATEGORY -> {

                binding.hideText.text = resources.getString(R.string.hide_feed_category, feed?.category)

                // Функция скрытия категории отключена
                binding.btnHide.setOnClickListener {}

                binding.btnCancel.setOnClickListener {
                    NavigationStack.popDestination()
                    router.exit()
                }
            }
            TAG -> {
                val json = JSON()

                // A missing TAG_KEY falls back to an empty string; if parsing yields null, the
                // hide click below does nothing because of its tag != null check.
                tag = json.gson.fromJson(arguments?.getString(TAG_KEY, ""), DocumentTag::class.java)
                binding.hideText.text = resources.getString(R.string.hide_feed_tag, tag?.name)
                binding.btnHide.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // The 70 ms timer runs on the computation scheduler, and observeOn moves
                        // the completion to the main thread, where views, the router and dialogs
                        // must be touched.
                        Completable
                            .timer(70L, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The fragment may be detached during the 70 ms delay; isAdded
                                // guards the requireActivity and requireContext calls, which throw
                                // when the fragment is detached.
                                if (tag != null && this@HideFragment.isAdded) {
                                    // When offline, nothing is sent to the presenter and the error
                                    // dialog is shown instead; its OK button then closes the
                                    // sheet.
                                    if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
                                        presenter.addTagToBlackList(tag!!)
                                        NavigationStack.popDestination()
                                        router.exit()
                                        // Both analytics events carry the name hide_tag and send
                                        // the tag's name and id as strings; a null field becomes
                                        // the text "null".
                                        AppMetrica.reportEvent(
                                            "hide_tag",
                                            mapOf("name" to tag?.name.toString(), "id" to tag?.id.toString())
                                        )
                                        val adbFB = FirebaseAnalytics.getInstance(requireContext())
                                        val params = ParametersBuilder()
                                        params.param("tag", tag?.name.toString())
                                        params.param("id", tag?.id.toString())
                                        adbFB.logEvent("hide_tag", params.bundle)
                                    } else {
                                        showAddTagToBlackListErrorDialog()
                                    }
                                }
                            }
                    }
                })

                // Cancel uses the same 70 ms delay but no checks, and then closes the sheet.
                binding.btnCancel.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        Completable
                            .timer(70L, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                NavigationStack.popDestination()
                                router.exit()
                            }
                    }
                })
            }
            SOURCE -> {
                val json = JSON()

                // Parses the same way as the tag branch but from SOURCE_KEY; a null result makes
                // the hide click below do nothing.
                source = json.gson.fromJson(arguments?.getString(SOURCE_KEY, ""), DocumentSource::class.java)
                binding.hideText.text = resources.getString(R.string.hide_feed_source, source?.name)
                binding.btnHide.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        Completable
                            .timer(70L, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Mirrors the tag branch: the isAdded guard, the network check,
                                // addSourceToBlackList, the close, then hide_site events with the
                                // source id and name.
                                if (source != null && this@HideFragment.isAdded) {
                                    if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
                                        presenter.addSourceToBlackList(source!!)
                                        NavigationStack.popDestination()
                                        router.exit()
                                        AppMetrica.reportEvent(
                                            "hide_site",
                                            mapOf("id" to source?.id.toString(), "name" to source?.name.toString())
                                        )
                                        val adbFB = FirebaseAnalytics.getInstance(requireContext())
                                        val params = ParametersBuilder()
                                        params.param("id", source?.id.toString())
                                        params.param("name", source?.name.toString())
                                        adbFB.logEvent("hide_site", params.bundle)
                                    } else {
                                        showAddSourceToBlackListErrorDialog()
                                    }
                                }
                            }
                    }
                })

                binding.btnCancel.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        Completable
                            .timer(70L, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                NavigationStack.popDestination()
                                router.exit()
                            }
                    }
                })
            }
        }
    }

    /**
     * Makes the sheet fill the screen and fades the dimmed root background as the sheet is
     * dragged; sliding it fully down closes the dialog.
     */
    private fun configureBottomSheet() {
        // Shared by both callbacks: the first state other than expanded sets the dim alpha only
        // once, until a full hide resets the flag.
        var opened = false
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.swipeContainer)
        // Throws if the fragment has no activity.
        val display: Display = activity?.windowManager?.defaultDisplay!!
        // A peek height equal to the display height makes the collapsed state show the whole
        // sheet.
        bottomSheetBehavior.peekHeight = display.height
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    opened = true
                    binding.root.background.alpha = 192
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // An offset of -1 means the sheet is fully hidden, so the dialog closes through
                // the same pop-and-exit pair as the buttons.
                if (slideOffset == -1f) {
                    opened = false
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    // Between hidden and collapsed the offset runs from -1 to 0, so the alpha
                    // scales from 0 to 192; for example, an offset of -0.5 gives 0.5 * 192 = 96.
                    binding.root.background.alpha = ((slideOffset + 1) * 192).toInt()
                }
            }
        })
    }

    /**
     * HIDE is the argument key for the mode, and CATEGORY, TAG and SOURCE are its values;
     * SOURCE_KEY and TAG_KEY hold the item's JSON.
     */
    companion object {
        const val HIDE = "HIDE"
        const val CATEGORY = "CATEGORY"
        const val TAG = "TAG"
        const val SOURCE = "SOURCE"
        const val SOURCE_KEY = "SOURCE_KEY"
        const val TAG_KEY = "TAG_KEY"
        const val PREFERENCES = "PREFERENCES"

        /**
         * Pass TAG as from so that configureDialog reads TAG_KEY; the tag goes into the Bundle as
         * JSON text.
         */
        fun getNewInstance(from: String, tag: DocumentTag): HideFragment {

            val json = JSON()
            val fragment = HideFragment()
            val args = Bundle().apply {
                putString(HIDE, from)
                val tagAsString = json.gson.toJson(tag)
                putString(TAG_KEY, tagAsString)
            }
            fragment.arguments = args

            return fragment
        }

        /**
         * Pass SOURCE as from; with any other mode, the SOURCE_KEY JSON stored here is never read.
         */
        fun getNewInstance(from: String, source: DocumentSource): HideFragment {

            val json = JSON()
            val fragment = HideFragment()
            val args = Bundle().apply {
                putString(HIDE, from)
                val sourceAsString = json.gson.toJson(source)
                putString(SOURCE_KEY, sourceAsString)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
