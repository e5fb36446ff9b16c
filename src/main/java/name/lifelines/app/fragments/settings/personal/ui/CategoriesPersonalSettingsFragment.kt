/*
 * getNewInstance builds the fragment and stores the user's source ids in its arguments. onCreate
 * parses them into the Moxy presenter, wires the category adapter, starts loading and registers on
 * the Otto bus; onViewCreated then attaches the adapter to the list. The presenter calls back
 * through the view interface to show progress and add categories. Bus events for added or removed
 * sources update the adapter's badges until onDestroy unregisters.
 */
package name.lifelines.app.fragments.settings.personal.ui

import android.os.Bundle
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornetia.app.JSON
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.fragments.settings.personal.BaseCategoryPersonalSettingsBottomFragment
import name.lifelines.app.fragments.settings.personal.CategoriesPersonalSettingsFragmentView
import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel
import name.lifelines.app.fragments.settings.personal.presenter.CategoriesPersonalSettingsFragmentPresenter
import name.lifelines.app.utils.AddUserSource
import name.lifelines.app.utils.ChangeUserSourceIdsFromSources
import name.lifelines.app.utils.RemoveUserSource

/**
 * Topics tab of the personal feed sheet: the sources grouped by category, each row with a badge of
 * the user's sources in it. A tap opens the sources of that category.
 */
@AndroidEntryPoint(BaseCategoryPersonalSettingsBottomFragment::class)
class CategoriesPersonalSettingsFragment : Hilt_CategoriesPersonalSettingsFragment(),
    CategoriesPersonalSettingsFragmentView {

    @Inject
    lateinit var presenterProvider: Provider<CategoriesPersonalSettingsFragmentPresenter>
    /**
     * moxyPresenter keeps one presenter per fragment across configuration changes, and the
     * provider is asked only when none exists yet.
     */
    private val presenter: CategoriesPersonalSettingsFragmentPresenter by moxyPresenter {
        presenterProvider.get()
    }

    companion object {
        /**
         * Ids travel as a JSON string in the arguments and are parsed back in onCreate.
         */
        fun getNewInstance(userSourceIds: List<UUID>): CategoriesPersonalSettingsFragment {
            val fragment = CategoriesPersonalSettingsFragment()
            val args = Bundle()
            // For example, two UUIDs become a JSON array of two strings.
            args.putString("userSourceIds", JSON().gson.toJson(userSourceIds))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument makes fromJson return null, which becomes an empty list below.
        val userSourceIds = JSON().gson.fromJson(
            arguments?.getString("userSourceIds"),
            Array<UUID>::class.java
        )
        // The ids must reach the presenter before loading starts, since the checked marks are
        // worked out from them.
        presenter.addSources(userSourceIds?.asList() ?: listOf())
        categorySourceContainerAdapter.setTitle("Персональное / " + getString(R.string.topics))
        // Gives the adapter the presenter so its rows can call it.
        categorySourceContainerAdapter.setPresenter(presenter)

        // Loaded here and not on resume: the sheet saves the excluded categories even when this
        // tab was never opened.
        presenter.onAttach()
        presenter.loadCategories()
        presenter.loadUserExcludedCategories()
        // Registered in onCreate and unregistered in onDestroy, so events also arrive while the
        // view is gone; they touch only the adapter.
        bus.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Categories have no search here.
        binding.search.visibility = View.GONE
        configureRecyclerView()
    }

    override fun onDestroy() {
        // Unregistering first stops bus events from reaching the adapter while the fragment is
        // being taken down.
        bus.unregister(this)
        binding.rvSources.adapter = null
        binding.rvTop.adapter = null
        binding.root.removeAllViews()
        // This onDetach pairs with the onAttach in onCreate.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showCategoriesProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideCategoriesProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    override fun addCategories(categories: List<SourcesContainerModel>) {
        // Marks the user's sources in each category, so a category opens with them ticked.
        presenter.calculateCheckedItems()
        categorySourceContainerAdapter.addCategories(categories)
        // The progress bar is hidden only once categories arrive, unless the presenter hides it
        // directly.
        hideCategoriesProgressBar()
    }

    override fun hideSources() {
        // Only the category list is used here, so the sources list stays hidden.
        binding.rvSources.visibility = View.GONE
    }

    private fun configureRecyclerView() {
        binding.rvTop.adapter = categorySourceContainerAdapter
        // SRC_ATOP recolours the divider drawable in the theme's divider colour; if the drawable
        // is null, no tint is applied.
        binding.rvTop.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                drawable?.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        currentTheme.dividerColor(),
                        BlendModeCompat.SRC_ATOP
                    )
                )
            }
        )
        // A plain vertical list, not reversed.
        binding.rvTop.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Bus events keep the badges in step with the sources picked on the other screens.
     */
    @Subscribe
    fun addUserSource(event: AddUserSource) {
        // The badge count follows every add; duplicate ids are left to the adapter to handle.
        categorySourceContainerAdapter.addUserSourceId(event.source.id)
    }

    @Subscribe
    fun removeUserSource(event: RemoveUserSource) {
        categorySourceContainerAdapter.removeUserSourceId(event.source.id)
    }

    @Subscribe
    fun changeSourceIdsFromSources(event: ChangeUserSourceIdsFromSources) {
        // One event type carries both directions, and isToAdd picks add or remove.
        if (event.isToAdd) {
            categorySourceContainerAdapter.addUserSourceId(event.id)
        } else {
            categorySourceContainerAdapter.removeUserSourceId(event.id)
        }
    }
}
