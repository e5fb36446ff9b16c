/*
 * Loads the opinion authors for one document and drives the main opinions screen through its view
 * state: the error view is hidden and loading is shown first, then either the author list or a
 * connection error follows.
 */
package name.lifelines.app.fragments.opinions_main.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.OpinionsRepository
import name.lifelines.app.fragments.opinions_main.view.OpinionsMainFragmentView
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class OpinionsMainPresenter @Inject constructor(
    private val opinionsRepository: OpinionsRepository
) : MvpPresenter<OpinionsMainFragmentView>() {

    companion object {
        const val TAG = "OpinionsMainPresenter"
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun loadData(documentId: UUID) {
        viewState.hideErrorView()
        viewState.showLoadingView()
        // The repository call runs on the io scheduler and its results arrive on the main thread;
        // the subscription is kept in compositeDisposable.
        compositeDisposable.add(
            opinionsRepository.getOpinionsAuthors(documentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    viewState.hideLoadingView()
                    viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                }
                .subscribe(
                    {
                        // Loading is hidden before the data is set, so the list appears without
                        // the loading view.
                        viewState.hideLoadingView()

                        viewState.setData(it)
                    },
                    {
                        // getByException maps the throwable to a ConnectionError type before the
                        // error window is shown.
                        viewState.hideLoadingView()
                        viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                    }
                )
        )
    }
}
