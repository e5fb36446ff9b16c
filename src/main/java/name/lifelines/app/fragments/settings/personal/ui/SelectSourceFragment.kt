/*
 * Shows a pickable list of sources with category tag chips above it, driven by the injected
 * SelectSourcePresenterImpl. getNewInstance encodes the title, the sources and the user's source
 * ids as JSON strings in the arguments Bundle. onViewCreated decodes them, hands them to the
 * presenter and to the list adapter, and then builds the tag row from the sources' categories. The
 * presenter, as a SelectSourceView, toggles the loading view and the connection error panel
 * through the overrides at the end.
 */
package name.lifelines.app.fragments.settings.personal.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.dornetia.app.JSON
import com.dornetia.app.models.Source
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.fragments.settings.BaseSelectSourceFragment
import name.lifelines.app.fragments.settings.SelectSourceView
import name.lifelines.app.fragments.settings.personal.cell_models.SourceTagModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourceV2Model
import name.lifelines.app.fragments.settings.personal.presenter.SelectSourcePresenterImpl
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(BaseSelectSourceFragment::class)
class SelectSourceFragment: Hilt_SelectSourceFragment(), SelectSourceView {

    /**
     * Provider rather than a direct instance, so that a new presenter is only built when the
     * moxyPresenter factory below asks for one.
     */
    @Inject lateinit var presenterProviderPersonal: Provider<SelectSourcePresenterImpl>
    /**
     * Moxy calls this lambda lazily and keeps the presenter it returns, so the injected provider
     * must already be set by the time onViewCreated first reads this property.
     */
    private val presenterPersonal: SelectSourcePresenterImpl by moxyPresenter { presenterProviderPersonal.get() }
    /**
     * Filled in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var parameterTitle: String

    companion object {
        /**
         * The keys "title", "sources" and "userSourceIds" must match the ones onViewCreated reads.
         * The sources are copied into an ArrayList before they are serialized.
         */
        fun getNewInstance(title: String, sources: List<Source>, userSourceIds: List<UUID>): SelectSourceFragment {
            val gson = JSON().gson
            val fragment = SelectSourceFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("sources", gson.toJson(ArrayList(sources)))
            bundle.putString("userSourceIds", gson.toJson(userSourceIds))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gson = JSON().gson
        // A missing title becomes an empty string rather than null.
        parameterTitle = arguments?.getString("title") ?: ""
        val sources = arguments?.getString("sources")
        val userSourceIds = arguments?.getString("userSourceIds")
        // Both lists come back as arrays from the JSON strings written by getNewInstance and are
        // then wrapped as read-only lists.
        val parameterSources: List<Source> = gson.fromJson(sources, Array<Source>::class.java).asList()
        val parameterUserSourceIds: List<UUID> = gson.fromJson(userSourceIds, Array<UUID>::class.java).asList()

        binding.textSubtitle.text = parameterTitle

        // The presenter gets its data before the adapter is given the presenter below.
        presenterPersonal.setSources(parameterSources)
        presenterPersonal.setSourcesTitle(parameterTitle)
        presenterPersonal.setUserSourceIds(parameterUserSourceIds)

        // Search is only useful for longer source lists
        if (parameterSources.size < 7) {
            // With 6 sources the field is hidden, and with 7 it stays visible.
            binding.searchSources.isVisible = false
        }
        adapter.setPresenter(presenterPersonal)

        // Each source is wrapped in a SourceV2Model for the list, and the user's ids go to the
        // adapter as a separate list.
        adapter.addSources(parameterSources.map { SourceV2Model(it) })
        adapter.setUserIds(parameterUserSourceIds)

        // The tag list always starts with the preselected "Все" tag, followed by one tag per
        // category.
        val tags = mutableListOf(SourceTagModel("Все", true))
        // Sources with null categories are skipped, each category is counted across all sources,
        // and categories are ordered by count, most frequent first. For example, categories [a, b]
        // and [a] give a:2, b:1. The sort is stable, so ties keep the order in which the
        // categories first appear.
        val uniqueTags = parameterSources
            .filter { it.categories != null }
            .flatMap { it.categories!! }
            .groupingBy { it }
            .eachCount()
            .toList()
            .sortedByDescending { it.second }

        tags.addAll(uniqueTags.map { SourceTagModel(it.first, false) })

        // A size of exactly 1 means that no source had any category, so only "Все" exists and the
        // tag row is hidden.
        if (tags.size > 1) {
            tagsAdapter.addTags(tags)
            // A tapped tag is passed to the source adapter to filter the list.
            tagsAdapter.setOnTagTapped { adapter.filterSources(it) }
        } else {
            binding.rvTags.isVisible = false
        }

        // Setup is synchronous here, so the loading view is hidden as soon as the lists are
        // filled.
        hideLoadingView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoadingView() {
        binding.loadingView.isVisible = true
    }

    override fun hideLoadingView() {
        binding.loadingView.isVisible = false
    }

    /**
     * Hides both the list and the search field, then fills the error panel's title, message and
     * icon from errorType before showing it.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.rvSources.isVisible = false
        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title
        binding.connectionError.icon.setImageResource(errorType.icon)
        binding.searchSources.isVisible = false
        binding.connectionError.root.isVisible = true
    }

    /**
     * Shows the list and the search field again and hides the error panel.
     */
    override fun hideConnectionErrorWindow() {
        binding.rvSources.isVisible = true
        binding.searchSources.isVisible = true
        binding.connectionError.root.isVisible = false
    }
}
