/*
 * Shows report reasons as checkbox rows. setData replaces the list and redraws, bind fills each
 * row from its model, and a row tap reports the item's category through onItemClicked.
 * getSelectedReason reads the selection back from the same list.
 */
package name.lifelines.app.fragments.comment_report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import name.lifelines.app.databinding.LiCheckboxSourceBinding
import name.lifelines.app.fragments.comment_report.model.CommentReportReasonCellModel
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

class CommentReportAdapter @Inject constructor(val themeManager: ThemeManager): RecyclerView.Adapter<CommentReportAdapter.CommentReportReasonViewHolder>() {

    /**
     * Read once at construction, so theme changes made later are not picked up by rows bound
     * afterwards.
     */
    private var currentTheme: BaseTheme = themeManager.currentTheme
    var reasonsList: MutableList<CommentReportReasonCellModel> = ArrayList()

    var onItemClicked: ((String) -> Unit)? = null

    inner class CommentReportReasonViewHolder(private val binding: LiCheckboxSourceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CommentReportReasonCellModel) {
            binding.settingText.text = item.details
            binding.sourceLogo.setImageResource(item.icon)
            binding.checkbox.isChecked = item.isSelected

            // The listener is attached only if onItemClicked was set before binding, and tapping
            // does not change isSelected here. The caller must update the models and call setData
            // for the checkbox to change.
            onItemClicked?.let { click ->
                itemView.setOnClickListener { click(item.category) }
            }

            updateTheme()
        }

        private fun updateTheme() {
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentReportReasonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiCheckboxSourceBinding.inflate(inflater, parent, false)
        return CommentReportReasonViewHolder(binding)
    }

    override fun getItemCount(): Int = reasonsList.size

    override fun onBindViewHolder(holder: CommentReportReasonViewHolder, position: Int) {
        val item = reasonsList[position]
        holder.bind(item)
    }

    fun setData(reasons: List<CommentReportReasonCellModel>) {
        reasonsList.clear()
        reasonsList.addAll(reasons)
        notifyDataSetChanged()
    }

    /**
     * Returns the first selected model in list order, or null when none is selected or the list is
     * empty.
     */
    fun getSelectedReason(): CommentReportReasonCellModel? {
        return reasonsList.find { it.isSelected }
    }
}
