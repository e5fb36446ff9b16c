/*
 * Presenter for picking personal feed sources: it loads the user's chosen sources and the popular
 * ones, shows popular sources as list rows under a title, pages through search results, and saves
 * the chosen set. Loading runs as a chain through the interface's getSources: each successful load
 * calls getSources again, which starts the next missing load or, once both are loaded, calls
 * createSources. Shared flags and lists record what has finished. onAttach must run before the bus
 * delivers save events, and saving happens only when a SavePersonalSettings event arrives.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import android.util.Log

import com.dornetia.app.models.DocumentSource
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourceModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourceTitleModel
import name.lifelines.app.fragments.settings.personal.view.SourcePersonalSettingsView
import name.lifelines.app.utils.ChangeUserSourceIdsFromSources
import name.lifelines.app.utils.DismissPersonalSettingsOnSwipe
import name.lifelines.app.utils.PersonalSourcesManager
import name.lifelines.app.utils.SavePersonalSettings
import name.lifelines.app.utils.UpdatePersonalFeeds

@InjectViewState
class SourcePersonalSettingsFragmentPresenter @Inject constructor(
    private val personalRepository: UserPersonalFeedRepository,
    private val systemRepository: SystemRepository,
    private val bus: Bus
): MvpPresenter<SourcePersonalSettingsView>(), SourcePresenter {

    /**
     * Field-injected; used only after a successful save to replace the locally stored source ids.
     */
    @Inject
    lateinit var personalSourcesManager: PersonalSourcesManager

    /**
     * Saves and fetches use separate containers, so detaching cancels fetches without cancelling a
     * save, and a swipe-dismiss cancels only the save.
     */
    private val compositeDisposableForSet = CompositeDisposable()
    private val compositeDisposableForGet = CompositeDisposable()
    /**
     * Keeps the latest search subscription so the next search can cancel it.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Loaded flags are set only on success, so after an error a later getSources call retries that
     * step.
     */
    override var isPopularSourcesLoaded = false
    override var isUserSourcesLoaded = false
    var isSearchedSourcesLoaded = false

    override var isPopularSourcesLoading: Boolean = false
    override var isUserSourcesLoading: Boolean = false
    override var isSearchedSourcesLoading: Boolean = false
    override var isSourcesLoading: Boolean = false

    override val popularSourceList = mutableListOf<DocumentSource>()
    override val userSourcesList = mutableListOf<DocumentSource>()
    override val searchedSources = mutableListOf<DocumentSource>()

    override val sourcesModels = mutableListOf<BaseSourceModel>()

    /**
     * Search page size; in realtime mode a page shorter than this marks the search as fully
     * loaded.
     */
    val pageSize = 20
    var sourcesPage = 0
    var searchedSourcesPage = 0

    /**
     * Selects between the two paging modes in searchSource.
     */
    var isRealtimeSearch = false

    override val sourceListSize: Int
        get() = sourcesModels.size


    override val searchedSourceListSize: Int
        get() = searchedSources.size

    /**
     * Rebuilds the rows from scratch, so repeated calls don't stack rows. Only popular sources
     * become rows: five popular sources give six models, the title plus five SourceModel rows.
     */
    override fun createSources() {
        viewState.hideSourceProgressBar()
        viewState.hideBottomProgressBar()
        sourcesModels.clear()
        sourcesModels.add(SourceTitleModel("Популярные источники"))
        popularSourceList.map { SourceModel(it) }.forEach {
            sourcesModels.add(it)
        }
        viewState.addSources(sourcesModels)
    }

    /**
     * On success this calls getSources again; with both loaded flags now true, that call reaches
     * createSources, which hides the progress bar.
     */
    override fun loadPopularSources() {
        isPopularSourcesLoading = true

        viewState.showSourceProgressBar()

        val response = systemRepository.getPopularSources()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposableForGet.add(response
            .subscribe({
                isPopularSourcesLoading = false
                isPopularSourcesLoaded = true
                popularSourceList.addAll(it)
                getSources()
            },{
                isPopularSourcesLoading = false
                viewState.hideSourceProgressBar()
            }
        ))
    }

    /**
     * On success this calls getSources again, which goes on to the popular sources.
     */
    override fun loadUserSources() {
        isUserSourcesLoading = true

        val response = personalRepository.getSources()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposableForGet.add(response
            .subscribe(
                {
                    for (source in it)
                    {
                        Log.i("SOURCE_LOAD_DEBUG", "Loaded source: ${source.name}")
                    }
                    isUserSourcesLoading = false
                    isUserSourcesLoaded = true
                    userSourcesList.addAll(it)
                    getSources()
                },
                {
                    isUserSourcesLoading = false
                    viewState.hideSourceProgressBar()
                }
            ))
    }

    /**
     * Passing true for isTextUpdated restarts paging at page 0 and clears the old results once the
     * new page arrives.
     */
    override fun searchSource(text: String, isTextUpdated: Boolean) {
        if (isTextUpdated) {
            searchedSourcesPage = 0
            isSearchedSourcesLoaded = false
        }

        // The spinner shows only for the first page of a non-realtime search.
        if (searchedSourcesPage == 0 && !isRealtimeSearch)
            viewState.showSourceProgressBar()

        isSearchedSourcesLoading = true

        val response = systemRepository.searchSource(text, searchedSourcesPage, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(1000, TimeUnit.MILLISECONDS)

        // CompositeDisposable.remove also disposes the removed subscription, so a previous
        // search's result can no longer land after this one.
        searchDisposable?.let { compositeDisposableForGet.remove(it) }
        compositeDisposableForGet.add(response
            .subscribe(
                {
                    // Clearing here, not before the request, keeps the old results on screen until
                    // the new ones arrive.
                    if (isTextUpdated)
                        searchedSources.clear()

                    if (!isRealtimeSearch) {
                        searchedSourcesPage += 1
                        searchedSources.addAll(it)
                    } else {
                        // Example: a realtime page with 12 of 20 items ends paging and keeps the
                        // page index; a full page of 20 moves to the next page.
                        if (it.size < pageSize) {
                            isSearchedSourcesLoaded = true
                        } else {
                            searchedSourcesPage += 1
                        }
                        searchedSources.addAll(it)
                    }

                    isSearchedSourcesLoading = false
                    // The whole accumulated list is sent, not just the new page.
                    viewState.addSearchedSources(searchedSources)
                    viewState.hideSourceProgressBar()
                },
                {
                    // On error the page index and results stay as they were, so the next call asks
                    // for the same page again.
                    viewState.hideSourceProgressBar()

                    isSearchedSourcesLoading = false
                }
            ).also { searchDisposable = it })
    }

    /**
     * Changes only the local list and notifies bus listeners; the server sees the change only when
     * settings are saved.
     */
    override fun addUserSource(source: DocumentSource) {
        userSourcesList.add(source)

        val id = source.id

        bus.post(ChangeUserSourceIdsFromSources(id))
    }

    /**
     * Posts the event even when the id isn't in the list, passing false where addUserSource uses
     * the default.
     */
    override fun removeUserSource(id: UUID) {
        val sourceToRemove = userSourcesList.find { it.id == id }
        if (sourceToRemove != null) {
            userSourcesList.remove(sourceToRemove)
        }

        bus.post(ChangeUserSourceIdsFromSources(id, false))
    }

    /**
     * Otto delivers events only to registered objects, so onSaveSettings receives nothing before
     * this call.
     */
    fun onAttach() {
        bus.register(this)
    }

    fun onDetach() {
        // clear() rather than dispose() leaves the container usable after the next onAttach.
        compositeDisposableForGet.clear()
        bus.unregister(this)
    }

    @Subscribe
    fun onSaveSettings(saveSettings: SavePersonalSettings) {
        setUserSources()
    }

    @Subscribe
    fun onDismissOnSwipe(dismiss: DismissPersonalSettingsOnSwipe) {
        // Cancels a save request that is still running.
        compositeDisposableForSet.dispose()
    }

    /**
     * Sends the chosen ids as strings. Only on success are the stored ids replaced, old ones
     * deleted before new ones are added, and listeners told to refresh the feeds. A failure posts
     * an ERROR update.
     */
    private fun setUserSources() {
        var sourceIdStrings = ArrayList<String>()

        for (source in userSourcesList)
        {
            val sourceId = source.id.toString()

            sourceIdStrings.add(sourceId)
            Log.i("SOURCE_LOAD_DEBUG", "Adding source: ${source.name}")
        }

        val result = personalRepository.setUserSources(sourceIdStrings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposableForSet.add(
            result.subscribe(
                {
                    personalSourcesManager.deletePersonalSources()
                    personalSourcesManager.addPersonalSourceIdStrings(sourceIdStrings)
                    bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.SOURCE))
                    Log.i("SOURCE_LOAD_DEBUG", "Loading success")
                    Log.i("SOURCE_LOAD_DEBUG", "-----------------------------------------")
                }, {
                    bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.ERROR))
                }
            ))
    }
}
