/*
 * Defines the state and operations for a list built from user sources, popular sources and search
 * results. The default getSources advances the load by one step per call, based only on the flags.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import com.dornetia.app.models.DocumentSource

import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel

interface SourceFirstPresenter {

    // Loads user sources first, then popular sources, then builds the list
    fun getSources() {
        // Trace: with nothing loaded, the first call starts the user load. If user sources are
        // still loading and popular sources have not started, the popular load starts. When both
        // are loading or loaded, createSources runs, even while a load is still in progress.
        if (!isUserSourcesLoaded && !isUserSourcesLoading) {
            loadUserSources()
        } else if (!isPopularSourcesLoaded && !isPopularSourcesLoading) {
            loadPopularSources()
        } else {
            createSources()
        }
    }

    fun loadUserSources()

    fun loadPopularSources()

    /**
     * isTextUpdated defaults to false when the caller omits it.
     */
    fun searchSource(text: String, isTextUpdated: Boolean = false)

    fun createSources()

    /**
     * This default works because searchedSources is declared mutable.
     */
    fun clearSearchList(){
        searchedSources.clear()
    }

    var isUserSourcesLoading: Boolean

    var isUserSourcesLoaded: Boolean

    var isPopularSourcesLoading: Boolean

    var isPopularSourcesLoaded: Boolean

    var isSourcesLoading: Boolean

    var isSearchedSourcesLoading: Boolean

    val sourceListSize: Int

    val sourcesModels: List<BaseSourceModel>

    val userSourcesList: MutableList<DocumentSource>

    val popularSourceList: List<DocumentSource>

    val searchedSources: MutableList<DocumentSource>

    val searchedSourceListSize: Int
}
