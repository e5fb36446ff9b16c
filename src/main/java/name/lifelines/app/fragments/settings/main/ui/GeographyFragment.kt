/*
 * Shows a bottom-sheet style settings screen where the user turns three geographic scales (world,
 * federal, local) on or off, and sends the chosen set back to the presenter when the view is
 * destroyed. onViewCreated themes the views and asks the presenter for the city count and, if the
 * network is up, the saved scales. The presenter answers through the view methods:
 * configureScales, setCurrentCitiesText, hideLoadingView and showConnectErrorDialog. The shared
 * scaleList is filled from those results and edited by the switch listeners. Each toggle also
 * reports an event to AppMetrica and Firebase Analytics.
 */
package name.lifelines.app.fragments.settings.main.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.customview.widget.ViewDragHelper
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.squareup.otto.Bus
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.max
import kotlin.math.min
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentGeographyBinding
import name.lifelines.app.domain.GeoScaleType
import name.lifelines.app.fragments.settings.main.presenter.GeographyFragmentPresenter
import name.lifelines.app.fragments.settings.main.view.GeographyFragmentView
import name.lifelines.app.utils.AddBackButtonListener
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils

@AndroidEntryPoint(MvpAppCompatFragment::class)
@Deprecated("We don't use this anymore.")
class GeographyFragment : Hilt_GeographyFragment(), GeographyFragmentView {
    private lateinit var binding: FragmentGeographyBinding

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * A Provider is injected rather than the presenter itself, so that moxyPresenter can build the
     * presenter inside its delegate when Moxy asks for one.
     */
    @Inject
    lateinit var presenterProvider: Provider<GeographyFragmentPresenter>
    @Inject
    lateinit var bus: Bus
    /**
     * Scale strings currently selected. configureScales adds to it, the switch listeners edit it,
     * and onDestroyView hands it to the presenter.
     */
    private val scaleList = mutableListOf<String>()

    private lateinit var currentTheme: BaseTheme

    private var mDragHelper: ViewDragHelper? = null

    companion object {
        /**
         * A getter rather than a stored value, so every read returns a new fragment.
         */
        val newInstance: GeographyFragment get() {
            return GeographyFragment()
        }
    }

    val presenter: GeographyFragmentPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGeographyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sensitivity of 1f is the ViewDragHelper default touch-slop multiplier. The callback
        // limits which view can be dragged and how far.
        mDragHelper = ViewDragHelper.create(
            binding.root,
            1f,
            DragHelperCallback()
        )

        // When the container reports a dismiss, the screen leaves through the router.
        binding.mainContainer.dismissListener = {
            router.exit()
        }

