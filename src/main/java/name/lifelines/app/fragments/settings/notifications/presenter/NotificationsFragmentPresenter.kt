/*
 * Loads document categories and the user's notification config together, turns the categories into
 * cell models and pushes the result to the notifications settings view through Moxy's viewState.
 * loadCategories zips both repository streams on the IO scheduler and handles the pair on the main
 * thread, filling the fields that reloadSettings and save later read. The switch sent to the view
 * is on only when both the server flag and isOsNotificationsEnabled are true, so a change to the
 * OS flag shows up only on the next load or reloadSettings call. Every subscription is collected
 * in one CompositeDisposable.
 */
package name.lifelines.app.fragments.settings.notifications.presenter

import android.util.Log
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.GetNotificationsConfigResponseV1
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.notifications.view.NotificationsFragmentView

@InjectViewState
class NotificationsFragmentPresenter @Inject constructor(
        private val userRepository: UserRepository,
        private val systemRepository: SystemRepository) : MvpPresenter<NotificationsFragmentView>() {

    companion object {
        val TAG: String = this::class.java.javaClass.name
    }

    /**
     * Written from outside the presenter and combined with isNotificationsEnabled each time
     * settings are sent to the view.
     */
    var isOsNotificationsEnabled = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * Replaced on each successful load; reloadSettings resends it without going back to the
     * repositories.
     */
    private var categoriesList = mutableListOf<TopicCellModel>()
    /**
     * Ids of the categories the user turned off; save sends this list exactly as it stands.
     */
    var userExcludedCategoriesIds = mutableListOf<Long>()
    var isNotificationsEnabled = true

    fun loadCategories(){
        viewState.showLoadingView()
        val categories = systemRepository.getCategories()
        val notificationsConfig = userRepository.getNotificationsConfig()

        // Both results are packed into one list: [categories, notifications config]
        compositeDisposable.add(Observable.zip(categories, notificationsConfig,
                BiFunction { a: List<DocumentCategory>, b: GetNotificationsConfigResponseV1 -> listOf(a, b) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                }
                .subscribe({
                    // The casts are unchecked because the zipped value is a List<Any>, so swapping
                    // the order inside the zip lambda would fail here at runtime.
                    val list = it.getOrNull(0) as List<DocumentCategory>
                    val config = it.getOrNull(1) as GetNotificationsConfigResponseV1
                    isNotificationsEnabled = config.isNotificationsEnabled
                    val cellModels = convertToCellModel(list)
                    config.excludedCategories.forEach { item -> userExcludedCategoriesIds.add(item.id)}
                    categoriesList = cellModels
                    viewState.hideLoadingView()
                    // Example: if the server flag is true but OS notifications are off, the view
                    // gets false while still receiving the full category list.
                    viewState.setNotificationSettings(isNotificationsEnabled && isOsNotificationsEnabled, categoriesList)
                }, {
                    Log.d(TAG, it.localizedMessage ?: it.toString())
                    // On failure the loading view is hidden and a retry dialog is shown, and the
                    // fields keep the values they had before.
                    viewState.showErrorDialog("Ошибка соединения, повторить?")
                    viewState.hideLoadingView()
                })
        )
    }

    fun reloadSettings(){
        viewState.setNotificationSettings(isNotificationsEnabled && isOsNotificationsEnabled, categoriesList)
    }

    /**
     * Wraps each category in its own TopicCellModel in input order; an empty input gives an empty
     * list.
     */
    private fun convertToCellModel(defaultList: List<DocumentCategory>): MutableList<TopicCellModel> {
        val mutableList = mutableListOf<TopicCellModel>()
        defaultList.forEach {
            mutableList.add(
                    TopicCellModel(
                            it
                    )
            )
        }
        return mutableList
    }

    /**
     * Sends the current flag and excluded ids; on success the view is refreshed from the in-memory
     * state rather than from a new fetch.
     */
    fun save() {
        compositeDisposable.add(userRepository.updateNotificationConfig(
                                isNotificationsEnabled,
                                userExcludedCategoriesIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    reloadSettings()
                }, {
                })
        )
    }

    /**
     * Passes the permission request straight to the view, and the presenter keeps no record of it.
     */
    fun askForNotificationPermission(){
        viewState.askForNotificationPermission()
    }
}
