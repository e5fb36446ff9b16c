/*
 * Loads the user's blacklisted tags from UserRepository off the main thread and shows them on it,
 * caching them in tagsList. getTagsBlackList toggles the loading view, the connection error window
 * and the isLoading and isConnected flags. deleteTag removes a tag from the cache first and then
 * asks the repository to delete it by tagId. On success it posts UpdateFeeds on the bus and
 * redraws the view from the cache.
 */
package name.lifelines.app.fragments.settings.main.presenter

import com.dornetia.app.models.BlacklistTagEntry
import com.squareup.otto.Bus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.settings.main.view.TagsSettingsFragmentView
import name.lifelines.app.utils.UpdateFeeds
import name.lifelines.app.utils.error.ConnectionError
import javax.inject.Inject

@InjectViewState
class TagsSettingsFragmentPresenter @Inject constructor(private val userRepository: UserRepository,
                                                        private val bus: Bus) :
    MvpPresenter<TagsSettingsFragmentView>() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Set at the start of getTagsBlackList and cleared in both callbacks, so it is only true while
     * a request is pending.
     */
    var isLoading = false
    private val tagsList = arrayListOf<BlacklistTagEntry>()
    var isConnected = false

    fun getTagsBlackList() {
        isLoading = true
        viewState.showLoadingView()
        // Subscribing on Schedulers.io() and observing on the main thread keeps tagsList and
        // viewState on the main thread.
        compositeDisposable.add(userRepository.getTagsBlackList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                addData(it)
                viewState.hideLoadingView()
                viewState.hideConnectionErrorWindow()
                isLoading = false
                isConnected = true
            }, {
                viewState.hideLoadingView()
                // The throwable is turned into a ConnectionError value, which selects the content
                // of the error window.
                viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                isConnected = false
                isLoading = false
            })
        )
    }

    /**
     * Replaces the cached list. The view is shown the parameter, so only this load's entries reach
     * it.
     */
    private fun addData(tagsList: List<BlacklistTagEntry>) {
        this.tagsList.clear()
        this.tagsList.addAll(tagsList)
        viewState.showData(tagsList)
    }

    private fun deleteTagFromBlackList(tagId: String) {
        compositeDisposable.add(userRepository.deleteTagFromBlackList(tagId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                bus.post(UpdateFeeds())
                // The view is shown the cached list, which deleteTag has already shortened.
                viewState.showData(tagsList)
            }, {
                // errors are ignored
            })
        )
    }

    fun deleteTag(tag: BlacklistTagEntry) {
        // The entry is found by equality and only its first occurrence is removed, before the
        // delete request is sent.
        tagsList.remove(tag)
        deleteTagFromBlackList(tag.tagId)
    }
}
