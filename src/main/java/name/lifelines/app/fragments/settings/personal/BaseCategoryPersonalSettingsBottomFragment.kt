/*
 * Base bottom-sheet dialog for choosing source categories: it inflates a shared layout into
 * binding and, once the view exists, reads the current theme to colour the progress bar.
 */
package name.lifelines.app.fragments.settings.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.squareup.otto.Bus

import javax.inject.Inject

import name.lifelines.app.base.MvpBottomDialogFragment
import name.lifelines.app.databinding.IncludeSetSourceCategoryBinding
import name.lifelines.app.fragments.settings.adapter.CategorySourceContainerAdapter
import name.lifelines.app.fragments.settings.adapter.SourceAdapter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

abstract class BaseCategoryPersonalSettingsBottomFragment : MvpBottomDialogFragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, touching it earlier throws.
     */
    lateinit var binding: IncludeSetSourceCategoryBinding
    @Inject lateinit var themeManager: ThemeManager
    @Inject lateinit var bus: Bus
    @Inject lateinit var sourceAdapter: SourceAdapter
    @Inject lateinit var categorySourceContainerAdapter: CategorySourceContainerAdapter

    /**
     * Set only by updateTheme, so subclasses can read it from onViewCreated onward, after calling
     * super.
     */
    lateinit var currentTheme: BaseTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment, not the inflater, adds the returned root
        // to the container.
        binding = IncludeSetSourceCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTheme()
    }

    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.progressBar.setBackgroundColor(currentTheme.dialogBackgroundColor())
    }
}
