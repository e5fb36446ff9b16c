/*
 * Shared state and the load sequence for source pickers. Implementers hold the flags and lists and
 * do the actual loading; getSources reads the flags to decide which step runs next.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import com.dornetia.app.models.DocumentSource

import java.util.UUID

import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel

interface SourcePresenter {
    var isPopularSourcesLoaded: Boolean
    var isPopularSourcesLoading: Boolean

    var isUserSourcesLoaded: Boolean
    var isUserSourcesLoading: Boolean

    var isSearchedSourcesLoading: Boolean

    var isSourcesLoading: Boolean

    val sourcesModels: MutableList<BaseSourceModel>
    val userSourcesList: MutableList<DocumentSource>
    val searchedSources: MutableList<DocumentSource>
    val popularSourceList: MutableList<DocumentSource>

    val sourceListSize: Int
    val searchedSourceListSize: Int

    /**
     * Empties only the results; any paging counters kept by the implementer stay as they are.
     */
    fun clearSearchList() {
        searchedSources.clear()
    }

    // Loads user sources first, then popular ones, then builds the list
    fun getSources() {

        // A call made while user sources are still loading skips ahead to the popular sources, so
        // both loads can run at once.
        if (!isUserSourcesLoaded && !isUserSourcesLoading) {
            loadUserSources()
        } else {
            if (!isPopularSourcesLoaded && !isPopularSourcesLoading) {
                loadPopularSources()
            } else {
                createSources()
            }
        }

    }

    fun createSources()

    fun loadPopularSources()
    fun loadUserSources()

    /**
     * The default false continues paging through the current query.
     */
    fun searchSource(text: String, isTextUpdated: Boolean = false)

    fun addUserSource(source: DocumentSource)
    fun removeUserSource(id: UUID)
}
