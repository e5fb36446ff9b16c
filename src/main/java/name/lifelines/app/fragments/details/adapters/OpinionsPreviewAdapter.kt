/*
 * Shows opinion previews as fixed-width cards with the comment text, time, author name and a round
 * avatar, and reports a tap with the author's profile id. setData and clear replace or empty the
 * list and rebind every row. Each holder owns one CommentBackground built from the adapter's
 * currentTheme at creation. bind fills in the content and then reapplies ThemeManager's current
 * theme to the text colors and that background, so a theme change appears as rows are rebound.
 */
package name.lifelines.app.fragments.details.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.util.UUID
import javax.inject.Inject
import name.lifelines.app.databinding.LiOpinionPreviewBinding
import name.lifelines.app.domain.data.PostPreview
import name.lifelines.app.extensions.getPx
import name.lifelines.app.utils.CircleTransform
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.drawables.CommentBackground

class OpinionsPreviewAdapter @Inject constructor(
    val picasso: Picasso,
    val themeManager: ThemeManager
) : RecyclerView.Adapter<OpinionsPreviewAdapter.OpinionViewHolder>() {

    private val opinionsPreviewList = mutableListOf<PostPreview>()
    /**
     * Taken from ThemeManager when the adapter is built and rewritten by each holder's
     * updateTheme; holders read it for their initial background colors and avatar placeholders.
     */
    private var currentTheme = themeManager.currentTheme
    var onClick: ((profileId: UUID) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpinionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiOpinionPreviewBinding.inflate(inflater, parent, false)
        return OpinionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OpinionViewHolder, position: Int) {
        // Each bind forces the width to 263 passed through getPx, overriding the inflated width.
        // The cast relies on inflation against the RecyclerView parent, which gives the row
        // RecyclerView.LayoutParams.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        params.width = 263.getPx()
        holder.bind(opinionsPreviewList[position])
    }

    override fun getItemCount(): Int {
        return opinionsPreviewList.count()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        opinionsPreviewList.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(opinionList: List<PostPreview>) {
        opinionsPreviewList.clear()
        opinionsPreviewList.addAll(opinionList)
        notifyDataSetChanged()
    }

    inner class OpinionViewHolder(
        val binding: LiOpinionPreviewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One drawable per holder with a stroke width of 1f; updateTheme changes its colors in
         * place instead of creating a new one.
         */
        private val commentBackground = CommentBackground(
            currentTheme.commentStrokeColor(),
            1f,
            currentTheme.commentBackgroundColor()
        )

        fun bind(item: PostPreview) {
            // Reassigns this holder's same drawable instance on every bind.
            binding.liComment.background = commentBackground

            binding.commentText.text = item.content
            binding.time.text = item.dateTime
            binding.authorName.text = item.postAuthor.name
            picasso.load(item.postAuthor.logoUrl)
                .fit()
                .transform(CircleTransform())
                .placeholder(currentTheme.iconNavUserDrawable())
                .error(currentTheme.iconNavUserDrawable())
                .into(binding.authorAvatar)

            // The callback is read at bind time, so one assigned after a row was bound reaches
            // that row only once it is rebound. The id passed is the post author's, not the
            // post's.
            onClick?.let { onClick ->
                binding.root.setOnClickListener {
                    onClick(item.postAuthor.id)
                }
            }

            // Runs last in bind so that the text and background colors follow the theme current at
            // this bind.
            updateTheme()
        }

        /**
         * Also overwrites the adapter-wide currentTheme, which holders created later use for their
         * initial CommentBackground colors.
         */
        private fun updateTheme() {
            currentTheme = themeManager.currentTheme
            with(binding) {
                commentText.setTextColor(currentTheme.textPrimaryColor())
                time.setTextColor(currentTheme.textPrimaryColor())
                authorName.setTextColor(currentTheme.textPrimaryColor())
                commentBackground.setStrokeColor(currentTheme.commentStrokeColor())
                commentBackground.setSolidColor(currentTheme.commentBackgroundColor())
            }
        }
    }
}
