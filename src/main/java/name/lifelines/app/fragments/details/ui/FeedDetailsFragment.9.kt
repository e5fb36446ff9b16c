package name.lifelines.app.fragments.details.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import name.lifelines.app.R
import name.lifelines.app.databinding.FeedMetaItemBinding
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.extensions.getPx
import name.lifelines.app.extensions.feedCellFormat
import name.lifelines.app.extensions.feedDetailsFormat
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.BrowserView
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.VerticalImageSpan

@AndroidEntryPoint
class FeedDetailsFragment : Hilt_FeedDetailsFragment(), FeedDetailsView {
    private lateinit var binding: FragmentFeedDetailsBinding
    private lateinit var currentTheme: BaseTheme
    var sourceUrl: String = ""
        private set


    override fun setFeed(feedDetailsDTO: FeedDetailsDTO) {

        /**
         * Other source data
         */
        if (feedDetailsDTO.relatedItems?.size == 0) {
            binding.otherSourceHeader.visibility = View.GONE
            binding.otherSourceList.visibility = View.GONE
            var params: FrameLayout.LayoutParams = binding.mainContainer.layoutParams as FrameLayout.LayoutParams
            binding.mainContainer.layoutParams = params

        } else {
            binding.otherSourceHeader.visibility = View.VISIBLE
            binding.otherSourceList.visibility = View.VISIBLE
            var params: FrameLayout.LayoutParams = binding.mainContainer.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = getPx(0)
            binding.mainContainer.layoutParams = params
        }

        otherSourceAdapter.setDataRelated(feedDetailsDTO.relatedItems)
        /***
         * Other source data
         */
        binding.sourceName.text = feedDetailsDTO.source?.name
        binding.sourceName.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // sourceUrl is read when tapped, not when the listener is bound. This overload
                // never assigns it, so it opens whatever the last DocumentContent set.
                context?.let { it1 -> BrowserView.launchUrl(it1, sourceUrl) }
                AppMetrica.reportEvent(
                    "open_external_site",
                    mapOf(
                        "id" to feedDetailsDTO.source?.id.toString(),
                        "name" to feedDetailsDTO.source?.name.toString()
                    )
                )
            }
        })
        if (feedDetailsDTO.translatedTitle.isNullOrEmpty() || themeManager.isTranslateTitles == false) {
            binding.feedTitle.text = feedDetailsDTO.title
        } else {
            val drawable =
                (ContextCompat.getDrawable(requireContext(), R.drawable.icon_translate_2))
            // An ImageSpan draws nothing visible until its drawable has bounds. Using the
            // intrinsic size keeps the icon at its natural dimensions.
            drawable!!.setBounds(0, 0, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight)
            val imageSpan = VerticalImageSpan(drawable)
            val str: Spannable = SpannableString("  " + feedDetailsDTO.translatedTitle)
            // The icon span covers index 0 of the two leading spaces. The second space stays as a
            // gap between the icon and the translated title.
            str.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.feedTitle.text = str;
        }

                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The date must match "yyyy-MM-dd". Any other shape, or null, makes LocalDate.parse throw
        // and aborts the rest of setFeed.
        val date = LocalDate.parse(feedDetailsDTO.date, formatter)
        binding.dateFeed.text = date.feedDetailsFormat()

        if (feedDetailsDTO.imageUrl != "" && feedDetailsDTO.imageUrl != null) {
            picasso.load(feedDetailsDTO.imageUrl)
                .placeholder(currentTheme.placeholder())
                .fit()
                .centerCrop()
                .into(binding.feedImage)
            // The loading view is hidden only when an image is requested here. The no-image branch
            // leaves it as is.
            hideLoadingView()
        } else {
            binding.feedImage.visibility = View.GONE
        }


        // Themes and location
        binding.themeLocation.text = "${feedDetailsDTO.category?.name} | ${feedDetailsDTO.location?.name}"
        configureTags(feedDetailsDTO.category, feedDetailsDTO.location, feedDetailsDTO.tags)
        // Content
        setContentWebview(feedDetailsDTO.content ?: "")
        configureFeedMeta()
    }

    override fun setFeed(documentContent: DocumentContent) {
        sourceUrl = documentContent.sourceUrl
        binding.sourceName.text = documentContent.channel.name
        binding.sourceName.setOnClickListener (object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                context?.let { it1 -> BrowserView.launchUrl(it1, sourceUrl) }
                val eventMap = mutableMapOf<String?, String?>()
                eventMap["id"] = documentContent.channel?.id.toString()
                eventMap["name"] = documentContent.channel?.name.toString()
                AppMetrica.reportEvent("open_external_site", eventMap)
                // Obtain the FirebaseAnalytics instance.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

                firebaseAnalytics.logEvent("open_external_site") {
                    param("id", documentContent.channel?.id.toString())
                    param("name", documentContent.channel?.name.toString())
                }
            }
        })

        if (documentContent.translatedTitle.isNullOrEmpty() || themeManager.isTranslateTitles == false) {
            binding.feedTitle.text = documentContent.title
        } else {
            val drawable =
                (ContextCompat.getDrawable(requireContext(), R.drawable.icon_translate_2))
            drawable!!.setBounds(0, 0, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight)
            val imageSpan = VerticalImageSpan(drawable)
            val str: Spannable = SpannableString("  " + documentContent.translatedTitle)
            str.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.feedTitle.text = str;
        }

        Log.i("TIME_DEBUG", "Fragment: " + documentContent.date.toLocalDate())

        // The timestamp is moved into the device zone before formatting, so the shown day follows
        // the local clock. For example, 23:30 at +00:00 shows as the next day at +03:00.
        binding.dateFeed.text = documentContent.date.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().feedCellFormat()

        if (documentContent.imageUrl != "" && documentContent.imageUrl != null) {
            // centerInside keeps the whole image visible, unlike centerCrop in the other overload,
            // which fills and crops.
            picasso.load(documentContent.imageUrl)
                .placeholder(currentTheme.placeholder())
                .fit()
                .centerInside()
                .into(binding.feedImage)
        } else {
            binding.feedImage.visibility = View.GONE
        }
        if (documentContent.channel.logoUrl != "" && documentContent.channel.logoUrl != null) {
            val imageUrl = documentContent.channel.logoUrl
            // Vector logos are skipped, so sourceLogo keeps its layout visibility in that case.
            if (!Utils.isImageUrlVector(imageUrl)) {
                binding.sourceLogo.visibility = View.VISIBLE
                // logoUrl is treated as a file path and appended to the media host.
                picasso.load("https://media.example/files/${documentContent.channel.logoUrl}")
                    .transform(
                        StrokeCircleTransform(
                            Color.parseColor("#E6E6E6"),
                            strokeWidthDp = 1f
                        )
                    )
                    .fit()
                    .centerInside()
                    .into(binding.sourceLogo)
            }

        }


        // Themes and location
        binding.themeLocation.text = "${documentContent.category.name} | ${documentContent.location.name}"
        configureTags(documentContent.category, documentContent.location, documentContent.tags)
        // Reactions are configured only when the presenter already holds them.
        presenter.reactions?.let {
            configureReactions(it)
        }
        configureFeedMeta()
        // Content

        if (!documentContent.webContentUrl.isNullOrEmpty()) {
            setContentWebViewFromUrl(documentContent.webContentUrl)
        } else {
            setContentWebview(documentContent.content)
        }
    }

    private fun configureFeedMeta() {
        // Clearing first lets repeated calls rebuild the items instead of stacking duplicates.
        binding.feedMeta.removeAllViews()
        // Null counts count as 0, and a zero count adds no item.
        val comments = presenter.commentCount ?: 0
        val views = presenter.viewCount ?: 0

        val inflater = LayoutInflater.from(context)

        if (comments > 0) {
            val metaItemBinding = FeedMetaItemBinding.inflate(inflater)
            metaItemBinding.text.text = comments.toString()
            metaItemBinding.icon.setImageResource(R.drawable.ic_chat_bubble)

            // Add click listener to ROOT dynamically
            metaItemBinding.root.setOnClickListener {
                // documentContent is read at tap time. If it is null, the tap does nothing.
                this.documentContent?.let { content ->
                    showComments(content.id)
                }
            }
            binding.feedMeta.addView(metaItemBinding.root)
        }
    }

}
