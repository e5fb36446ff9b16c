/*
 * Holds a flattened list of one feed's comments and pushes it to the view. loadComments fetches
 * the comment tree from CommentRepository and flattens it depth first, with levels capped at 5.
 * postComment, rateComment, toggleExpand and the Otto delete event then change that same
 * commentModels list in place and send it again. Reply counts, levels and the expanded and hidden
 * flags live on the CommentModel objects, so insert positions and collapse ranges depend on them
 * staying in step. setFeedId must run before any repository call and before onDestroy, because
 * feedId is lateinit; onDestroy posts UpdateComments, clears subscriptions and unregisters from
 * the bus that onFirstViewAttach registered on.
 */
package name.lifelines.app.fragments.comments.presenter

import com.dornetia.app.models.DocumentComment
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
import name.lifelines.app.extensions.getResponsesCount
import name.lifelines.app.extensions.toCommentModel
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.fragments.comments.view.CommentsFragmentView
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateCommentDeleted
import name.lifelines.app.utils.UpdateComments
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class CommentsPresenter @Inject constructor(
        private val bus: Bus,
        private val themeManager: ThemeManager,
        private val commentRepository: CommentRepository,
        private val sessionManager: SessionManager

) : MvpPresenter<CommentsFragmentView>() {

    private lateinit var feedId: UUID

    /**
     * Set after an empty load so that the first successful post hides the no-comments view again.
     */
    private var isNoComments = false
    /**
     * The comment the next postComment answers. It is cleared after a successful post and kept
     * after a failed one, so a retry goes to the same parent.
     */
    private var replyTarget: CommentModel? = null
    var showTitleShadow = false
    /**
     * Kept in depth-first order: each comment is followed by all of its descendants, so a subtree
     * is the run of following items with a greater level.
     */
    private var commentModels = mutableListOf<CommentModel>()
    /**
     * Holds the load, post and rate subscriptions so that onDestroy can drop them together.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private var authToken: UUID? = sessionManager.authToken

    override fun onDestroy() {
        super.onDestroy()
        // Posted before teardown so that other subscribers can refresh this feed; it reads feedId,
        // which throws if setFeedId never ran.
        bus.post(UpdateComments(feedId))
        compositeDisposable.clear()
        bus.unregister(this)
    }

    fun isReplyNotNull() = replyTarget != null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bus.register(this)
    }

    fun setFeedId(feedId: UUID) {
        this.feedId = feedId
    }

    /**
     * Asks for confirmation only when the comment is in the list and belongs to the current user;
     * otherwise nothing happens.
     */
    fun deleteComment(id: Long) {
        commentModels.firstOrNull { it.id == id }?.let {
            if (it.authorId == sessionManager.userId) {
                viewState.showCommentDeleteConfirmation(it)
            }
        }
    }

    /**
     * Adds one to replyItem and to each ancestor found through inResponseToId, but only where the
     * level is 4 or less. The walk stops at a root or at a parent that is not in the list.
     */
    private fun increaseReplyTreeResponsesCount(replyItem: CommentModel) {
        var id: Long? = replyItem.inResponseToId
        if (replyItem.level <= 4) {
            replyItem.responsesCount = replyItem.responsesCount + 1
        }
        while (id != null) {
            commentModels.firstOrNull { id == it.id }?.let {
                if (it.level <= 4) {
                    it.responsesCount = it.responsesCount + 1
                }
                id = it.inResponseToId
            } ?: run {
                id = null
            }
        }

    }

    private fun addComment(documentComment: DocumentComment, replyTarget: CommentModel?) {
        val commentModel = documentComment.toCommentModel()
        var index = commentModels.size
        if (replyTarget != null) {
            commentModel.inResponseToId = replyTarget.id
            commentModel.inResponseToName = replyTarget.authorName ?: "Аноним #" + replyTarget.authorId

            // A reply sits one level below its target, up to 5; replies to a level-5 comment stay
            // at 5. For example, a reply to a level-2 comment gets level 3.
            commentModel.level = if (replyTarget.level > 4) replyTarget.level else replyTarget.level + 1

            // Comments at the deepest level are placed after their nearest shallower ancestor's replies
            var lastRootComment: CommentModel = replyTarget
            // Level-5 comments form one flat run under their nearest ancestor at level 4 or less,
            // so the walk climbs to that ancestor to find where the run ends.
            while (lastRootComment.level == 5) {
                lastRootComment = commentModels.firstOrNull { lastRootComment.inResponseToId != null && it.id == lastRootComment.inResponseToId }!!
            }
            // Assumes the ancestor's responsesCount items sit directly after it. For example, an
            // ancestor at index 10 with responsesCount 3 puts the new comment at 14.
            index = commentModels.indexOfFirst { it.id == lastRootComment.id } + (lastRootComment.responsesCount) + 1
            // Bump the reply counters up to the top-level comment
            while (lastRootComment.level > 0) {
                // Counts are bumped from lastRootComment upward, so level-5 comments between it
                // and the target are not incremented.
                lastRootComment.responsesCount = lastRootComment.responsesCount + 1
                lastRootComment = commentModels.firstOrNull { lastRootComment.inResponseToId != null && it.id == lastRootComment.inResponseToId }!!
            }
            lastRootComment.responsesCount = lastRootComment.responsesCount + 1
            // This runs before the insert, so the collapse or expand scan does not see the new
            // item; the full list is sent again at 122.
            if (!lastRootComment.isExpanded) {
                toggleExpand(lastRootComment.id)
            }
            commentModels.add(index, commentModel)
        } else {
            commentModel.level = 0
            // A top-level comment is appended, so index, which still holds the old size, is its
            // position.
            commentModels.add(commentModel)
        }
        viewState.setCommentItems(commentModels)
        viewState.scrollToPosition(index)
    }

    fun postComment(text: String) {
        // Blank text or text over 1024 characters is dropped with no request and no message; the
        // send button comes back on for the next one.
        if (text.isNotBlank() && text.length <= 1024) {
            commentRepository
                    .addComment(feedId, replyTarget?.id, text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // Reads replyTarget when the response arrives and clears it
                                // afterwards, so the view's reply banner and input reset together.
                                addComment(it, replyTarget)
                                replyTarget = null
                                viewState.setReplyTarget(replyTarget)
                                viewState.emptyInputField()
                                if (isNoComments) {
                                    viewState.hideNoCommentsView()
                                    isNoComments = false
                                }
                                viewState.setSendButtonEnabled(true)

                            },
                            {
                                viewState.showErrorSendComment()
                                viewState.setSendButtonEnabled(true)
                            }
                    )
                    .let {
                        compositeDisposable.add(it)
                    }
        } else {
            viewState.setSendButtonEnabled(true)
        }
    }

    /**
     * userRate is the current user's vote: 0 for none, 1 or -1. Repeating the same reaction
     * removes the vote; the opposite reaction moves one from one count to the other. For example,
     * userRate 1, positive 5 and negative 2 with reactionId -1 gives positive 4, negative 3 and
     * userRate -1.
     */
    fun rateComment(id: Long, reactionId: Int) {
        commentModels.firstOrNull { it.id == id }?.let {
            when (it.userRate) {
                0 -> {
                    when (reactionId) {
                        1 -> {
                            it.positiveRate = it.positiveRate + 1
                        }
                        -1 -> {
                            it.negativeRate = it.negativeRate + 1
                        }
                    }
                    // Starting from 0, any reactionId is stored, but only 1 and -1 change a count.
                    it.userRate = reactionId
                }
                1 -> {
                    when (reactionId) {
                        1 -> {
                            it.userRate = 0
                            it.positiveRate = it.positiveRate - 1
                        }
                        -1 -> {
                            it.positiveRate = it.positiveRate - 1
                            it.negativeRate = it.negativeRate + 1
                            it.userRate = reactionId
                        }
                    }
                }
                -1 -> {
                    when (reactionId) {
                        1 -> {
                            it.positiveRate = it.positiveRate + 1
                            it.negativeRate = it.negativeRate - 1
                            it.userRate = reactionId

                        }
                        -1 -> {
                            it.negativeRate = it.negativeRate - 1
                            it.userRate = 0
                        }

                    }
                }
            }


            // Sends the resulting vote, not the clicked reaction. The local counts and
            // updateComment show the change at once; neither success nor error from the request
            // changes them.
            commentRepository.rateComment(feedId, id, it.userRate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {},
                            {}
                    ).let {
                        compositeDisposable.add(it)
                    }
            viewState.updateComment(it)

        }
    }

    fun setReplyTarget(id: Long?) {
        // A null or unknown id leaves no target, so the next post is a top-level comment.
        replyTarget = commentModels.firstOrNull { it.id == id }
        viewState.setReplyTarget(replyTarget)
    }

    /**
     * onComplete gets the selected comment's index in the flattened list. It is not called when
     * the id is absent, the feed is empty or the load fails.
     */
    fun loadComments(selectedCommentId: Long? = null, onComplete: ((Int) -> Unit)? = null) {
        viewState.showLoadingView()
        commentRepository
                .getComments(feedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { it ->
                            if (it.isEmpty()) {
                                viewState.hideLoadingView()
                                isNoComments = true
                                viewState.showNoCommentsView()
                            } else {
                                val items: MutableList<CommentModel> = convertDocumentCommentsToCommentItems(it)
                                // When the selected id is in the loaded list, it and all its
                                // ancestors are marked expanded, and onComplete gets its index in
                                // the flattened list.
                                val expandIndex = items.indexOfFirst { it.id == selectedCommentId }
                                if (selectedCommentId != null && expandIndex != -1) {
                                    var item = items[expandIndex]
                                    item.isExpanded = true
                                    // Expand every ancestor of the selected comment
                                    while (item.inResponseToId != null) {
                                        // The parent is always in items, because the flattening
                                        // emits each parent before its responses.
                                        item = items[items.indexOfFirst { it.id == item.inResponseToId }]
                                        item.isExpanded = true
                                    }
                                    onComplete?.invoke(expandIndex)
                                }
                                // Replaced in place rather than reassigned, so the list object
                                // other methods hold stays the same.
                                commentModels.clear()
                                commentModels.addAll(items)
                                viewState.setCommentItems(items.toList())
                                viewState.hideLoadingView()
                            }
                        },
                        { error ->
                            viewState.hideLoadingView()
                            viewState.showConnectionErrorDialog(ConnectionError.getByException(error))
                        }
                )
                .let {
                    compositeDisposable.add(it)
                }
    }

    /**
     * An unknown id is ignored. The subtree is the run after itemIndex with a level greater than
     * the item's. For example, an item at level 1 followed by levels 2, 3, 2 and 1 covers the next
     * three items.
     */
    fun toggleExpand(id: Long) {
        val itemIndex = commentModels.indexOfFirst { it.id == id }
        if (itemIndex == -1) {
            return
        }
        val item = commentModels[itemIndex]
        val rootLevel = item.level
        val expand = if (item.isExpanded) {
            item.isExpanded = false
            for (index in itemIndex + 1 until commentModels.size) {
                val comment = commentModels[index]
                if (comment.level <= rootLevel) {
                    break
                }

                comment.isHidden = true

            }
            false
        } else {
            item.isExpanded = true
            // Level of the last shown collapsed comment whose replies stay hidden, or -1
            var lastExpandedLevel = -1
            for (index in itemIndex + 1 until commentModels.size) {
                val comment = commentModels[index]
                if (comment.level <= rootLevel) {
                    break
                }

                // A shown child that has replies and is collapsed records its level, and deeper
                // items after it stay hidden until an item at that level or shallower appears. For
                // example, a root at level 0 with children at levels 1 (collapsed, with replies),
                // 2, 2 and 1 shows the two level-1 items and leaves both level-2 items hidden.
                if (lastExpandedLevel == -1 || lastExpandedLevel >= comment.level) {
                    lastExpandedLevel = if (comment.responsesCount > 0 && !comment.isExpanded) {
                        comment.isHidden = false
                        comment.level
                    } else {
                        comment.isHidden = false
                        -1
                    }
                }
            }
            true
        }
        viewState.setCommentItems(commentModels.toList())
        // Only expanding scrolls, so the opened comment stays in view; collapsing keeps the
        // current position.
        if (expand) {
            viewState.scrollToPosition(itemIndex)
        }
    }

    /**
     * Recurses depth first, emitting each comment followed by its flattened responses. The level
     * grows by 1 per generation up to 5 and then stays. Level-5 entries get a responsesCount of 0,
     * and root entries carry no parent id or name.
     */
    private fun convertDocumentCommentsToCommentItems(
            documentCommentList: List<DocumentComment>,
            inResponseTo: DocumentComment? = null,
            level: Int = 0
    ): MutableList<CommentModel> {
        val commentItems = mutableListOf<CommentModel>()
        documentCommentList.forEach {
            val commentModel = if (inResponseTo != null) {
                CommentModel(it, if (level <= 4) it.getResponsesCount() else 0, inResponseTo.id, inResponseTo.author?.name, inResponseTo.author?.id, level)
            } else {
                CommentModel(it, it.getResponsesCount(), null, null, null, level)
            }
            commentItems.add(commentModel)
            commentItems.addAll(convertDocumentCommentsToCommentItems(it.responses, it, if (level > 4) level else level + 1))
        }
        return commentItems
    }

    @Subscribe
    fun updateCommentDeleted(updateComment: UpdateCommentDeleted) {
        // Events for other feeds are ignored. A deleted comment stays in the list and is only
        // flagged, so its replies keep their position under it.
        if (feedId == updateComment.documentId) {
            commentModels.firstOrNull { it.id == updateComment.commentId }?.let {
                it.isDeleted = true
                viewState.updateComment(it)
            }
        }
    }

    fun scrollToPosition(index: Int) {
        viewState.scrollToPosition(index)
    }

    fun reportClicked(id: Long) {
        viewState.showCommentReportDialog(id)
    }


}
