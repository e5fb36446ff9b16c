/*
 * Deletes one comment through CommentRepository and reports the result through the Otto bus and
 * the view. On success it posts UpdateCommentDeleted, which CommentsPresenter uses to flag the
 * comment for that feed. It also posts DismissDeleteCommentFragment, which dismiss turns into
 * closeDialog. On failure only the view's error is shown.
 */
package name.lifelines.app.fragments.comments.presenter

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.CommentRepository
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.fragments.comments.view.DeleteView
import name.lifelines.app.utils.DismissDeleteCommentFragment
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.UpdateCommentDeleted

@InjectViewState
class DeletePresenter @Inject constructor(
    private val commentRepository: CommentRepository,
    private val sessionManager: SessionManager,
    private val bus: Bus

) : MvpPresenter<DeleteView>() {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val authToken: UUID? = sessionManager.authToken

    /**
     * Uses the comment's own documentId rather than a stored feed id, and subscribers compare that
     * id with their own feed.
     */
    fun deleteComment(comment: CommentModel) {
        commentRepository
            .deleteComment(comment.documentId, comment.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                bus.post(UpdateCommentDeleted(comment.documentId, comment.id))
                bus.post(DismissDeleteCommentFragment())
            }, {
                // Nothing is posted on failure, so the comment stays unflagged and no dismiss
                // event is sent.
                viewState.showDeleteError()
            })
    }

    @Subscribe
    fun dismiss(dismiss: DismissDeleteCommentFragment) {
        viewState.closeDialog()
    }
}
