/*
 * Shows blacklisted source entries as rows with a name and a trash button, and lets the user
 * filter and delete them. addData fills both a visible list and a full backing copy. search
 * rebuilds the visible list from that copy, so filtering never loses entries. When the network is
 * up, a trash click asks the presenter to delete the entry, drops it from both lists and logs the
 * removal to two analytics services. setPresenter must run before any trash click.
 */
package name.lifelines.app.fragments.settings.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.models.BlacklistSourceEntry
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import name.lifelines.app.databinding.LiTrashButtonBinding
import name.lifelines.app.fragments.settings.main.presenter.SourceSettingsFragmentPresenter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

class SourceAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val context: Context
) : RecyclerView.Adapter<SourceAdapter.ViewHolder>() {

    /**
     * Rows currently displayed; this may be a filtered subset of sourceListCopy.
     */
    private val sourceList: MutableList<BlacklistSourceEntry> = ArrayList()
    /**
     * Holds every entry from the last addData except deleted ones; search always filters from
     * here.
     */
    private val sourceListCopy: MutableList<BlacklistSourceEntry> = ArrayList()

    /**
     * Read once at construction, so rows keep this theme even if the manager's theme changes
     * later.
     */
    private var currentTheme: BaseTheme = themeManager.currentTheme
    /**
     * Stays unset until setPresenter is called; a trash click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sourcePresenter: SourceSettingsFragmentPresenter

    fun setPresenter(sourcePresenter: SourceSettingsFragmentPresenter) {
        this.sourcePresenter = sourcePresenter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiTrashButtonBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: LiTrashButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val sourceName: TextView = binding.settingText
        private val btnTrash: ImageButton = binding.btnTrash

        fun bind(source: BlacklistSourceEntry) {
            sourceName.text = source.name
            // The listener is replaced on every bind, so a recycled row always acts on the entry
            // it currently shows.
            btnTrash.setOnClickListener {
                if (Utils.isNetworkConnected(context)) {
                    sourcePresenter.deleteSource(source)
                    // The entry is removed from both lists so a later search cannot bring it back.
                    // remove matches by equality and drops the first equal element.
                    sourceList.remove(source)
                    sourceListCopy.remove(source)
                    notifyItemRemoved(adapterPosition)
                } else {
                    // When offline, nothing is deleted and the presenter's view shows a network
                    // error dialog instead.
                    sourcePresenter.viewState.showConnectionErrorDialog(ConnectionError.NETWORK_ERROR)
                }

                // This is logged in both branches, with the id converted to a string.
                AppMetrica.reportEvent("remove_blacklist_site", mapOf("id" to source.sourceId.toString(),"name" to source.name))
                FirebaseAnalytics.getInstance(itemView.context).logEvent(
                    "remove_blacklist_site",
                    ParametersBuilder().apply {
                        param("id", source.sourceId.toString())
                        param("name", source.name)
                    }.bundle)
            }
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
            binding.btnTrash.setImageResource(currentTheme.trashSearchIconDrawable())
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sourceList[position])
    }

    override fun getItemCount(): Int {
        return sourceList.size
    }

    /**
     * An empty query restores every entry. Otherwise, entries whose lowercased name contains the
     * lowercased query are kept in copy order. For example, "NeWs" keeps "Daily News" but not
     * "Sport".
     */
    fun search(str: String) {
        sourceList.clear()
        if (str.isEmpty()) {
            sourceList.addAll(sourceListCopy)
        } else {
            val filterPattern = str.lowercase()
            for (item in sourceListCopy) {
                if (item.name.lowercase().contains(filterPattern)) {
                    sourceList.add(item)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces both lists with the given entries, which also clears any active filter.
     */
    fun addData(sources: List<BlacklistSourceEntry>) {
        sourceList.clear()
        sourceList.addAll(sources)
        sourceListCopy.clear()
        sourceListCopy.addAll(sources)
        notifyDataSetChanged()
    }

    /**
     * Empties both lists, so neither the display nor a later search shows old entries.
     */
    fun clearList() {
        sourceList.clear()
        sourceListCopy.clear()
        notifyDataSetChanged()
    }
}
