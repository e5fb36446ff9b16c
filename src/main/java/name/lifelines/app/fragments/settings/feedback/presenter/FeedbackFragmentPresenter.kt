/*
 * Sends a feedback topic and text through the repository on the IO scheduler and reports the
 * result to the view on the main thread. The view gets setLoading(true) first. On completion it
 * gets setLoading(false) and then feedbackSuccess(true), and on error setLoading(false) and then
 * feedbackSuccess(false).
 */
package name.lifelines.app.fragments.settings.feedback.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.FeedbackRepository
import name.lifelines.app.fragments.settings.feedback.view.FeedbackFragmentView

@InjectViewState
class FeedbackFragmentPresenter @Inject constructor(
    private val feedbackRepository: FeedbackRepository
) : MvpPresenter<FeedbackFragmentView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Each call starts its own request, and overlapping calls are not merged.
     */
    fun postFeedback(topic: String, text: String) {
        viewState.setLoading(true)
        compositeDisposable.add(
            feedbackRepository.postFeedback(topic, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Loading is cleared before the result is reported.
                    viewState.setLoading(false)
                    viewState.feedbackSuccess(true)
                }, {
                    viewState.setLoading(false)
                    // Every error is reported as a plain false, and the error itself is not passed
                    // to the view.
                    viewState.feedbackSuccess(false)
                })

        )
    }
}
