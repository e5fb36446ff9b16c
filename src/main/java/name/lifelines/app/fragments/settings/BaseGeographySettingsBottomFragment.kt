/*
 * Base class for geography pages. onViewCreated hides the step controls and the city button, then
 * colours the scale rows from the current theme. The subclass fills the checkboxes and decides
 * when the city button shows. This base never calls configureSelectCityButton itself, so the
 * subclass calls it when it sets up the rows.
 */
package name.lifelines.app.fragments.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.terrakok.cicerone.Router

import javax.inject.Inject

import name.lifelines.app.base.MvpBottomDialogFragment
import name.lifelines.app.databinding.IncludeSetGeoBinding
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

/**
 * Geography page of a feed settings sheet: world, country and region rows and the city button.
 * The sheet has its own title and save button, so the step header and the back and continue
 * buttons of the layout are hidden.
 */
abstract class BaseGeographySettingsBottomFragment : MvpBottomDialogFragment() {
    lateinit var binding: IncludeSetGeoBinding
    /**
     * Injected for subclasses; nothing in this class uses it.
     */
    @Inject lateinit var router: Router
    @Inject lateinit var themeManager: ThemeManager

    lateinit var currentTheme: BaseTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IncludeSetGeoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleContainer.visibility = View.GONE
        binding.btnBack.visibility = View.GONE
        binding.btnContinue.visibility = View.GONE
        binding.gradient.visibility = View.GONE
        // Shown by the subclass once the Local row is checked.
        binding.geoList.btnSelectCity.visibility = View.GONE
        // Theming runs after the visibility changes, so hidden views are coloured as well and look
        // right when a subclass shows them.
        updateTheme()
    }

    /**
     * Sets what the city button opens; by default it opens nothing.
     */
    open fun configureSelectCityButton() {}

    private fun updateTheme() {
        // Read once per view creation, so the colours stay until the view is rebuilt.
        currentTheme = themeManager.getCurrentTheme()
        binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.progressBar.setBackgroundColor(currentTheme.dialogBackgroundColor())
        // All three scale labels share the primary text colour.
        binding.geoList.textWorld.setTextColor(currentTheme.textPrimaryColor())
        binding.geoList.textFederal.setTextColor(currentTheme.textPrimaryColor())
        binding.geoList.textLocal.setTextColor(currentTheme.textPrimaryColor())
        binding.geoList.btnSelectCity.setTextColor(currentTheme.textChooseCityColor())
        // The button's background tint matches the dialog, so only its text and chevron stand out.
        binding.geoList.btnSelectCity.backgroundTintList = ColorStateList.valueOf(currentTheme.dialogBackgroundColor())
        // The arguments are left, top, right and bottom, and 0 means no drawable, so only the
        // right side gets the themed chevron.
        binding.geoList.btnSelectCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, currentTheme.chevronGeoRight(), 0)
    }
}
