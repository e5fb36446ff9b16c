/*
 * Lists WatchedEntry items, showing each one's title, source name and formatted date in theme
 * colours, and opens the entry's feed details screen when its row is tapped. addData replaces the
 * list and clearData empties it, and both redraw every row. isHiddenFeedListEmpty lets callers
 * check for an empty list. The last row gets an extra bottom margin.
 */
package name.lifelines.app.fragments.settings.hidden.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.terrakok.cicerone.Router
import com.dornetia.app.models.WatchedEntry

import javax.inject.Inject

import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.LiHiddenFeedBinding
import name.lifelines.app.extensions.px
import name.lifelines.app.extensions.savesFormat
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.extensions.navigateTo

class HiddenFeedAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val router: Router
) : RecyclerView.Adapter<HiddenFeedAdapter.HiddenFeedViewHolder>() {

    /**
     * Read once when the adapter is created, so a later theme change does not reach rows bound by
     * this adapter.
     */
    private var currentTheme: BaseTheme = themeManager.currentTheme
    private val hiddenFeedList: MutableList<WatchedEntry> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HiddenFeedViewHolder(
            LiHiddenFeedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: HiddenFeedViewHolder, position: Int) {
        // Only the final row gets the 180.px bottom margin. The else branch sets it back to zero,
        // because a recycled holder that was last before would otherwise carry the margin into
        // another position.
        if (position == hiddenFeedList.lastIndex) {
            holder.itemView.apply {
                val params = layoutParams as RecyclerView.LayoutParams
                params.bottomMargin = 180.px
                layoutParams = params
            }
        } else {
            holder.itemView.apply {
                val params = layoutParams as RecyclerView.LayoutParams
                params.bottomMargin = 0.px
                layoutParams = params
            }
        }
        holder.bind(hiddenFeedList[position])
    }

    /**
     * Equals the list size, so clearData gives zero rows.
     */
    override fun getItemCount(): Int = hiddenFeedList.size

    fun addData(list: List<WatchedEntry>) {
        hiddenFeedList.clear()
        hiddenFeedList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        hiddenFeedList.clear()
        notifyDataSetChanged()
    }

    /**
     * Exposes the empty state without giving out the list itself.
     */
    fun isHiddenFeedListEmpty() = hiddenFeedList.isEmpty()

    inner class HiddenFeedViewHolder(
        private val binding: LiHiddenFeedBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(watchedEntry: WatchedEntry) = with(binding) {
            title.text = watchedEntry.title
            sourceName.text = watchedEntry.sourceName
            // Converts the timestamp to a local date before savesFormat formats it, so the time of
            // day is dropped.
            date.text = watchedEntry.timestamp.toLocalDate().savesFormat()
            sourceName.setTextColor(currentTheme.textPrimaryColor())
            date.setTextColor(currentTheme.textSecondaryColor())
            divider.setBackgroundColor(currentTheme.dividerColor())
            title.setTextColor(currentTheme.textPrimaryColor())
            root.setOnClickListener {
                // A null documentId makes the tap do nothing. Otherwise the screen is recorded in
                // NavigationStack before the router navigates to it.
                watchedEntry.documentId?.let {
                    val screen = Screens.FeedDetails(it.toString())
                    NavigationStack.addDestination(screen)
                    router.navigateTo(screen, false)
                }
            }
        }

    }

}
