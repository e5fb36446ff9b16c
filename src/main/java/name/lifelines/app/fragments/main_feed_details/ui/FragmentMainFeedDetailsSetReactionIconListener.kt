/*
 * Replays a Lottie reaction animation once it first finishes, this time stopping at the reaction's
 * own frame. The flag is a Ref.BooleanRef held by whoever creates the listener, so that code can
 * read or reset whether the replay has happened. The start, cancel and repeat callbacks do
 * nothing.
 */
package name.lifelines.app.fragments.main_feed_details.ui

import android.animation.Animator
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref
import name.lifelines.app.domain.data.Reaction

class FragmentMainFeedDetailsSetReactionIconListener internal constructor(
    private val playedTillEnd: Ref.BooleanRef,
    private val animationView: LottieAnimationView,
    private val reaction: Reaction
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Plays the animation a second time, up to the reaction's frame
        if (!playedTillEnd.element) {
            Log.d("AnimationDebug", "play second time")
            animationView.run {
                setMinFrame(0)
                setMaxFrame(reaction.frame)
                playAnimation()
            }
            // Set right after the replay starts, so the replay's own end callback finds true and
            // stops. Without this the animation would restart on every end.
            playedTillEnd.element = true
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
