/*
 * Lists blacklisted tags as rows with a name and a trash button, and supports text filtering and
 * deletion. tagsList holds what is displayed, while tagsListCopy keeps every loaded tag not yet
 * deleted. search always rebuilds the display from that copy. With a network connection, a trash
 * click hands the tag to the presenter for deletion, removes it from both lists and animates the
 * row out; without one, a network error is shown. Either way, the click is reported to AppMetrica
 * and Firebase Analytics.
 */
package name.lifelines.app.fragments.settings.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.models.BlacklistTagEntry
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import name.lifelines.app.databinding.LiTrashButtonBinding
import name.lifelines.app.fragments.settings.main.presenter.TagsSettingsFragmentPresenter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

class TagsAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val context: Context
) : RecyclerView.Adapter<TagsAdapter.ViewHolder>() {

    /**
     * Displayed rows, possibly narrowed by search.
     */
    private val tagsList: MutableList<BlacklistTagEntry> = ArrayList()
    /**
     * Unfiltered base for search, kept in step with deletions.
     */
    private val tagsListCopy: MutableList<BlacklistTagEntry> = ArrayList()
    /**
     * Captured once when the adapter is built.
     */
    private var currentTheme: BaseTheme = themeManager.currentTheme
    /**
     * Public, so it can be set directly or through setPresenter; it must be set before any trash
     * button is clicked.
     */
    lateinit var tagsPresenter: TagsSettingsFragmentPresenter

    fun setPresenter(tagsPresenter: TagsSettingsFragmentPresenter) {
        this.tagsPresenter = tagsPresenter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiTrashButtonBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: LiTrashButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val tagName = binding.settingText
        private val btnTrash = binding.btnTrash

        fun bind(tag: BlacklistTagEntry) {

            tagName.text = tag.name
            // Set on each bind so a recycled holder acts on its current tag.
            btnTrash.setOnClickListener {
                if (Utils.isNetworkConnected(context)) {
                    tagsPresenter.deleteTag(tag)
                    // Dropping the tag from the copy as well keeps a later search from showing it
                    // again.
                    tagsList.remove(tag)
                    tagsListCopy.remove(tag)
                    notifyItemRemoved(adapterPosition)
                }else{
                    tagsPresenter.viewState.showConnectionErrorDialog(ConnectionError.NETWORK_ERROR)
                }

                // Sent in both branches, so a click made while offline is still reported.
                AppMetrica.reportEvent("remove_blacklist_tag", mapOf("id" to tag.tagId,"name" to tag.name))
                FirebaseAnalytics.getInstance(itemView.context).logEvent(
                    "remove_blacklist_tag",
                    ParametersBuilder().apply {
                        param("id", tag.tagId)
                        param("name", tag.name)
                    }.bundle)
            }

            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
            binding.btnTrash.setImageResource(currentTheme.trashSearchIconDrawable())
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView supplies a position below getItemCount, which is tagsList's size.
        val tag = tagsList[position]
        holder.bind(tag)
    }

    override fun getItemCount(): Int {
        return tagsList.size
    }

    /**
     * Both lists receive the same tags, so any earlier filter is reset.
     */
    fun addData(tags: List<BlacklistTagEntry>) {
        this.tagsList.clear()
        this.tagsList.addAll(tags)

        this.tagsListCopy.clear()
        this.tagsListCopy.addAll(tags)
        notifyDataSetChanged()
    }

    fun clearList() {
        tagsList.clear()
        tagsListCopy.clear()
        notifyDataSetChanged()
    }

    /**
     * Case-insensitive substring match against tagsListCopy. For example, "Pol" keeps "politics"
     * and "Polls", and an empty query shows every tag.
     */
    fun search(str: String) {
        tagsList.clear()
        if (str.isEmpty()) {
            tagsList.addAll(tagsListCopy)
        } else {
            val filterPattern = str.lowercase()
            for (item in tagsListCopy) {
                if (item.name.lowercase().contains(filterPattern)) {
                    tagsList.add(item)
                }
            }
        }
        notifyDataSetChanged()
    }
}
