/*
 * Gives a view a rounded outline whose corner radius is half its shorter side, so a square becomes
 * a circle and a rectangle becomes a capsule.
 */
package name.lifelines.app.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import kotlin.math.min

class OutlineCircle : ViewOutlineProvider(){
    override fun getOutline(view: View?, outline: Outline?) {
        // Without both objects the outline is left unset.
        if(view == null || outline == null) return

        val smallestEdge = min(view.width, view.height)
        // Example: a 100×60 view gives radius 30, a capsule; 80×80 gives 40, a full circle.
        val radius = smallestEdge / 2f
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }

    companion object {
        fun apply(view: View){
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    if(view == null || outline == null) return

                    val smallestEdge = min(view.width, view.height)
                    val radius = smallestEdge / 2f
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            // Clipping cuts drawn content to the outline, not only the shadow.
            view.clipToOutline = true
        }
    }
}
