/*
 * Shows the topics tab of the resonant feed settings. A Moxy presenter, built through the injected
 * Hilt provider, pushes rows back through addCategories and toggles the spinner through the show
 * and hide methods. The order is fixed: onCreate attaches the presenter, onViewCreated hooks the
 * shared adapter to rvTop and hands it the same presenter, and onResume decides whether to load.
 * onDestroy clears the views and then detaches the presenter.
 */
package name.lifelines.app.fragments.settings.resonant.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.fragments.settings.BaseCategorySettingsBottomFragment
import name.lifelines.app.fragments.settings.CategoriesSettingsFragmentView
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.resonant.presenter.CategoriesResonantSettingsFragmentPresenter

@AndroidEntryPoint(BaseCategorySettingsBottomFragment::class)
class CategoriesResonantSettingsFragment : Hilt_CategoriesResonantSettingsFragment(),
    CategoriesSettingsFragmentView {
    @Inject
    lateinit var presenterProvider: Provider<CategoriesResonantSettingsFragmentPresenter>
    /**
     * moxyPresenter asks the provider for an instance only when Moxy has no presenter for this
     * view yet, so presenterProvider must already be injected at first access.
     */
    private val presenter: CategoriesResonantSettingsFragmentPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onAttach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // A load starts only when both flags are false. If either one is true, the spinner is just
        // hidden. For example, with categories loaded but excluded categories not loaded, no
        // reload happens.
        if (!presenter.isCategoriesLoaded && !presenter.isExcludedCategoriesLoaded) presenter.loadCategories()
        else hideCategoriesProgressBar()
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy, so binding is still read here, and the presenter is
        // detached only after the lists have let go of the adapter.
        binding.rvSources.adapter = null
        binding.rvTop.adapter = null
        binding.root.removeAllViews()
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showCategoriesProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideCategoriesProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    override fun addCategories(categories: MutableList<TopicCellModel>) {
        adapter.addCategories(categories)
    }

    private fun configureRecyclerView() {
        binding.rvTop.adapter = adapter
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvTop.layoutManager = linearLayoutManager
        // The adapter gets the same presenter instance that feeds addCategories.
        adapter.setPresenter(presenter)
    }
}
