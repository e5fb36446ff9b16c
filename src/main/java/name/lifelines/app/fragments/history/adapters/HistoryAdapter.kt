/*
 * Shows the user's watched documents as rows with a title, source name, source logo and date,
 * coloured from the current theme. The list is replaced wholesale by addData or emptied by
 * clearData, and each change redraws every row. Tapping a row records the details screen in the
 * navigation stack, sends the router to it, and reports an open_details event with the document id
 * and the source "history" to both AppMetrica and Firebase.
 */
package name.lifelines.app.fragments.history.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.LiHistoryFeedBinding
import name.lifelines.app.domain.data.WatchedDocument
import name.lifelines.app.extensions.getPx
import name.lifelines.app.extensions.navigateTo
import name.lifelines.app.extensions.stickyHeaderFormat
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.ThemeManager

class HistoryAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val picasso: Picasso,
    private val router: Router
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * Read once at construction and never reassigned here, so rows keep the colours of the theme
     * that was active when the adapter was created.
     */
    private var currentTheme = themeManager.getCurrentTheme()

    private val watchedList = mutableListOf<WatchedDocument>()

    inner class HistoryViewHolder(
        val binding: LiHistoryFeedBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(historyItem: WatchedDocument) {
            // The listener captures this row's item, and each rebind replaces it, so a recycled
            // holder never opens the previous document.
            binding.root.setOnClickListener {
                val feedDetailsScreen = Screens.FeedDetails(historyItem)
                NavigationStack.addDestination(feedDetailsScreen)
                router.navigateTo(feedDetailsScreen, false)
                AppMetrica.reportEvent(
                    "open_details",
                    mapOf(
                        "document" to historyItem.documentId.toString(),
                        "source" to "history"
                    )
                )
                val firebaseAnalytics = FirebaseAnalytics.getInstance(itemView.context)
                firebaseAnalytics.logEvent("open_details") {
                    param("document", historyItem.documentId.toString())
                    param("source", "history")
                }
            }
            // A non-null icon path is appended to the files base address and drawn through
            // StrokeCircleTransform, and the logo is hidden if loading fails; with no icon, any
            // pending load into this reused view is cancelled so an older row's logo cannot arrive
            // after the view is hidden.
            historyItem.sourceIconUrl?.let { imageUrl ->
                binding.sourceLogo.visibility = View.VISIBLE
                picasso.load("https://files.example/files/${imageUrl}")
                    .fit()
                    .centerCrop()
                    .transform(StrokeCircleTransform(Color.parseColor("#E6E6E6"), 1f))
                    .into(binding.sourceLogo, object : Callback {
                        override fun onSuccess() {
                            binding.sourceLogo.visibility = View.VISIBLE
                        }

                        override fun onError(e: Exception?) {
                            binding.sourceLogo.visibility = View.GONE

                        }

                    })
            } ?: run { picasso.cancelRequest(binding.sourceLogo); binding.sourceLogo.visibility = View.GONE }
            binding.title.text = historyItem.title
            binding.sourceName.text = historyItem.sourceTitle
            // A missing timestamp sets the date text to null, which clears the old value left in a
            // recycled row.
            binding.date.text = historyItem.timestamp?.toLocalDate()?.stickyHeaderFormat()

            binding.sourceName.setTextColor(currentTheme.textPrimaryColor())
            binding.date.setTextColor(currentTheme.textSecondaryColor())
            binding.divider.setBackgroundColor(currentTheme.dividerColor())
            binding.title.setTextColor(currentTheme.textPrimaryColor())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding =
            LiHistoryFeedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // Only the last row gets a bottom margin of 180.getPx(), for example position 4 of 5
        // items. Every other row is reset to 0, because holders are reused and would otherwise
        // keep the margin. Reassigning layoutParams makes the change take effect.
        if (position == watchedList.lastIndex) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                bottomMargin = 180.getPx()
                holder.itemView.layoutParams = this
            }
        } else {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                bottomMargin = 0.getPx()
                holder.itemView.layoutParams = this
            }
        }

        holder.bind(watchedList[position])
    }


    override fun getItemCount(): Int = watchedList.size

    /**
     * Replaces the whole list rather than appending to it. notifyDataSetChanged then rebinds every
     * row, which also moves the bottom margin to the new last item.
     */
    fun addData(list: List<WatchedDocument>) {
        watchedList.clear()
        watchedList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        watchedList.clear()
        notifyDataSetChanged()
    }

    fun isWatchedListEmpty(): Boolean = watchedList.isEmpty()
}
