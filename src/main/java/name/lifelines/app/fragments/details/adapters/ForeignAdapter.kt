/*
 * Shows a list of ForeignDocument rows, each with its source's name and logo loaded through
 * Picasso, and reports a tap on a row with that document's id. setData replaces the whole backing
 * list and redraws every row, and onBindViewHolder hands each item to the holder's bind. Each new
 * holder reads ThemeManager's current theme once, in its init, into the adapter-wide currentTheme
 * that bind then uses for placeholders. onClick is lateinit, so it must be assigned before a row
 * with a documentId is tapped.
 */
package name.lifelines.app.fragments.details.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.util.UUID
import javax.inject.Inject
import name.lifelines.app.databinding.ForeignItemBinding
import name.lifelines.app.domain.data.ForeignDocument
import name.lifelines.app.extensions.getPx
import name.lifelines.app.utils.RoundedCornersTransform
import name.lifelines.app.utils.ThemeManager

class ForeignAdapter @Inject constructor(
    private val picasso: Picasso,
    private val themeManager: ThemeManager
) : RecyclerView.Adapter<ForeignAdapter.ForeignItemViewHolder>() {

    /**
     * Shared by every holder; each holder's init overwrites it, so bind uses the theme that was
     * current when the latest holder was created.
     */
    private var currentTheme = themeManager.currentTheme
    var data: ArrayList<ForeignDocument> = ArrayList()
    lateinit var onClick: (documentId: UUID) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForeignItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ForeignItemBinding.inflate(inflater, parent, false)
        return ForeignItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ForeignItemViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    /**
     * Clears and refills the same list instance rather than replacing it; notifyDataSetChanged
     * then rebinds every visible row, because no per-item diff is computed.
     */
    fun setData(feeds: List<ForeignDocument>) {
        data.clear()
        data.addAll(feeds)
        notifyDataSetChanged()
    }

    inner class ForeignItemViewHolder(
        val binding: ForeignItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            updateTheme()
        }

        fun bind(foreignDocument: ForeignDocument) {
            // With no source, the name is blanked and the theme placeholder is drawn directly, so
            // a recycled row does not keep an earlier source's name or logo.
            if (foreignDocument.source == null) {
                binding.sourceName.text = ""
                picasso.load(currentTheme.placeholder())
                    .transform(RoundedCornersTransform(6.getPx()))
                    .fit()
                    .centerInside()
                    .into(binding.sourceImage)
            } else {
                val source = foreignDocument.source
                binding.sourceName.text = source.name
                // The logo path is appended to a fixed base address; the theme placeholder shows
                // while loading and again on error, and corners are rounded by a radius of 6
                // passed through getPx before fit and centerInside.
                picasso.load("https://media.example/files/${source.logoUrl}")
                    .error(currentTheme.placeholder())
                    .placeholder(currentTheme.placeholder())
                    .transform(RoundedCornersTransform(6.getPx()))
                    .fit()
                    .centerInside()
                    .into(binding.sourceImage)
            }

            // If documentId is null, the row is left without a click listener.
            binding.root.setOnClickListener(null)
            // The listener is cleared just above because holders are recycled, so a row now
            // without an id cannot fire an earlier document's id; the id captured here is the one
            // for this bind.
            foreignDocument.documentId?.let { documentId ->
                binding.root.setOnClickListener {
                    onClick(documentId)
                }
            }
        }

        /**
         * Paints the inner card, the outer card background and stroke, and the name text. It is
         * called only from init, so a holder keeps the colors of the theme current when it was
         * created.
         */
        private fun updateTheme() {
            currentTheme = themeManager.currentTheme
            binding.card.setBackgroundColor(currentTheme.dialogBackgroundColor())

            binding.root.setCardBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.root.strokeColor = currentTheme.dialogPullLineColor()
            binding.sourceName.setTextColor(currentTheme.textPrimaryColor())
        }
    }
}
