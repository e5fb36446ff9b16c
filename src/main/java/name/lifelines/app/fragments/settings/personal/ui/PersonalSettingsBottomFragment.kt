/*
 * Shows the personal feed settings as a bottom sheet with three tabbed pages, and saves them when
 * a button is pressed. Once the view exists, it wires the save button and asks the presenter to
 * load personal sources. The presenter answers through configureViewPager with the user's source
 * ids, and every page receives those ids. Binding, bus, router, tabLayout and pagerAdapter are
 * inherited.
 */
package name.lifelines.app.fragments.settings.personal.ui

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.fragments.settings.BaseBottomFeedSettingsFragment
import name.lifelines.app.fragments.settings.personal.presenter.PersonalSettingsBottomFragmentPresenter
import name.lifelines.app.fragments.settings.personal.view.PersonalSettingsBottomFragmentView
import name.lifelines.app.utils.SavePersonalSettings

// Фрагменты BottomSheet c настройками Source / Topics / География
@AndroidEntryPoint(BaseBottomFeedSettingsFragment::class)
class PersonalSettingsBottomFragment : Hilt_PersonalSettingsBottomFragment(),
    PersonalSettingsBottomFragmentView {

    companion object {
        const val TAG = "PersonalSettingsBottom"
        /**
         * A getter, so each read builds a new fragment with no arguments.
         */
        val newInstance: PersonalSettingsBottomFragment get() {
            return PersonalSettingsBottomFragment()
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<PersonalSettingsBottomFragmentPresenter>
    
    /**
     * The delegate calls the provider whenever Moxy needs a new presenter instance for this view.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureDismissBtn()
        presenter.loadPersonalSources()
    }

    override fun onDestroy() {
        // Detaching the adapter and removing views before the base teardown drops the pager's hold
        // on its pages.
        binding.viewPager.adapter = null
        binding.root.removeAllViews()

        super.onDestroy()
    }

    private fun configureDismissBtn() {
        binding.btnContinue.setText(R.string.save_settings)
        binding.btnContinue.setOnClickListener {
            // The 150 ms timer is observed on the main thread, so the bus post and router exit run
            // on the UI thread after the delay. The analytics below are sent at once, inside the
            // click.
            Completable.timer(
                150,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    bus.post(SavePersonalSettings())
                    router.exit()
                }

            val params = mapOf("source" to "personal")
            AppMetrica.reportEvent("save_feed_settings", params)
            FirebaseAnalytics.getInstance(requireContext()).logEvent("save_feed_settings") {
                param("source", "personal")
            }
        }
    }

    override fun configureViewPager(userSourceIds: List<UUID>) {
        tabLayout = binding.tabsSettingsFeed
        pagerAdapter = BaseBottomFeedSettingsFragment.SettingsPagerAdapter(childFragmentManager, 1)

        // List order fixes page order, and the tab titles below rely on it: sources at 0, topics
        // at 1, location at 2.
        val fragments = listOf(
            SourcePersonalSettingsFragment.getNewInstance(userSourceIds),
            CategoriesPersonalSettingsFragment.getNewInstance(userSourceIds),
            SelectLocationFragment.getNewInstance(userSourceIds),
        )

        for (fragment in fragments) {
            pagerAdapter.addFragment(fragment)
        }

        // With three pages, a limit of 2 keeps the other two alive from any position; from page 0,
        // for example, pages 1 and 2 both stay attached.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
        // Tabs are created from the adapter here, so titles can only be set afterwards. getTabAt
        // yields null for a missing index, hence the safe calls.
        tabLayout.setupWithViewPager(binding.viewPager)

        tabLayout.getTabAt(0)?.setText(R.string.sources)
        tabLayout.getTabAt(1)?.setText(R.string.topics)
        tabLayout.getTabAt(2)?.setText("География")
    }
}
