/*
 * Binds sub-feed items to cards in a RecyclerView. setData replaces the adapter's own copy of the
 * items and redraws every row, and onBindViewHolder passes each item to its holder's bind. bind
 * first calls updateTheme, which stores the theme in currentTheme for the placeholder calls that
 * follow. It then loads the article image and source logo with Picasso, sets the source name, and
 * shows either the plain title or the translated title with an icon in front. A tap opens the
 * details screen through the router when the item has a document id, or opens its URL otherwise,
 * and logs an open_details event to AppMetrica and Firebase Analytics in both cases.
 */
package name.lifelines.app.fragments.main.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.models.SubFeedItem
import com.squareup.picasso.Picasso
import io.appmetrica.analytics.AppMetrica
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.LiHistoryWikiBinding
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.VerticalImageSpan
import name.lifelines.app.extensions.navigateTo

class SubFeedAdapter(
    private val picasso: Picasso,
    private val router: Router,
    private val themeManager: ThemeManager
) :
    RecyclerView.Adapter<SubFeedAdapter.SubFeedViewHolder>() {

    /**
     * The adapter's own copy of the items; only setData changes it, so later edits to the caller's
     * list do not reach the rows.
     */
    private val subFeeds = mutableListOf<SubFeedItem>()
    lateinit var onClick: (SubFeedItem) -> Unit
    lateinit var activity: FragmentActivity

    /**
     * Set by updateTheme at the start of every bind and read by the placeholder calls later in
     * that bind.
     */
    private lateinit var currentTheme: BaseTheme

    inner class SubFeedViewHolder(
        val binding: LiHistoryWikiBinding,
        val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(subFeed: SubFeedItem) {

            // Must run first, because it fills currentTheme for the placeholder calls below;
            // reading the theme on each bind also lets a theme change reach rows when they are
            // rebound.
            updateTheme()

            if (!themeManager.isShowImages) {
                binding.historyWikiImage.visibility = View.GONE
            } else {
                if (!subFeed.imageUrl.isNullOrEmpty()) {
                    picasso.load(subFeed.imageUrl)
                        .placeholder(currentTheme.placeholder())
                        .fit()
                        .centerCrop()
                        .into(binding.historyWikiImage)
                } else {
                    // Holders are reused, so a load still pending from an earlier item could
                    // finish later and replace this placeholder unless it is cancelled first.
                    picasso.cancelRequest(binding.historyWikiImage)
                    binding.historyWikiImage.setImageResource(currentTheme.placeholder())
                }
            }

            if (!subFeed.source.logo.isNullOrEmpty()) {
                picasso
                    .load("https://point.media.example/files/" + subFeed.source.logo)
                    .transform(
                        StrokeCircleTransform(
                            Color.parseColor("#E6E6E6"),
                            1f
                        )
                    )
                    .fit().centerInside().into(binding.wikiSourceImg)
            } else {
                // As with the article image, stop any load left from the previous item in this
                // reused holder before showing the placeholder.
                picasso.cancelRequest(binding.wikiSourceImg)
                binding.wikiSourceImg.setImageResource(currentTheme.placeholder())
            }

            binding.wikiSourceName.text = subFeed.source.name

            if (!subFeed.translatedTitle.isNullOrEmpty() && themeManager.isTranslateTitles) {

                val imageDrawable: Drawable =
                    ContextCompat.getDrawable(context, R.drawable.icon_translate_2)!!
                // The image span draws the drawable within its bounds, so they are set to its
                // natural size; otherwise the icon would have no size.
                imageDrawable.setBounds(
                    0,
                    0,
                    imageDrawable.intrinsicWidth,
                    imageDrawable.intrinsicHeight
                )

                // The first leading space is replaced by the translate icon
                val imageSpan = VerticalImageSpan(imageDrawable)
                // The second space stays plain text, which leaves a gap between the icon and the
                // title; for the title Hi the string has four characters and only index 0 is
                // covered by the span.
                val placeholder = "  " + subFeed.translatedTitle
                val spannable = SpannableString(placeholder)
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at index 0 joins the span and text
                // inserted at its end does not.
                spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.wikiText.text = spannable
            } else {
                binding.wikiText.text = subFeed.title
            }

            // The listener is set again on every bind, so the lambda captures the item now shown
            // and not one from an earlier use of this holder.
            itemView.setOnClickListener {
                if (subFeed.documentId != null) {
                    // apply records the screen in NavigationStack before navigateTo receives it,
                    // so the stack entry and the navigated screen are the same object.
                    router.navigateTo(Screens.FeedDetails(subFeed.documentId.toString()).apply { NavigationStack.addDestination(this) }, false)
                    AppMetrica.reportEvent(
                        "open_details",
                        mapOf("document" to subFeed.documentId, "source" to "carousel")
                    )
                    FirebaseAnalytics.getInstance(context).logEvent("open_details") {
                        param("document", subFeed.documentId.toString())
                        param("source", "carousel")
                    }
                } else {
                    // With no document id, the item is opened by its url through whatever activity
                    // handles ACTION_VIEW, not through the app's router.
                    val toBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(subFeed.url))
                    ContextCompat.startActivity(it.context, toBrowser, null)
                    AppMetrica.reportEvent(
                        "open_details",
                        mapOf("url" to subFeed.url, "source" to "carousel")
                    )
                    FirebaseAnalytics.getInstance(context).logEvent("open_details") {
                        param("url", subFeed.url)
                        param("source", "carousel")
                    }
                }
            }
        }

        /**
         * Applies the card background, stroke and text colours from the theme in effect at bind
         * time, and keeps that theme in currentTheme.
         */
        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()

            binding.card.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.root.setStrokeColor(currentTheme.dialogPullLineColor())

            binding.wikiText.setTextColor(currentTheme.textPrimaryColor())
            binding.wikiSourceName.setTextColor(currentTheme.textPrimaryColor())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubFeedViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the root's layout params are resolved.
        val binding = LiHistoryWikiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubFeedViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: SubFeedViewHolder, position: Int) {
        holder.bind(subFeeds[position])
    }

    override fun getItemCount(): Int = subFeeds.size


    /**
     * Replaces all items at once; notifyDataSetChanged makes every visible row rebind, with no
     * per-item animations.
     */
    fun setData(subList: List<SubFeedItem>) {
        subFeeds.clear()
        subFeeds.addAll(subList)
        notifyDataSetChanged()
    }

}
