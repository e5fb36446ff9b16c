package name.lifelines.app.fragments.details.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OutlineCircle

@AndroidEntryPoint
class FeedDetailsFragment : Fragment(), FeedDetailsView {

    /**
     * Must be inflated before updateTheme runs, since every step below goes through it.
     */
    lateinit var binding: FragmentFeedDetailsBinding

    private lateinit var currentTheme: BaseTheme

    /**
     * Applies the current theme colours, font sizes and backgrounds to the views of the
     * feed details screen.
     */
    private fun updateTheme() {
        // Stores the theme in a field that the views below read from. Until this first runs,
        // reading the lateinit currentTheme throws UninitializedPropertyAccessException.
        currentTheme = themeManager.getCurrentTheme()
        // Each stacked container gets the same background so no default colour shows between
        // layers.
        binding.loadingView.setBackgroundColor(currentTheme.detailsBackgroundColor())
        // WebSettings.minimumFontSize is a floor in CSS pixels. Smaller page text is raised to it,
        // and larger text is left alone.
        binding.walkWebview.settings.minimumFontSize = themeManager.getCurrentFontSize().textSize()
        binding.root.setBackgroundColor(currentTheme.detailsBackgroundColor())

        binding.contentContainer.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.walkWebview.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.contentInnerContainer.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.bannerAdContainer.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.sourceName.setTextColor(currentTheme.purple())
        binding.dateFeed.setTextColor(currentTheme.textDateDetailsColor())
        binding.feedTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.themeLocation.setTextColor(currentTheme.textDateDetailsColor())
        binding.otherSources.setTextColor(currentTheme.textDateColor())
        binding.foreignTitle.setTextColor(currentTheme.textDateColor())
        binding.foreignCount.setTextColor(currentTheme.textDateColor())
        binding.divider.setBackgroundColor(currentTheme.dividerColor())
        // The TextView.textSize setter reads the value as sp.
        binding.feedTitle.textSize = themeManager.getCurrentFontSize().titleSize()
        binding.tags.setTextColor(currentTheme.textDateColor())
        binding.sourceNameAndDatePanel.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.detailsScrollView.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.connectionError.root.setBackgroundColor(currentTheme.detailsBackgroundColor())
        // This replaces whatever drawable is shown. Calling updateTheme after a feed image has
        // loaded puts the placeholder back.
        binding.feedImage.setImageResource(currentTheme.placeholder())
        binding.matchParentLoadingView.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.loadingMatchParent.setBackgroundColor(currentTheme.detailsBackgroundColor())

        binding.commentsChevronRight.setColorFilter(currentTheme.textPrimaryColor())
        binding.commentsTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.commentsCount.setTextColor(currentTheme.textPrimaryColor())

        binding.opinionsCount.setTextColor(currentTheme.textPrimaryColor())
        binding.opinionsTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.opinionsContainer.setBackgroundColor(currentTheme.detailsBackgroundColor())

        binding.opinionsChevronRight.setColorFilter(currentTheme.textPrimaryColor())

        binding.noCommentsSection.noCommentsText.setTextColor(currentTheme.textPrimaryColor())
        binding.noCommentsSection.btnWriteComment.setTextColor(currentTheme.writeCommentsTextColor())
        binding.noCommentsSection.btnWriteComment.setBackgroundResource(currentTheme.writeCommentsBackground())
        // The circular outline, not the background's bounds, shapes the button's elevation shadow.
        binding.noCommentsSection.btnWriteComment.setOutlineProvider(
            OutlineCircle()
        )
        binding.noCommentsSection.noCommentContainer.setBackgroundResource(
            currentTheme.commentBackground()
        )

        binding.commentsRv.setBackgroundColor(currentTheme.detailsBackgroundColor())

        binding.previewsTitle.setTextColor(currentTheme.textDateColor())
    }
}
