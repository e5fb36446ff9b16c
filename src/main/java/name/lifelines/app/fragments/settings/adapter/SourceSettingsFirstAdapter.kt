/*
 * A RecyclerView adapter for a settings list of sources that mixes section titles, plain source
 * rows with a checkbox, and "checked" rows that repeat each selected source in a section at the
 * top. Selection lives in two places, the checkedItems map and presenter.userSourcesList, and
 * every toggle updates both, inserts or removes a checked row at index 1 and posts
 * ChangeUserSourceIdsFromSources on the Otto bus. setPresenter, setRecyclerView and
 * setLayoutManager fill lateinit fields, so they must run before addSources or any click.
 * addSources replaces the whole list and rebuilds the checked rows from the presenter's list.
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
import name.lifelines.app.fragments.settings.personal.presenter.SourceFirstPresenter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ChangeUserSourceIdsFromSources
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.ThemeManager

/**
 * Injected with the theme source, the image loader and the event bus; the presenter, RecyclerView
 * and layout manager come later through setters.
 */
class SourceSettingsFirstAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val picasso: Picasso,
    private val bus: Bus
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index 0 is expected to be a title, and checked rows are always inserted at index 1, so the
     * newest selection appears first in the section.
     */
    private val sourcesList = mutableListOf<BaseSourceModel>()
    /**
     * A missing key reads as unchecked when a plain row binds.
     */
    internal val checkedItems = mutableMapOf<SourceModel, Boolean>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var presenter: SourceFirstPresenter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var currentTheme: BaseTheme

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 2 - section title, 3 - checked source, anything else - plain source
        when (viewType) {
            2 -> {
                val binding = LiPersonalSettingsSourceTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SourceTitlePersonalSettingsViewHolder(binding)
            }
            // Checked rows reuse the checkbox layout of plain rows but get their own holder and
            // click behaviour.
            3 -> {
                val binding = LiCheckboxSourceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CheckedSourcePersonalSettingsViewHolder(binding)
            }
            else -> {
                val binding = LiCheckboxSourceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SourcePersonalSettingsViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each model's viewType() must match the holder that onCreateViewHolder built for it, or
        // these casts throw ClassCastException.
        when (val sourceItem = sourcesList[position]) {
            is SourceModel -> {
                (holder as SourcePersonalSettingsViewHolder).bind(sourceItem)
            }
            is SourceTitleModel -> {
                (holder as SourceTitlePersonalSettingsViewHolder).bind(sourceItem)
            }
            is CheckedSourceModel -> {
                (holder as CheckedSourcePersonalSettingsViewHolder).bind(sourceItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return sourcesList[position].viewType()
    }

    override fun getItemCount(): Int {
        return sourcesList.size
    }

    fun setPresenter(presenter: SourceFirstPresenter) {
        this.presenter = presenter
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    inner class SourcePersonalSettingsViewHolder(private val binding: LiCheckboxSourceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(source: SourceModel) {
            // Also overwrites the adapter-wide currentTheme field on every bind.
            updateTheme()

            // The logo URL is a fixed base plus the source's logoUrl, drawn cropped into a stroked
            // circle.
            picasso.load("https://media.example/files/${source.sourceItem.logoUrl}").fit()
                .centerCrop()
                .transform(StrokeCircleTransform(Color.parseColor("#E6E6E6"), 1f))
                .into(binding.sourceLogo)

            binding.settingText.text = source.title
            // Rebinding after notifyItemChanged reads this map, which keeps the checkbox in step
            // with the checked section.
            binding.checkbox.isChecked = checkedItems[source] ?: false
            setIcon(source, binding.checkbox.isChecked)

            itemView.setOnClickListener{
                if (binding.checkbox.isChecked) {
                    binding.checkbox.isChecked = false
                    checkedItems[source] = false
                    setIcon(source, false)
                    // The presenter list must change before removeCheckedItem, because that call
                    // checks it to decide whether to drop the section title.
                    presenter.userSourcesList.remove(source.sourceItem)
                    removeCheckedItem(source)
                    bus.post(ChangeUserSourceIdsFromSources(source.sourceItem.id, false))
                } else {
                    binding.checkbox.isChecked = true
                    checkedItems[source] = true
                    setIcon(source, binding.checkbox.isChecked)
                    // Added before addCheckedItem so the title check sees a non-empty list and
                    // inserts the section header.
                    presenter.userSourcesList.add(source.sourceItem)
                    addCheckedItem(CheckedSourceModel(source))
                    // With no second argument the event is the "added" case; removal passes false
                    // explicitly.
                    bus.post(ChangeUserSourceIdsFromSources(source.sourceItem.id))
                }
            }
        }

        private fun updateTheme() {
            currentTheme = themeManager.currentTheme
            binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }

        /**
         * Only these three types set an icon; for any other type this call leaves the image
         * untouched.
         */
        private fun setIcon(source: SourceModel, isChecked: Boolean) {
            when (source.type) {
                "YOUTUBE" -> if (isChecked)
                    binding.sourceIcon.setImageResource(R.drawable.ic_youtube_colored) else
                    binding.sourceIcon.setImageResource(R.drawable.ic_youtube)
                "NEWS" -> if (isChecked)
                    binding.sourceIcon.setImageResource(R.drawable.ic_rss_colored) else
                    binding.sourceIcon.setImageResource(R.drawable.ic_rss_source)
                "TELEGRAM" -> if (isChecked)
                    binding.sourceIcon.setImageResource(R.drawable.ic_telegram_colored) else
                    binding.sourceIcon.setImageResource(R.drawable.ic_telegram)
            }
        }

    }

    inner class SourceTitlePersonalSettingsViewHolder(binding: LiPersonalSettingsSourceTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The binding is held in a nullable field set in init, so bind relies on init having run.
         */
        private var binding: LiPersonalSettingsSourceTitleBinding? = null

        init {
            this.binding = binding
        }

        fun bind(sourceTitle: SourceTitleModel) {
            binding!!.title.text = sourceTitle.title
        }

    }

    inner class CheckedSourcePersonalSettingsViewHolder(private val binding: LiCheckboxSourceBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(source: CheckedSourceModel) {
            updateTheme()

            binding.settingText.text = source.sourceItem.title
            // Always checked, because such a row exists only for a selected source.
            binding.checkbox.isChecked = true
            setIcon(source.sourceItem)

            picasso.load("https://media.example/files/${source.sourceItem.sourceItem.logoUrl}")
                .fit()
                .centerCrop()
                .transform(StrokeCircleTransform(Color.parseColor("#E6E6E6"), 1f))
                .into(binding.sourceLogo)

            // Unchecking from this row posts the removal to the bus, like the plain row's click
            // handler.
            itemView.setOnClickListener(object : OnSingleClickListener() {
                // Clearing the map entry first means the plain row, rebound by removeCheckedItem,
                // shows an empty checkbox.
                override fun onSingleClick(v: View) {
                    checkedItems[source.sourceItem] = false
                    presenter.userSourcesList.remove(source.sourceItem.sourceItem)
                    removeCheckedItem(source.sourceItem)
                    bus.post(ChangeUserSourceIdsFromSources(source.sourceItem.sourceItem.id, false))
                }
            })
        }

        /**
         * Always uses the coloured icon, since this row only shows selected sources.
         */
        private fun setIcon(source: SourceModel) {
            when (source.type) {
                "YOUTUBE" -> binding.sourceIcon.setImageResource(R.drawable.ic_youtube_colored)
                "NEWS" -> binding.sourceIcon.setImageResource(R.drawable.ic_rss_colored)
                "TELEGRAM" -> binding.sourceIcon.setImageResource(R.drawable.ic_telegram_colored)
            }
        }

        private fun updateTheme() {
            currentTheme = themeManager.currentTheme
            binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }

    }

    /**
     * sources must not be empty: the title check reads index 0 and would throw on an empty list.
     */
    fun addSources(sources: List<BaseSourceModel>) {
        sourcesList.clear()
        sourcesList.addAll(sources)
        updateCheckedItemsTitleView()
        // Each selected source reuses the SourceModel with the same id from sources, or a new one
        // wraps it. Each is inserted at 1, so a presenter list [A, B] yields title, B, A, then the
        // incoming rows.
        presenter.userSourcesList.forEach { source ->
            val sourceModel = sources.firstOrNull { it is SourceModel && it.sourceItem.id == source.id } as? SourceModel
                ?: SourceModel(source)
            checkedItems[sourceModel] = true
            sourcesList.add(1, CheckedSourceModel(sourceModel))
        }
        // The insert notification sent by the title check is followed by a full refresh here.
        notifyDataSetChanged()
    }

    /**
     * The "selected" header is recognised only by its exact title text, and nothing happens unless
     * row 0 is a title. It is removed when the presenter list is empty and inserted when the list
     * has items but row 0 holds another title.
     */
    private fun updateCheckedItemsTitleView(){
        val titleSourceModel = sourcesList[0]
        if (titleSourceModel is SourceTitleModel) {
            if (presenter.userSourcesList.isEmpty()) {
                if(titleSourceModel.title == "Выбранные источники"){
                    sourcesList.removeAt(0)
                    notifyItemRemoved(0)
                }
            } else {
                if (titleSourceModel.title != "Выбранные источники") {
                    // Measured before the insert: if the list was at the top, it scrolls back to 0
                    // so the new header stays visible.
                    val recyclerViewOnTop = !recyclerView.canScrollVertically(-1)
                    sourcesList.add(0, SourceTitleModel("Выбранные источники"))
                    notifyItemInserted(0)
                    if (recyclerViewOnTop) layoutManager.scrollToPosition(0)
                }
            }
        }
    }

    private fun addCheckedItem(item: CheckedSourceModel) {
        // Skips a source already shown as a checked row (matched by id), so repeated events add no
        // duplicate.
        if(sourcesList.any { it is CheckedSourceModel && it.sourceItem.sourceItem.id == item.sourceItem.sourceItem.id }) return
        updateCheckedItemsTitleView()
        sourcesList.add(1, item)
        checkedItems[item.sourceItem] = true
        notifyItemInserted(1)
    }

    internal fun removeCheckedItem(item: SourceModel) {
        updateCheckedItemsTitleView()
        // Checked rows are matched by source id rather than instance, so a model rebuilt in
        // addSources still matches.
        val checkedSourceModel = sourcesList.firstOrNull {
            it is CheckedSourceModel && it.sourceItem.sourceItem.id == item.sourceItem.id
        }
        val itemToUpdate = sourcesList.firstOrNull { it is SourceModel && it.sourceItem.id == item.sourceItem.id }
        // When no checked row exists the method returns here, after the title update but without
        // touching checkedItems.
        val index = checkedSourceModel?.let { sourcesList.indexOf(it) } ?: -1
        if (index < 0) return
        sourcesList.remove(checkedSourceModel)

        checkedItems[item] = false
        notifyItemRemoved(index)

        if (itemToUpdate != null) {
            // Index is looked up after the removal, so it points at the plain row's current
            // position.
            notifyItemChanged(sourcesList.indexOf(itemToUpdate))
        }
    }

    /**
     * Does not touch presenter.userSourcesList, so the header is inserted only if that list
     * already has entries.
     */
    fun addUserSourceIds(sourcesIds: Set<UUID>){
        if (sourcesIds.isNotEmpty())
            sourcesList.filter { it is SourceModel && sourcesIds.contains(it.sourceItem.id) }
                .forEach { addCheckedItem(CheckedSourceModel(it as SourceModel)) }
    }

    /**
     * Unlike addCheckedItem, this neither writes checkedItems nor refreshes the plain row, so that
     * row's checkbox state does not change here.
     */
    fun addUserSource(sourceModel: SourceModel){
        if(sourcesList.any { it is CheckedSourceModel && it.sourceItem.sourceItem.id == sourceModel.sourceItem.id }) return
        updateCheckedItemsTitleView()
        sourcesList.add(1, CheckedSourceModel(sourceModel))
        notifyItemInserted(1)
    }

    /**
     * Goes through the same path as an uncheck, including the title update and the plain-row
     * refresh.
     */
    fun removeUserSource(sourceModel: SourceModel){
        removeCheckedItem(sourceModel)
    }
}
