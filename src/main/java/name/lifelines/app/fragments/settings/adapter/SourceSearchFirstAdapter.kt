/*
 * Shows document sources as checkbox rows for PersonalFirstSettingsFragmentPresenter, and each tap
 * edits that presenter's userSourcesList directly. addSources swaps in the full list. Each bind
 * ticks a row when userSourcesList holds an entry with the same id and picks the matching icon. A
 * tap flips the row, removes every entry with that id or adds the source, then redraws all rows so
 * they read the edited list. setPresenter has to run before any bind, because presenter is
 * lateinit.
 */
package name.lifelines.app.fragments.settings.adapter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.models.DocumentSource
import com.squareup.picasso.Picasso
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.databinding.LiCheckboxSourceBinding
import name.lifelines.app.fragments.settings.personal.presenter.PersonalFirstSettingsFragmentPresenter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.ThemeManager

class SourceSearchFirstAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val picasso: Picasso
) : RecyclerView.Adapter<SourceSearchFirstAdapter.SourceSearchViewHolder>() {

    private lateinit var currentTheme: BaseTheme
    private val sourceList = mutableListOf<DocumentSource>()
    /**
     * Per-source tick state; bind overwrites an entry from the presenter's list each time its row
     * is drawn.
     */
    private val checkedItems = mutableMapOf<DocumentSource, Boolean>()
    private lateinit var presenter: PersonalFirstSettingsFragmentPresenter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceSearchViewHolder {
        val binding = LiCheckboxSourceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SourceSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SourceSearchViewHolder, position: Int) {
        holder.bind(sourceList[position])
    }

    override fun getItemCount(): Int = sourceList.size

    inner class SourceSearchViewHolder(private val binding: LiCheckboxSourceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(source: DocumentSource) {
            // Reads the theme on every bind, so rows take the current text colour after a theme
            // change.
            updateTheme()

            Log.i("SourceAdapter", presenter.userSourcesList.toString())

            // Matches by id, not by object equality: a source with id 7 is ticked if any entry in
            // userSourcesList has id 7.
            val userSource = presenter.userSourcesList.find { it.id == source.id }

            if (userSource?.id == source.id) {
                Log.i("SourceAdapter", "check true: ${source.id}, ${source.name}")
                checkedItems[source] = true

            } else {
                Log.i("SourceAdapter", "check false: ${source.id}, ${source.name}")
                checkedItems[source] = false
            }
            binding.apply {
                settingText.text = source.name
                // Only a stored true ticks the box; a missing key gives null, which shows as
                // unticked.
                checkbox.isChecked = checkedItems[source] == true
                // Runs after isChecked is set, so the icon matches the state just applied.
                setIcon(source, checkbox.isChecked)

                // Builds the logo address by appending logoUrl to a fixed base prefix, scales the
                // image with fit and centerCrop, and passes it through StrokeCircleTransform with
                // a stroke colour and a width of 1F.
                picasso.load("https://cdn.example/files/" + source.logoUrl)
                    .fit()
                    .centerCrop()
                    .transform(StrokeCircleTransform(Color.parseColor("#E6E6E6"), 1F))
                    .into(binding.sourceLogo)
            }

            // The checkbox's current state picks the direction; the presenter's user source list,
            // which the wizard saves, changes with it.
            itemView.setOnClickListener {
                if (binding.checkbox.isChecked){
                    binding.checkbox.isChecked = false
                    checkedItems[source] = false
                    // removeAll drops every entry with this id, so any repeated entries go as
                    // well.
                    presenter.userSourcesList.removeAll { it.id == source.id }
                } else {
                    binding.checkbox.isChecked = true
                    checkedItems[source] = true
                    // Adds without an id check; the row was unticked, which at its last bind meant
                    // no entry with this id was in the list.
                    presenter.userSourcesList.add(source)
                }
                // Rebinding every row makes all checkboxes read the list just edited.
                notifyDataSetChanged()
            }
        }

        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.apply {
                settingText.setTextColor(currentTheme.textPrimaryColor())
            }
        }

        /**
         * Uses the coloured icon for a ticked row and the plain one otherwise; any other type sets
         * no image, so a recycled view keeps its previous icon.
         */
        private fun setIcon(source: DocumentSource, isChecked: Boolean) {
            when(source.type){
                "YOUTUBE" -> {
                    if (isChecked){
                        binding.sourceIcon.setImageResource(R.drawable.ic_youtube_colored)
                    } else {
                        binding.sourceIcon.setImageResource(R.drawable.ic_youtube)
                    }
                }
                "TELEGRAM" -> {
                    if (isChecked){
                        binding.sourceIcon.setImageResource(R.drawable.ic_telegram_colored)
                    } else {
                        binding.sourceIcon.setImageResource(R.drawable.ic_telegram)
                    }
                }
                "NEWS" -> {
                    if (isChecked){
                        binding.sourceIcon.setImageResource(R.drawable.ic_rss_colored)
                    } else {
                        binding.sourceIcon.setImageResource(R.drawable.ic_rss_source)
                    }
                }
            }
        }
    }

    /**
     * Changes only local state and redraws; bind reads userSourcesList again, so the shown
     * checkbox follows that list.
     */
    fun removeUserSource(documentSource: DocumentSource){
        removeCheckedItem(documentSource)
    }

    fun addUserSource(documentSource: DocumentSource){
        // Marks the source as ticked without a redraw.
        checkedItems[documentSource] = true
    }

    private fun removeCheckedItem(item: DocumentSource) {
        // A source with no entry stays absent instead of being stored as false.
        if (checkedItems.contains(item)) {
            checkedItems[item] = false
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list in place and redraws every row; an empty list leaves no rows.
     */
    fun addSources(sourceList: List<DocumentSource>) {
        this.sourceList.clear()
        this.sourceList.addAll(sourceList)
        notifyDataSetChanged()
    }

    /**
     * Must be called before the first bind.
     */
    fun setPresenter(presenter: PersonalFirstSettingsFragmentPresenter){
        this.presenter = presenter
    }

}
