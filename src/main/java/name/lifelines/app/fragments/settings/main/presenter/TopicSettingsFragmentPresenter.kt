/*
 * Tracks which topic categories the user excludes. loadCategories fills categoriesList from
 * SystemRepository. loadExcludedCategories fills excludedCategoriesList from UserRepository and
 * seeds two id lists: the working list excludedCategoriesListIds and the baseline
 * loadedExcludedCategoriesListIds. The view edits the working ids through the add, remove, clear
 * and addAll methods, and each of these posts UpdateDismissable with the current cancelable state.
 * setCategories sends the working ids to the repository and, once that succeeds, posts UpdateFeeds
 * only if the working ids differ from the baseline.
 */
package name.lifelines.app.fragments.settings.main.presenter

import android.util.Log
import com.dornetia.app.models.DocumentCategory
import com.squareup.otto.Bus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.main.view.TopicSettingsFragmentView
import name.lifelines.app.utils.UpdateDismissable
import name.lifelines.app.utils.UpdateFeeds
import name.lifelines.app.utils.error.ConnectionError
import javax.inject.Inject

@Deprecated(message = "We don't use this anymore.")
@InjectViewState
class TopicSettingsFragmentPresenter @Inject constructor(private val userRepository: UserRepository,
                                                         private val systemRepository: SystemRepository,
                                                         private val bus: Bus
) :
    MvpPresenter<TopicSettingsFragmentView>() {

    private val compositeDisposable = CompositeDisposable()
    private val categoriesList = arrayListOf<TopicCellModel>()
    private val excludedCategoriesList = arrayListOf<TopicCellModel>()
    /**
     * Baseline ids used by isListChanged; each successful loadExcludedCategories appends to it and
     * nothing here clears it.
     */
    private val loadedExcludedCategoriesListIds = arrayListOf<Long>()
    /**
     * Working ids edited by the view; additions are not checked, so an id can appear more than
     * once.
     */
    private val excludedCategoriesListIds = arrayListOf<Long>()
    var isLoading = false
    var isConnected = false

    fun loadCategories() {
        isLoading = true
        viewState.showLoadingView()
        compositeDisposable.add(systemRepository.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                createTopics(it)
                viewState.hideLoadingView()
                viewState.hideConnectionErrorWindow()
                // The view receives the presenter's own list instance, not a copy.
                viewState.addCategories(categoriesList)
                isConnected = true
                isLoading = false
            }, {
                isConnected = false
                isLoading = false
                viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                viewState.hideLoadingView()
            })
        )
    }

    fun loadExcludedCategories() {
        isLoading = true
        viewState.showLoadingView()
        compositeDisposable.add(userRepository.getUserExcludedCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                createExcludedTopics(it)
                // The inner it shadows the outer list, so each excluded category's id is appended
                // to the baseline.
                it.forEach {
                    loadedExcludedCategoriesListIds.add(it.id)
                }
                viewState.hideLoadingView()
                viewState.hideConnectionErrorWindow()
                viewState.addUserCategories(excludedCategoriesList)
                isConnected = true
                isLoading = false
            }, {
                isConnected = false
                isLoading = false
                viewState.hideLoadingView()
                viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
            })
        )
    }

    fun setCategories() {
        // The working id list is passed as it stands at the moment of the call.
        compositeDisposable.add(userRepository.setUserExcludedCategories(excludedCategoriesListIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The check runs only after the server has accepted the list, so a failed save
                // never posts UpdateFeeds.
                if (isListChanged()) bus.post(UpdateFeeds())
            }, {
                // errors are ignored
            })
        )
    }

    /**
     * Compares sorted copies, so order does not matter but counts do: baseline [3, 1] against
     * working [1, 3] gives false, while [1, 3] against [1, 3, 3] gives true. Both lists and the
     * result are also written to the debug log.
     */
    private fun isListChanged(): Boolean {
        loadedExcludedCategoriesListIds.sorted().forEach { Log.d("TopicSettingsFragmentPresenter", it.toString()) }
        excludedCategoriesListIds.sorted().forEach { Log.d("TopicSettingsFragmentPresenter", it.toString()) }
        Log.d("TopicSettingsFragmentPresenter",
            (loadedExcludedCategoriesListIds.sorted() != excludedCategoriesListIds.sorted()).toString()
        )
        return loadedExcludedCategoriesListIds.sorted() != excludedCategoriesListIds.sorted()
    }

    fun addExcludedCategory(id: Long) {
        excludedCategoriesListIds.add(id)
        updateDismissable()
    }

    fun removeExcludedCategory(id: Long) {
        // On a List<Long> this removes the first element equal to id, not the element at that
        // index.
        excludedCategoriesListIds.remove(id)
        updateDismissable()
    }

    fun clearExcludedCategories() {
        excludedCategoriesListIds.clear()
        updateDismissable()
    }

    fun addAllExcludedCategories() {
        // Appends every category id to whatever is already there, without clearing it and without
        // skipping ids already present.
        categoriesList.forEach { excludedCategoriesListIds.add(it.id) }
        updateDismissable()
    }

    fun isTopicFragmentCancelable(): Boolean {
        Log.d("TopicSettingsFragmentPresenter", isConnected.toString())
        // Cancelable when the last load failed or the number of working ids differs from the
        // number of categories. For example, if connected with 5 categories and 5 excluded ids,
        // the result is false. Only counts are compared, not the ids themselves.
        return !isConnected || excludedCategoriesListIds.size != categoriesList.size
    }

    /**
     * Returns the backing list itself, so a later loadCategories changes what callers hold.
     */
    fun categoriesList(): List<TopicCellModel> {
        return categoriesList
    }

    fun excludedCategoriesList(): List<TopicCellModel> {
        return excludedCategoriesList
    }

    fun excludedCategoriesListIds(): List<Long> {
        return excludedCategoriesListIds
    }

    /**
     * Sends the freshly computed cancelable value on the bus after every edit of the working ids.
     */
    private fun updateDismissable() {
        bus.post(UpdateDismissable(isTopicFragmentCancelable()))
    }

    /**
     * Rebuilds the list from scratch, wrapping each DocumentCategory in a TopicCellModel.
     */
    private fun createTopics(topics: List<DocumentCategory>) {
        categoriesList.clear()
        topics.forEach {
            categoriesList.add(TopicCellModel(it))
        }
    }

    private fun createExcludedTopics(topics: List<DocumentCategory>) {
        excludedCategoriesList.clear()
        // Resets the working ids to the server's excluded set, discarding any edits made before
        // the load finished.
        excludedCategoriesListIds.clear()
        topics.forEach {
            excludedCategoriesList.add(TopicCellModel(it))
            excludedCategoriesListIds.add(it.id)
        }
    }
}
