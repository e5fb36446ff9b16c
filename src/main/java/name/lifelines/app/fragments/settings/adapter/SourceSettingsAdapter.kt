/*
 * Drives a settings list where the user ticks content sources: plain source rows with checkboxes,
 * title rows, and a block of "checked" rows mirroring the current picks, kept right after the
 * first row. addSources builds the rows from the presenter's userSourcesList, and later changes
 * come through the add/remove methods or row clicks. Each click updates checkedItems, the
 * presenter's list and the checked block, then posts ChangeUserSourceIdsFromSources on the bus.
 * setPresenter, setRecyclerView and setLayoutManager fill lateinit fields, so they must be called
 * before addSources or any title insertion, or access throws UninitializedPropertyAccessException.
 */
package name.lifelines.app.fragments.settings.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Bus
import com.squareup.picasso.Picasso

import java.util.UUID

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.databinding.LiCheckboxSourceBinding
import name.lifelines.app.databinding.LiPersonalSettingsSourceTitleBinding
import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel
import name.lifelines.app.fragments.settings.personal.cell_models.CheckedSourceModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourceModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourceTitleModel
import name.lifelines.app.fragments.settings.personal.presenter.SourcePresenter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ChangeUserSourceIdsFromSources
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.ThemeManager

class SourceSettingsAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val picasso: Picasso,
    internal val bus: Bus
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten by each view holder's updateTheme on every bind, so it holds whichever theme was
     * read last.
     */
    private lateinit var currentTheme: BaseTheme

    /**
     * Row order: index 0 is a title when one is present, and checked rows are always inserted at
     * index 1, so the newest pick sits on top of the block.
     */
    private val sourcesList = mutableListOf<BaseSourceModel>()
    private lateinit var presenter: SourcePresenter

    /**
     * Checkbox state per plain row, read in bind. True means picked, false means unpicked; a
     * missing key also shows as unchecked.
     */
    internal val checkedItems = mutableMapOf<SourceModel, Boolean>()

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var recyclerView: RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes 1 and 3 both inflate the checkbox layout but get different holders;
        // onBindViewHolder's casts rely on each model's viewType() leading here to the matching
        // holder.
        return when (viewType) {
            1 -> {
                val binding = LiCheckboxSourceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SourcePersonalSettingsViewHolder(binding)
            }
            2 -> {
                val binding = LiPersonalSettingsSourceTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SourceTitlePersonalSettingsViewHolder(binding)
            }
            3 -> {
                val binding = LiCheckboxSourceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CheckedSourcePersonalSettingsViewHolder(binding)
            }
            else -> {
                val binding = LiCheckboxSourceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SourcePersonalSettingsViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sourcesList[position]
        // A model of any other subtype is left unbound, and the holder keeps its old content.
        if (item is SourceModel) {
            (holder as SourcePersonalSettingsViewHolder).bind(item)
        } else if (item is SourceTitleModel) {
            (holder as SourceTitlePersonalSettingsViewHolder).bind(item)
        } else if (item is CheckedSourceModel) {
            (holder as CheckedSourcePersonalSettingsViewHolder).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return sourcesList[position].viewType()
    }

    override fun getItemCount(): Int {
        return sourcesList.size
    }

    fun setPresenter(presenter: SourcePresenter) {
        this.presenter = presenter
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    /**
     * Replaces all rows, then adds one checked row per user source. Example: sources [Title X, A,
     * B] and user sources [a, b] with ids matching A and B give [fixed title, Checked B, Checked
     * A, Title X, A, B] once the title is added. A user source with no matching row gets a fresh
     * SourceModel used only in the checked block.
     */
    fun addSources(sources: List<BaseSourceModel>) {
        sourcesList.clear()
        sourcesList.addAll(sources)
        // Called before the checked rows are added, so a new title lands at 0 and index 1 stays
        // the start of the block. Its item notifications are superseded by notifyDataSetChanged
        // below.
        updateCheckedItemsTitleView()
        presenter.userSourcesList.forEach { userSource ->
            val model = sourcesList.filterIsInstance<SourceModel>()
                .firstOrNull { it.sourceItem.id == userSource.id } ?: SourceModel(userSource)
            checkedItems[model] = true
            sourcesList.add(1, CheckedSourceModel(model))
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps row 0 in step with userSourcesList: it removes the fixed title when the list is empty
     * and inserts it when the list is non-empty. It acts only if row 0 is a SourceTitleModel, and
     * sourcesList[0] throws on an empty list.
     */
    private fun updateCheckedItemsTitleView() {
        if (sourcesList[0] is SourceTitleModel) {
            val itemTitle = (sourcesList[0] as SourceTitleModel).title
            if (presenter.userSourcesList.isEmpty()) {
                if (itemTitle == "Выбранные источники") {
                    sourcesList.removeAt(0)
                    notifyItemRemoved(0)
                }
            } else {
                if (itemTitle != "Выбранные источники") {
                    // Read before the insert: if the list was at the top, it is scrolled back to 0
                    // so the new title shows instead of being pushed above the viewport.
                    val isScrolled = recyclerView.canScrollVertically(-1)
                    sourcesList.add(0, SourceTitleModel("Выбранные источники"))
                    notifyItemInserted(0)
                    if (!isScrolled) {
                        layoutManager.scrollToPosition(0)
                    }
                }
            }
        }
    }

    /**
     * Ids are compared rather than models, so a second checked row for the same source id is never
     * added.
     */
    private fun addCheckedItem(item: CheckedSourceModel) {
        val isNotIncluded = sourcesList.firstOrNull {
            it is CheckedSourceModel && it.sourceItem.sourceItem.id == item.sourceItem.sourceItem.id
        } == null
        if (!isNotIncluded) return
        updateCheckedItemsTitleView()

        sourcesList.add(1, item)
        checkedItems[item.sourceItem] = true
        notifyItemInserted(1)
    }

    /**
     * Drops the checked row whose source id matches, marks the source unchecked, and refreshes the
     * plain row with that id so its checkbox rebinds from checkedItems. If there is no checked
     * row, nothing after the title update changes.
     */
    internal fun removeCheckedItem(item: SourceModel) {
        updateCheckedItemsTitleView()

        val listItem = sourcesList.firstOrNull {
            it is CheckedSourceModel && it.sourceItem.sourceItem.id == item.sourceItem.id
        }
        val listItemSource = sourcesList.firstOrNull {
            it is SourceModel && it.sourceItem.id == item.sourceItem.id
        }
        // Taken before removal, since the index passed to notifyItemRemoved must match the list as
        // the view last saw it.
        val index = sourcesList.indexOf(listItem)
        if (index < 0) return
        sourcesList.remove(listItem)
        checkedItems[item] = false
        notifyItemRemoved(index)
        listItemSource?.let {
            // The index is looked up after removal, so it reflects the shifted positions.
            notifyItemChanged(sourcesList.indexOf(it))
        }
    }

    /**
     * An empty set does nothing. Only ids that already have a plain row get checked rows, and
     * existing ones are skipped by addCheckedItem.
     */
    fun addUserSourceIds(sourcesIds: Set<UUID>) {
        if (sourcesIds.isNotEmpty()) {
            sourcesList
                .filterIsInstance<SourceModel>()
                .filter { sourcesIds.contains(it.sourceItem.id) }
                .forEach { addCheckedItem(CheckedSourceModel(it)) }
        }
    }

    /**
     * Same duplicate check and insert as addCheckedItem, but it leaves checkedItems unchanged.
     */
    fun addUserSource(sourceModel: SourceModel) {
        val isNotIncluded = sourcesList.firstOrNull {
            it is CheckedSourceModel && it.sourceItem.sourceItem.id == sourceModel.sourceItem.id
        } == null
        if (!isNotIncluded) return
        updateCheckedItemsTitleView()

        sourcesList.add(1, CheckedSourceModel(sourceModel))
        notifyItemInserted(1)
    }

    fun removeUserSource(sourceModel: SourceModel) {
        removeCheckedItem(sourceModel)
    }

    inner class SourcePersonalSettingsViewHolder(private val binding: LiCheckboxSourceBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Rebinding resets the checkbox, icon and click listener, so a recycled view shows this
         * source's state, not the previous one's.
         */
        fun bind(source: SourceModel) {
            updateTheme()

            picasso.load("https://cdn.example/files/${source.sourceItem.logoUrl}")
                .fit()
                .centerCrop()
                .transform(StrokeCircleTransform(Color.parseColor("#E6E6E6"), 1f))
                .into(binding.sourceLogo)
            binding.settingText.text = source.title
            binding.checkbox.isChecked = checkedItems[source] == true
            setIcon(source, binding.checkbox.isChecked)

            // The listener captures this bind's source. Every change to the map, presenter list,
            // checked block and bus goes through this toggle.
            itemView.setOnClickListener {
                val isChecked = binding.checkbox.isChecked
                if (isChecked) {
                    binding.checkbox.isChecked = false
                    checkedItems[source] = false
                    setIcon(source, false)
                    presenter.userSourcesList.remove(source.sourceItem)
                    // Runs after checkedItems is set to false, so the notifyItemChanged that
                    // removeCheckedItem issues for the plain row rebinds it unchecked.
                    removeCheckedItem(source)
                    bus.post(ChangeUserSourceIdsFromSources(source.sourceItem.id, false))
                } else {
                    binding.checkbox.isChecked = true
                    checkedItems[source] = true
                    setIcon(source, binding.checkbox.isChecked)
                    presenter.userSourcesList.add(source.sourceItem)
                    addCheckedItem(CheckedSourceModel(source))
                    bus.post(ChangeUserSourceIdsFromSources(source.sourceItem.id))
                }
            }
        }

        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }

        /**
         * The source type selects the drawable, with a colored variant when checked. Any other
         * type sets no image.
         */
        private fun setIcon(source: SourceModel, checked: Boolean) {
            when (source.type) {
                "YOUTUBE" -> {
                    if (checked) binding.sourceIcon.setImageResource(R.drawable.ic_youtube_colored)
                    else binding.sourceIcon.setImageResource(R.drawable.ic_youtube)
                }
                "TELEGRAM" -> {
                    if (checked) binding.sourceIcon.setImageResource(R.drawable.ic_telegram_colored)
                    else binding.sourceIcon.setImageResource(R.drawable.ic_telegram)
                }
                "NEWS" -> {
                    if (checked) binding.sourceIcon.setImageResource(R.drawable.ic_rss_colored)
                    else binding.sourceIcon.setImageResource(R.drawable.ic_rss_source)
                }
            }
        }
    }

    inner class SourceTitlePersonalSettingsViewHolder(private val binding: LiPersonalSettingsSourceTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: SourceTitleModel) {
            binding.title.text = title.title
        }
    }

    inner class CheckedSourcePersonalSettingsViewHolder(private val binding: LiCheckboxSourceBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A row here always shows as checked, since the row exists only while the source is
         * picked.
         */
        fun bind(source: CheckedSourceModel) {
            updateTheme()

            binding.settingText.text = source.sourceItem.title
            binding.checkbox.isChecked = true
            setIcon(source.sourceItem)

            picasso.load("https://cdn.example/files/${source.sourceItem.sourceItem.logoUrl}")
                .fit()
                .centerCrop()
                .transform(StrokeCircleTransform(Color.parseColor("#E6E6E6"), 1f))
                .into(binding.sourceLogo)

            // Unpicking from the checked block updates the same state as unticking the plain row.
            // removeCheckedItem then refreshes that plain row so its checkbox clears.
            itemView.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    checkedItems[source.sourceItem] = false
                    presenter.userSourcesList.remove(source.sourceItem.sourceItem)
                    removeCheckedItem(source.sourceItem)
                    bus.post(ChangeUserSourceIdsFromSources(source.sourceItem.sourceItem.id, false))
                }
            })
        }

        /**
         * Always the colored variant, matching the always-checked state. Unknown types set no
         * image.
         */
        private fun setIcon(source: SourceModel) {
            when (source.type) {
                "YOUTUBE" -> binding.sourceIcon.setImageResource(R.drawable.ic_youtube_colored)
                "TELEGRAM" -> binding.sourceIcon.setImageResource(R.drawable.ic_telegram_colored)
                "NEWS" -> binding.sourceIcon.setImageResource(R.drawable.ic_rss_colored)
            }
        }

        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }
    }
}
