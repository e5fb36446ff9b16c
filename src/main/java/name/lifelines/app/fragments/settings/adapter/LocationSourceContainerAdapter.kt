/*
 * Shows a searchable list of source categories, each row showing how many of its sources are in
 * the user's selection and opening a source-selection screen when tapped. Two lists are kept: the
 * full category list and the currently shown, possibly filtered list, which holds the same model
 * objects. The selection lives in the presenter's userSourceIds set and is mirrored into each
 * model's userIds. setPresenter must be called before rows are bound or any selection method runs,
 * and setTitle before a row is tapped. Every change rebinds all rows.
 */
package name.lifelines.app.fragments.settings.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.dornetia.app.models.Source
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.LiSourcesParameterBinding
import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel
import name.lifelines.app.fragments.settings.personal.presenter.SelectLocationPresenter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.extensions.navigateTo

class LocationSourceContainerAdapter @Inject constructor(private val themeManager: ThemeManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Inject
    lateinit var router: Router

    /**
     * Reading this before setPresenter throws, and row counts depend on its userSourceIds set.
     */
    private lateinit var presenter: SelectLocationPresenter
    private lateinit var currentTheme: BaseTheme
    /**
     * Shown rows; search rebuilds this from the full list below, which it never changes.
     */
    private val sourceParameterItems: MutableList<SourcesContainerModel> = ArrayList()
    private val sourceParameterInitialItems: MutableList<SourcesContainerModel> = ArrayList()
    private lateinit var title: String

    fun setTitle(title: String) {
        this.title = title
    }

    fun setPresenter(presenter: SelectLocationPresenter) {
        this.presenter = presenter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun search(str: String) {
        sourceParameterItems.clear()
        if (str.isEmpty()) {
            sourceParameterItems.addAll(sourceParameterInitialItems)
        } else {
            for (model in sourceParameterInitialItems) {
                if (model.title.lowercase(Locale.ROOT).contains(str, ignoreCase = true)) {
                    sourceParameterItems.add(model)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiSourcesParameterBinding.inflate(inflater, parent, false)
        return SourceParameterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = sourceParameterItems[position]
        (holder as SourceParameterViewHolder).bind(model)
    }

    override fun getItemCount(): Int {
        return sourceParameterItems.size
    }

    /**
     * onCreateViewHolder ignores this value and always inflates the same row layout.
     */
    override fun getItemViewType(position: Int): Int {
        val model = sourceParameterItems[position]
        return model.viewType()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addCategories(categories: List<SourcesContainerModel>) {
        sourceParameterItems.clear()
        sourceParameterInitialItems.clear()
        sourceParameterItems.addAll(categories)
        sourceParameterInitialItems.addAll(categories)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addUserSourceIds(sourceIds: MutableSet<UUID>) {
        presenter.setUserSourceIds(sourceIds)
        for (model in sourceParameterInitialItems) {
            val sources: MutableList<Source> = ArrayList()
            for (source in model.sources) {
                if (presenter.userSourceIds.contains(source.id)) {
                    sources.add(source)
                }
            }
            for (source in sources) {
                model.userIds.add(source.id)
            }
        }
        // The rows shown now share their models with the full list, so they are updated too.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeUserSourceIds(sourceIds: Set<UUID>) {
        for (model in sourceParameterItems) {
            model.userIds.removeAll(sourceIds)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addUserSourceId(sourceId: UUID) {
        presenter.userSourceIds.add(sourceId)
        for (model in sourceParameterItems) {
            val sources: MutableList<Source> = ArrayList()
            for (source in model.sources) {
                if (source.id == sourceId) {
                    sources.add(source)
                }
            }
            for (source in sources) {
                model.userIds.add(source.id)
            }
        }
        for (model in sourceParameterInitialItems) {
            val sources: MutableList<Source> = ArrayList()
            for (source in model.sources) {
                if (source.id == sourceId) {
                    sources.add(source)
                }
            }
            for (source in sources) {
                model.userIds.add(source.id)
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeUserSourceId(sourceId: UUID) {
        presenter.userSourceIds.remove(sourceId)
        for (model in sourceParameterItems) {
            model.userIds.remove(sourceId)
        }
        for (model in sourceParameterInitialItems) {
            model.userIds.remove(sourceId)
        }
        notifyDataSetChanged()
    }

    inner class SourceParameterViewHolder(val binding: LiSourcesParameterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SourcesContainerModel) {
            updateTheme()
            binding.settingText.text = model.title
            // With three sources of which two are selected, the badge reads "2". INVISIBLE rather
            // than GONE keeps the row's layout width the same.
            val size = inUserIdsSize(model)
            if (size > 0) {
                binding.sourcesSize.text = size.toString()
                binding.sourcesSize.visibility = View.VISIBLE
            } else {
                binding.sourcesSize.visibility = View.INVISIBLE
            }
            itemView.setOnClickListener {
                // The screen title is a breadcrumb, e.g. "Location / Europe". toList passes a copy
                // of userIds, so later edits here do not reach the opened screen.
                val screen = Screens.SelectSources(
                    title + " / " + model.title,
                    model.sources,
                    model.userIds.toList()
                )
                // Recorded in the navigation stack before routing.
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)
            }
        }

        /**
         * Counts against the presenter's set, not model.userIds, so the badge follows
         * setUserSourceIds and the single-id methods.
         */
        private fun inUserIdsSize(model: SourcesContainerModel): Int {
            var size = 0
            for (source in model.sources) {
                if (presenter.userSourceIds.contains(source.id)) {
                    size++
                }
            }
            return size
        }

        private fun updateTheme() {
            // Rereading the theme on each bind lets rebound rows pick up a changed theme. It
            // overwrites the adapter-wide field shared by all holders.
            currentTheme = themeManager.currentTheme
            binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
            binding.sourcesSize.setTextColor(currentTheme.textPrimaryColor())
        }
    }
}
