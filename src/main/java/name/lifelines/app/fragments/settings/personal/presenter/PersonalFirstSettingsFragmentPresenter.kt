/*
 * Backs the first personal-feed settings screen: it loads categories, popular sources, searched
 * sources and the user's locations, and keeps the results in mutable lists and loading flags that
 * the SourceFirstPresenter and CategoriesPresenter contracts expose. Every request runs on the io
 * scheduler, delivers on the Android main thread and reports to the screen through viewState.
 * Loads go into compositeDisposableForGet and saves into compositeDisposableForSet.
 * setPersonalSettings starts three saves, and each one reports its outcome as an
 * UpdatePersonalFeeds bus event. While a view is attached, the presenter is registered on the Otto
 * bus and updates the cities label from UpdateCurrentCitiesText events.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import com.dornetia.app.models.DocumentSource
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.fragments.settings.CategoriesPresenter
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourceModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourceTitleModel
import name.lifelines.app.fragments.settings.personal.view.PersonalFirstSettingsFragmentView
import name.lifelines.app.utils.UpdateCurrentCitiesText
import name.lifelines.app.utils.UpdatePersonalFeeds
import name.lifelines.app.utils.Utils

@InjectViewState
class PersonalFirstSettingsFragmentPresenter @Inject constructor(
    private val userPersonalFeedRepository: UserPersonalFeedRepository,
    private val systemRepository: SystemRepository,
    private val bus: Bus,
) : MvpPresenter<PersonalFirstSettingsFragmentView>(), SourceFirstPresenter, CategoriesPresenter {

    /**
     * Two containers let onDetach cancel pending loads without touching saves that are still in
     * flight.
     */
    private val compositeDisposableForGet = CompositeDisposable()
    private val compositeDisposableForSet = CompositeDisposable()

    override var isPopularSourcesLoaded: Boolean = false
    override var isPopularSourcesLoading: Boolean = false
    override var isSourcesLoading: Boolean = false
    override var isSearchedSourcesLoading: Boolean = false
    /**
     * These two flags start as true, unlike the others; loadUserSources does nothing, so no code
     * shown here changes them.
     */
    override var isUserSourcesLoaded: Boolean = true
    override var isUserSourcesLoading: Boolean = true
    override var isExcludedCategoriesLoaded: Boolean = false
    override var isCategoriesLoaded: Boolean = false
    var isSearchedSourcesLoaded: Boolean = false

    override val popularSourceList: MutableList<DocumentSource> = mutableListOf()
    override val sourcesModels: MutableList<BaseSourceModel> = mutableListOf()
    override val searchedSources: MutableList<DocumentSource> = mutableListOf()
    override val userSourcesList: MutableList<DocumentSource> = mutableListOf()
    override val userExcludedCategories: MutableList<TopicCellModel> = mutableListOf()
    override val categoriesList: MutableList<TopicCellModel> = mutableListOf()
    /**
     * Mirrors userExcludedCategories as ids, filled in loadCategories; setUserExcludedCategories
     * sends this list to the repository.
     */
    override val userExcludedCategoriesIds: MutableList<Long> = mutableListOf()
    override val categoriesListIds: MutableList<Long> = mutableListOf()
    val userScalesList: MutableList<String> = mutableListOf()

    var sourcesPage = 0
    var searchedSourcesPage = 0
    /**
     * Used both as the request size and, in realtime search, as the threshold that marks the last
     * page: a reply with fewer than 20 items ends paging.
     */
    val pageSize = 20
    /**
     * Switches searchSource between its two paging rules and suppresses the first-page progress
     * bar.
     */
    var isRealtimeSearch = false
    private var searchDisposable: Disposable? = null

    override fun attachView(view: PersonalFirstSettingsFragmentView) {
        super.attachView(view)
        // Must be paired with the unregister in detachView, so @Subscribe handlers only run while
        // a view is attached.
        bus.register(this)
    }

    override val sourceListSize get() = sourcesModels.size

    override val searchedSourceListSize get() = searchedSources.size

    override fun clearSearchList() {
        searchedSources.clear()
    }

    override fun loadCategories() {
        viewState.showCategoriesProgressBar()
        systemRepository.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { observable ->
                compositeDisposableForGet.add(
                    observable.subscribe(
                        {
                            // The ids are appended without clearing, and userExcludedCategories
                            // begins as a full copy of every loaded category.
                            isCategoriesLoaded = true
                            categoriesList.addAll(convertToCellModel(it))
                            userExcludedCategories.addAll(categoriesList)
                            userExcludedCategories.forEach { userExcludedCategoriesIds.add(it.id) }
                            categoriesList.forEach { categoriesListIds.add(it.id) }
                            viewState.addCategories(categoriesList)
                            viewState.hideCategoriesProgressBar()
                        },
                        {
                            // On failure the lists and isCategoriesLoaded are left unchanged, so
                            // callers can tell that no categories arrived.
                            viewState.hideCategoriesProgressBar()
                        }
                    )
                )
            }
    }

    /**
     * isTextUpdated starts a new query from page 0; false fetches the next page of the current
     * query into the same list.
     */
    override fun searchSource(text: String, isTextUpdated: Boolean) {
        if (isTextUpdated) {
            searchedSourcesPage = 0
            isSearchedSourcesLoaded = false
        }
        // The progress bar appears only for the first page of a non-realtime search, so paging and
        // live typing don't flash it.
        if (searchedSourcesPage == 0 && !isRealtimeSearch) {
            viewState.showSourceProgressBar()
        }
        // CompositeDisposable.remove also disposes, so a new text cancels the previous search
        // before its reply lands; plain page requests are never cancelled this way.
        if (isTextUpdated) searchDisposable?.let { compositeDisposableForGet.remove(it) }
        isSearchedSourcesLoading = true
        // debounce holds each emission for 1000 ms and drops it if another emission follows within
        // that time.
        systemRepository.searchSource(text, searchedSourcesPage, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(1000, TimeUnit.MILLISECONDS)
            .let { observable ->
                compositeDisposableForGet.add(
                    observable.subscribe(
                        { list ->
                            if (isTextUpdated) searchedSources.clear()
                            // Non-realtime search always advances the page. In realtime mode, a
                            // full page of 20 moves page 0 to 1, while a reply of 7 sets
                            // isSearchedSourcesLoaded and leaves the page unchanged.
                            if (!isRealtimeSearch) {
                                searchedSourcesPage++
                                searchedSources.addAll(list)
                            } else {
                                if (list.size < pageSize) isSearchedSourcesLoaded = true
                                else searchedSourcesPage++
                                searchedSources.addAll(list)
                            }
                            isSearchedSourcesLoading = false
                            // Always passes the whole accumulated list, not just the new page.
                            viewState.addSearchedSources(searchedSources)
                            viewState.hideSourceProgressBar()
                        },
                        {
                            viewState.hideSourceProgressBar()
                            isSearchedSourcesLoading = false
                        }
                    ).also { searchDisposable = it }
                )
            }
    }

    override fun createSources() {
        sourcesModels.clear()
        // Index 0 is always this heading row, so sourceListSize is one more than
        // popularSourceList.size.
        sourcesModels.add(SourceTitleModel("Популярные источники"))
        popularSourceList.forEach { sourcesModels.add(SourceModel(it)) }
        viewState.addSources(sourcesModels)
    }

    /**
     * The view's progress bar stays up until the reply arrives or the request fails.
     */
    override fun loadPopularSources() {
        isPopularSourcesLoading = true
        viewState.showSourceProgressBar()
        systemRepository.getPopularSources()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { observable ->
                compositeDisposableForGet.add(
                    observable.subscribe(
                        {
                            isPopularSourcesLoading = false
                            isPopularSourcesLoaded = true
                            // Appends without clearing; getSources is called only once the popular
                            // list is filled.
                            popularSourceList.addAll(it)
                            getSources()
                            viewState.hideSourceProgressBar()
                        },
                        {
                            isPopularSourcesLoading = false
                            viewState.hideSourceProgressBar()
                        })
            )
        }
    }

    /**
     * The repository receives userExcludedCategoriesIds; a success posts CATEGORY and a failure
     * posts ERROR on the bus.
     */
    override fun setUserExcludedCategories() {
        val list = mutableListOf<Long>()
        userExcludedCategories.forEach {
            list.add(it.id)
        }
        userPersonalFeedRepository.setExcludedCategories(userExcludedCategoriesIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { completable ->
                compositeDisposableForSet.add(
                    completable.subscribe({
                        bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.CATEGORY))
                    }, {
                        bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.ERROR))
                    })
                )
            }
    }

    @Subscribe
    fun updateCurrentCitiesText(updateCurrentCitiesText: UpdateCurrentCitiesText) {
        // Pushes the cities label from the event's text without calling the repository.
        viewState.setCurrentCitiesText(updateCurrentCitiesText.text)
    }

    override fun onDetach() {
        // Only the loads are disposed; saves in compositeDisposableForSet keep running and still
        // post their bus events.
        compositeDisposableForGet.dispose()
    }

    override fun detachView(view: PersonalFirstSettingsFragmentView?) {
        super.detachView(view)
        bus.unregister(this)
    }

    /**
     * One location shows its own name; any other count, zero included, shows
     * Utils.getCitiesText(size). Errors are ignored and leave the label unchanged.
     */
    fun getUserLocations() {
        userPersonalFeedRepository.getLocations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { observable ->
                compositeDisposableForGet.add(
                    observable.subscribe(
                        { list ->
                            if (list.size == 1) {
                                viewState.setCurrentCitiesText(list[0].name)
                            } else {
                                viewState.setCurrentCitiesText(Utils.getCitiesText(list.size))
                            }
                        },
                        {
                        }
                    )
                )
            }
    }

    fun getCategories() {
        // Resends the cached categoriesList without a new request, for example after the view is
        // recreated.
        viewState.addCategories(categoriesList)
    }

    // Each save posts UpdatePersonalFeeds: SOURCE, CATEGORY, GEO (scales) or ERROR
    fun setPersonalSettings() {
        // The three saves are subscribed independently, so their results can arrive in any order.
        // One call can post up to three events, including several ERRORs.
        setUserExcludedCategories()
        setUserScales()
        setUserSources()
    }

    /**
     * Sends each source id as its toString form; success posts SOURCE.
     */
    private fun setUserSources() {
        val list = mutableListOf<String>()
        userSourcesList.forEach {
            list.add(it.id.toString())
        }
        userPersonalFeedRepository.setUserSources(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { completable ->
                compositeDisposableForSet.add(
                    completable.subscribe({
                        bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.SOURCE))
                    }, {
                        bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.ERROR))
                    })
                )
            }
    }

    private fun setUserScales() {
        // Sends userScalesList unchanged; success posts GEO and failure posts ERROR.
        userPersonalFeedRepository.setUserScales(userScalesList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { completable ->
                compositeDisposableForSet.add(
                    completable.subscribe({
                        bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.GEO))
                    }, {
                        bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.ERROR))
                    })
                )
            }
    }

    override fun loadUserExcludedCategories() {}

    override fun loadUserSources() {}

    override fun onAttach() {}
}
