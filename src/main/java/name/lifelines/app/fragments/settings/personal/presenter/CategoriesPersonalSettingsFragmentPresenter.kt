/*
 * Keeps the state behind the personal category and source settings, loading source categories and
 * the user's excluded categories off the main thread and saving exclusions when a save event
 * arrives on the Otto bus. Loads and saves go into separate disposable containers; onAttach
 * registers with the bus, and onDetach clears the loads and unregisters. Source choices accumulate
 * in userSourceIds through the add and remove calls, and calculateCheckedItems copies them into
 * each container's userIds.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import com.dornetia.app.models.Source
import com.dornetia.app.models.SourcesContainer
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.personal.CategoriesPersonalPresenter
import name.lifelines.app.fragments.settings.personal.CategoriesPersonalSettingsFragmentView
import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel
import name.lifelines.app.utils.DismissPersonalSettingsOnSwipe
import name.lifelines.app.utils.SavePersonalSettings
import name.lifelines.app.utils.UpdatePersonalFeeds

@InjectViewState
class CategoriesPersonalSettingsFragmentPresenter @Inject constructor(
    private val systemRepository: SystemRepository,
    private val personalRepository: UserPersonalFeedRepository,
    private val bus: Bus
) : MvpPresenter<CategoriesPersonalSettingsFragmentView>(), CategoriesPersonalPresenter {

    /**
     * Separate containers let loading be cancelled on detach and saving be cancelled on swipe
     * dismissal, each independently. Loading is only cleared, since this presenter outlives a
     * fragment made anew when the device turns, and that fragment loads again. After the saving
     * container's dispose, anything added is disposed at once.
     */
    private val compositeDisposableForGet = CompositeDisposable()
    private val compositeDisposableForSet = CompositeDisposable()
    override val userExcludedCategories = mutableListOf<TopicCellModel>()
    override val userExcludedCategoriesIds = mutableListOf<Long>()
    override val categoriesListIds = mutableListOf<Long>()
    override val categoriesList = mutableListOf<SourcesContainerModel>()
    override var sourcesList = mutableListOf<Source>()
    override var sourcesIds = mutableSetOf<UUID>()
    /**
     * A set, so selecting the same id twice keeps one entry.
     */
    override var userSourceIds = mutableSetOf<UUID>()

    /**
     * The user's excluded categories, so that a save sends them back unchanged.
     */
    override fun loadUserExcludedCategories() {
        // Errors are swallowed, so the flag stays false and a later save sends nothing.
        compositeDisposableForGet.add(
            personalRepository.getExcludedCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ excludedCategories ->
                    userExcludedCategories.clear()
                    excludedCategories.forEach { userExcludedCategories.add(TopicCellModel(it)) }
                    isExcludedCategoriesLoaded = true
                }, {
                })
        )
    }

    override fun loadCategories() {
        viewState.showCategoriesProgressBar()
        // Categories with a null name are dropped first, since SourcesContainerModel throws on
        // one.
        compositeDisposableForGet.add(
            systemRepository.getSourcesByCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.filter { category -> category.name != null } }
                .subscribe({
                    val sourceModels = convertToCellModel(it)
                    // Replaces the list, so a load again after the device turned lists each
                    // category once.
                    categoriesList.clear()
                    categoriesList.addAll(sourceModels)
                    isCategoriesLoaded = true
                    // The view receives this presenter's own list, not a copy.
                    viewState.addCategories(categoriesList)
                }, {
                    // Only the error path hides the progress bar here.
                    viewState.hideCategoriesProgressBar()
                })
        )
    }

    override fun showSources(sourcesContainerModel: SourcesContainerModel) {
        // Appends without clearing, so showing one container twice lists its sources twice until
        // hideSources runs.
        sourcesList.addAll(sourcesContainerModel.sources)
    }

    override fun hideSources() {
        sourcesList.clear()
        viewState.hideSources()
    }

    override fun addSources(ids: List<UUID>) {
        userSourceIds.addAll(ids)
    }

    override fun removeSource(id: UUID) {
        userSourceIds.remove(id)
    }

    override fun addAllSources() {
      // Ids already selected stay single because userSourceIds is a set.
      userSourceIds.addAll(sourcesIds)
    }

    override fun removeAllSources() {
        userSourceIds.clear()
    }


    override fun setUserExcludedCategories() {
        val categoryIds = mutableListOf<Long>()

        // Not loaded: nothing is sent, so the stored exclusions stay as they are.
        if (!isExcludedCategoriesLoaded) {
            // The CATEGORY event is still posted, so listeners react as they would to a successful
            // save.
            bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.CATEGORY))
            return
        }

        for (cat in userExcludedCategories) {
            categoryIds.add(cat.id)
        }

      // The result goes out on the bus: CATEGORY on success, ERROR on failure.
      compositeDisposableForSet.add(
         personalRepository.setExcludedCategories(categoryIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
               bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.CATEGORY))
            },{
               bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.ERROR))
            })
        )
    }

    override fun onAttach() {
        bus.register(this)
    }


    override fun onDetach() {
        // Only loads are cancelled, so a running save keeps going after detach.
        compositeDisposableForGet.clear()
        bus.unregister(this)
    }

    /**
     * One model per container, in input order; a container with null sources throws here.
     */
    override fun convertToCellModel(defaultList: List<SourcesContainer>): List<SourcesContainerModel> {
        val cellModels = mutableListOf<SourcesContainerModel>()
        defaultList.forEach {
            cellModels.add(SourcesContainerModel(it))
        }
        return cellModels
    }

    @Subscribe
    fun onSaveSettings(saveSettings: SavePersonalSettings) {
        setUserExcludedCategories()
    }

    @Subscribe
    fun onDismissOnSwipe(dismiss: DismissPersonalSettingsOnSwipe) {
        // Cancels a running save, so neither result event is posted for it.
        compositeDisposableForSet.dispose()
    }

    /**
     * Example: with userSourceIds {a, c} and a container whose sources are a, b, c, that
     * container's userIds gains a and c; ids already there remain even if since deselected.
     */
    fun calculateCheckedItems() {
        //added sources
        for (categoryItem in categoriesList) {
            for (sourceItem in categoryItem.sources) {
                if (userSourceIds.contains(sourceItem.id)) categoryItem.userIds.add(sourceItem.id!!)
            }
        }

    }

    /**
     * Both flags start false and are only ever set true, by the load callbacks.
     */
    override var isCategoriesLoaded = false
    override var isExcludedCategoriesLoaded = false
}
