/*
 * Shows a list of source tags in a RecyclerView and paints each one in selected or unselected
 * colours taken from the ThemeManager at bind time. addTags replaces the whole list. A tap on a
 * row clears every model's checked flag, sets the tapped one, passes it to the registered callback
 * and redraws every row, so at most one tag is checked after any tap.
 */
package name.lifelines.app.fragments.settings.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Bus

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.databinding.LiTagBinding
import name.lifelines.app.extensions.px
import name.lifelines.app.fragments.settings.personal.cell_models.SourceTagModel
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

class SourceTagsAdapter @Inject constructor(
    private val bus: Bus,
    private val themeManager: ThemeManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same model objects given to addTags, so the click handler's changes to isChecked
     * reach the caller's models too.
     */
    private val tagsList: MutableList<SourceTagModel> = mutableListOf()
    /**
     * Assigned by updateTheme at the start of every bind and read only after that within bind, so
     * the lateinit is set before any use.
     */
    private lateinit var currentTheme: BaseTheme
    /**
     * Stays null until setOnTagTapped is called; taps still change the selection and redraw
     * without it.
     */
    private var onTagTapped: ((SourceTagModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SourceTagViewHolder(
            LiTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = tagsList[position]
        (holder as SourceTagViewHolder).bind(model)
    }

    override fun getItemCount(): Int {
        return tagsList.size
    }

    /**
     * Replaces the contents rather than appending to them, then redraws every row.
     */
    fun addTags(tags: List<SourceTagModel>) {
        tagsList.clear()
        tagsList.addAll(tags)
        notifyDataSetChanged()
    }

    fun setOnTagTapped(event: ((SourceTagModel) -> Unit)) {
        onTagTapped = event
    }

    inner class SourceTagViewHolder(
        private val binding: LiTagBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every rebind of a recycled holder, so colours, background, elevation and the
         * click listener are all set again for the current model.
         */
        fun bind(source: SourceTagModel) = with(binding) {
            updateTheme()
            shadow.setPadding(12.px, 8.px, 12.px, 8.px)
            tag.text = source.title
            if (source.isChecked) {
                tag.setTextColor(currentTheme.sourceTagSelectedTextColor())
                shadow.background = ContextCompat.getDrawable(
                    root.context,
                    R.drawable.bg_tag_feed
                )
                shadow.background.setColorFilter(currentTheme.sourceTagSelectedBackgroundColor(),
                    PorterDuff.Mode.SRC_IN)
                // Gives a checked tag a 4.px elevation; the unchecked branch sets it back to zero,
                // so a recycled holder does not keep the raised look.
                shadow.elevation = 4.px.toFloat()
            } else {
                tag.setTextColor(currentTheme.sourceTagTextColor())
                shadow.background = ContextCompat.getDrawable(
                    root.context,
                    R.drawable.bg_tag_feed
                )
                shadow.background.setColorFilter(currentTheme.sourceTagBackgroundColor(),
                    PorterDuff.Mode.SRC_IN)
                shadow.elevation = 0.px.toFloat()
            }
            root.setOnClickListener {
                // Single selection: every tag is cleared before the tapped one is toggled
                tagsList.forEach { it.isChecked = false }
                // The forEach has just set this same object to false, so this always makes it
                // true; tapping a tag that is already checked leaves it checked.
                source.isChecked = !source.isChecked
                onTagTapped?.invoke(source)
                // Redraws every row, because the tag that was checked before the tap can be at any
                // position.
                notifyDataSetChanged()
            }
            tag.typeface = ResourcesCompat.getFont(
                root.context,
                R.font.font_proximanova_semibold
            )
        }
        private fun updateTheme() {
            currentTheme = themeManager.currentTheme
        }
    }

}
