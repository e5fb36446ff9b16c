/*
 * Loads opinions for a feed and author from the repository and passes them to the Moxy view state.
 * The request runs on the IO scheduler, and its result arrives on the main thread. There the
 * loading view is hidden, and either the posts or a connection error is shown.
 */
package name.lifelines.app.fragments.opinions.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.data.Post
import name.lifelines.app.domain.repository.OpinionsRepository
import name.lifelines.app.fragments.opinions.view.OpinionsFragmentView
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class OpinionsPresenter @Inject constructor(
    private val opinionsRepository: OpinionsRepository
) : MvpPresenter<OpinionsFragmentView>() {
    /**
     * Holds every load subscription so onDestroy can dispose them together.
     */
    private val disposable = CompositeDisposable()
    private val dataList = mutableListOf<Post>()
    private var isLoaded = false


    /**
     * The error view is hidden and the loading view shown before the request starts; both the
     * success and error branches hide the loading view again.
     */
    fun loadData(feedId: UUID, authorId: UUID) {
        dataList.clear()
        viewState.hideErrorView()
        viewState.showLoadingView()
        val observable =
            opinionsRepository.getOpinions(feedId, authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposable.add(
            observable.subscribe({ items ->
                dataList.addAll(items)
                viewState.hideErrorView()
                viewState.hideLoadingView()
                viewState.setData(items)
                isLoaded = true
            }, { exception ->
                viewState.hideLoadingView()
                viewState.showConnectionErrorWindow(ConnectionError.getByException(exception))
            })
        )
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    /**
     * Passes posts straight to the view without touching dataList.
     */
    fun setData(data: List<Post>) {
        viewState.setData(data)
    }
}
