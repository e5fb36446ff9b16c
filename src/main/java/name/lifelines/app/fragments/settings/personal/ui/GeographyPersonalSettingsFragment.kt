/*
 * The presenter starts loading the user's scales in onCreate and calls setSwitches when they
 * arrive. onResume retries the load only when it is neither done nor in progress, and shows the
 * progress bar meanwhile. setSwitches ties the three rows to the presenter's list of scale
 * strings, so edits made here are what SavePersonalSettings later stores.
 */
package name.lifelines.app.fragments.settings.personal.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.domain.GeoScaleType
import name.lifelines.app.fragments.settings.BaseGeographySettingsBottomFragment
import name.lifelines.app.fragments.settings.GeographySettingsFragmentView
import name.lifelines.app.fragments.settings.personal.presenter.GeographyPersonalSettingsFragmentPresenter

/**
 * Geography scales of the personal feed: world, country and region. The scales are saved when the
 * sheet posts SavePersonalSettings.
 */
@AndroidEntryPoint(BaseGeographySettingsBottomFragment::class)
class GeographyPersonalSettingsFragment : Hilt_GeographyPersonalSettingsFragment(),
    GeographySettingsFragmentView {
    @Inject
    lateinit var presenterProvider: Provider<GeographyPersonalSettingsFragmentPresenter>
    /**
     * moxyPresenter keeps one presenter per fragment across configuration changes, and the
     * provider is asked only when none exists yet.
     */
    private val presenter: GeographyPersonalSettingsFragmentPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onAttach()
        // The load starts before the view exists; Moxy passes view commands on once the view is
        // attached.
        presenter.getUserScales()
    }

    override fun onResume() {
        super.onResume()
        // Both flags come from the presenter: loaded means a result arrived, and loading means a
        // request is still out.
        if (!presenter.isUserScalesLoaded) {
            // This avoids a second request while the first is pending.
            if (!presenter.isUserScalesLoading) {
                showProgressBar()
                presenter.getUserScales()
            }
        } else {
            // When the scales are already loaded, the bar is hidden in case it was left showing.
            hideProgressBar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This onDetach pairs with the onAttach in onCreate.
        presenter.onDetach()
    }

    override fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun setSwitches() {
        val scales = presenter.userGeoScalesStrings
        val rows = listOf(
            Triple(binding.geoList.liWorld, binding.geoList.checkboxWorld, GeoScaleType.WORLD.scale),
            Triple(binding.geoList.liFederal, binding.geoList.checkboxFederal, GeoScaleType.FEDERAL.scale),
            Triple(binding.geoList.liLocal, binding.geoList.checkboxLocal, GeoScaleType.LOCAL.scale),
        )
        // Each row changes the checkbox and the presenter's list of scale ids together.
        for ((row, checkbox, scale) in rows) {
            // For example, scales holding only the world scale tick the World box and leave the
            // other two clear.
            checkbox.isChecked = scales.contains(scale)
            row.setOnClickListener {
                // Tapping the row, not only the box, toggles the scale.
                checkbox.isChecked = !checkbox.isChecked
                if (checkbox.isChecked) scales.add(scale) else scales.remove(scale)
            }
        }

        val checkboxLocal = binding.geoList.checkboxLocal
        // The visibility is set once from the starting state, then kept in step by the listener,
        // which also fires when a row tap flips the Local box.
        binding.geoList.btnSelectCity.visibility = if (checkboxLocal.isChecked) View.VISIBLE else View.GONE
        checkboxLocal.setOnCheckedChangeListener { _, isChecked ->
            binding.geoList.btnSelectCity.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // This runs on every setSwitches call, for example after a reload from onResume.
        configureSelectCityButton()
    }

    override fun setCurrentCitiesText(text: String) {
        // The text is set even while the button is hidden, so it shows at once when Local is
        // ticked.
        binding.geoList.btnSelectCity.text = text
    }
}
