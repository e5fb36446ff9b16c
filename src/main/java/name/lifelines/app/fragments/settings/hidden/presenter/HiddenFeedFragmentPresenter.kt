/*
 * Fetches hidden entries from UserRepository in pages of 20, on the IO scheduler with results on
 * the main thread, and after each successful page hands the view the whole accumulated list.
 * loadData restarts at page 0 and replaces the list, while loadNextPage appends the next page. The
 * fragment's scroll listener reads page and isLoading to decide when to call loadNextPage.
 */
package name.lifelines.app.fragments.settings.hidden.presenter

import com.dornetia.app.models.WatchedEntry

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.settings.hidden.view.HiddenFeedFragmentView

@InjectViewState
class HiddenFeedFragmentPresenter @Inject constructor(
    val userRepository: UserRepository
) : MvpPresenter<HiddenFeedFragmentView>() {

    private val compositeDisposable = CompositeDisposable()
    private val pageSize: Int = 20
    var page = 0
    var isLoading = false

    /**
     * Holds every entry loaded since the last loadData, in page order; the view receives this same
     * list object.
     */
    private val hiddenDocuments = mutableListOf<WatchedEntry>()

    fun loadData() {
        page = 0
        isLoading = true
        compositeDisposable.add(
            userRepository.getHidden(0, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        this.addNewHiddenDocuments(it)
                        this.setData()
                        viewState.hideFirstLoadingView()
                        viewState.hideConnectErrorWindow()
                        isLoading = false
                    },
                    {
                        viewState.hideFirstLoadingView()
                        viewState.showConnectErrorWindow()
                        isLoading = false
                    }
                )
        )
    }

    fun loadNextPage() {
        isLoading = true
        // Advancing before the request makes the call ask for the following index, e.g. from 0 to
        // 1.
        page++
        compositeDisposable.add(
            userRepository.getHidden(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        addHiddenDocuments(it)
                        setData()
                        viewState.hideFirstLoadingView()
                        viewState.hideConnectErrorWindow()
                        isLoading = false
                    },
                    {
                        // Undoing the advance makes the next attempt request the same page rather
                        // than skip it.
                        page--
                        viewState.hideFirstLoadingView()
                        viewState.showConnectErrorWindow()
                        isLoading = false
                    }
                )
        )
    }

    private fun addHiddenDocuments(hiddenFeedList: List<WatchedEntry>) {
        hiddenDocuments.addAll(hiddenFeedList)
    }

    private fun addNewHiddenDocuments(hiddenFeedList: List<WatchedEntry>) {
        // Clearing first makes a reload show only page 0, not page 0 appended after the older
        // pages.
        hiddenDocuments.clear()
        hiddenDocuments.addAll(hiddenFeedList)
    }

    private fun setData() {
        viewState.showHidden(hiddenDocuments)
    }

    fun onDetach() {
        // RxJava disposes any disposable added to a disposed composite at once, so loads started
        // after this never deliver results.
        compositeDisposable.dispose()
    }
}
