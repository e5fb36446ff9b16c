/*
 * Flattens a list of posts and their replies into rows for a RecyclerView and binds each row to a
 * themed comment layout. setData stores the top-level posts. refreshDisplayedItems then rebuilds
 * the flat PostItem list by walking those posts through addPostWithReplies, which adds a post's
 * replies only when its id is in expandedIds. Tapping a row's expand control toggles that id and
 * triggers a full rebuild, so expandedIds alone decides which replies are visible.
 */
package name.lifelines.app.fragments.opinions.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.util.UUID

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.databinding.LiOpinionBinding
import name.lifelines.app.domain.data.Post
import name.lifelines.app.domain.data.PostItem
import name.lifelines.app.domain.data.countAllReplies
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CircleTransform
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.drawables.CommentBackground

class OpinionsAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val picasso: Picasso,
    private val context: Context
) : RecyclerView.Adapter<OpinionsAdapter.OpinionViewHolder>() {

    /**
     * Read at construction and replaced by every updateTheme call, so holders created later build
     * their background from the latest theme.
     */
    private var currentTheme: BaseTheme = themeManager.getCurrentTheme()
    /**
     * Top-level posts as last passed to setData, kept so the visible rows can be rebuilt after an
     * expand or collapse.
     */
    private val originalPosts = mutableListOf<Post>()
    private val dataList = mutableListOf<PostItem>()
    /**
     * Ids of posts whose replies are shown. Neither setData nor clearData empties it, so a post
     * stays expanded when new data with the same id arrives.
     */
    private val expandedIds = mutableSetOf<UUID>()

    /**
     * Name and avatar URL used for posts that are not forwarded; an empty userLogo means the
     * placeholder icon is shown instead.
     */
    private var userName: String = ""
    private var userLogo: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpinionViewHolder {
        val binding = LiOpinionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpinionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OpinionViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Replaces the whole data set and user details, then rebuilds rows using the current
     * expandedIds.
     */
    fun setData(data: List<Post>, userName: String, userLogo: String) {
        this.userName = userName
        this.userLogo = userLogo
        originalPosts.clear()
        originalPosts.addAll(data)
        refreshDisplayedItems()
    }

    private fun refreshDisplayedItems() {
        dataList.clear()
        originalPosts.forEach { addPostWithReplies(it, 0) }
        // A full refresh is used because one expand or collapse can insert or remove any number of
        // rows after the tapped one.
        notifyDataSetChanged()
    }

    /**
     * Appends the post, then, if it is expanded, each direct reply and, recursively, the replies
     * of any expanded reply. Every reply is added at level 1 whatever its depth. For example, a
     * top post expanded with two replies gives rows at levels 0, 1, 1.
     */
    private fun addPostWithReplies(post: Post, level: Int) {
        val isExpanded = expandedIds.contains(post.id)
        val total = post.countAllReplies()

        // Добавляем сам пост
        dataList.add(PostItem(post, level, total, isExpanded))

        if (isExpanded && !post.replies.isNullOrEmpty()) {
            // При разворачивании добавляем ВСЕХ детей (рекурсивно)
            post.replies.forEach { child ->
                addPostWithReplies(child, 1)
            }
        }
    }

    /**
     * Empties only the visible rows; originalPosts and expandedIds are left as they are.
     */
    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Flips the id's membership and rebuilds. For example, tapping a collapsed post adds its id,
     * and the rebuild inserts its replies right after it.
     */
    private fun toggleExpansion(postId: UUID) {
        if (expandedIds.contains(postId)) {
            expandedIds.remove(postId)
        } else {
            expandedIds.add(postId)
        }
        refreshDisplayedItems()
    }

    private fun countReplies(post: Post): Int {
        if (post.replies.isNullOrEmpty()) return 0
        // Follows only the first reply of each level
        for (reply in post.replies) {
            return countReplies(reply) + 1
        }
        return 0
    }


    inner class OpinionViewHolder(
        private val binding: LiOpinionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One drawable per holder, created with the theme current at creation and recoloured by
         * updateTheme on each bind.
         */
        private val background = CommentBackground(currentTheme.commentStrokeColor(), 1F, currentTheme.commentBackgroundColor())

        fun bind(item: PostItem) {
            // Set on every bind because a recycled view keeps the previous row's margin; level 1
            // gives 24 px, level 0 none.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.marginStart = item.level * 24  // 24px на уровень
            itemView.layoutParams = params

            updateTheme()
            binding.commentText.text =
                Html.fromHtml(item.post.content, Html.FROM_HTML_MODE_COMPACT)
            binding.commentText.movementMethod = LinkMovementMethod.getInstance()
            binding.commentText.linksClickable = true
            binding.time.text = item.post.dateTime

            // Аватар и имя
            if (item.post.forwardFrom != null) {
                binding.forwardIcon.visibility = View.VISIBLE
                binding.userName.text = item.post.forwardFrom.name
                if (item.post.forwardFrom.logoUrl != null) {
                    // The forwarded author's logoUrl is appended to a fixed base path; a failed
                    // load shows the theme's user icon.
                    picasso.load("https://host.example/files/" + item.post.forwardFrom.logoUrl)
                        .fit()
                        .centerInside()
                        .error(currentTheme.iconNavUserCircleDrawable())
                        .transform(CircleTransform())
                        .into(binding.userAvatar)

                } else {
                    // Cancelling first stops an earlier load for this recycled ImageView from
                    // replacing the placeholder later.
                    picasso.cancelRequest(binding.userAvatar)
                    binding.userAvatar.setImageResource(currentTheme.iconNavUserCircleDrawable())
                }

            } else {
                binding.forwardIcon.visibility = View.GONE
                // Every non-forwarded post is shown under the adapter-wide user name and logo.
                binding.userName.text = userName
                if (userLogo.isNotEmpty()) {
                    binding.userAvatar.visibility = View.VISIBLE
                    picasso.load(userLogo)
                        .fit()
                        .centerInside()
                        .error(currentTheme.iconNavUserCircleDrawable())
                        .transform(CircleTransform())
                        .into(binding.userAvatar)
                } else {
                    picasso.cancelRequest(binding.userAvatar)
                    binding.userAvatar.setImageResource(currentTheme.iconNavUserCircleDrawable())
                }

            }

            // Кнопка раскрытия
            if (item.repliesCount > 0) {
                binding.expandCollapseContainer.visibility = View.VISIBLE
                // The listener is replaced on each bind, so a recycled row toggles the post it now
                // shows.
                binding.expandCollapseContainer.setOnClickListener {
                    toggleExpansion(item.post.id)
                }

                // Иконка в зависимости от состояния
                if (item.isExpanded) {
                    binding.expandCollapseBtn.setImageResource(R.drawable.ic_chevron_up)
                } else {
                    binding.expandCollapseBtn.setImageResource(R.drawable.ic_chevron_down)
                }

                binding.repliesCount.text = "${item.repliesCount}"
            } else {
                binding.expandCollapseContainer.visibility = View.GONE
            }
        }

        /**
         * Reads the theme again, stores it in the adapter-wide currentTheme and recolours each
         * themed view. Because bind calls this, a theme change reaches rows as they are rebound.
         */
        fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.commentText.setTextColor(currentTheme.textPrimaryColor())
            binding.commentText.setLinkTextColor(currentTheme.purple())
            binding.userName.setTextColor(currentTheme.textPrimaryColor())
            binding.time.setTextColor(currentTheme.textDateColor())
            binding.forwardIcon.imageTintMode = PorterDuff.Mode.SRC_IN
            binding.forwardIcon.imageTintList = ColorStateList.valueOf(currentTheme.purple())

            background.setStrokeColor(currentTheme.commentStrokeColor())
            background.setSolidColor(
                currentTheme.commentBackgroundColor()
            )
            binding.divider.setBackgroundResource(currentTheme.commentDividerBackground())

            binding.repliesCount.setTextColor(currentTheme.textSecondaryColor())
            binding.discuss.setTextColor(currentTheme.textSecondaryColor())
            binding.liComment.background = background

        }

    }
}
