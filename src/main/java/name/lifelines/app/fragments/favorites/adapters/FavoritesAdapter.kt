/*
 * Shows the user's bookmarked documents in a RecyclerView, one row per UserBookmarkEntry from an
 * in-memory list that addData replaces wholesale. Tapping a row pushes a details screen onto
 * NavigationStack, navigates to it through the router and logs open_details. Tapping the bookmark
 * button asks UserRepository to delete the bookmark on a background thread. On success it clears
 * the button, posts UpdateBookmarkData on the bus and removes the row. Row colours come from the
 * theme held in currentTheme.
 */
package name.lifelines.app.fragments.favorites.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.models.UserBookmarkEntry
import com.squareup.otto.Bus
import io.appmetrica.analytics.AppMetrica
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FavoriteItemBinding
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.extensions.navigateTo
import name.lifelines.app.extensions.stickyHeaderFormat
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateBookmarkData

class FavoritesAdapter @Inject constructor(
    private val userRepository: UserRepository,
    private val bus: Bus,
    private val router: Router,
    private val themeManager: ThemeManager
) : RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

    /**
     * This is an inner class so each row can reach the adapter's router, repository, bus, theme
     * and deleteBookmark.
     */
    inner class ViewHolder(private val binding: FavoriteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val btnBookmark: ImageView = binding.favoritesBtnBookmark
        private val title: TextView = binding.title
        private val date: TextView = binding.date
        private val mediaName: TextView = binding.mediaName
        private val view: ConstraintLayout = binding.root

        fun bind(bookmark: UserBookmarkEntry) {
            // Listeners are replaced on every bind, so a recycled holder always acts on the entry
            // it was last bound to.
            view.setOnClickListener {
                val screen = Screens.FeedDetails(bookmark)
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, true)
                AppMetrica.reportEvent(
                    "open_details",
                    mapOf("document" to bookmark.documentId.toString(), "source" to "bookmarks")
                )
                FirebaseAnalytics.getInstance(itemView.context).logEvent("open_details") {
                    param("document", bookmark.documentId.toString())
                    param("source", "bookmarks")
                }
            }
            btnBookmark.setOnClickListener {
                // The delete runs on the io scheduler, and its result is handled on the main
                // thread, where views and the list may be changed.
                userRepository.deleteFromBookmarks(bookmark.documentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        btnBookmark.isSelected = false
                        bus.post(UpdateBookmarkData(bookmark.documentId, false))
                        // The position is read when the delete completes, not at click time,
                        // because earlier removals may have shifted this row. NO_POSITION means
                        // the holder no longer stands for a row, so nothing is removed.
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) deleteBookmark(position)
                    }, {
                        // The deletion failed; the row and button stay as they are.
                    })
                // Analytics are sent at click time, whether or not the delete later succeeds.
                AppMetrica.reportEvent(
                    "remove_bookmark",
                    mapOf("source" to "bookmarks", "document" to bookmark.documentId.toString())
                )
                FirebaseAnalytics.getInstance(itemView.context).logEvent("remove_bookmark") {
                    param("source", "bookmarks")
                    param("document", bookmark.documentId.toString())
                }
            }
            title.text = bookmark.title
            date.text = bookmark.timestamp.toLocalDate().stickyHeaderFormat()
            mediaName.text = bookmark.sourceName
            // Every entry in this list is a bookmark, so the button always starts selected.
            btnBookmark.isSelected = true
            binding.title.setTextColor(currentTheme.textPrimaryColor())
            binding.date.setTextColor(currentTheme.textDateColor())
            binding.mediaName.setTextColor(currentTheme.textSecondaryColor())
            binding.divider.setBackgroundColor(currentTheme.dividerColor())
        }
    }

    /**
     * This is read once when the adapter is constructed, and no shown code reassigns it.
     */
    private var currentTheme: BaseTheme = themeManager.currentTheme
    /**
     * This is the only source of rows, and adapter positions index into it directly.
     */
    private val bookmarkList = mutableListOf<UserBookmarkEntry>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FavoriteItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bookmarkList[position])
    }

    override fun getItemCount(): Int {
        return bookmarkList.size
    }

    /**
     * Replaces all entries and redraws every row; an empty list leaves no rows.
     */
    fun addData(favorites: List<UserBookmarkEntry>) {
        bookmarkList.clear()
        bookmarkList.addAll(favorites)
        notifyDataSetChanged()
    }

    /**
     * Removes one entry and animates its row out. The position must be in range, or removeAt
     * throws.
     */
    fun deleteBookmark(position: Int) {
        bookmarkList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Empties the list without a notify call, so the RecyclerView is not told about the change
     * here.
     */
    fun clearBookmarkList() {
        bookmarkList.clear()
    }

    fun isFavoritesListEmpty() = bookmarkList.isEmpty()

    /**
     * Returns the document id at a position; an out-of-range position throws.
     */
    fun getFeedId(position: Int): UUID = bookmarkList[position].documentId
}
