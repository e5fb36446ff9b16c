/*
 * Base class for topic pages. It inflates the topics layout, hides the parts the sheet replaces,
 * and colours the backgrounds from the current theme. The injected CategorySettingsAdapter is not
 * attached to any list here.
 */
package name.lifelines.app.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import name.lifelines.app.base.MvpBottomDialogFragment
import name.lifelines.app.databinding.IncludeSetTopicsBinding
import name.lifelines.app.fragments.settings.adapter.CategorySettingsAdapter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

/**
 * Topics page of a feed settings sheet: one checkbox per category. The sheet has its own title and
 * save button, so the step header and the continue button of the layout are hidden.
 */
abstract class BaseCategorySettingsBottomFragment : MvpBottomDialogFragment() {
    lateinit var binding: IncludeSetTopicsBinding
    @Inject lateinit var themeManager: ThemeManager
    /**
     * Only injected here; nothing in this class hands it to a list.
     */
    @Inject lateinit var adapter: CategorySettingsAdapter

    /**
     * Set in onViewCreated, so reading it earlier throws.
     */
    lateinit var currentTheme: BaseTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IncludeSetTopicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are hidden again every time the view is created, because a fresh inflation shows
        // them.
        binding.titleContainer.visibility = View.GONE
        binding.btnContinue.visibility = View.GONE
        binding.gradient.visibility = View.GONE
        updateTheme()
    }

    /**
     * Runs once per view creation, so a theme change while the page is shown is not applied until
     * the view is rebuilt.
     */
    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.progressBar.setBackgroundColor(currentTheme.dialogBackgroundColor())
        // Only the progress bar and the list backgrounds are themed here.
        binding.rvTop.setBackgroundColor(currentTheme.dialogBackgroundColor())
    }
}
