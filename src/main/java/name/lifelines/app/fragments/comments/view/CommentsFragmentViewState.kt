/*
 * Passes every CommentsFragmentView call through Moxy's view state, so code can send UI commands
 * whether or not a view is attached. Each override wraps its arguments in a matching inner command
 * and lets the command queue's strategy decide whether to keep it. It then delivers the call to
 * every attached view and notifies the strategy again. Commands using AddToEndSingleStrategy stay
 * queued and are replayed to a view when it attaches. SkipStrategy commands are never kept, so
 * they reach only views attached at the time of the call.
 */
package name.lifelines.app.fragments.comments.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.utils.error.ConnectionError

/**
 * Every public method follows the same order. First beforeApply, so a kept command is queued even
 * when no view is attached. Then an early return when hasNotView() is true, then delivery to each
 * view, then afterApply. Moving the hasNotView() check above beforeApply would drop replayable
 * commands sent while detached.
 */
class `CommentsFragmentView$$State` : MvpViewState<CommentsFragmentView>(),
    CommentsFragmentView {
    override fun addBackButtonListener() {
        val command: ViewCommand<CommentsFragmentView> = AddBackButtonListenerCommand()
        // SkipStrategy keeps nothing in the queue. If no view is attached, this call adds no back
        // listener, and a view that attaches later does not get it either.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so the strategy sees the command offered but never
        // delivered.
        if (hasNotView()) return
        for (view in views) {
            view.addBackButtonListener()
        }
        viewCommands.afterApply(command)
    }

    override fun setCommentItems(commentModels: List<CommentModel>) {
        val command: ViewCommand<CommentsFragmentView> =
            SetCommentItemsCommand(commentModels)
        // With AddToEndSingle, any earlier queued SetCommentItemsCommand is removed and this one
        // is appended, so a view attaching later receives only the latest list. Example: calling
        // with list A and then list B while detached replays only B.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCommentItems(commentModels)
        }
        viewCommands.afterApply(command)
    }

    override fun setReplyTarget(commentModel: CommentModel?) {
        val command: ViewCommand<CommentsFragmentView> =
            SetReplyTargetCommand(commentModel)
        // A null target is queued and replayed like any other, so clearing the reply target
        // survives reattachment the same way setting it does.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setReplyTarget(commentModel)
        }
        viewCommands.afterApply(command)
    }

    override fun updateComment(commentModel: CommentModel) {
        val command: ViewCommand<CommentsFragmentView> =
            UpdateCommentCommand(commentModel)
        // Only the newest updateComment is kept, whichever comment it carries. Updating comment 1
        // and then comment 2 while detached replays only the update for comment 2.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateComment(commentModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError?) {
        val command: ViewCommand<CommentsFragmentView> =
            ShowConnectionErrorDialogCommand(errorType)
        // Skipped commands are lost when no view is attached, so an error raised while detached
        // never opens a dialog.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConnectionErrorDialog(errorType)
        }
        viewCommands.afterApply(command)
    }

    override fun showNoCommentsView() {
        val command: ViewCommand<CommentsFragmentView> = ShowNoCommentsViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNoCommentsView()
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingView() {
        // Show and hide calls for loading are both skipped, so neither is replayed. A view that
        // attaches between showLoadingView and hideLoadingView gets neither call from the queue.
        val command: ViewCommand<CommentsFragmentView> = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingView()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command: ViewCommand<CommentsFragmentView> = HideLoadingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoadingView()
        }
        viewCommands.afterApply(command)
    }

    override fun hideNoCommentsView() {
        val command: ViewCommand<CommentsFragmentView> = HideNoCommentsViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideNoCommentsView()
        }
        viewCommands.afterApply(command)
    }

    override fun showCommentDeleteConfirmation(commentModel: CommentModel) {
        val command: ViewCommand<CommentsFragmentView> =
            ShowCommentDeleteConfirmationCommand(commentModel)
        // This command stays queued after delivery, so it is reapplied each time a view attaches
        // until another showCommentDeleteConfirmation replaces it. A second request replaces the
        // first rather than stacking.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCommentDeleteConfirmation(commentModel)
        }
        viewCommands.afterApply(command)
    }

    override fun scrollToPosition(position: Int) {
        val command: ViewCommand<CommentsFragmentView> = ScrollToPositionCommand(position)
        // The position is passed through as given. No range check is made here, so bounds are left
        // to each view's implementation.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.scrollToPosition(position)
        }
        viewCommands.afterApply(command)
    }

    override fun emptyInputField() {
        val command: ViewCommand<CommentsFragmentView> = EmptyInputFieldCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.emptyInputField()
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorSendComment() {
        val command: ViewCommand<CommentsFragmentView> = ShowErrorSendCommentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorSendComment()
        }
        viewCommands.afterApply(command)
    }

    override fun setSendButtonEnabled(value: Boolean) {
        val command: ViewCommand<CommentsFragmentView> =
            SetSendButtonEnabledCommand(value)
        // Skipped, so the enabled state is not restored on reattach. A view attaching later gets
        // no setSendButtonEnabled call from the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSendButtonEnabled(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showCommentReportDialog(commentId: Long?) {
        val command: ViewCommand<CommentsFragmentView> =
            ShowCommentReportDialogCommand(commentId)
        // commentId may be null and is still queued. Like the delete confirmation, the latest
        // report dialog command stays queued and is replayed to each view that attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCommentReportDialog(commentId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command carries a tag and a strategy class. The strategy class alone decides whether
     * the queue keeps the command for replay.
     */
    inner class AddBackButtonListenerCommand :
        ViewCommand<CommentsFragmentView>(
            "addBackButtonListener",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.addBackButtonListener()
        }
    }

    /**
     * Keeps the passed list in a property so apply can hand it to a view that attaches after the
     * call.
     */
    inner class SetCommentItemsCommand(val commentModels: List<CommentModel>) :
        ViewCommand<CommentsFragmentView>(
            "setCommentItems",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.setCommentItems(commentModels)
        }
    }

    inner class SetReplyTargetCommand(val commentModel: CommentModel?) :
        ViewCommand<CommentsFragmentView>(
            "setReplyTarget",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.setReplyTarget(commentModel)
        }
    }

    inner class UpdateCommentCommand(val commentModel: CommentModel) :
        ViewCommand<CommentsFragmentView>(
            "updateComment",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.updateComment(commentModel)
        }
    }

    inner class ShowConnectionErrorDialogCommand(val errorType: ConnectionError?) :
        ViewCommand<CommentsFragmentView>(
            "showConnectionErrorDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.showConnectionErrorDialog(errorType)
        }
    }

    inner class ShowNoCommentsViewCommand :
        ViewCommand<CommentsFragmentView>(
            "showNoCommentsView",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.showNoCommentsView()
        }
    }

    inner class ShowLoadingViewCommand :
        ViewCommand<CommentsFragmentView>(
            "showLoadingView",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand :
        ViewCommand<CommentsFragmentView>(
            "hideLoadingView",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.hideLoadingView()
        }
    }

    inner class HideNoCommentsViewCommand :
        ViewCommand<CommentsFragmentView>(
            "hideNoCommentsView",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.hideNoCommentsView()
        }
    }

    inner class ShowCommentDeleteConfirmationCommand(val commentModel: CommentModel) :
        ViewCommand<CommentsFragmentView>(
            "showCommentDeleteConfirmation",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.showCommentDeleteConfirmation(commentModel)
        }
    }

    inner class ScrollToPositionCommand(val position: Int) :
        ViewCommand<CommentsFragmentView>(
            "scrollToPosition",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.scrollToPosition(position)
        }
    }

    inner class EmptyInputFieldCommand : ViewCommand<CommentsFragmentView>(
        "emptyInputField",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.emptyInputField()
        }
    }

    inner class ShowErrorSendCommentCommand :
        ViewCommand<CommentsFragmentView>(
            "showErrorSendComment",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.showErrorSendComment()
        }
    }

    inner class SetSendButtonEnabledCommand(val value: Boolean) :
        ViewCommand<CommentsFragmentView>(
            "setSendButtonEnabled",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.setSendButtonEnabled(value)
        }
    }

    inner class ShowCommentReportDialogCommand(val commentId: Long?) :
        ViewCommand<CommentsFragmentView>(
            "showCommentReportDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CommentsFragmentView) {
            mvpView.showCommentReportDialog(commentId)
        }
    }
}
