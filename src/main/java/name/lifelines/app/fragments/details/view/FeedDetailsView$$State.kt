/*
 * Records every call a presenter makes on the details screen so that views attaching later receive
 * the state they missed. Each override wraps its arguments in a ViewCommand, lets that command's
 * strategy update the inherited viewCommands queue through beforeApply, forwards the call to every
 * attached view, then calls afterApply. AddToEndSingle commands keep only their latest entry in
 * the queue for replay, Skip commands are never stored and reach only views attached at call time,
 * and OneExecution commands stay queued until they have been delivered once. The command classes
 * at the bottom carry the arguments and repeat the call in apply when the queue is replayed.
 */
package name.lifelines.app.fragments.details.view

import com.dornetia.app.models.AlternateVersion
import com.dornetia.app.models.DocumentMedia
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.KnowledgeItem
import com.dornetia.app.models.UserBookmarkEntry

import java.util.UUID

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.domain.data.Document
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.domain.data.ForeignDocument
import name.lifelines.app.domain.data.PostPreview
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.utils.error.ConnectionError

/**
 * Presenters hold this object as their FeedDetailsView. It declares no fields of its own: the
 * viewCommands queue and the views collection come from MvpViewState. Every override below repeats
 * the same four steps, so a new interface method needs both an override here and a matching
 * command class below.
 */
