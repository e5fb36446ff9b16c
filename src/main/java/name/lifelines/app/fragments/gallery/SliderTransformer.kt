/*
 * ViewPager2 calls transformPage for every attached page on each scroll frame, passing the page's
 * offset from the current one: 0 for the current page, -1 for one page left and 1 for one page
 * right.
 */
package name.lifelines.app.fragments.gallery

import android.view.View

import androidx.viewpager2.widget.ViewPager2

/**
 * Page transformer for the gallery: the page leaving to the left slides out and fades, while the
 * following pages wait stacked under the current one, each a little smaller, and the next one
 * comes into view as the current one leaves. Pages beyond offscreenPageLimit are hidden.
 */
class SliderTransformer(private val offscreenPageLimit: Int) : ViewPager2.PageTransformer {

    companion object {
        private const val SCALE_STEP = 0.08f
    }

    override fun transformPage(page: View, position: Float) {
        // Lower positions get a higher z, so the current page draws above the pages stacked behind
        // it.
        page.translationZ = -position
        when {
            // Pages fully gone to the left, or deeper than the limit, are only made invisible;
            // their other properties keep their last values.
            position <= -1f || position > offscreenPageLimit -> {
                page.alpha = 0f
            }
            position <= 0f -> {
                // Slides away with the finger, fading out.
                page.alpha = 1f + position
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            else -> {
                // Held in place under the current page, smaller the further back it is.
                val scale = 1f - SCALE_STEP * position
                // At position 0.5 the next page has alpha 0.5 and scale 0.96; at position 2 it is
                // invisible with scale 0.84.
                page.alpha = (1f - position).coerceAtLeast(0f)
                // This cancels the pager's own horizontal offset, holding the page in place behind
                // the current one.
                page.translationX = -page.width * position
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}
