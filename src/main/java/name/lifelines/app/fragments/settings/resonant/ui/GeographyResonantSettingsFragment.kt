/*
 * Shows the geography tab, where the user picks any mix of world, federal and local scales, plus a
 * city button that is meant to be visible only while local is checked. The presenter loads the
 * saved scales and locations and then calls back through setSwitches, setCurrentCitiesText and the
 * progress methods. The presenter's userGeoScalesStrings list is shared state: row taps change it
 * in place, so the presenter sees the selection without any copy being passed. Tapping the city
 * button opens the city picker and logs the same event to AppMetrica and Firebase.
 */
package name.lifelines.app.fragments.settings.resonant.ui

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.Screens
import name.lifelines.app.domain.GeoScaleType
import name.lifelines.app.fragments.settings.BaseGeographySettingsBottomFragment
import name.lifelines.app.fragments.settings.GeographySettingsFragmentView
import name.lifelines.app.fragments.settings.resonant.presenter.GeographyGlobalSettingsFragmentPresenter
import name.lifelines.app.extensions.navigateTo

@AndroidEntryPoint(BaseGeographySettingsBottomFragment::class)
class GeographyResonantSettingsFragment : Hilt_GeographyResonantSettingsFragment(),
    GeographySettingsFragmentView {
    @Inject
    lateinit var presenterProvider: Provider<GeographyGlobalSettingsFragmentPresenter>
    private val presenter: GeographyGlobalSettingsFragmentPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onAttach()
        // The scales are requested here once. onResume requests them again only when they are
        // neither loaded nor still loading, which avoids a duplicate call on the first resume.
        presenter.getUserScales()
    }

    override fun onResume() {
        super.onResume()
        presenter.getUserLocations()
        // There are three cases. If loaded, the spinner is hidden and the button is resynced. If
        // not loaded and still loading, nothing is done. If neither, the spinner is shown and a
        // new request is made.
        if (!presenter.isUserScalesLoaded) {
            if (!presenter.isUserScalesLoading) {
                showProgressBar()
                presenter.getUserScales()
            }
        } else {
            hideProgressBar()
            // The button visibility is recomputed from the local checkbox on every resume, the
            // same rule the row handlers apply.
            if (binding.geoList.checkboxLocal.isChecked)
                binding.geoList.btnSelectCity.visibility = View.VISIBLE
            else binding.geoList.btnSelectCity.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Here super.onDestroy runs before detach, the reverse of the topics tab.
        presenter.onDetach()
    }

    override fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun setSwitches() {
        val checkboxWorld = binding.geoList.checkboxWorld
        val checkboxFederal = binding.geoList.checkboxFederal
        val checkboxLocal = binding.geoList.checkboxLocal
        // The list in userGeoScalesStrings is the selection itself. The row handlers
        // below add and remove scale strings on it in place. Each row changes the checkbox and the
        // list together, so a scale is added only when its box was unchecked.
        checkboxWorld.isChecked =
            presenter.userGeoScalesStrings.contains(GeoScaleType.WORLD.scale)
        checkboxFederal.isChecked =
            presenter.userGeoScalesStrings.contains(GeoScaleType.FEDERAL.scale)
        checkboxLocal.isChecked =
            presenter.userGeoScalesStrings.contains(GeoScaleType.LOCAL.scale)

        // This only ever shows the button. When local is unchecked, the button keeps whatever
        // visibility it already had.
        if (checkboxLocal.isChecked)
            binding.geoList.btnSelectCity.visibility = View.VISIBLE

        // The listener is registered after the initial isChecked assignments, so those assignments
        // don't trigger it. Later it fires on every change, including the ones made by the local
        // row below.
        checkboxLocal.setOnCheckedChangeListener { _, _ ->
            if (checkboxLocal.isChecked) {
                binding.geoList.btnSelectCity.visibility = View.VISIBLE
            } else {
                binding.geoList.btnSelectCity.visibility = View.GONE
            }
        }

        // The checkbox state, not the list, decides add or remove, so the two must stay in step.
        // setOnClickListener replaces any earlier handler if setSwitches runs again.
        binding.geoList.liWorld.setOnClickListener {
            if (checkboxWorld.isChecked) {
                checkboxWorld.isChecked = false
                presenter.userGeoScalesStrings.remove(GeoScaleType.WORLD.scale)
            } else {
                checkboxWorld.isChecked = true
                presenter.userGeoScalesStrings.add(GeoScaleType.WORLD.scale)
            }
        }

        binding.geoList.liFederal.setOnClickListener {
            if (checkboxFederal.isChecked) {
                checkboxFederal.isChecked = false
                presenter.userGeoScalesStrings.remove(GeoScaleType.FEDERAL.scale)
            } else {
                checkboxFederal.isChecked = true
                presenter.userGeoScalesStrings.add(GeoScaleType.FEDERAL.scale)
            }
        }

        // This sets visibility directly, and the checkbox listener above sets it again. Both give
        // the same result.
        binding.geoList.liLocal.setOnClickListener {
            if (checkboxLocal.isChecked) {
                checkboxLocal.isChecked = false
                presenter.userGeoScalesStrings.remove(GeoScaleType.LOCAL.scale)
                binding.geoList.btnSelectCity.visibility = View.GONE
            } else {
                checkboxLocal.isChecked = true
                presenter.userGeoScalesStrings.add(GeoScaleType.LOCAL.scale)
                binding.geoList.btnSelectCity.visibility = View.VISIBLE
            }
        }

        configureSelectCityButton()
    }

    override fun setCurrentCitiesText(text: String) {
        binding.geoList.btnSelectCity.text = text
    }

    override fun configureSelectCityButton() {
        // Navigation runs first and the analytics calls follow. requireContext throws if the tap
        // arrives while the fragment is detached.
        binding.geoList.btnSelectCity.setOnClickListener {
            val screen = Screens.SelectCityResonant()
            router.navigateTo(screen, false)

            val params = mapOf(
                "source" to "resonant"
            )

            AppMetrica.reportEvent("select_city", params)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent("select_city") {
                param("source", "resonant")
            }
        }
    }
}
