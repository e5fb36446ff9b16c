/*
 * Declares what a comments screen can be told to do: set the list, the reply target and
 * single-item updates, show dialogs, loading and empty states, scroll and reset the input field.
 * Under Moxy's view state, calls marked @AddToEndSingle are stored, with only the latest of each
 * kept, and replayed to a view that attaches later. Calls marked @Skip reach only views attached
 * at the time of the call.
 */
package name.lifelines.app.fragments.comments.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.utils.error.ConnectionError

interface CommentsFragmentView : MvpView {
    @Skip
    fun addBackButtonListener()

    @AddToEndSingle
    fun setCommentItems(commentModels: List<CommentModel>)

    @AddToEndSingle
    fun setReplyTarget(commentModel: CommentModel?)

    @AddToEndSingle
    fun updateComment(commentModel: CommentModel)

    @Skip
    fun showConnectionErrorDialog(errorType: ConnectionError?)
    @Skip
    fun showNoCommentsView()
    @Skip
    fun showLoadingView()
    @Skip
    fun hideLoadingView()
    @Skip
    fun hideNoCommentsView()

    @AddToEndSingle
    fun showCommentDeleteConfirmation(commentModel: CommentModel)

    @Skip
    fun scrollToPosition(position: Int)
    @Skip
    fun emptyInputField()
    @Skip
    fun showErrorSendComment()
    @Skip
    fun setSendButtonEnabled(value: Boolean)

    @AddToEndSingle
    fun showCommentReportDialog(commentId: Long?)
}
