/*
 * Feeds a RecyclerView with a flat list of header rows and user comment rows, and also serves a
 * sticky-header item decoration through StickyHeaderInterface. addData replaces the whole list,
 * and each row's view type then comes from its cell model's viewType. onCreateViewHolder builds a
 * header holder for type 0 and a comment holder for any other type. Click callbacks must be set
 * before holders are created, because each comment holder copies them when it is built. Both
 * holders refresh the shared currentTheme from the ThemeManager on every bind, and rounded needs
 * the lateinit activity to be assigned first.
 */
package name.lifelines.app.fragments.settings.profile.overview.adapter

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.util.UUID
import name.lifelines.app.R
import name.lifelines.app.databinding.LiHeaderFeedsBinding
import name.lifelines.app.databinding.LiUserCommentBinding
import name.lifelines.app.extensions.getPx
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.settings.profile.overview.cellmodels.UserCommentCellModel
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.RoundedCornersTransform
import name.lifelines.app.utils.StickyHeaderItemDecoration
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.drawables.CommentBackground

class UserCommentAdapter(
        val themeManager: ThemeManager,
        val picasso: Picasso
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyHeaderItemDecoration.StickyHeaderInterface {
    /**
     * Backing list, replaced wholesale by addData and indexed directly by position in every
     * adapter method.
     */
    private var commentList: ArrayList<BaseCellModel> = arrayListOf()
    /**
     * Shared by all holders and reassigned from themeManager on each bind, so the background built
     * in a new holder uses whichever theme was read last.
     */
    private var currentTheme: BaseTheme = themeManager.currentTheme
    private var onTopicClicked: ((UUID) -> Unit)? = null
    private var onCommentClicked: ((UUID, Long) -> Unit)? = null

    private var context: Context? = null
    /**
     * Must be assigned before rounded runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: FragmentActivity

    /**
     * Only holders created after this call get the callback, since onCreateViewHolder passes the
     * value current at that moment into each holder.
     */
    fun setOnTopicClicked(onTopicClicked: (UUID) -> Unit) {
        this.onTopicClicked = onTopicClicked
    }

    fun setOnCommentClicked(onCommentClicked: (UUID, Long) -> Unit) {
        this.onCommentClicked = onCommentClicked
    }

    /**
     * Clears before adding, so passing an empty list empties the adapter; notifyDataSetChanged
     * then rebinds every row.
     */
    fun addData(comments: List<BaseCellModel>) {
        commentList.clear()
        commentList.addAll(comments)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return commentList[position].viewType()
    }

    /**
     * Returns null for negative or out-of-range positions, and whenever the list holds fewer than
     * two items, so a one-item list gives null even at position 0.
     */
    fun getFeedByPosition(position: Int): BaseCellModel? {
        var webPage: BaseCellModel? = null
        if (position == -1 || position < 0) {
            return webPage
        }
        try {
            if (commentList.size > 1) {
                webPage = commentList[position]
            }
        } catch (ignored: IndexOutOfBoundsException) {
        }
        return webPage
    }

    /**
     * Type 0 (HEADER) gets a header holder; every other type, including 1, falls through to the
     * comment holder, which receives the callbacks as they stand now.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> {
                val inflater = LayoutInflater.from(parent.context)
                context = parent.context
                val binding = LiHeaderFeedsBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                context = parent.context
                val binding = LiUserCommentBinding.inflate(inflater, parent, false)
                UserCommentViewHolder(binding, onTopicClicked, onCommentClicked)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseCellModel: BaseCellModel = commentList[position]
        // A model of neither type leaves the holder unbound.
        if (baseCellModel is HeaderCellModel) {
            (holder as HeaderViewHolder).bind(baseCellModel)
            val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // Example: a header at position 0 gets a top margin of getPx(14), at position 1
            // getPx(8), and further down none; the bottom margin is always getPx(14).
            lp.topMargin = when (position) {
                0 -> getPx(14)
                1 -> getPx(8)
                else -> 0
            }
            lp.bottomMargin = getPx(14)
            // Passing the params back through setLayoutParams requests a new layout, so the
            // changed margins take effect.
            holder.itemView.layoutParams = lp
        } else if (baseCellModel is UserCommentCellModel) {
            (holder as UserCommentViewHolder).bind(baseCellModel)
            val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            lp.bottomMargin = getPx(13)
            holder.itemView.layoutParams = lp
        }
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    companion object {
        const val TAG = "CommentAdapter"
        private const val HEADER = 0
        private const val COMMENT = 1
    }

    inner class HeaderViewHolder(val binding: LiHeaderFeedsBinding) : RecyclerView.ViewHolder(binding.root) {
        private val text: TextView = binding.headerText

        fun bind(header: HeaderCellModel) {
            header.let {
                text.visibility = View.VISIBLE
                text.text = it.text
                updateTheme()
            }
        }

        private fun updateTheme() {
            // Writes the adapter-wide currentTheme, not a copy held by the holder, so comment
            // holders created afterwards start from this theme.
            currentTheme = themeManager.currentTheme
            binding.headerText.setTextColor(currentTheme.textPrimaryColor())
        }
    }

    inner class UserCommentViewHolder(
            val binding: LiUserCommentBinding,
            private val onTopicClicked: ((UUID) -> Unit)? = null,
            private val onCommentClicked: ((UUID, Long) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built once per holder from the theme current at creation; updateTheme recolors this same
         * instance on each bind.
         */
        private val commentBackground: CommentBackground = CommentBackground(currentTheme.commentStrokeColor(), 1f, currentTheme.commentOverviewBackgroundColor())

        fun bind(userComment: UserCommentCellModel) {
            binding.liComment.background = commentBackground
            binding.commentText.text = userComment.text
            binding.commentText.setTypeface(null, Typeface.NORMAL)
            // A null username falls back to the anonymous string resource, formatted with an empty
            // argument.
            binding.authorName.text = userComment.username ?: itemView.context.getString(R.string.anonymous_id, "")
            binding.dateTime.text = userComment.localTime
            // The avatar path is appended to the static files base URL; the theme's user icon
            // shows while loading and on failure.
            if (!userComment.userAvatarUrl.isNullOrEmpty()) {
                picasso
                        .load("https://static.example/files/" + userComment.userAvatarUrl)
                        .fit()
                        .transform(RoundedCornersTransform(getPx(8)))
                        .error(currentTheme.iconNavUserDrawable())
                        .placeholder(currentTheme.iconNavUserDrawable())
                        .into(binding.authorAvatar)
            } else {
                // Loading a null path starts no request but still applies the placeholder through
                // into, so a recycled row drops its previous avatar.
                picasso
                        .load(null as String?)
                        .placeholder(currentTheme.iconNavUserDrawable())
                        .into(binding.authorAvatar)
            }
            // Both reply views are toggled together on every bind, so recycled rows never keep an
            // earlier reply label.
            if (!userComment.replyTo.isNullOrEmpty()) {
                binding.inResponseToName.text = userComment.replyTo
                binding.inResponseTo.visibility = View.VISIBLE
                binding.inResponseToName.visibility = View.VISIBLE
            } else {
                binding.inResponseTo.visibility = View.GONE
                binding.inResponseToName.visibility = View.GONE
            }
            binding.dateTime.visibility = View.VISIBLE
            binding.authorName.visibility = View.VISIBLE

            userComment.run {
                // A non-null logo path shows and loads the logo; null hides it, so a recycled row
                // doesn't keep an old logo.
                documentSourceLogoUrl?.let {
                    binding.sourceLogo.visibility = View.VISIBLE
                    picasso.load("https://static.example/files/$it").fit().into(binding.sourceLogo)
                } ?: run {
                    binding.sourceLogo.visibility = View.GONE
                }
            }

            binding.feedTitle.text = userComment.documentTitle
            binding.divider.setBackgroundResource(currentTheme.commentDividerBackground())

            // These handlers read documentId, and for the comment body also commentId, with !!, so
            // tapping a row whose model has them null throws NullPointerException.
            onTopicClicked?.let { clickListener -> binding.commentFooter.setOnClickListener { clickListener(userComment.documentId!!) } }

            onCommentClicked?.let { clickListener -> binding.liComment.setOnClickListener { clickListener(userComment.documentId!!, userComment.commentId!!) } }

            // Runs last so theme colors win over anything set above, including the background
            // colors fixed when the holder was built.
            updateTheme()
        }

        private fun updateTheme() {
            currentTheme = themeManager.currentTheme
            binding.commentText.setTextColor(currentTheme.textPrimaryColor())
            binding.authorName.setTextColor(currentTheme.textPrimaryColor())
            binding.inResponseTo.setTextColor(currentTheme.textPrimaryColor())
            binding.feedTitle.setTextColor(currentTheme.textPrimaryColor())
            // The footer's label is looked up by id on each bind rather than reached through the
            // binding.
            binding.commentFooter.findViewById<TextView>(R.id.text_go_to_feed).setTextColor(currentTheme.textPrimaryColor())
            binding.dateTime.setTextColor(currentTheme.textDateDetailsColor())
            binding.inResponseToName.setTextColor(currentTheme.commentRatedColor())
            commentBackground.apply {
                setStrokeColor(currentTheme.commentStrokeColor())
                setSolidColor(currentTheme.commentOverviewBackgroundColor())
            }
        }
    }

    /**
     * Type 0 marks a header, the same HEADER value that onCreateViewHolder switches on.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return commentList[itemPosition].viewType() == HEADER
    }

    /**
     * Walks backward from itemPosition, itself included, to the nearest header and returns 0 if
     * none is found; for example, with headers at 0 and 4, item 6 checks 6, 5, 4 and returns 4.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPos = itemPosition
        var headerPosition = 0
        do {
            if (isHeader(itemPos)) {
                headerPosition = itemPos
                break
            }
            itemPos -= 1
        } while (itemPos >= 0)
        return headerPosition
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.li_header_feeds
    }

    /**
     * Fills the text only when the position really holds a HeaderCellModel and a binding was
     * passed; otherwise the sticky header keeps its earlier text.
     */
    override fun bindHeaderData(header: LiHeaderFeedsBinding?, headerPosition: Int) {
        if (commentList[headerPosition] is HeaderCellModel && header != null) {
            header.headerText?.text = (commentList[headerPosition] as HeaderCellModel).text
        }
    }

    /**
     * A null holder or item view leaves everything unchanged.
     */
    override fun hideOriginalHeader(view: RecyclerView.ViewHolder?) {
        if (view?.itemView != null) {
            view.itemView?.visibility = View.GONE
        }
    }

    /**
     * Centers the header text on the full physical screen width by setting left padding; for
     * example, a width of 1080 and a text width of 300 gives 540 - 150 = 390.
     */
    override fun rounded(view: View?) {
        // Get ScreenSize
        val displayMetrics = DisplayMetrics()

        // API 30 and later read real metrics from activity.display; older versions go through the
        // deprecated defaultDisplay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.display?.getRealMetrics(displayMetrics)
        else {
            activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        }

        val width = displayMetrics.widthPixels
        val myHeaderText = view?.findViewById<TextView>(R.id.headerText)
        // A missing or not yet measured text view counts as width 0, so the padding becomes half
        // the screen width.
        val measuredWidth = myHeaderText?.measuredWidth ?: 0
        val leftPadding = (width / 2) - (measuredWidth / 2)
        view?.findViewById<TextView>(R.id.headerText)?.setPadding(leftPadding, 0, 0, 0)
        // The dialog background color comes from currentTheme, which is the theme read by the
        // latest bind.
        view?.findViewById<LinearLayout>(R.id.header_container)?.setBackgroundColor(currentTheme.dialogBackgroundColor())
        view?.findViewById<LinearLayout>(R.id.header_container)?.requestLayout()
    }
}
