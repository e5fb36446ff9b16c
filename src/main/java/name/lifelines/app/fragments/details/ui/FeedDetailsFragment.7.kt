package name.lifelines.app.fragments.details.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentTag
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.domain.data.DocumentCategoryDTO
import name.lifelines.app.domain.data.DocumentLocationDTO
import name.lifelines.app.domain.data.DocumentTagDTO
import name.lifelines.app.extensions.px
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.NestedScrollViewWithState

/**
 * Implements FeedDetailsView; the tag chips are built in code rather than in the layout.
 */
@AndroidEntryPoint
class FeedDetailsFragment : Fragment(R.layout.fragment_feed_details), FeedDetailsView {

    lateinit var binding: FragmentFeedDetailsBinding

    private lateinit var currentTheme: BaseTheme
    private var detailsOnScrollStateChangedListener: NestedScrollViewWithState.OnScrollStateChangedListener? = null

    private fun configureComments() {
        binding.commentsTapOverlay.setOnClickListener {
            // The tap does nothing while documentContent is null.
            documentContent?.let {
                showComments(it.id)
            }
        }
    }

    private fun configureScrollListener() {
        // Tracks whether the details part is currently open
        var detailed = true
        detailsOnScrollStateChangedListener = object : NestedScrollViewWithState.OnScrollStateChangedListener {

            // Starting at START means an initial START callback is ignored, so detailed stays true
            // until END and then START are seen.
            var prevState: NestedScrollViewWithState.State = NestedScrollViewWithState.State.START

            override fun onScrollStateChanged(scrollView: NestedScrollViewWithState, state: NestedScrollViewWithState.State) {
                // Repeated callbacks with the same state are dropped, so each branch runs only on
                // a real transition.
                if (state == prevState) return
                prevState = state

                when (state) {
                    NestedScrollViewWithState.State.START -> {
                        if (detailed) {
                            detailed = false
                        }
                    }
                    NestedScrollViewWithState.State.END -> {
                        if (!detailed) {
                            detailed = true
                        }
                    }
                    else -> {}
                }
            }
        }
        // The listener was assigned just above, and the field keeps a reference to it.
        binding.detailsScrollView.setOnScrollStateChangedListener(detailsOnScrollStateChangedListener!!)
    }

    private fun configureRecyclerView() {
        with(binding.otherSourceList) {
            adapter = otherSourceAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        otherSourceAdapter.setOnClick { feedId ->
            val destination = Screens.FeedDetails(feedId.toString())
            // The destination is recorded in NavigationStack before the router moves, using the
            // same instance for both.
            NavigationStack.addDestination(destination)
            router.navigateTo(destination, false)
            // AppMetrica and Firebase get the same event name and keys; "alternate" marks an open
            // from the other-sources list.
            AppMetrica.reportEvent("open_details", mapOf(
                    "document" to feedId.toString(),
                    "source" to "alternate"
            ))

            FirebaseAnalytics.getInstance(requireContext()).logEvent("open_details", bundleOf(
                    "document" to feedId.toString(),
                    "source" to "alternate"
            ))
        }
    }

    /**
     * Builds chips from model types; the DTO overload below produces the same chips, so styling
     * and click handling must be changed in both.
     */
    private fun configureTags(
        category: DocumentCategory?,
        location: DocumentLocation?,
        tags: List<DocumentTag>?
    ) {
        with(binding.tagsView) {
            // Clearing first lets this run again for new content without duplicating chips.
            removeAllViews()
            // Chip order is category, then location, then each tag, and a null argument adds no
            // chip.
            category?.let {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                // SRC_IN keeps the drawable's shape but fills it with the theme colour.
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                tagView.setTextColor(currentTheme.purple())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                // SP units make the text follow the user's font scale.
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                // layoutParams exist only after addView, so margins are set afterwards; the cast
                // requires tagsView to supply MarginLayoutParams.
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)

                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedCategory(it.id, it.name))
                    router.navigateTo(Screens.FeedCategory(it.id, it.name), false)
                }
            }

            location?.let {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                tagView.setTextColor(currentTheme.purple())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)

                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedLocation(it.id, it.name))
                    router.navigateTo(Screens.FeedLocation(it.id, it.name), false)
                }
            }

            tags?.forEach {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                // Plain tags use the primary text colour, while category and location use purple.
                tagView.setTextColor(currentTheme.textPrimaryColor())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)
                // Returning true consumes the long press, so the click listener does not also
                // navigate.
                tagView.setOnLongClickListener { view ->
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Only the tag name is copied; the first argument is the clip label.
                    clipboard.setPrimaryClip(ClipData.newPlainText("LifeLines tag", it.name))
                    Toast.makeText(requireContext(), R.string.tag_copied, Toast.LENGTH_SHORT).show()

                    true
                }
                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedTag(it.id, it.name))
                    router.navigateTo(Screens.FeedTag(it.id, it.name), false)
                }
            }
        }
    }

    /**
     * Overload for DTO input; keep it in step with the model version above.
     */
    private fun configureTags(
            category: DocumentCategoryDTO?,
            location: DocumentLocationDTO?,
            tags: List<DocumentTagDTO>?
    ) {
        with(binding.tagsView) {
            // Clearing first keeps a repeated call from stacking chips.
            removeAllViews()
            category?.let {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                tagView.setTextColor(currentTheme.purple())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                // addView must come before setting margins, because layoutParams are assigned when
                // the view is added.
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)

                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedCategory(it.id, it.name))
                    router.navigateTo(Screens.FeedCategory(it.id, it.name), false)
                }
            }

            location?.let {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                tagView.setTextColor(currentTheme.purple())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)

                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedLocation(it.id, it.name))
                    router.navigateTo(Screens.FeedLocation(it.id, it.name), false)
                }
            }

            tags?.forEach {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                // As in the model version, plain tags use the primary text colour instead of
                // purple.
                tagView.setTextColor(currentTheme.textPrimaryColor())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)
                // The long press copies the tag name and returns true so the click does not fire
                // as well.
                tagView.setOnLongClickListener { view ->
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("LifeLines tag", it.name))
                    Toast.makeText(requireContext(), R.string.tag_copied, Toast.LENGTH_SHORT).show()

                    true
                }
                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedTag(it.id, it.name))
                    router.navigateTo(Screens.FeedTag(it.id, it.name), false)
                }
            }
        }
    }

}
