/*
 * Declares the screen contract the presenter drives. The strategy annotation on each method sets
 * how FeedDetailsView$$State stores that call. AddToEndSingle keeps the latest call of each kind
 * for replay to later views, Skip reaches only views attached at call time, and OneExecution waits
 * in the queue until it has been delivered once.
 */
package name.lifelines.app.fragments.details.view

import com.dornetia.app.models.AlternateVersion
import com.dornetia.app.models.DocumentMedia
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.KnowledgeItem
import com.dornetia.app.models.UserBookmarkEntry

import java.util.UUID

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.domain.data.Document
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.domain.data.ForeignDocument
import name.lifelines.app.domain.data.PostPreview
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.utils.error.ConnectionError

/**
 * Because presenters call this interface, adding or changing a method here also requires the
 * matching override and command class in FeedDetailsView$$State.
 */
interface FeedDetailsView : MvpView {

    /**
     * The five setFeed overloads each get their own queued entry, so several of them can be
     * replayed to one view.
     */
    @AddToEndSingle
    fun setFeed(feedDetailsDTO: FeedDetailsDTO)

    @AddToEndSingle
    fun setFeed(documentContent: DocumentContent)

    @AddToEndSingle
    fun setFeed(document: Document)

    @AddToEndSingle
    fun setFeed(userBookmarkEntry: UserBookmarkEntry)

    @AddToEndSingle
    fun setFeed(feedItem: FeedItem)

    @AddToEndSingle
    fun setContentWebview(content: String)

    @AddToEndSingle
    fun setRelatedItems(alternateVersions: List<AlternateVersion>)

    @AddToEndSingle
    fun setKnowledgeItems(knowledgeItems: List<KnowledgeItem>)

    @AddToEndSingle
    fun setCommentItems(commentModels: List<CommentModel>)

    @Skip
    fun showLoadingDialog()

    @Skip
    fun hideLoadingDialog()

    /**
     * The default null for commentId applies to calls made through this interface. The state class
     * forwards whatever value it receives.
     */
    @Skip
    fun showComments(feedId: UUID, commentId: Long? = null)

    @Skip
    fun showShareFeed(title: String, url: String)

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideConnectionErrorWindow()

    @Skip
    fun showAddToFavoritesErrorDialog()

    @Skip
    fun changeReportText()

    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()

    /**
     * The default false applies when playAnimation is omitted.
     */
    @Skip
    fun updateBottomNavigationReactionIcon(playAnimation: Boolean = false)

    @AddToEndSingle
    fun actionBottomButtonEnabled(enabled: Boolean)

    @Skip
    fun updateBookmarkButton(isFavorite: Boolean)

    @Skip
    fun configureReactions(reactions: List<Reaction>)

    @AddToEndSingle
    fun setCommentsCount(count: Int)

    @AddToEndSingle
    fun setContentWebViewFromUrl(url: String)

    @AddToEndSingle
    fun onPresenterAttached()

    @AddToEndSingle
    fun setForeignDocuments(foreignDocuments: List<ForeignDocument>)

    @AddToEndSingle
    fun setMediaPreviews(previews: List<DocumentMedia>?)

    /**
     * OneExecution makes both media openers one-shot: a request made while no view is attached
     * waits for the next attach and is then dropped from the queue.
     */
    @OneExecution
    fun openMediaPreviewsPopup(previews: List<DocumentMedia>)

    @OneExecution
    fun openMediaGallery(previews: List<DocumentMedia>, position: Int)

    @AddToEndSingle
    fun setOpinions(opinions: List<PostPreview>)

    @Skip
    fun openOpinions(authorId: UUID)

    @Skip
    fun hideOpinions()
}
