/*
 * Loads the user's blacklisted sources from UserRepository and shows them, keeping a local copy in
 * sourceList so that a deletion can be shown at once. loadSourceBlackList drives the loading view,
 * the error window and the isLoading and isConnected flags. deleteSource first drops the entry
 * from the local copy and then asks the repository to delete it. Only when that succeeds does it
 * post UpdateFeeds on the bus and show the shortened list again.
 */
package name.lifelines.app.fragments.settings.main.presenter

import com.dornetia.app.models.BlacklistSourceEntry
import com.squareup.otto.Bus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.settings.main.view.SourceSettingsFragmentView
import name.lifelines.app.utils.UpdateFeeds
import name.lifelines.app.utils.error.ConnectionError
import java.util.UUID
import javax.inject.Inject

@InjectViewState
class SourceSettingsFragmentPresenter @Inject constructor(private val userRepository: UserRepository,
                                                          private val bus: Bus) :
    MvpPresenter<SourceSettingsFragmentView>() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * True from the start of loadSourceBlackList until either of its callbacks runs; isConnected
     * holds the outcome of the most recent load.
     */
    var isLoading = false
    private val sourceList = arrayListOf<BlacklistSourceEntry>()
    var isConnected = false

    fun loadSourceBlackList() {
        isLoading = true
        viewState.showLoadingView()
        // Repository work runs on Schedulers.io() and the callbacks run on the main thread, so
        // sourceList and viewState are only touched there.
        compositeDisposable.add(userRepository.getSourcesBlackList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                addData(it)
                viewState.hideLoadingView()
                viewState.hideConnectionErrorWindow()
                isConnected = true
                isLoading = false
            }, {
                viewState.hideLoadingView()
                // The throwable is mapped through ConnectionError.getByException to choose what
                // the error window shows.
                viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                isConnected = false
                isLoading = false
            })
        )
    }

    /**
     * Replaces the cached list, so each successful load holds only its own entries.
     */
    private fun addData(sourceList: List<BlacklistSourceEntry>) {
        this.sourceList.clear()
        this.sourceList.addAll(sourceList)
        viewState.showData(sourceList)
    }

    private fun deleteSourceFromBlackList(sourceId: UUID) {
        compositeDisposable.add(userRepository.deleteSourceFromBlackList(sourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                bus.post(UpdateFeeds())
                // sourceList already lacks the deleted entry, because deleteSource removed it
                // before starting this request.
                viewState.showData(sourceList)
            }, {
                // errors are ignored
            })
        )
    }

    fun deleteSource(source: BlacklistSourceEntry) {
        // Removal goes by BlacklistSourceEntry equality and drops only the first match; the local
        // list changes before the server answers.
        sourceList.remove(source)
        deleteSourceFromBlackList(source.sourceId)
    }
}
