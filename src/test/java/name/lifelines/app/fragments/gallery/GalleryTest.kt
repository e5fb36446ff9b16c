/*
 * Opens a document with three media items and walks from its previews to the gallery, the previews
 * grid and the full-screen player. previews() waits until the preview list has all three rows laid
 * out; tapping preview 0 or 1 opens the gallery at that index, while preview 2 opens the previews
 * grid. Time is advanced with passTime, and turnTheDevice recreates the activity through
 * controller and swaps in the new instance, so later lookups use activity after it.
 */
package name.lifelines.app.fragments.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import name.lifelines.app.R
import name.lifelines.app.fragments.ScreenJobs
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.gallery.previews.ui.GalleryPreviewsFragment
import name.lifelines.app.fragments.gallery.ui.GalleryFragment
import name.lifelines.app.fragments.media.activity.FullScreenMediaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The media of a document (J15-J17): previews on the document screen, the gallery pager with its
 * thumbnails, the full-screen player's start, and the previews grid. Video frames themselves need
 * decoders Robolectric lacks; the player's controls and the full-screen hand-over are what is seen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GalleryTest : ScreenJobs() {
    // A video and two images.
    private val document = "677261a4-fcc3-539c-9e3f-0b12448ac1a8"

    private fun previews(): RecyclerView {
        openDocument(document)
        val details = screen<FeedDetailsFragment>()
        val list = details.requireView().findViewById<RecyclerView>(R.id.media_previews_rv)
        // Both counts must be 3: the adapter has the items and all three rows are laid out, so
        // getChildAt(0), (1) and (2) return real views.
        check(passTime { details.documentContent != null && list.adapter?.itemCount == 3 && list.childCount == 3 })
        return list
    }

    private fun gallery(): Pair<GalleryFragment, ViewPager2> {
        val g = screen<GalleryFragment>()
        return g to g.requireView().findViewById(R.id.mediaView_pager)
    }

    @Test
    fun galleryPagesBetweenMediaAndOpensTheVideoFullScreen() {
        tap(previews().getChildAt(1))
        val (g, pager) = gallery()
        // Preview 1 opens the gallery already on page 1 of three.
        assertTrue(passTime { pager.adapter?.itemCount == 3 && pager.currentItem == 1 })

        // A thumbnail tap pages to that item: the video first.
        val thumbnails = g.requireView().findViewById<RecyclerView>(R.id.thumbnails_rv)
        check(passTime { thumbnails.childCount == 3 })
        tap(thumbnails.getChildAt(0))
        assertTrue(passTime { pager.currentItem == 0 })

        tap(g.requireView().findViewById(R.id.fullscreen))
        // The started activity must be the full-screen player given the video's URL under URL_KEY;
        // the thumbnail tap made the video the current item.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenMediaActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("URL_KEY")!!.endsWith("media/trassa-video-v.mp4"))
    }

    /** The reader turns the device, as for a full-screen video, so the app's activity is made anew. */
    private fun turnTheDevice() {
        // recreate rebuilds the activity, so activity is reassigned to the new instance, and 500
        // ms pass for restored fragments to settle.
        controller.recreate()
        activity = controller.get()
        passTime(500) { false }
    }

    @Test
    fun closedFullScreenVideoIsNotReopenedOnceTheDeviceTurned() {
        tap(previews().getChildAt(0))
        val (g, pager) = gallery()
        check(passTime { pager.adapter?.itemCount == 3 && pager.currentItem == 0 })
        tap(g.requireView().findViewById(R.id.fullscreen))
        // Taking the started intent here removes it, so any intent seen after the turn is a new
        // one.
        check(shadowOf(activity).nextStartedActivity != null)
        // Turned for the video, back from the full-screen player: the gallery shows again.
        turnTheDevice()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun previewsGridOpensTheGalleryAtTheChosenItem() {
        tap(previews().getChildAt(2))
        val grid = screen<GalleryPreviewsFragment>()
        val cells = grid.requireView().findViewById<RecyclerView>(R.id.previews_rv)
        assertTrue(passTime { rows(cells).size == 3 })
        assertEquals(View.VISIBLE, rows(cells)[0].findViewById<View>(R.id.play_icon).visibility)

        tap(rows(cells)[2])
        val (_, pager) = gallery()
        assertTrue(passTime { pager.adapter?.itemCount == 3 && pager.currentItem == 2 })
        // Once the device turns, the grid does not open the gallery a second time.
        turnTheDevice()
        // Exactly one gallery after the turn: the restored one, with the grid not opening another.
        assertEquals(1, allFragments().count { it is GalleryFragment })
    }
}
