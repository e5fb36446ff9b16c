package name.lifelines.app.fragments.details.ui

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.os.Build
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import im.delight.android.webview.AdvancedWebView
import java.lang.ref.WeakReference
import java.net.URLEncoder
import name.lifelines.app.databinding.FeedReactionItemBinding
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.utils.WebViewStyleConstants

@AndroidEntryPoint
class FeedDetailsFragment :
    Hilt_FeedDetailsFragment(),
    FeedDetailsView {

    private lateinit var binding: FragmentFeedDetailsBinding

    private lateinit var listener: AdvancedWebView.Listener

    private var isCreated = false
    private var isContainsYoutube = false
    private var webContent = ""

    private var mainFragment: WeakReference<FragmentMainFeedDetails>? = null
    private lateinit var currentTheme: BaseTheme

    private val reactionBindings = mutableMapOf<Int, FeedReactionItemBinding>()

    override fun configureReactions(reactions: List<Reaction>) {
        // Sorted by count, highest first. Because sortedBy keeps ties in input order, asReversed
        // puts tied reactions in reverse input order.
        val reactionsSorted = reactions.sortedBy { reaction -> reaction.count }.asReversed()
        // Views are inflated only on the first call. Later calls only update counts and order, so
        // a reaction id first seen later never gets a view.
        if (reactionBindings.isEmpty()) {
            reactionsSorted.forEachIndexed { position, reaction ->
                val itemBinding = FeedReactionItemBinding
                    .inflate(
                        layoutInflater,
                        binding.reactions,
                        false
                    )
                itemBinding.icon.setAnimation(reaction.fileName)
                itemBinding.text.text = reaction.count.toString()
                itemBinding.icon.frame = reaction.frame
                reactionBindings[reaction.id] = itemBinding

                itemBinding.root.setOnClickListener {
                    updateReaction(reaction.id)
                    val isEqual = presenter.userReactionId == reaction.id
                    if (!isEqual) {
                        // Plays from the resting frame to the end; onAnimationEnd restores that
                        // frame.
                        itemBinding.icon.minFrame = reaction.frame
                        itemBinding.icon.maxProgress = 1.0f
                        // Drops listeners left by an earlier tap so they cannot reset the frame
                        // twice.
                        itemBinding.icon.removeAllAnimatorListeners()
                        itemBinding.icon.addAnimatorListener(
                            object : AnimatorListener {
                                override fun onAnimationCancel(p0: Animator) {}
                                override fun onAnimationStart(p0: Animator) {}
                                // Stopping at the first repeat makes the animation play once even
                                // if it is set to loop.
                                override fun onAnimationRepeat(p0: Animator) {
                                    itemBinding.icon.cancelAnimation()
                                }

                                override fun onAnimationEnd(p0: Animator) {
                                    itemBinding.icon.frame = reaction.frame
                                    itemBinding.icon.removeAnimatorListener(this)
                                }
                            }
                        )
                        itemBinding.icon.playAnimation()
                    }
                    // API 29 and up uses the fragment's effect, and older devices get a 20 ms
                    // vibration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mainFragment?.get()?.startReactionChosenVibrationEffect()
                    } else {
                        mainFragment?.get()?.vibrator?.vibrate(20)
                    }
                }
            }
        }
        val maxReactionsCount = if (reactionsSorted.size < 3) {
            reactionsSorted.size
        } else {
            3
        }

        // The top three are taken before zero counts are dropped, so fewer than three may show.
        // For example, counts 5,2,0,0 become 5,2,0 and then 5,2.
        val filteredReactions = reactionsSorted.subList(0, maxReactionsCount).filter { reaction ->
            reaction.count != 0
        }

        val sortedActiveViews = mutableListOf<Pair<Int, FeedReactionItemBinding>>()
        // Every view is detached first. Only views whose reaction survived the filter are re-added
        // below.
        reactionBindings.forEach { key, view ->
            val reaction = filteredReactions.firstOrNull { reaction -> reaction.id == key }

            if (binding.reactions.indexOfChild(view.root) != -1) {
                binding.reactions.removeView(view.root)
            }

            reaction?.let {
                view.text.text = reaction.count.toString()
                sortedActiveViews.add(Pair(reaction.count, view))
            }
        }
        sortedActiveViews.sortedBy { pair -> pair.first }.asReversed().forEach { reaction ->
            if (reaction.second.root.parent != null) {
                val parent = reaction.second.root.parent as ViewGroup
                parent.removeView(reaction.second.root)
            }
            binding.reactions.addView(reaction.second.root)
        }
    }

    fun saveFeed() {
        presenter.saveFeed()
    }

    fun updateReaction(reactionId: Int, playAnimation: Boolean = false) {
        // Calls made before isCreated is set are ignored.
        if (isCreated) {
            presenter.updateReaction(reactionId, playAnimation)
        }
    }

    override fun setContentWebViewFromUrl(url: String) {
        if (binding.walkWebview.childCount == 0) {
            val theme =
                if (currentTheme is LightTheme) {
                    "light"
                } else {
                    "dark"
                }
            // The whole URL with its appended parameters is encoded as a single value. Parameters
            // are joined with "&", so url must already contain a query string.
            val encodedLink = URLEncoder.encode(
                "$url&theme=$theme&fontSize=${themeManager.getCurrentFontSize().textSize()}&lineHeight=${themeManager.getCurrentFontSize().textLineSize()}",
                "UTF-8"
            )
            binding.walkWebview.loadUrl("https://translate.google.com/translate?hl=ru&ie=UTF-8&u=$encodedLink")
        }
    }

    override fun setContentWebview(content: String) {
        // Content and the YouTube flag are stored even when no load happens.
        webContent = content
        isContainsYoutube = content.contains("https://www.youtube.com/embed/")
        if (binding.walkWebview.childCount == 0) {
            // listener must be initialised before this point, or lateinit access throws.
            binding.walkWebview.setListener(activity, listener)
            val updatedContent = WebViewStyleConstants.updatedContent(
                content = webContent,
                fontSize = themeManager.getCurrentFontSize(),
                baseTheme = themeManager.getCurrentTheme()
            )
            binding.walkWebview.loadHtml(updatedContent)
        }
    }
}
