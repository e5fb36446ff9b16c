/*
 * Lists saved documents, stored as FeedDetailsDTO objects in Realm, one row each, from an
 * in-memory copy set by setData. Tapping a row opens its details screen and logs open_details. The
 * trash button removes the entry from the list and deletes the matching Realm object by id inside
 * a transaction. It then removes the row and logs remove_saved. Row colours come from the theme
 * held in currentTheme.
 */
package name.lifelines.app.fragments.favorites.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import io.appmetrica.analytics.AppMetrica
import io.realm.Realm
import javax.inject.Inject
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.SavedItemBinding
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.extensions.navigateTo
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

class SavesAdapter @Inject constructor(
    val realm: Realm,
    val router: Router,
    val themeManager: ThemeManager
) : RecyclerView.Adapter<SavesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: SavedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val btnDelete: ImageView = binding.btnTrash
        private val title: TextView = binding.title
        private val date: TextView = binding.date
        private val mediaName: TextView = binding.mediaName

        init {
            binding.root.setOnClickListener {
                clickListener.invoke(adapterPosition)
            }
        }

        fun bind(savedItem: FeedDetailsDTO) {
            // This is set on every bind, so the click always opens the item this holder currently
            // shows.
            binding.root.setOnClickListener {
                val screen = Screens.FeedDetails(savedItem)
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, true)
                AppMetrica.reportEvent(
                    "open_details",
                    mapOf("document" to savedItem.id.toString(), "source" to "saved")
                )
                FirebaseAnalytics.getInstance(itemView.context).logEvent("open_details") {
                    param("document", savedItem.id.toString())
                    param("source", "saved")
                }
            }
            btnDelete.setOnClickListener {
                // The id is captured before the list entry is removed, because the Realm lookup
                // below needs it.
                val id = savedItem.id
                // The in-memory entry is dropped first, using the holder's current position.
                savedItems.removeAt(adapterPosition)
                realm.beginTransaction()
                // Finds the stored object by its id field. If none matches, findFirst gives null,
                // nothing is deleted, and the transaction still commits.
                realm.where(FeedDetailsDTO::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.deleteFromRealm()
                realm.commitTransaction()
                // No notify has happened since removeAt above, so this reports the same index that
                // was just removed.
                notifyItemRemoved(adapterPosition)
                AppMetrica.reportEvent("remove_saved", emptyMap())
                FirebaseAnalytics.getInstance(itemView.context).logEvent("remove_saved") {}
            }
            title.text = savedItem.title
            date.text = savedItem.localeDate
            // Every saved item shown must have a source; a null source throws here.
            mediaName.text = savedItem.source!!.name
            binding.title.setTextColor(currentTheme.textPrimaryColor())
            binding.date.setTextColor(currentTheme.textDateColor())
            binding.mediaName.setTextColor(currentTheme.textSecondaryColor())
            binding.divider.setBackgroundColor(currentTheme.dividerColor())
        }
    }

    lateinit var clickListener: (Int) -> Unit

    /**
     * This is read once when the adapter is constructed, and no shown code reassigns it.
     */
    private var currentTheme: BaseTheme = themeManager.currentTheme
    /**
     * Holds the rows in display order; positions index into it directly.
     */
    private val savedItems = mutableListOf<FeedDetailsDTO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SavedItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        savedItems[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return savedItems.size
    }

    /**
     * Returns the item at a position; an out-of-range position throws.
     */
    fun getFeed(position: Int): FeedDetailsDTO {
        return savedItems[position]
    }

    /**
     * Replaces all items and redraws every row; an empty list leaves no rows.
     */
    fun setData(list: List<FeedDetailsDTO>) {
        savedItems.clear()
        savedItems.addAll(list)
        notifyDataSetChanged()
    }
}
