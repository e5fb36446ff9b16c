/*
 * Shows a list of news sources, with an "add all" header row, that the user can turn on or off.
 * addSources loads the lists, filterSources narrows them by tag and search narrows them by title
 * text. Whether a row is checked comes from the shared userSourceIds set, not from each model's
 * isChecked flag. Each click updates that set first and then reports the change to the presenter,
 * which must be given through setPresenter before any row is clicked.
 */
package name.lifelines.app.fragments.settings.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import name.lifelines.app.databinding.LiCheckboxBinding
import name.lifelines.app.databinding.LiCheckboxSourceBinding
import name.lifelines.app.fragments.settings.SelectSourcePresenter
import name.lifelines.app.fragments.settings.personal.cell_models.AddAllSourceModel
import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourceTagModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourceV2Model
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.ThemeManager

class SourceAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val picasso: Picasso
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read again from ThemeManager on every bind, so a theme change shows once rows are rebound.
     */
    private lateinit var currentTheme: BaseTheme
    /**
     * Every loaded source with the header at index 0; tag filtering starts from here.
     */
    private val sourceItems: MutableList<BaseSourceModel> = mutableListOf()
    /**
     * The rows on screen; all position-based adapter methods index into this list.
     */
    private val filteredSourceItems: MutableList<BaseSourceModel> = mutableListOf()
    private lateinit var presenter: SelectSourcePresenter

    /**
     * Loaded sources without the header; search starts from here instead of from the tag-filtered
     * list.
     */
    val sourceItemsInitial: MutableList<BaseSourceModel> = mutableListOf()
    /**
     * The ids of the sources the user has chosen; every checkbox is drawn from this set.
     */
    val userSourceIds = mutableSetOf<UUID>()
    fun filterSources(sourceTag: SourceTagModel) {
        if (sourceTag.isChecked) {
            // Only a checked tag rebuilds the list; an unchecked one removes its sources from the
            // list shown.
            filteredSourceItems.clear()
            // The tag titled "Все" selects every source, the header included. Unchecking it
            // changes nothing here.
            if (sourceTag.title == "Все") {
                filteredSourceItems.addAll(sourceItems)
            } else {
                filteredSourceItems.addAll(sourceItems.filterIsInstance<SourceV2Model>()
                    .filter {
                        it.categories.contains(sourceTag.title)
                    })
            }
        } else {
            if (sourceTag.title != "Все") {
                val filteredList = sourceItems.filterIsInstance<SourceV2Model>()
                    .filter { it.categories.contains(sourceTag.title) }
                // Sources are removed by equality with the matches, so a source in two tags goes
                // when either tag is unchecked.
                filteredSourceItems.removeIf { filteredList.contains(it) }
            }
        }
        // The "add all" header is always kept at the top of the list
        val addAllCount = filteredSourceItems.filterIsInstance<AddAllSourceModel>()
        if (addAllCount.isEmpty()) {
            val addAllSourceModel = AddAllSourceModel()
            // The new header starts checked when at least one loaded item is checked.
            addAllSourceModel.isChecked = sourceItems.count { it.isChecked } != 0
            filteredSourceItems.add(0, addAllSourceModel)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Type 0 is the header row; every other type uses the source row layout.
            0 -> {
                val binding = LiCheckboxBinding.inflate(layoutInflater, parent, false)
                AddAllViewHolder(binding)
            }
            else -> {
                val binding = LiCheckboxSourceBinding.inflate(layoutInflater, parent, false)
                SourceViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items that are neither type are left unbound.
        when (val item = filteredSourceItems[position]) {
            is SourceV2Model -> {
                (holder as SourceViewHolder).bind(item)
            }
            is AddAllSourceModel -> {
                (holder as AddAllViewHolder).bind(item)
            }
        }
    }

    fun search(str: String) {
        // Only source rows (type 1) are removed, so the header and any other rows stay in place.
        filteredSourceItems.removeIf { it.viewType() == 1 }
        if (str.isEmpty()) {
            filteredSourceItems.addAll(sourceItemsInitial)
        } else {
            val query = str.lowercase(Locale.ROOT)
            // Matching ignores case: the query "new" keeps a source titled "News Daily". Items
            // that are not sources are added back as they are.
            sourceItemsInitial.forEach {
                when (it) {
                    is SourceV2Model -> {
                        val title = it.title.lowercase(Locale.ROOT)
                        if (title.contains(query)) {
                            filteredSourceItems.add(it)
                        }
                    }
                    else -> {
                        filteredSourceItems.add(it)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filteredSourceItems.size

    override fun getItemViewType(position: Int): Int {
        return filteredSourceItems[position].viewType()
    }

    fun setPresenter(presenter: SelectSourcePresenter) {
        this.presenter = presenter
    }

    fun addSources(categories: List<BaseSourceModel>) {
        sourceItems.clear()
        filteredSourceItems.clear()
        sourceItemsInitial.clear()
        // The initial list gets no header. With three categories, one of them checked, the screen
        // shows four rows and the header starts checked.
        sourceItemsInitial.addAll(categories)
        sourceItems.addAll(categories)
        val addAllSourceModel = AddAllSourceModel()
        addAllSourceModel.isChecked = categories.count { it.isChecked } != 0
        sourceItems.add(0, addAllSourceModel)
        filteredSourceItems.addAll(sourceItems)
        notifyDataSetChanged()
    }

    fun clearList() {
        // Only the models' flags are reset; userSourceIds and the screen stay as they are until
        // the next rebind.
        sourceItems.forEach { it.isChecked = false }
        filteredSourceItems.forEach { it.isChecked = false }
    }

    fun setUserIds(userSourceIds: List<UUID>) {
        // The contents are replaced rather than the set itself, because the view holders read this
        // same set.
        this.userSourceIds.clear()
        this.userSourceIds.addAll(userSourceIds)
    }

    inner class AddAllViewHolder(val binding: LiCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AddAllSourceModel) {
            updateTheme()
            binding.settingText.text = item.title
            // The header shows as checked whenever any source is chosen, whatever its own
            // isChecked says.
            binding.checkbox.isChecked = userSourceIds.isNotEmpty()

            itemView.setOnClickListener {
                if (binding.checkbox.isChecked) {
                    sourceItems.forEach { it.isChecked = false }
                    // The presenter gets the set before it is cleared.
                    presenter.removeUserSources(userSourceIds)
                    userSourceIds.clear()
                } else {
                    sourceItems.forEach { it.isChecked = true }
                    // Type 1 items are cast to SourceV2Model, so that view type must only belong
                    // to that model.
                    val addAllIds = sourceItems.filter { it.viewType() == 1 }
                        .map { (it as SourceV2Model).id }
                        .toSet()
                    userSourceIds.addAll(addAllIds)
                    presenter.addUserSources(addAllIds)
                }
                notifyDataSetChanged()
            }
        }

        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.apply {
                root.setBackgroundColor(currentTheme.dialogBackgroundColor())
                settingText.setTextColor(currentTheme.textPrimaryColor())
            }
        }
    }

    inner class SourceViewHolder(val binding: LiCheckboxSourceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SourceV2Model) {
            updateTheme()
            binding.apply {
                settingText.text = model.title
                val isChecked = userSourceIds.contains(model.id)
                checkbox.isChecked = isChecked
                model.logoUrl?.let {
                    // The logo loads only when logoUrl is not null. It is cropped to fill the view
                    // and drawn as a circle with a thin grey stroke.
                    picasso.load("https://point.sourceapp.example/files/$it").fit().centerCrop()
                        .transform(
                            StrokeCircleTransform(Color.parseColor("#E6E6E6"), 1f)
                        ).into(sourceLogo)
                }
                // The icon is chosen again on every bind, so it follows the checked state.
                sourceIcon.setImageResource(model.getIcon(isChecked))
            }

            itemView.setOnClickListener {
                // Toggles membership in the shared set and reports the single source to the
                // presenter.
                if (userSourceIds.contains(model.id)) {
                    userSourceIds.remove(model.id)
                    presenter.removeUserSource(model.source)
                } else {
                    userSourceIds.add(model.id)
                    presenter.addUserSource(model.source)
                }
                // Refreshes the header at position 0, since its checkbox depends on whether the
                // set is empty.
                notifyItemChanged(0)
                // Redraws this row at its current position in the list on screen.
                notifyItemChanged(filteredSourceItems.indexOf(model))
            }
        }

        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.apply {
                root.setBackgroundColor(currentTheme.dialogBackgroundColor())
                settingText.setTextColor(currentTheme.textPrimaryColor())
            }
        }
    }
}