        configureSelectCitiesButton()
        // updateTheme must run before attemptLoadUserScales, because the offline path opens
        // showAlertDialog, which reads the lateinit currentTheme.
        updateTheme()
        getUserCitiesCount()
        attemptLoadUserScales()
    }

    override fun onDestroyView() {
        // The selection is saved here rather than on each toggle, so the presenter gets the final
        // state of scaleList once, as the view goes away.
        presenter.setUserScales(scaleList)
        // Tells bus subscribers to install their back-button listener again, then removes this
        // screen from NavigationStack.
        bus.post(AddBackButtonListener())
        NavigationStack.popDestination()
        super.onDestroyView()
    }

    override fun configureScales(scales: List<String>) {
        // The incoming scales are added before configureSwitches runs, so that the switches start
        // in the matching checked state.
        scaleList.addAll(scales)
        configureSwitches()
    }

    override fun hideLoadingView() {
        binding.loadingView.isVisible = false
    }

    override fun showConnectErrorDialog() {
        // The dialog is shown first, then the loading overlay is hidden behind it.
        showAlertDialog()
        hideLoadingView()
    }

    override fun setCurrentCitiesText(text: String) {
        binding.btnSelectCity.text = text
    }

    private fun getUserCitiesCount() {
        presenter.getUserCitiesCount()
    }

    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()

        binding.geographyDialog.background.setColorFilter(
            currentTheme.dialogBackgroundColor(),
            PorterDuff.Mode.SRC_IN
        )
        binding.line.background.setColorFilter(
            currentTheme.dialogPullLineColor(),
            PorterDuff.Mode.SRC_IN
        )
        binding.textGeography.setTextColor(currentTheme.textPrimaryColor())
        binding.textWorld.setTextColor(currentTheme.textPrimaryColor())
        binding.textFederal.setTextColor(currentTheme.textPrimaryColor())
        binding.textLocal.setTextColor(currentTheme.textPrimaryColor())
        binding.switchWorld.thumbTintList = currentTheme.switchThumbColor()
        binding.switchWorld.trackTintList = currentTheme.switchTrackColor()
        binding.switchFederal.thumbTintList = currentTheme.switchThumbColor()
        binding.switchFederal.trackTintList = currentTheme.switchTrackColor()
        binding.switchLocal.thumbTintList = currentTheme.switchThumbColor()
        binding.switchLocal.trackTintList = currentTheme.switchTrackColor()
        binding.btnSelectCity.setTextColor(currentTheme.textChooseCityColor())
        binding.btnSelectCity.backgroundTintList = ColorStateList.valueOf(currentTheme.dialogBackgroundColor())
        binding.btnSelectCity.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            currentTheme.chevronGeoRight(),
            0
        )
        binding.loadingView.setBackgroundColor(currentTheme.dialogBackgroundColor())
    }

    private fun configureSwitches() = with(binding) {
        // The checked state is set before any listener is attached. Restoring the saved state
        // therefore does not add to scaleList or send analytics events.
        switchWorld.isChecked = scaleList.contains(GeoScaleType.WORLD.scale)
        switchFederal.isChecked = scaleList.contains(GeoScaleType.FEDERAL.scale)
        switchLocal.isChecked = scaleList.contains(GeoScaleType.LOCAL.scale)
        // The city button is only made visible here; when local is off it keeps the visibility it
        // has in the layout.
        if (switchLocal.isChecked) {
            btnSelectCity.isVisible = true
        }
        // Each switch listener keeps scaleList in step with its switch. It then logs the same
        // event name to both analytics services, with "active" set to "true" or "false".
        switchWorld.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                scaleList.add(GeoScaleType.WORLD.scale)
            } else {
                scaleList.remove(GeoScaleType.WORLD.scale)
            }
            AppMetrica.reportEvent(
                "toggle_world_scale",
                mapOf("active" to isChecked.toString())
            )
            FirebaseAnalytics.getInstance(requireContext()).logEvent(
                "toggle_world_scale"
            ) {
                param("active", isChecked.toString())
            }
        }
        switchFederal.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                scaleList.add(GeoScaleType.FEDERAL.scale)
            } else {
                scaleList.remove(GeoScaleType.FEDERAL.scale)
            }
            AppMetrica.reportEvent(
                "toggle_country_scale",
                mapOf("active" to isChecked.toString())
            )
            FirebaseAnalytics.getInstance(requireContext()).logEvent(
                "toggle_country_scale"
            ) {
                param("active", isChecked.toString())
            }
        }
        switchLocal.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                scaleList.add(GeoScaleType.LOCAL.scale)
                // The city button follows the local switch, because choosing cities only matters
                // at the local scale.
                btnSelectCity.isVisible = true
            } else {
                scaleList.remove(GeoScaleType.LOCAL.scale)
                btnSelectCity.isVisible = false
            }
            AppMetrica.reportEvent(
                "toggle_local_scale",
                mapOf("active" to isChecked.toString())
            )
            FirebaseAnalytics.getInstance(requireContext()).logEvent(
                "toggle_local_scale"
            ) {
                param("active", isChecked.toString())
            }
        }
    }

    private fun configureSelectCitiesButton() {
        // The button currently does nothing when clicked.
        binding.btnSelectCity.setOnClickListener { }
    }

    private fun showAlertDialog() {
        val dialog = CustomAlertDialog(requireContext(), currentTheme)
        // The title, message and button are set in the show listener, after the dialog has been
        // built.
        dialog.setOnShowListener {
            dialog.setDialogTitle(R.string.connection_error_dialog)
            dialog.setMessage(R.string.connection_error_text)
            dialog.setPositiveButtonText(R.string.ok)
            // Pressing OK closes the dialog and also leaves the screen, because it cannot be used
            // without its data.
            dialog.btnPositive.setOnClickListener {
                dialog.dismiss()
                router.exit()
            }
        }
        dialog.show()
    }

    private fun attemptLoadUserScales() {
        // When there is no connection, the presenter is never asked for scales. The loading view
        // is hidden and the error dialog is shown instead.
        val context = requireActivity().applicationContext
        if (Utils.isNetworkConnected(context)) {
            presenter.getUserScales()
        } else {
            hideLoadingView()
            showAlertDialog()
        }
    }

    inner class DragHelperCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the container can be picked up; drags that start on any other child are
            // ignored.
            return child == binding.container
        }

        override fun clampViewPositionVertical(
            child: View,
            top: Int,
            dy: Int
        ): Int {
            // max raises top to at least topBound, then min caps it at bottomBound. For example,
            // with paddingTop 0, a container height of 1200 and a root height of 1000, bottomBound
            // is 200. A requested top of 350 then becomes 200, and a top of -40 becomes 0.
            val topBound = binding.container.paddingTop
            val bottomBound = binding.container.height - binding.root.height

            return min(max(top, topBound), bottomBound)
        }
    }
}
