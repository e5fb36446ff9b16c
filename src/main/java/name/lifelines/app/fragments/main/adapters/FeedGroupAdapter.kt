/*
 * Shows a group of feed items as themed cards with a source logo, title, optional video marker and
 * date, and opens a details screen when a card is tapped. setData replaces the whole list, and
 * onBindViewHolder hands each item to the holder's bind. bind first reapplies the current theme
 * and then fills the views. sourceName must be assigned before any card is tapped, because the
 * click handler reads it. A tap pushes the details screen through the router, records it in
 * NavigationStack and sends the same event to two analytics services.
 */
package name.lifelines.app.fragments.main.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.squareup.picasso.Picasso
import io.appmetrica.analytics.AppMetrica
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.LiFeedGroupItemBinding
import name.lifelines.app.domain.data.FeedGroupItem
import name.lifelines.app.extensions.feedDetailsFormat
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.VerticalImageSpan
import name.lifelines.app.extensions.navigateTo

class FeedGroupAdapter(
    private val picasso: Picasso,
    private val router: Router,
    private val themeManager: ThemeManager,
) : RecyclerView.Adapter<FeedGroupAdapter.FeedGroupItemViewHolder>() {

    /**
     * Owned by the adapter and changed only through setData, so getItemCount and onBindViewHolder
     * always read the same list.
     */
    private val feedGroupItems = mutableListOf<FeedGroupItem>()
    lateinit var activity: FragmentActivity
    /**
     * Shared by all holders and rewritten on every bind, so it holds the theme of the most recent
     * bind.
     */
    private lateinit var currentTheme: BaseTheme
    /**
     * Read only when a card is tapped; if it is still unassigned then, the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sourceName: String
    lateinit var onClick: (FeedGroupItem) -> Unit

    inner class FeedGroupItemViewHolder(val binding: LiFeedGroupItemBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(feedGroupItem: FeedGroupItem) {
            // Must run before the placeholder branch below, which reads currentTheme; on the very
            // first bind that lateinit would otherwise be unset and throw.
            updateTheme()
            // A logo is loaded only for a non-null, non-empty path. Otherwise the theme
            // placeholder is set, and a load still pending for a previous item is cancelled.
            if (feedGroupItem.source?.logoUrl != null && feedGroupItem.source?.logoUrl!!.isNotEmpty()) {
                // The stored logo path is appended to a fixed base address; fit() makes Picasso
                // wait until the view has been measured before it decodes the image.
                picasso.load("https://files.example/files/${feedGroupItem.source?.logoUrl}")
                    .fit().centerInside().into(binding.sourceLogo)
            } else {
                picasso.cancelRequest(binding.sourceLogo)
                binding.sourceLogo.setImageResource(currentTheme.placeholder())
            }
            binding.sourceName.text = feedGroupItem.source?.name
            if (feedGroupItem.hasVideo == true) {
                var drawable: Drawable =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.has_video_icon
                    )!!
                // Draws the icon at half its intrinsic size, so a 48x48 drawable is shown as
                // 24x24.
                drawable.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth / 2,
                    drawable.intrinsicHeight / 2
                )
                val span = VerticalImageSpan(drawable)
                // Two spaces are prefixed, and the span below covers only index 0, so the icon
                // replaces the first space and the second space separates it from the title; for
                // "News" the text is "  News", length 6, with the icon on [0,1).
                val marginText = "  " + feedGroupItem.title
                val spannable = SpannableString(marginText)
                spannable.setSpan(
                    span,
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.title.text = spannable
            } else {
                binding.title.text = feedGroupItem.title
            }
            // The date is optional; without one, the date view is left empty.
            binding.date.text = ""
            // The date view is cleared just above because a recycled view may still show the
            // previous item's date.
            feedGroupItem.date?.toLocalDate()?.let { localDate ->
                binding.date.text = localDate.feedDetailsFormat()
            }

            // The listener is set again on every bind, so a recycled card always opens its current
            // item; if the item has no id, a tap does nothing.
            itemView.setOnClickListener {
                feedGroupItem.id?.let { documentId ->
                    router.navigateTo(Screens.FeedDetails(documentId.toString()).apply { NavigationStack.addDestination(this) }, false)

                    // Both analytics calls send the same event name and keys, with the block type
                    // fixed as GROUP for this adapter.
                    AppMetrica.reportEvent(
                        "open_details", mapOf(
                            "document" to documentId.toString(),
                            "source" to sourceName,
                            "feed_block_type" to "GROUP"
                        )
                    )
                    FirebaseAnalytics.getInstance(context).logEvent("open_details") {
                        param("document", documentId.toString())
                        param("source", sourceName)
                        param("feed_block_type", "GROUP")
                    }
                }
            }
        }

        /**
         * Reading the theme on every bind lets a theme change reach each card once it is bound
         * again.
         */
        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.card.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.cardInner.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.root.strokeColor = currentTheme.dialogPullLineColor()
            binding.title.setTextColor(currentTheme.textPrimaryColor())
            binding.sourceName.setTextColor(currentTheme.textPrimaryColor())
            binding.chevronRight.setColorFilter(currentTheme.chevronColor())
            binding.date.setTextColor(currentTheme.textDateDetailsColor())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedGroupItemViewHolder {
        val binding =
            LiFeedGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedGroupItemViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: FeedGroupItemViewHolder, position: Int) {
        holder.bind(feedGroupItems[position])
    }

    override fun getItemCount(): Int {
        return feedGroupItems.size
    }

    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list are
     * not seen; notifyDataSetChanged redraws every row without item animations.
     */
    fun setData(subList: List<FeedGroupItem>) {
        feedGroupItems.clear()
        feedGroupItems.addAll(subList)
        notifyDataSetChanged()
    }
}
