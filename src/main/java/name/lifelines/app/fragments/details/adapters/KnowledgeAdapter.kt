/*
 * Lists KnowledgeItem entries with a title, a main image and a source name and logo, and forwards
 * a tapped item to onClick. setData replaces the backing list and rebinds every row. Each holder,
 * when created, copies ThemeManager's current theme into the adapter-level currentTheme and paints
 * its colors, while bind fills in the content. The title uses the translated text with a leading
 * translate icon when ThemeManager.isTranslateTitles is on and a translation exists. Taps reach
 * onClick through weakRef, and nothing happens while onClick is null.
 */
package name.lifelines.app.fragments.details.adapters

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.models.KnowledgeItem
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.databinding.LiHistoryWikiBinding
import name.lifelines.app.domain.KnowledgeLogoType
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.VerticalImageSpan

class KnowledgeAdapter @Inject constructor(
       val picasso: Picasso,
       val themeManager: ThemeManager
) : RecyclerView.Adapter<KnowledgeAdapter.KnowledgeViewHolder>() {

    /**
     * Only assigned and read inside updateTheme, which runs from each holder's init.
     */
    private lateinit var currentTheme: BaseTheme
    private val knowledgeList = mutableListOf<KnowledgeItem>()
    /**
     * Click lambdas reach onClick through this reference; get() returns null once the adapter has
     * been collected, and the tap is then ignored.
     */
    val weakRef = WeakReference(this)
    var onClick: ((KnowledgeItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiHistoryWikiBinding.inflate(inflater, parent, false)
        return KnowledgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: KnowledgeViewHolder, position: Int) {
        holder.bind(knowledgeList[position])
    }

    override fun getItemCount(): Int {
        return knowledgeList.count()
    }

    /**
     * Clears and refills the same list instance, then rebinds every row, since no per-item diff is
     * computed.
     */
    fun setData(knowledgeList: List<KnowledgeItem>) {
        this.knowledgeList.clear()
        this.knowledgeList.addAll(knowledgeList)
        notifyDataSetChanged()
    }

    inner class KnowledgeViewHolder(
        val binding: LiHistoryWikiBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            updateTheme()
        }

        fun bind(knowledgeItem: KnowledgeItem) {
            // The translation is used only when it is non-empty and the setting is on. Otherwise
            // the plain title is set, which also replaces any spanned text left by a recycled row.
            if (!knowledgeItem.translatedTitle.isNullOrEmpty() && themeManager.isTranslateTitles) {
                // The !! throws if the drawable cannot be loaded. Bounds are set to the intrinsic
                // size so that the span has a size to measure and draw.
                val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.icon_translate_2)!!
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val imageSpan = VerticalImageSpan(drawable)
                // The leading character is replaced by the translate icon
                val spanInfo = SpannableString("  ${knowledgeItem.translatedTitle}")
                // The span covers index 0 only. For the translated title "Rome" the text is two
                // spaces plus "Rome", six characters. The icon replaces character 0, and character
                // 1 stays as a space between the icon and the title.
                spanInfo.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.wikiText.text = spanInfo
            } else {
                binding.wikiText.text = knowledgeItem.title
            }
            binding.wikiSourceName.text = knowledgeItem.source.name
            // Loaded with no placeholder or error image, so the view stays empty while loading or
            // after a failed load.
            picasso.load(knowledgeItem.imageUrl)
                .fit().centerCrop()
                .into(binding.historyWikiImage)

            // An explicit logo URL comes first, falling back to the history icon on error. Without
            // one, the type is compared with the KnowledgeLogoType scale values. If there is no
            // logo and neither type matches, the source image is not set here.
            if (knowledgeItem.source.logo != null) {
                picasso.load(knowledgeItem.source.logo)
                    .error(R.drawable.ic_history_knowledge)
                    .fit()
                    .centerInside()
                    .into(binding.wikiSourceImg)
            } else if (knowledgeItem.source.type == KnowledgeLogoType.WIKI.scale) {
                binding.wikiSourceImg.setImageResource(R.drawable.ic_wikipedia)
            } else if (knowledgeItem.source.type == KnowledgeLogoType.HISTORY.scale) {
                binding.wikiSourceImg.setImageResource(R.drawable.ic_history_knowledge)
            }

            binding.root.setOnClickListener { weakRef.get()?.onClick?.invoke(knowledgeItem) }
        }

        /**
         * Paints the card, the stroke and both text colors from the theme current when the holder
         * was created.
         */
        private fun updateTheme() {
            currentTheme = themeManager.currentTheme
            with(binding) {
                card.setBackgroundColor(currentTheme.dialogBackgroundColor())
                root.strokeColor = currentTheme.dialogPullLineColor()
                wikiText.setTextColor(currentTheme.textPrimaryColor())
                wikiSourceName.setTextColor(currentTheme.textPrimaryColor())
            }
        }
    }
}