class `FeedDetailsView$$State` :
    MvpViewState<FeedDetailsView>(),
    FeedDetailsView {

    /**
     * Kotlin picks among the five setFeed overloads by the argument's static type, and each
     * overload wraps its argument in its own command class.
     */
    override fun setFeed(feedDetailsDTO: FeedDetailsDTO) {
        val command = SetFeed2Command(feedDetailsDTO)
        // The strategy runs before the view check, so with no view attached an AddToEndSingle
        // command is still queued for replay. Here that drops an earlier SetFeed2Command from the
        // queue and appends this one.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply as well as delivery, so with no view the call is only
        // recorded, never executed.
        if (hasNotView()) return

        // Every attached view receives the call, not just the most recently attached one.
        views.forEach {
            it.setFeed(feedDetailsDTO)
        }

        // afterApply runs only once the call has reached the views. AddToEndSingleStrategy leaves
        // the queue unchanged at this step.
        viewCommands.afterApply(command)
    }

    /**
     * SetFeed3Command is a distinct class from the other setFeed commands, so its queued entry
     * replaces only an earlier DocumentContent call.
     */
    override fun setFeed(documentContent: DocumentContent) {
        val command = SetFeed3Command(documentContent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setFeed(documentContent)
        }

        viewCommands.afterApply(command)
    }

    override fun setFeed(document: Document) {
        val command = SetFeedCommand(document)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setFeed(document)
        }

        viewCommands.afterApply(command)
    }

    override fun setFeed(userBookmarkEntry: UserBookmarkEntry) {
        val command = SetFeed1Command(userBookmarkEntry)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setFeed(userBookmarkEntry)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: with no view attached, setFeed(document) followed by setFeed(feedItem) leaves both
     * a SetFeedCommand and a SetFeed4Command queued, and a view that attaches later receives both,
     * in that order.
     */
    override fun setFeed(feedItem: FeedItem) {
        val command = SetFeed4Command(feedItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setFeed(feedItem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest content string stays queued, so an attaching view gets that one call, not
     * the earlier ones.
     */
    override fun setContentWebview(content: String) {
        val command = SetContentWebviewCommand(content)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setContentWebview(content)
        }

        viewCommands.afterApply(command)
    }

    override fun setRelatedItems(alternateVersions: List<AlternateVersion>) {
        val command = SetRelatedItemsCommand(alternateVersions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setRelatedItems(alternateVersions)
        }

        viewCommands.afterApply(command)
    }

    override fun setKnowledgeItems(knowledgeItems: List<KnowledgeItem>) {
        val command = SetKnowledgeItemsCommand(knowledgeItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setKnowledgeItems(knowledgeItems)
        }

        viewCommands.afterApply(command)
    }

    /**
     * An empty list is queued and forwarded like any other, so on replay it replaces an earlier
     * non-empty comment list.
     */
    override fun setCommentItems(commentModels: List<CommentModel>) {
        val command = SetCommentItemsCommand(commentModels)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setCommentItems(commentModels)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing in either step. If no view is attached at this moment, the
     * request is dropped and never replayed.
     */
    override fun showLoadingDialog() {
        val command = ShowLoadingDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoadingDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are independent Skip commands that do not pair up in the queue, so a view
     * attaching after either call receives neither.
     */
    override fun hideLoadingDialog() {
        val command = HideLoadingDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideLoadingDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * commentId is nullable and passed through unchanged. A caller going through the interface may
     * omit it and gets the declared default, null.
     */
    override fun showComments(feedId: UUID, commentId: Long?) {
        val command = ShowCommentsCommand(feedId, commentId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showComments(feedId, commentId)
        }

        viewCommands.afterApply(command)
    }

    override fun showShareFeed(title: String, url: String) {
        val command = ShowShareFeedCommand(title, url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showShareFeed(title, url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error window is shown and hidden with Skip commands, so a view that attaches after a
     * failed load is not told about the error.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showConnectionErrorWindow(errorType)
        }

        viewCommands.afterApply(command)
    }

    override fun hideConnectionErrorWindow() {
        val command = HideConnectionErrorWindowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideConnectionErrorWindow()
        }

        viewCommands.afterApply(command)
    }

    override fun showAddToFavoritesErrorDialog() {
        val command = ShowAddToFavoritesErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAddToFavoritesErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun changeReportText() {
        val command = ChangeReportTextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.changeReportText()
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoadingView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideLoadingView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * playAnimation is forwarded as given. Omitting it through the interface supplies false.
     */
    override fun updateBottomNavigationReactionIcon(playAnimation: Boolean) {
        val command = UpdateBottomNavigationReactionIconCommand(playAnimation)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateBottomNavigationReactionIcon(playAnimation)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike updateBookmarkButton, this Boolean uses AddToEndSingle, so the last enabled value is
     * replayed to a view that attaches later.
     */
    override fun actionBottomButtonEnabled(enabled: Boolean) {
        val command = ActionBottomButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.actionBottomButtonEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With Skip, a bookmark state set while no view is attached is lost, and a newly attached view
     * needs another call to show it.
     */
    override fun updateBookmarkButton(isFavorite: Boolean) {
        val command = UpdateBookmarkButtonCommand(isFavorite)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateBookmarkButton(isFavorite)
        }

        viewCommands.afterApply(command)
    }

    override fun configureReactions(reactions: List<Reaction>) {
        val command = ConfigureReactionsCommand(reactions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.configureReactions(reactions)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The latest count is replayed on attach. Zero or any other Int passes through unchanged.
     */
    override fun setCommentsCount(count: Int) {
        val command = SetCommentsCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setCommentsCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * setContentWebview and this URL variant are separate AddToEndSingle commands, so both can be
     * queued at once. Example: calling content, then url, then content leaves the queue holding
     * url followed by the second content, and a new view receives them in that order.
     */
    override fun setContentWebViewFromUrl(url: String) {
        val command = SetContentWebViewFromUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setContentWebViewFromUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndSingle like the data setters, so a view attaching after the call still
     * receives one onPresenterAttached on replay.
     */
    override fun onPresenterAttached() {
        val command = OnPresenterAttachedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onPresenterAttached()
        }

        viewCommands.afterApply(command)
    }

    override fun setForeignDocuments(foreignDocuments: List<ForeignDocument>) {
        val command = SetForeignDocumentsCommand(foreignDocuments)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setForeignDocuments(foreignDocuments)
        }

        viewCommands.afterApply(command)
    }

    /**
     * previews may be null. A null is queued and replayed like a list and replaces any earlier
     * previews.
     */
    override fun setMediaPreviews(previews: List<DocumentMedia>?) {
        val command = SetMediaPreviewsCommand(previews)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setMediaPreviews(previews)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * With no view attached, the early return skips that removal, so the next view to attach opens
     * the popup once.
     */
    override fun openMediaPreviewsPopup(previews: List<DocumentMedia>) {
        val command = OpenMediaPreviewsPopupCommand(previews)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openMediaPreviewsPopup(previews)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This takes the same one-shot path as the popup. position is not checked against the size of
     * previews here.
     */
    override fun openMediaGallery(previews: List<DocumentMedia>, position: Int) {
        val command = OpenMediaGalleryCommand(previews, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openMediaGallery(previews, position)
        }

        viewCommands.afterApply(command)
    }

    override fun setOpinions(opinions: List<PostPreview>) {
        val command = SetOpinionsCommand(opinions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setOpinions(opinions)
        }

        viewCommands.afterApply(command)
    }

    /**
     * openOpinions uses Skip while setOpinions uses AddToEndSingle, so the opinion list survives a
     * reattach but an open request does not.
     */
    override fun openOpinions(authorId: UUID) {
        val command = OpenOpinionsCommand(authorId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openOpinions(authorId)
        }

        viewCommands.afterApply(command)
    }

    override fun hideOpinions() {
        val command = HideOpinionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideOpinions()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the tag. All five setFeed commands share the tag
     * "setFeed", but AddToEndSingleStrategy matches queued entries by command class, so these
     * commands do not replace one another.
     */
    inner class SetFeed2Command(
        val feedDetailsDTO: FeedDetailsDTO
    ) : ViewCommand<FeedDetailsView>("setFeed", AddToEndSingleStrategy::class.java) {

        /**
         * MvpViewState calls apply when it replays the queue to a newly attached view, so apply
         * must make the same call as the matching override above.
         */
        override fun apply(view: FeedDetailsView) {
            view.setFeed(feedDetailsDTO)
        }
    }

    inner class SetFeed3Command(
        val documentContent: DocumentContent
    ) : ViewCommand<FeedDetailsView>("setFeed", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setFeed(documentContent)
        }
    }

    inner class SetFeedCommand(
        val document: Document
    ) : ViewCommand<FeedDetailsView>("setFeed", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setFeed(document)
        }
    }

    inner class SetFeed1Command(
        val userBookmarkEntry: UserBookmarkEntry
    ) : ViewCommand<FeedDetailsView>("setFeed", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setFeed(userBookmarkEntry)
        }
    }

    inner class SetFeed4Command(
        val feedItem: FeedItem
    ) : ViewCommand<FeedDetailsView>("setFeed", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setFeed(feedItem)
        }
    }

    inner class SetContentWebviewCommand(
        val content: String
    ) : ViewCommand<FeedDetailsView>("setContentWebview", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setContentWebview(content)
        }
    }

    inner class SetRelatedItemsCommand(
        val alternateVersions: List<AlternateVersion>
    ) : ViewCommand<FeedDetailsView>("setRelatedItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setRelatedItems(alternateVersions)
        }
    }

    inner class SetKnowledgeItemsCommand(
        val knowledgeItems: List<KnowledgeItem>
    ) : ViewCommand<FeedDetailsView>("setKnowledgeItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setKnowledgeItems(knowledgeItems)
        }
    }

    inner class SetCommentItemsCommand(
        val commentModels: List<CommentModel>
    ) : ViewCommand<FeedDetailsView>("setCommentItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setCommentItems(commentModels)
        }
    }

    /**
     * A SkipStrategy command never enters the queue, so replay never reaches this apply. The
     * override delivers the call through views.forEach instead.
     */
    inner class ShowLoadingDialogCommand : ViewCommand<FeedDetailsView>("showLoadingDialog", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.showLoadingDialog()
        }
    }

    inner class HideLoadingDialogCommand : ViewCommand<FeedDetailsView>("hideLoadingDialog", SkipStrategy::class.java) {
        override fun apply(view: FeedDetailsView) {
            view.hideLoadingDialog()
        }
    }

    /**
     * Both feedId and commentId are kept only so that apply can repeat the call with the same
     * arguments.
     */
    inner class ShowCommentsCommand(
        val feedId: UUID,
        val commentId: Long?
    ) : ViewCommand<FeedDetailsView>("showComments", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.showComments(feedId, commentId)
        }
    }

    inner class ShowShareFeedCommand(
        val title: String,
        val url: String
    ) : ViewCommand<FeedDetailsView>("showShareFeed", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.showShareFeed(title, url)
        }
    }

    inner class ShowConnectionErrorWindowCommand(
        val errorType: ConnectionError
    ) : ViewCommand<FeedDetailsView>("showConnectionErrorWindow", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    inner class HideConnectionErrorWindowCommand :
        ViewCommand<FeedDetailsView>("hideConnectionErrorWindow", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.hideConnectionErrorWindow()
        }
    }

    inner class ShowAddToFavoritesErrorDialogCommand :
        ViewCommand<FeedDetailsView>("showAddToFavoritesErrorDialog", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.showAddToFavoritesErrorDialog()
        }
    }

    inner class ChangeReportTextCommand :
        ViewCommand<FeedDetailsView>("changeReportText", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.changeReportText()
        }
    }

    inner class ShowLoadingViewCommand :
        ViewCommand<FeedDetailsView>("showLoadingView", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand :
        ViewCommand<FeedDetailsView>("hideLoadingView", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.hideLoadingView()
        }
    }

    inner class UpdateBottomNavigationReactionIconCommand(
        val playAnimation: Boolean
    ) : ViewCommand<FeedDetailsView>("updateBottomNavigationReactionIcon", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.updateBottomNavigationReactionIcon(playAnimation)
        }
    }

    inner class ActionBottomButtonEnabledCommand(
        val enabled: Boolean
    ) : ViewCommand<FeedDetailsView>("actionBottomButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.actionBottomButtonEnabled(enabled)
        }
    }

    inner class UpdateBookmarkButtonCommand(
        val isFavorite: Boolean
    ) : ViewCommand<FeedDetailsView>("updateBookmarkButton", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.updateBookmarkButton(isFavorite)
        }
    }

    inner class ConfigureReactionsCommand(
        val reactions: List<Reaction>
    ) : ViewCommand<FeedDetailsView>("configureReactions", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.configureReactions(reactions)
        }
    }

    inner class SetCommentsCountCommand(
        val count: Int
    ) : ViewCommand<FeedDetailsView>("setCommentsCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setCommentsCount(count)
        }
    }

    inner class SetContentWebViewFromUrlCommand(
        val url: String
    ) : ViewCommand<FeedDetailsView>("setContentWebViewFromUrl", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setContentWebViewFromUrl(url)
        }
    }

    inner class OnPresenterAttachedCommand :
        ViewCommand<FeedDetailsView>("onPresenterAttached", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.onPresenterAttached()
        }
    }

    inner class SetForeignDocumentsCommand(
        val foreignDocuments: List<ForeignDocument>
    ) : ViewCommand<FeedDetailsView>("setForeignDocuments", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setForeignDocuments(foreignDocuments)
        }
    }

    inner class SetMediaPreviewsCommand(
        val previews: List<DocumentMedia>?
    ) : ViewCommand<FeedDetailsView>("setMediaPreviews", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setMediaPreviews(previews)
        }
    }

    /**
     * afterApply removes this entry right after delivery, so the popup is not reopened when the
     * queue is replayed to another view.
     */
    inner class OpenMediaPreviewsPopupCommand(
        val previews: List<DocumentMedia>
    ) : ViewCommand<FeedDetailsView>("openMediaPreviewsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.openMediaPreviewsPopup(previews)
        }
    }

    /**
     * Runs once, on the attached view or on the next one to attach.
     */
    inner class OpenMediaGalleryCommand(
        val previews: List<DocumentMedia>,
        val position: Int
    ) : ViewCommand<FeedDetailsView>("openMediaGallery", OneExecutionStateStrategy::class.java) {

        /**
         * position is handed over exactly as stored, with no bounds handling on this side.
         */
        override fun apply(view: FeedDetailsView) {
            view.openMediaGallery(previews, position)
        }
    }

    inner class SetOpinionsCommand(
        val opinions: List<PostPreview>
    ) : ViewCommand<FeedDetailsView>("setOpinions", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.setOpinions(opinions)
        }
    }

    inner class OpenOpinionsCommand(
        val authorId: UUID
    ) : ViewCommand<FeedDetailsView>("openOpinions", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.openOpinions(authorId)
        }
    }

    inner class HideOpinionsCommand : ViewCommand<FeedDetailsView>("hideOpinions", SkipStrategy::class.java) {

        override fun apply(view: FeedDetailsView) {
            view.hideOpinions()
        }
    }
}
