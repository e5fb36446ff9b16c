/*
 * Pages through the user's watched documents from UserRepository and pushes the accumulated list
 * to the view. loadData restarts at page 0 and replaces the list, while loadNextPage advances the
 * page and appends to it, stepping the page back on failure. Every request runs on the io
 * scheduler and reports on the main thread. All subscriptions share one CompositeDisposable that
 * onDetach disposes.
 */
package name.lifelines.app.fragments.history.presenter

import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.data.WatchedDocument
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.history.view.HistoryFragmentView
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class HistoryFragmentPresenter @Inject constructor(private val userRepository: UserRepository) : MvpPresenter<HistoryFragmentView>() {

    /**
     * Zero-based page index sent with pageSize; after loadData and two successful loadNextPage
     * calls it is 2, so the next request asks for page 3 of 20 items.
     */
    var page: Int = 0
    /**
     * True from the start of a load until its success or error handler runs; the code here sets it
     * but never reads it.
     */
    var isLoading: Boolean = false
    private val compositeDisposable = CompositeDisposable()
    private val pageSize = 20
    /**
     * Holds every loaded page in order; the same instance is handed to showWatched after each
     * load.
     */
    private val historyList = ArrayList<WatchedDocument>()

    fun loadData() {
        page = 0
        isLoading = true
        compositeDisposable.add(userRepository.getWatched(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing first keeps a reload from duplicating entries already shown.
                    addNewHistoryData(it)
                    setData()
                    viewState.hideFirstLoadingView()
                    viewState.hideConnectErrorWindow()
                    isLoading = false
                }, {
                    viewState.hideFirstLoadingView()
                    viewState.showConnectErrorWindow()
                    isLoading = false
                }))
    }

    fun loadNextPage() {
        isLoading = true
        page++
        compositeDisposable.add(userRepository.getWatched(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    addHistoryData(it)
                    setData()
                    isLoading = false
                    viewState.hideLoadingView()
                    viewState.hideConnectErrorWindow()
                }, {
                    Log.d("HistoryFragmentPresenter", it.localizedMessage ?: it.toString())
                    viewState.hideLoadingView()
                    viewState.showConnectErrorWindow()
                    // the failed page is requested again on the next attempt
                    page--
                    isLoading = false
                }))
    }

    fun deleteWatched() {
        compositeDisposable.add(userRepository.deleteWatched()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    // Only failures reach the view; a successful delete leaves historyList
                    // untouched.
                    viewState.showConnectionErrorDialog(ConnectionError.getByException(it))
                }))
    }

    private fun addHistoryData(list: List<WatchedDocument>) {
        historyList.addAll(list)
    }

    private fun addNewHistoryData(list: List<WatchedDocument>) {
        historyList.clear()
        historyList.addAll(list)
    }

    private fun setData() {
        viewState.showWatched(historyList)
    }

    fun onDetach() {
        // Once disposed, the composite also disposes anything added later, so loads started after
        // this deliver nothing.
        compositeDisposable.dispose()
    }
}
