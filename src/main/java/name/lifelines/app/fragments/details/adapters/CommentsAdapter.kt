/*
 * Renders a list of comments as themed cards, each with author, local time, avatar, like and
 * dislike counts and the current user's own rating. setData replaces the adapter's own copy of the
 * list, and each CommentViewHolder fills its views from one CommentModel in bind. The
 * adapter-level currentTheme is shared by every holder: each new holder's updateTheme reloads it
 * from ThemeManager, and every later bind colours its views from that value. onBindViewHolder then
 * gives the last row a negative bottom margin and a sized gradient, and undoes this on every other
 * row because holders are recycled between positions.
 */
package name.lifelines.app.fragments.details.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.time.ZoneId
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.databinding.LiCommentBinding
import name.lifelines.app.extensions.feedCellFormat
import name.lifelines.app.extensions.getPx
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.RoundedCornersTransform
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.drawables.CommentBackground

class CommentsAdapter @Inject constructor(
    val picasso: Picasso,
    val themeManager: ThemeManager
) : RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {

    private val commentsList = mutableListOf<CommentModel>()

    /**
     * Holders and onBindViewHolder read this shared value; CommentViewHolder.updateTheme reassigns
     * it, so creating a holder refreshes it for all rows.
     */
    private var currentTheme: BaseTheme = themeManager.getCurrentTheme()

    inner class CommentViewHolder(
        val binding: LiCommentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Built from the theme as it was before this holder's init block refreshes it; updateTheme
        // then sets its stroke and solid colours again from the refreshed theme.
        private val commentBackground = CommentBackground(
            currentTheme.commentStrokeColor(),
            1f,
            currentTheme.commentBackgroundColor()
        )

        init {
            updateTheme()
        }

        fun bind(commentModel: CommentModel) {
            // The same drawable instance is reused as this holder's background on every bind.
            binding.liComment.background = commentBackground
            binding.commentText.text = commentModel.text
            // The timestamp is moved to the device's default zone before it is formatted, so the
            // shown time is local to the device.
            binding.dateTime.text = commentModel.timestamp.atZoneSameInstant(
                ZoneId.systemDefault()
            ).toLocalDateTime().feedCellFormat()
            // Without an author name, the R.string.anonymous_id string is formatted with authorId
            // instead.
            binding.authorName.text = commentModel.authorName
                ?: itemView.context.getString(R.string.anonymous_id, commentModel.authorId)
            // Both null and "" take the default-icon path.
            if (commentModel.authorAvatarUrl.isNullOrEmpty()) {
                // Stops any Picasso load started by an earlier bind of this recycled holder, which
                // could otherwise replace the default icon when it finishes.
                picasso.cancelRequest(binding.authorAvatar)
                binding.authorAvatar.setImageResource(
                    currentTheme.iconNavUserDrawable()
                )
                binding.authorAvatar.setColorFilter(
                    currentTheme.commentUnratedColor()
                )
            } else {
                // Removes any tint a previous bind put on the default icon, so the loaded photo is
                // shown without it.
                binding.authorAvatar.clearColorFilter()
                picasso
                    .load(commentModel.authorAvatarUrl)
                    .fit()
                    .transform(
                        RoundedCornersTransform(
                            8.getPx()
                        )
                    )
                    .placeholder(
                        currentTheme.iconNavUserDrawable()
                    )
                    .into(binding.authorAvatar)
            }
            // With a count of zero the outline icon is shown, the count is hidden and the card
            // stays flat; any other count shows the filled icon, the number and an elevation of 1.
            if(commentModel.positiveRate == 0){
                binding.like.setImageResource(R.drawable.bx_like)
                binding.likesCount.text = ""
                binding.likesCount.isVisible = false
                binding.likesContainer.cardElevation = 0f
            } else {
                binding.like.setImageResource(R.drawable.thumbs_up)
                binding.likesCount.text = commentModel.positiveRate.toString()
                binding.likesCount.isVisible = true
                binding.likesContainer.cardElevation = 1f
            }
            if(commentModel.negativeRate == 0){
                binding.dislike.setImageResource(R.drawable.bx_dislike)
                binding.dislikesCount.text = ""
                binding.dislikesCount.isVisible = false
                binding.dislikesContainer.cardElevation = 0f
            } else {
                binding.dislike.setImageResource(R.drawable.thumbs_down)
                binding.dislikesCount.text = commentModel.negativeRate.toString()
                binding.dislikesCount.isVisible = true
                binding.dislikesContainer.cardElevation = 1f
            }
            // -1 highlights the dislike card, 1 highlights the like card and 0 highlights neither;
            // any other value matches no branch, so tints and text colours stay as the holder's
            // previous bind left them.
            when(commentModel.userRate){
                -1 -> {
                    binding.dislikesContainer.backgroundTintList = ColorStateList.valueOf(
                        currentTheme.userCommentRateBackgroundColor()
                    )
                    binding.likesContainer.backgroundTintList = ColorStateList.valueOf(
                        currentTheme.commentBackgroundColor()
                    )
                    binding.dislikesCount.setTextColor(
                        currentTheme.commentRatedColor()
                    )

                }
                0 -> {
                    binding.dislikesContainer.backgroundTintList = ColorStateList.valueOf(
                        currentTheme.commentBackgroundColor()
                    )
                    binding.likesContainer.backgroundTintList = ColorStateList.valueOf(
                        currentTheme.commentBackgroundColor()
                    )
                    binding.dislikesCount.setTextColor(
                        currentTheme.textPrimaryColor()
                    )
                    binding.likesCount.setTextColor(
                        currentTheme.textPrimaryColor()
                    )
                }
                1 -> {
                    binding.likesContainer.backgroundTintList = ColorStateList.valueOf(
                        currentTheme.userCommentRateBackgroundColor()
                    )
                    binding.dislikesContainer.backgroundTintList = ColorStateList.valueOf(
                        currentTheme.commentBackgroundColor()
                    )
                    binding.likesCount.setTextColor(
                        currentTheme.commentRatedColor()
                    )
                }
            }
            // Every bind hides the reply target and the footer.
            binding.inResponseTo.isVisible = false
            binding.inResponseToName.isVisible = false
            // Resets the shared background's fill to the current theme colour on every bind.
            commentBackground.setSolidColor(currentTheme.commentBackgroundColor())
            binding.commentFooter.isVisible = false
        }

        // Called once, from init, when the holder is created.
        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.commentText.setTextColor(
                currentTheme.textPrimaryColor()
            )
            binding.authorName.setTextColor(
                currentTheme.textPrimaryColor()
            )
            binding.inResponseTo.setTextColor(
                currentTheme.textPrimaryColor()
            )
            binding.inResponseToName.setTextColor(
                currentTheme.commentRatedColor()
            )
            binding.dateTime.setTextColor(
                currentTheme.textDateDetailsColor()
            )
            binding.reply.setTextColor(
                currentTheme.commentRatedColor()
            )
            commentBackground.setStrokeColor(currentTheme.commentStrokeColor())
            commentBackground.setSolidColor(currentTheme.commentBackgroundColor())
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CommentViewHolder(
            LiCommentBinding.inflate(
                inflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(
            commentsList[position]
        )
        // Only the last row gets the overlap and gradient, so a list of one item applies it to
        // that single row.
        if(position == commentsList.size - 1){
            // Passing 0 for both specs measures with MeasureSpec.UNSPECIFIED, which gives the
            // row's natural height even before it is laid out.
            holder.itemView.measure(0, 0)
            val size = holder.itemView.measuredHeight
            // With a measured height of 300, negativeMargin is -100; the gradient below then gets
            // a bottom margin of 100 / 3 = 33 and a height of 150.
            val negativeMargin = -size / 3
            with(holder.itemView.layoutParams as ViewGroup.MarginLayoutParams){
                bottomMargin = negativeMargin
                holder.itemView.layoutParams = this
            }
            with(holder.binding.backgroundGradient.layoutParams as ViewGroup.MarginLayoutParams){
                bottomMargin = -negativeMargin / 3
                height = size / 2
                holder.binding.backgroundGradient.layoutParams = this
            }
            holder.binding.backgroundGradient.setBackgroundResource(
                currentTheme.commentGradient()
            )
        } else {
            // A recycled holder may have been the last row before, so its gradient and negative
            // margin are cleared here.
            holder.binding.backgroundGradient.setBackgroundResource(0)
            with(holder.itemView.layoutParams as ViewGroup.MarginLayoutParams){
                bottomMargin = 0
                holder.itemView.layoutParams = this
            }
        }
    }

    override fun getItemCount(): Int {
        return commentsList.size
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show until setData is called again; every row is rebound, which also moves the last-row
     * styling.
     */
    fun setData(commentsList: List<CommentModel>) {
        this.commentsList.clear()
        this.commentsList.addAll(commentsList)
        notifyDataSetChanged()
    }
}
