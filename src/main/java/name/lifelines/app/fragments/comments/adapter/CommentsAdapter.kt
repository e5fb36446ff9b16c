/*
 * Shows a threaded list of comments in a RecyclerView, one card per comment, indented by its
 * nesting level. setData keeps only the comments not marked hidden and redraws the whole list,
 * while updateData swaps in one comment by id and redraws only that row. onCreateViewHolder copies
 * the reply, expand, like, dislike and delete callbacks into each holder when it is created, so
 * their setters must run before the list first lays out. The report callback is instead read from
 * the adapter at every bind. The theme in currentTheme is shared by all holders and is refreshed
 * from ThemeManager each time a new holder is built.
 */
package name.lifelines.app.fragments.comments.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.time.ZoneId
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.databinding.LiCommentBinding
import name.lifelines.app.extensions.feedCellFormat
import name.lifelines.app.extensions.px
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.fragments.comments.presenter.CommentsPresenter
import name.lifelines.app.utils.RoundedCornersTransform
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.drawables.CommentBackground

class CommentsAdapter @Inject constructor(
    val picasso: Picasso,
    val themeManager: ThemeManager,
    val sessionManager: SessionManager,
) :
    RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {
    /**
     * Holds only the visible comments; adapter positions index into this list, not into the list
     * passed to setData.
     */
    private val filteredList = mutableListOf<CommentModel>()
    /**
     * Each callback receives the id of the comment whose control was tapped.
     */
    private var onReplyClicked: ((Long) -> Unit)? = null
    private var onExpandClicked: ((Long) -> Unit)? = null
    private var onLikeClicked: ((Long) -> Unit)? = null
    private var onDislikeClicked: ((Long) -> Unit)? = null
    private var onDeleteClicked: ((Long) -> Unit)? = null
    /**
     * Unlike the other callbacks, this one is not handed to the holder; bind reads this field
     * directly, so setting it later still takes effect on the next bind.
     */
    private var onReportClicked: ((Long) -> Unit)? = null
    private var commentsPresenter: CommentsPresenter? = null
    /**
     * Shared by every holder and reassigned by each holder's updateTheme, so all later binds use
     * whichever theme was read last.
     */
    private var currentTheme = themeManager.currentTheme

    /**
     * Like the reply, expand, like and delete setters, this only affects holders created after the
     * call, because onCreateViewHolder captures the current value.
     */
    fun setOnDislikeClicked(onDislikeClicked: (Long) -> Unit) {
        this.onDislikeClicked = onDislikeClicked
    }

    fun setOnLikeClicked(onLikeClicked: (Long) -> Unit) {
        this.onLikeClicked = onLikeClicked
    }

    fun setOnReportClicked(onReportClicked: (Long) -> Unit) {
        this.onReportClicked = onReportClicked
    }

    fun setOnReplyClickListener(onReplyClicked: (Long) -> Unit) {
        this.onReplyClicked = onReplyClicked
    }

    fun setOnExpandClickListener(onExpandClicked: (Long) -> Unit) {
        this.onExpandClicked = onExpandClicked
    }

    fun setOnDeleteClickListener(onDeleteClicked: (Long) -> Unit) {
        this.onDeleteClicked = onDeleteClicked
    }

    fun setPresenter(commentsPresenter: CommentsPresenter) {
        this.commentsPresenter = commentsPresenter
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches the row itself, and
     * fixes the holder's callbacks to whatever is set at this moment.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiCommentBinding.inflate(inflater, parent, false)
        return CommentViewHolder(
            binding,
            onReplyClicked,
            onExpandClicked,
            onLikeClicked,
            onDislikeClicked,
            onDeleteClicked
        )
    }

    override fun onBindViewHolder(
        holder: CommentViewHolder,
        position: Int
    ) {
        val commentModel = filteredList[position]
        holder.bind(commentModel)
        // Row layout params under RecyclerView are MarginLayoutParams, so the cast holds here; the
        // margin is set on every bind because a recycled holder may have shown a comment at
        // another level.
        val marginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Raw pixels with no density conversion: level 2 gives a start margin of 48 px.
        marginLayoutParams.marginStart = commentModel.level*24
        // Assigning the params back makes the view apply the new margin on its next layout.
        holder.itemView.layoutParams = marginLayoutParams
    }

    override fun getItemCount(): Int = filteredList.size

    /**
     * onFooterClicked is the adapter's expand callback, fired when the replies footer is tapped.
     */
    inner class CommentViewHolder(
        val binding: LiCommentBinding,
        private val onReplyClicked: ((Long) -> Unit)?,
        private val onFooterClicked: ((Long) -> Unit)?,
        private val onLikeClicked: ((Long) -> Unit)?,
        private val onDislikeClicked: ((Long) -> Unit)?,
        private val onDeleteClicked: ((Long) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Built with the adapter's theme before init runs; updateTheme then sets its stroke and
         * fill colors again from the freshly read theme.
         */
        private val commentBackground =
            CommentBackground(
                currentTheme.commentStrokeColor(),
                COMMENT_STROKE_WIDTH,
                currentTheme.commentBackgroundColor()
            )

        init {
            updateTheme()
        }

        /**
         * Holders are recycled, so each branch must reset every view state that another branch or
         * comment may have changed; the non-deleted branch re-shows the views that the deleted
         * branch hides.
         */
        fun bind(commentModel: CommentModel) {
            binding.liComment.background = commentBackground

            // A deleted comment keeps only its placeholder text in italics, plus the divider,
            // chevron and replies footer that are set below for every comment.
            if (commentModel.isDeleted) {
                binding.commentText.text = itemView.context.getText(R.string.comment_deleted)
                binding.commentText.setTypeface(null, Typeface.ITALIC)
                commentBackground.setSolidColor(currentTheme.commentBackgroundColor())
                binding.likesContainer.visibility = View.GONE
                binding.dislikesContainer.visibility = View.GONE
                binding.likesCount.visibility = View.GONE
                binding.reply.visibility = View.GONE
                binding.dateTime.visibility = View.GONE
                binding.authorName.visibility = View.GONE
                binding.iconClose.visibility = View.GONE
                binding.inResponseTo.visibility = View.GONE
                binding.inResponseToName.visibility = View.GONE
            } else {
                // Ownership decides both the card color and whether the corner icon deletes or
                // reports.
                val isUserOwnComment = commentModel.authorId == sessionManager.userId
                binding.commentText.text = commentModel.text
                binding.commentText.setTypeface(null, Typeface.NORMAL)
                // With no author name, the anonymous string is formatted with the author id.
                binding.authorName.text = commentModel.authorName
                    ?: itemView.context.getString(R.string.anonymous_id, commentModel.authorId)
                // The stored offset timestamp is moved to the device's time zone before
                // formatting.
                binding.dateTime.text =
                    commentModel.timestamp.atZoneSameInstant(ZoneId.systemDefault())
                        .toLocalDateTime().feedCellFormat()

                if (!commentModel.authorAvatarUrl.isNullOrEmpty()) {
                    // Clears any tint left by the fallback branch from an earlier bind of this
                    // holder.
                    binding.authorAvatar.clearColorFilter()
                    picasso.load(commentModel.authorAvatarUrl)
                        .fit()
                        .transform(RoundedCornersTransform(8.px))
                        .placeholder(currentTheme.iconNavUserDrawable())
                        .into(binding.authorAvatar)
                } else {
                    // Cancels any load still pending for this view so a recycled holder's old
                    // avatar cannot land over the placeholder.
                    picasso.cancelRequest(binding.authorAvatar)
                    binding.authorAvatar.setImageResource(currentTheme.iconNavUserDrawable())
                    binding.authorAvatar.setColorFilter(currentTheme.commentUnratedColor())
                }

                // On the user's own comment the icon is a close icon that deletes; on anyone
                // else's comment it is the report icon. The icon is hidden when the matching
                // callback is not set.
                if (isUserOwnComment) {
                    binding.iconClose.setImageResource(R.drawable.ic_close)
                    commentBackground.setSolidColor(
                        currentTheme.userCommentBackgroundColor()
                    )
                    onDeleteClicked?.let { notNullCallback ->
                        binding.iconClose.visibility = View.VISIBLE
                        binding.iconClose.setOnClickListener {
                            notNullCallback.invoke(commentModel.id)
                        }
                    } ?: kotlin.run { binding.iconClose.visibility = View.GONE }
                } else {
                    binding.iconClose.setImageResource(R.drawable.ic_inc)
                    onReportClicked?.let { notNullCallback ->
                        binding.iconClose.visibility = View.VISIBLE
                        binding.iconClose.setOnClickListener {
                            notNullCallback.invoke(commentModel.id)
                        }
                    } ?: kotlin.run { binding.iconClose.visibility = View.GONE }
                    commentBackground.setSolidColor(currentTheme.commentBackgroundColor())
                }
                // With no likes, the outline icon is shown, the count text is cleared and the card
                // is flattened; any positive count switches to the filled icon with elevation 1.
                if (commentModel.positiveRate == 0) {
                    binding.like.setImageResource(R.drawable.bx_like)
                    binding.likesCount.text = ""
                    binding.likesCount.visibility = View.GONE
                    binding.likesContainer.cardElevation = 0f
                } else {
                    binding.like.setImageResource(R.drawable.thumbs_up)
                    binding.likesCount.text = commentModel.positiveRate.toString()
                    binding.likesCount.visibility = View.VISIBLE
                    binding.likesContainer.cardElevation = 1f
                }

                // Same rule as likes: zero dislikes hides the count and flattens the card.
                if (commentModel.negativeRate == 0) {
                    binding.dislike.setImageResource(R.drawable.bx_dislike)
                    binding.dislikesCount.text = ""
                    binding.dislikesCount.visibility = View.GONE
                    binding.dislikesContainer.cardElevation = 0f
                } else {
                    binding.dislike.setImageResource(R.drawable.thumbs_down)
                    binding.dislikesCount.text = commentModel.negativeRate.toString()
                    binding.dislikesCount.visibility = View.VISIBLE
                    binding.dislikesContainer.cardElevation = 1f
                }

                // -1: disliked by the user, 0: not rated, 1: liked by the user
                when (commentModel.userRate) {
                    -1 -> {
                        // The container the user chose gets the rate highlight; the other goes
                        // back to the card's own background, which depends on whether the comment
                        // is the user's. A userRate outside -1, 0 and 1 leaves the tints from the
                        // previous bind.
                        binding.dislikesContainer.backgroundTintList =
                            ColorStateList.valueOf(currentTheme.userCommentRateBackgroundColor())
                        binding.likesContainer.backgroundTintList =
                            ColorStateList.valueOf(
                                if (isUserOwnComment) currentTheme.userCommentBackgroundColor() else currentTheme.commentBackgroundColor()
                            )
                        binding.dislikesCount.setTextColor(currentTheme.userCommentRatedColor())
                    }

                    // Not rated: both containers blend into the card and both counts use the
                    // normal rated color.
                    0 -> {
                        binding.dislikesContainer.backgroundTintList =
                            ColorStateList.valueOf(
                                if (isUserOwnComment) currentTheme.userCommentBackgroundColor() else currentTheme.commentBackgroundColor()
                            )
                        binding.likesContainer.backgroundTintList =
                            ColorStateList.valueOf(
                                if (isUserOwnComment) currentTheme.userCommentBackgroundColor() else currentTheme.commentBackgroundColor()
                            )
                        binding.dislikesCount.setTextColor(currentTheme.commentRatedColor())
                        binding.likesCount.setTextColor(currentTheme.commentRatedColor())
                    }

                    1 -> {
                        binding.likesContainer.backgroundTintList =
                            ColorStateList.valueOf(currentTheme.userCommentRateBackgroundColor())
                        binding.dislikesContainer.backgroundTintList =
                            ColorStateList.valueOf(
                                if (isUserOwnComment) currentTheme.userCommentBackgroundColor() else currentTheme.commentBackgroundColor()
                            )
                        binding.likesCount.setTextColor(currentTheme.userCommentRatedColor())
                    }
                }

                // The reply-target views are always hidden here; the rest undo the hiding done for
                // deleted comments on a recycled holder.
                binding.inResponseTo.visibility = View.GONE
                binding.inResponseToName.visibility = View.GONE
                binding.reply.visibility = View.VISIBLE
                binding.dateTime.visibility = View.VISIBLE
                binding.authorName.visibility = View.VISIBLE
                binding.likesCount.visibility = View.VISIBLE
                binding.likesContainer.visibility = View.VISIBLE
                binding.dislikesContainer.visibility = View.VISIBLE

                // Listeners are set only when a callback exists; the callbacks are fixed per
                // holder, so a holder either always has a listener or never gets one.
                onReplyClicked?.let {
                    binding.reply.setOnClickListener { onReplyClicked.invoke(commentModel.id) }
                }

                onLikeClicked?.let {
                    binding.likesContainer.setOnClickListener { onLikeClicked.invoke(commentModel.id) }
                }
                onDislikeClicked?.let {
                    binding.dislikesContainer.setOnClickListener { onDislikeClicked.invoke(commentModel.id) }
                }
            }

            // Applied to deleted and live comments alike.
            binding.divider.setBackgroundResource(currentTheme.commentDividerBackground())
            onFooterClicked?.let {
                binding.commentFooter.setOnClickListener { onFooterClicked.invoke(commentModel.id) }
            }

            // Down chevron when the replies are expanded, up chevron when they are collapsed.
            if (commentModel.isExpanded) {
                binding.chevron.setImageResource(R.drawable.ic_chevron_down)
            } else {
                binding.chevron.setImageResource(R.drawable.ic_chevron_up)
            }

            // The footer appears only when there are replies, e.g. responsesCount 3 shows "3" next
            // to the label from Utils, and the background corners change to join the card with its
            // footer.
            if (commentModel.responsesCount > 0) {
                binding.commentFooter.visibility = View.VISIBLE
                binding.repliesLabel.text =
                    Utils.getResponsesText(commentModel.responsesCount)
                binding.repliesCount.text = commentModel.responsesCount.toString()
                commentBackground.setCommentWithRepliesCorners()
            } else {
                binding.commentFooter.visibility = View.GONE
                commentBackground.setSingleCommentCorners()
            }
        }

        /**
         * Writes the adapter-wide currentTheme, so building any new holder changes the colors used
         * by every holder's later binds.
         */
        private fun updateTheme() {
            currentTheme = themeManager.currentTheme
            binding.commentText.setTextColor(currentTheme.textPrimaryColor())
            binding.authorName.setTextColor(currentTheme.textPrimaryColor())
            binding.inResponseTo.setTextColor(currentTheme.textPrimaryColor())
            binding.dateTime.setTextColor(currentTheme.textDateDetailsColor())
            binding.reply.setTextColor(currentTheme.commentRatedColor())
            binding.inResponseToName.setTextColor(currentTheme.commentRatedColor())
            binding.repliesCount.setTextColor(currentTheme.textSecondaryColor())
            binding.repliesLabel.setTextColor(currentTheme.textSecondaryColor())
            commentBackground.apply {
                this.setStrokeColor(currentTheme.commentStrokeColor())
                this.setSolidColor(currentTheme.commentBackgroundColor())
            }
        }
    }

    /**
     * Replaces the whole list and drops hidden comments; notifyDataSetChanged rebinds every
     * visible row.
     */
    fun setData(commentsList: List<CommentModel>) {
        filteredList.clear()
        filteredList.addAll(commentsList.filter { !it.isHidden })
        notifyDataSetChanged()
    }

    /**
     * Matches by id and replaces in place without checking isHidden, so only setData filters
     * hidden comments; when no comment with that id is in the list, the list is left unchanged.
     */
    fun updateData(commentModel: CommentModel) {
        val index = filteredList.indexOfFirst { it.id == commentModel.id }
        if (index != -1) {
            filteredList[index] = commentModel
        }
        notifyItemChanged(index)
    }

    companion object {
        /**
         * Passed as the stroke width to every holder's CommentBackground.
         */
        private const val COMMENT_STROKE_WIDTH = 1f
    }
}
