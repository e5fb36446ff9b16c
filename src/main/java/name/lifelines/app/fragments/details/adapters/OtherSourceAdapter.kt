/*
 * Shows a list of alternate versions or related feeds as rows with a title, a source name, a date
 * and a separator, all tinted with the theme colors. One of three setters fills the shared `data`
 * list. Each setter replaces the whole list and redraws. `bindData` checks each element's runtime
 * type and fills the row, and a tap sends that item's UUID to `onClick`. Only `AlternateVersion`
 * and `RelatedFeedDTO` elements fill views.
 */
package name.lifelines.app.fragments.details.adapters

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.models.AlternateVersion
import com.dornetia.app.models.FeedItem
import java.time.ZonedDateTime
import java.util.UUID
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.databinding.LiOtherSourceBinding
import name.lifelines.app.domain.data.RelatedFeedDTO
import name.lifelines.app.extensions.feedDetailsFormat
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.VerticalImageSpan

class OtherSourceAdapter @Inject constructor(private val themeManager: ThemeManager):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds items of mixed types, so every binding depends on the type check in `bindData`.
     */
    var data: ArrayList<Any> = arrayListOf()
    /**
     * Read once when the adapter is built, so the row colors follow the theme that was current at
     * that moment.
     */
    private var currentTheme: BaseTheme = themeManager.getCurrentTheme()

    /**
     * Must be assigned before any row is tapped, or the click throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var onClick: (UUID) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiOtherSourceBinding.inflate(inflater, parent, false)
        return OtherSourceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = data[position]
        (holder as OtherSourceAdapter.OtherSourceViewHolder).bindData(current,position)
        // The last row keeps the bottom margin its params already have. Every other row has its
        // bottom margin set to 0.
        if (position == data.lastIndex) {
            val currentLp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            holder.itemView.layoutParams = currentLp
        } else {
            val currentLp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            currentLp.bottomMargin = 0
            holder.itemView.layoutParams = currentLp
        }
    }

    override fun getItemCount() = data.size

    /**
     * Each setter clears the list before adding, so lists are never merged, and
     * `notifyDataSetChanged` redraws every row.
     */
    fun setData(feeds: List<FeedItem>) {
        data.clear()
        data.addAll(feeds)
        notifyDataSetChanged()
    }

    fun setDataRelated(related: List<RelatedFeedDTO>?) {
        // A null argument leaves the current rows and display unchanged.
        if (related != null) {
            data.clear()
            data.addAll(related)
            notifyDataSetChanged()
        }
    }

    fun setAlternateVersions(versions:List<AlternateVersion>) {
        data.clear()
        data.addAll(versions)
        notifyDataSetChanged()
    }

    inner class OtherSourceViewHolder(val binding: LiOtherSourceBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindData(feedItem: Any, position: Int) {
            when(feedItem) {
                is AlternateVersion -> {
            // The separator is hidden only under the final row, so nothing divides the list from
            // what follows it.
            if (position == data.size-1) {
                binding.separator.visibility = View.INVISIBLE
            } else {
                binding.separator.visibility = View.VISIBLE
            }
            // `toLocalDate` drops the time and zone, so only the calendar day is formatted.
            binding.date.text = feedItem.date.toLocalDate().feedDetailsFormat()
            binding.sourceName.text = feedItem.source.name
            if (!feedItem.translatedTitle.isNullOrEmpty() && themeManager.isTranslateTitles) {
                // Prefix the translated title with a translate icon
                val d: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.icon_translate_2)
                // Throws if the drawable can't be resolved. The bounds give the span its size,
                // since a drawable without bounds draws at zero size.
                d!!.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                val span = VerticalImageSpan(d)
                // The two leading spaces matter: the span covers index 0 only and replaces the
                // first space with the icon. The second space is kept as a gap, so "Hello" shows
                // as icon, space, "Hello".
                val txt = "  ${feedItem.translatedTitle}"
                val sb = SpannableString(txt)
                sb.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.title.text = sb
            } else {
                binding.title.text = feedItem.title
            }

            binding.root.setOnClickListener {
                onClick(feedItem.id)
            }
                    binding.title.setTextColor(currentTheme.textPrimaryColor())
                    binding.sourceName.setTextColor(currentTheme.textPrimaryColor())
                    binding.date.setTextColor(currentTheme.textDateDetailsColor())
                    binding.separator.setBackgroundColor(currentTheme.dividerColor())
                }
                is RelatedFeedDTO -> {
                    if (position == data.size-1) {
                        binding.separator.visibility = View.INVISIBLE
                    } else {
                        binding.separator.visibility = View.VISIBLE
                    }
                    // `ZonedDateTime.parse` expects an ISO-8601 date-time with an offset, such as
                    // "2021-03-04T10:00:00+01:00". Any other format throws while binding.
                    binding.date.text = ZonedDateTime.parse(feedItem.date).toLocalDate().feedDetailsFormat()
                    // A null source leaves the source name text empty.
                    binding.sourceName.text = feedItem.source?.name
                    binding.title.text = feedItem.title

                binding.root.setOnClickListener {
                    // The string id is parsed only when the row is tapped, so a malformed UUID
                    // throws `IllegalArgumentException` at that moment.
                    onClick(UUID.fromString(feedItem.id))
                }
                    binding.title.setTextColor(currentTheme.textPrimaryColor())
                    binding.sourceName.setTextColor(currentTheme.textPrimaryColor())
                    binding.date.setTextColor(currentTheme.textDateDetailsColor())
                    binding.separator.setBackgroundColor(currentTheme.dividerColor())
                }

                else -> {}

            }
        }
    }
}
