/*
 * A bottom-sheet container for the resonant feed settings. It holds the topics and geography
 * fragments as two tabs in a view pager, and a save button. Each child fragment keeps its own
 * presenter and loads its own data. This fragment only builds the pager and, on save, posts
 * SaveResonantSettings on the bus and leaves through the router.
 */
package name.lifelines.app.fragments.settings.resonant.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.fragments.settings.BaseBottomFeedSettingsFragment
import name.lifelines.app.fragments.settings.resonant.presenter.ResonantSettingsBottomFragmentPresenter
import name.lifelines.app.fragments.settings.resonant.view.ResonantSettingsBottomFragmentView
import name.lifelines.app.utils.SaveResonantSettings

@AndroidEntryPoint(BaseBottomFeedSettingsFragment::class)
class ResonantSettingsBottomFragment : Hilt_ResonantSettingsBottomFragment(),
    ResonantSettingsBottomFragmentView {
    @Inject
    lateinit var presenterProvider: Provider<ResonantSettingsBottomFragmentPresenter>
    private val presenter: ResonantSettingsBottomFragmentPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViewPager()
        configureDismissBtn()
        binding.textFeedSettings.text = "Настроки ленты \"Резонансное\""
    }

    override fun onDestroy() {
        // The pager adapter is cleared before super.onDestroy, while binding is still readable.
        binding.viewPager.adapter = null
        binding.root.removeAllViews()
        super.onDestroy()
    }

    private fun configureDismissBtn() {
        binding.btnContinue.setText(R.string.save_settings)
        binding.btnContinue.setOnClickListener {
            // Short delay before posting the save event and closing the screen
            Completable.timer(150, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    bus.post(SaveResonantSettings())
                    router.exit()
                }

            // subscribe returns at once, so both analytics events are sent before the delayed save
            // event is posted.
            val params = mapOf(
                "source" to "resonant"
            )

            AppMetrica.reportEvent("save_feed_settings", params)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent("save_feed_settings") {
                param("source", "resonant")
            }
        }
    }

    private fun configureViewPager() {
        tabLayout = binding.tabsSettingsFeed
        val fm = childFragmentManager
        // With this behavior, only the visible page reaches RESUMED. So each child's onResume,
        // which starts its loading, runs when its tab is shown.
        pagerAdapter = SettingsPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        val categoriesResonantSettingsFr = CategoriesResonantSettingsFragment()
        val geographySettingsResonantFr = GeographyResonantSettingsFragment()
        pagerAdapter.addFragment(categoriesResonantSettingsFr)
        pagerAdapter.addFragment(geographySettingsResonantFr)
        // A limit of 2 keeps both pages alive. Both children are created up front, so the
        // geography onCreate requests scales before its tab is opened.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
        // setupWithViewPager builds the tabs from the adapter, so titles are set afterwards by
        // index, following the addFragment order: 0 is topics and 1 is geography.
        tabLayout.setupWithViewPager(binding.viewPager)
        tabLayout.getTabAt(0)?.setText(R.string.topics)
        tabLayout.getTabAt(1)?.setText("География")
    }

    companion object {
        const val TAG = "ResonantSettingsBottom"

        /**
         * Each read of this property returns a new fragment.
         */
        val newInstance: ResonantSettingsBottomFragment get() {
            return ResonantSettingsBottomFragment()
        }
    }
}
