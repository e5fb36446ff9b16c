package name.lifelines.app.fragments.details.ui

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dornetia.app.models.AlternateVersion
import com.dornetia.app.models.DocumentMedia
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.KnowledgeItem
import com.dornetia.app.models.UserBookmarkEntry
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import name.lifelines.app.R
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.extensions.feedCellFormat
import name.lifelines.app.extensions.getPx
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.fragments.details.decorator.GalleryPreviewItemDecorator
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.VerticalImageSpan

/**
 * Renders the FeedDetailsView states into the binding. Every setter writes to binding, so none may
 * run before it is assigned.
 */
@AndroidEntryPoint
class FeedDetailsFragment : Fragment(),
    FeedDetailsView {

    lateinit var binding: FragmentFeedDetailsBinding

    private lateinit var currentTheme: BaseTheme

    // region View States

    override fun setFeed(feedItem: FeedItem) {
        // The plain title is used when no translation exists or title translation is turned off.
        if (feedItem.translatedTitle.isNullOrEmpty() || !themeManager.isTranslateTitles) {
            binding.feedTitle.text = feedItem.title
        } else {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_translate_2)
            // An ImageSpan draws at the drawable's bounds, so without setBounds the icon would be
            // zero-sized. The !! throws if the resource cannot be loaded.
            drawable!!.setBounds(
                0,
                0,
                drawable.intrinsicWidth, drawable.intrinsicHeight
            )
            val imageSpan = VerticalImageSpan(drawable)
            // The two leading spaces leave room for the icon. The span below replaces the first
            // one, and the second keeps the icon apart from the text.
            val string = SpannableString("  ${feedItem.translatedTitle}")
            string.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.feedTitle.text = string
        }
        Log.i("TIME_DEBUG", "Fragment: ${feedItem.date.toLocalDate()}")
        // The date is shifted to the device's zone before formatting, so the shown time follows
        // the local clock.
        binding.dateFeed.text = feedCellFormat(
            feedItem.date.atZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
        )
        binding.sourceName.text = feedItem.source.name
        binding.themeLocation.text = "${feedItem.category.name} | ${feedItem.location.name}"
        configureTags(feedItem.category, feedItem.location, feedItem.tags)
        if (feedItem.imageUrl == "" || feedItem.imageUrl == null) {
            binding.feedImage.visibility = View.GONE
            hideLoadingView()
        } else {

            // Stored image bytes are decoded in place, so the network load is skipped for saved
            // items.
            val savedImage = presenter.getSavedImage(feedItem.imageUrl!!)

            if (savedImage != null) {
                binding.feedImage.setImageDrawable(
                    BitmapDrawable(
                        resources,
                        BitmapFactory.decodeByteArray(savedImage, 0, savedImage.size)
                    )
                )
                binding.matchParentLoadingView.visibility = View.GONE
            } else {
                // Without saved bytes, the theme placeholder shows until the download finishes.
                // currentTheme must already be set.
                picasso.load(feedItem.imageUrl)
                    .placeholder(currentTheme.placeholder())
                    .fit()
                    .centerCrop()
                    .into(binding.feedImage)
                hideLoadingView()
            }
        }

        // A logo is loaded only for a non-empty, non-vector URL. Otherwise sourceLogo keeps its
        // current visibility.
        if (feedItem.source.logoUrl != null && feedItem.source.logoUrl != "" && !Utils.isImageUrlVector(
                feedItem.source.logoUrl
            )
        ) {
            binding.sourceLogo.visibility = View.VISIBLE

            picasso.load("https://cdn.feedsource.example/files/" + feedItem.source.logoUrl + "")
                .transform(
                    StrokeCircleTransform(
                        Color.parseColor("#E6E6E6"),
                        1.0f
                    )
                )
                .fit()
                .centerInside()
                .into(binding.sourceLogo)
        }
    }

    /**
     * Only title, source name and date are filled. Other views keep whatever they showed before.
     */
    override fun setFeed(userBookmarkEntry: UserBookmarkEntry) {
        binding.feedTitle.text = userBookmarkEntry.title
        binding.sourceName.text = userBookmarkEntry.sourceName
        Log.i("TIME_DEBUG", "Fragment: ${userBookmarkEntry.timestamp.toLocalDateTime()}")
        // Unlike setFeed(FeedItem), this keeps the wall time of the timestamp's own offset and
        // does not convert it.
        binding.dateFeed.text = feedCellFormat(userBookmarkEntry.timestamp.toLocalDateTime())
    }

    override fun setRelatedItems(alternateVersions: List<AlternateVersion>) {
        if (alternateVersions.isEmpty()) {
            binding.otherSourceHeader.visibility = View.GONE
            binding.otherSourceList.visibility = View.GONE
            val params =
                binding.mainContainer.layoutParams as FrameLayout.LayoutParams
            binding.mainContainer.layoutParams = params
        } else {
            binding.otherSourceHeader.visibility = View.VISIBLE
            binding.otherSourceList.visibility = View.VISIBLE
            val params =
                binding.mainContainer.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = getPx(0)
            binding.mainContainer.layoutParams = params

        }
        // The adapter is always updated, so an empty list clears old entries.
        otherSourceAdapter.setAlternateVersions(alternateVersions)
    }

    override fun setKnowledgeItems(knowledgeItems: List<KnowledgeItem>) {
        // An empty list leaves historyGroup as it was.
        if (knowledgeItems.isNotEmpty()) {
            binding.historyGroup.visibility = View.VISIBLE
            knowledgeAdapter.setData(knowledgeItems)
            val params =
                binding.historyGroup.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = getPx(16)
            binding.historyGroup.layoutParams = params
        }
    }

    override fun setMediaPreviews(previews: List<DocumentMedia>?) {
        if (previews.isNullOrEmpty()) {
            binding.previewsGroup.visibility = View.GONE
        } else {
            binding.previewsGroup.visibility = View.VISIBLE

            binding.mediaPreviewsRv.addItemDecoration(
                GalleryPreviewItemDecorator(
                    6
                )
            )

            // Preview width is 42% of the usable screen width, height follows a 1.33 aspect ratio
            var pictureHeight = ((((Resources.getSystem().displayMetrics.widthPixels - getPx(12)).toDouble() * 0.42)).toInt() / 1.33).toInt()

            // For example, with a 1080px screen and getPx(12) = 36: (1080 − 36) × 0.42 = 438, and
            // 438 / 1.33 ≈ 329px tall. The width comes from the whole screen, not the fragment.
            val params = binding.mediaPreviewsRv.layoutParams
            params.height = pictureHeight
            binding.mediaPreviewsRv.layoutParams = params
            mediaPreviewAdapter.setData(previews)

            binding.previewsCount.text = previews.size.toString()
        }
    }

    override fun setCommentItems(commentModels: List<CommentModel>) {
        if (commentModels.isNotEmpty()) {
            binding.noCommentsSection.sectionNoComment.visibility = View.GONE
            binding.commentsRv.visibility = View.VISIBLE
            commentsAdapter.setData(commentModels)
        } else {
            binding.noCommentsSection.sectionNoComment.visibility = View.VISIBLE
            binding.commentsRv.visibility = View.GONE
        }
    }


    override fun setCommentsCount(count: Int) {
        binding.commentsCount.text = count.toString()
    }

    // endregion
}
