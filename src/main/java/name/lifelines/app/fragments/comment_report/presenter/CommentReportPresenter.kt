/*
 * Sends a comment report through the repository on a background thread, and tells the view to
 * close when it succeeds. If no reason is selected, the details are blank, or the request fails,
 * the view is told to re-enable its report button instead. documentId and commentId must be set
 * before a report can be sent.
 */
package name.lifelines.app.fragments.comment_report.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import kotlin.properties.Delegates

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.CommentRepository
import name.lifelines.app.fragments.comment_report.model.CommentReportReasonCellModel
import name.lifelines.app.fragments.comment_report.view.CommentReportFragmentView

@InjectViewState
class CommentReportPresenter @Inject constructor (private val commentRepository : CommentRepository) : MvpPresenter<CommentReportFragmentView>() {
    lateinit var reasons : List<CommentReportReasonCellModel>

    lateinit var documentId : UUID
    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    var commentId : Long by Delegates.notNull()

    /**
     * Collects the subscription made for each report request.
     */
    private val compositeDisposable = CompositeDisposable()

    fun sendReport(selectedReason: CommentReportReasonCellModel?, details : String) {
        if (selectedReason != null) {
            // Nothing is sent while the user's details are blank; the button is enabled again so
            // they can be filled in.
            if (details.isNotBlank()) {
                // The request runs on the IO scheduler, and its result is handled on the main
                // thread, where the view can be updated.
                compositeDisposable.add(commentRepository.reportComment(documentId, commentId, selectedReason.category, details)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            viewState.close()
                        }, {
                            viewState.enableReportButton()
                        })
                )
            } else {
                viewState.enableReportButton()
            }
        } else {
            // A null reason also just re-enables the button, so nothing is sent.
            viewState.enableReportButton()
        }
    }
}
