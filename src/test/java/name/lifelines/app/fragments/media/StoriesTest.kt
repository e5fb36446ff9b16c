package name.lifelines.app.fragments.media

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.dornetia.app.ApiClient
import com.dornetia.app.api.StoriesApi
import java.util.UUID
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.domain.repository.StoryRepositoryImpl
import name.lifelines.app.fragments.ScreenJobs
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.fragments.media.activity.FullScreenMediaActivity
import name.lifelines.app.fragments.media.ui.StoriesFragment
import name.lifelines.app.fragments.media.ui.StoryFragment
import name.lifelines.app.fragments.media.ui.StoryMoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Today's stories (J20-J27), opened from the home screen's stories strip; the server replacement's
 * clips are sounds, which the player plays here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StoriesTest : ScreenJobs() {

    private val repository by lazy { StoryRepositoryImpl(ApiClient.createBuilder(context).build().create(StoriesApi::class.java)) }

    private fun serverStory(id: UUID) = repository.getTodayStory(id).blockingFirst()

    /**
     * Opens today's stories at the first. The player plays a clip to its end within a few ticks of
     * the clock here (Robolectric's audio output takes a clip as fast as it is written). So, unless
     * [playing], the player's thread waits while the stories come, and the reader holds the first
     * story with the player's pause button before it lets the player go on.
     */
    private fun openStories(playing: Boolean = false): StoriesFragment {
        signIn()
        framesFollowTheClock()
        start()
        val strip = screen<MainFragment>().requireView().findViewById<RecyclerView>(R.id.stories_rv)
        check(passTime { strip.adapter!!.itemCount == 6 && strip.childCount > 0 })
        tap(strip.getChildAt(0))
        val stories = screen<StoriesFragment>()
        val playerThread = shadowOf(stories.exoPlayer.playbackLooper)
        if (!playing) playerThread.pause()
        check(passTime { pager(stories).adapter?.count == 6 })
        if (!playing) {
            current(stories).requireView().findViewById<View>(R.id.exo_play_pause).performClick()
            playerThread.unPause()
            check(!stories.exoPlayer.playWhenReady && pager(stories).currentItem == 0)
        }
        return stories
    }

    /** Today's stories in the order the server gives them, which is the pager's order. */
    private val today by lazy { repository.getTodayStoriesDetailed().blockingFirst() }

    private fun pager(stories: StoriesFragment) = stories.requireView().findViewById<ViewPager>(R.id.viewPager)

    private fun current(stories: StoriesFragment): StoryFragment =
        pager(stories).let { it.adapter!!.instantiateItem(it, it.currentItem) as StoryFragment }.also { f ->
            check(passTime { f.view != null })
        }

    @Test
    fun storiesPlayThroughAndAreMarkedWatched() {
        val pager = pager(openStories(playing = true))
        // Each clip plays to its end and the pager moves on to the next story, to the last one;
        // each story is marked watched as it starts playing.
        assertTrue(passTime { pager.currentItem == 5 })
        assertTrue(passTime { today.all { serverStory(it.id!!).watched == true } })
    }

    @Test
    fun nextAndPreviousButtonsPageTheStories() {
        val stories = openStories()
        val pager = pager(stories)
        val page = current(stories).requireView()
        assertEquals(today[0].content, page.findViewById<TextView>(R.id.title).text.toString())
        // The page turns at once; the next story then plays, so no time passes before "previous".
        page.findViewById<View>(R.id.exo_next).performClick()
        assertEquals(1, pager.currentItem)
        page.findViewById<View>(R.id.exo_prev).performClick()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun reactionBookmarkAndMuteOfAStory() {
        val stories = openStories()
        val story = current(stories)
        val id = today[0].id!!

        story.requireView().findViewById<View>(R.id.bookmark_container).performClick()
        assertTrue(passTime { serverStory(id).bookmark == true })

        val muted = story.themeManager.isMuted
        story.requireView().findViewById<View>(R.id.volume).performClick()
        assertEquals(!muted, story.themeManager.isMuted)

        // The More menu's "show reactions" opens the reactions popup; a pick is stored.
        tap(story.requireView().findViewById(R.id.item_btn_more))
        val more = screen<StoryMoreFragment>()
        more.requireView().findViewById<View>(R.id.btn_show_reactions_panel).performClick()
        assertTrue(passTime { shadowOf(context as android.app.Application).latestPopupWindow?.isShowing == true })
        val popup = shadowOf(context as android.app.Application).latestPopupWindow!!
        popup.contentView.findViewById<View>(R.id.heart_eyes_reaction).performClick()
        assertTrue(passTime { serverStory(id).userReaction == 3 })
        assertTrue(passTime { story.requireView().findViewById<View>(R.id.emotion).visibility == View.VISIBLE })

        // Shown again, the popup marks the pick, and each reaction draws its animation.
        tap(story.requireView().findViewById(R.id.item_btn_more))
        screen<StoryMoreFragment>().requireView().findViewById<View>(R.id.btn_show_reactions_panel).performClick()
        assertTrue(passTime { shadowOf(context as android.app.Application).latestPopupWindow != popup })
        val heart = shadowOf(context as android.app.Application).latestPopupWindow!!.contentView
            .findViewById<LottieAnimationView>(R.id.heart_eyes_reaction)
        assertNotNull((heart.parent as View).background)
        assertTrue(passTime { heart.composition != null })
    }

    @Test
    fun aStoryShowsItsBookmarkAndTags() {
        signIn()
        repository.addBookmark(today[0].id!!).blockingAwait()
        val story = current(openStories()).requireView()
        assertEquals(R.drawable.ic_bookmark_filled, shadowOf(story.findViewById<ImageView>(R.id.bookmark).drawable).createdFromResId)
        assertEquals(today[0].tags!!.map { it.title }, texts(story.findViewById(R.id.tags_view)))
    }

    @Test
    fun longStoryTextExpandsAndCollapses() {
        val stories = openStories()
        val story = current(stories).requireView()
        val title = story.findViewById<TextView>(R.id.title)
        val control = story.findViewById<View>(R.id.expand_collapse_container)
        // The first story's text is longer than 80 characters, so the control shows.
        assertEquals(today[0].content, title.text.toString())
        assertEquals(View.VISIBLE, control.visibility)
        assertTrue(title.maxLines < 10)

        control.performClick()
        assertTrue(passTime { title.maxLines == 10 })
        control.performClick()
        assertTrue(passTime { title.maxLines == 2 })
    }

    @Test
    fun storyVideoOpensFullScreenAndCloses() {
        val stories = openStories()
        current(stories).requireView().findViewById<View>(R.id.exo_fullscreen_exit).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenMediaActivity::class.java.name, started.component!!.className)
        assertEquals(today[0].mediaUrl, started.getStringExtra(FullScreenMediaActivity.URL_KEY))

        // The full-screen player takes the story's video; back closes it.
        val full = Robolectric.buildActivity(FullScreenMediaActivity::class.java, started).setup().get()
        assertEquals(today[0].mediaUrl, full.findViewById<androidx.media3.ui.PlayerView>(R.id.video_view).player!!
            .currentMediaItem!!.localConfiguration!!.uri.toString())
        full.onBackPressed()
        assertTrue(full.isFinishing)
    }

    @Test
    fun storiesComeBackWhenAndroidMakesTheActivityAnew() {
        openStories()
        // A change the app does not take itself (the system's dark mode, say) makes the activity
        // anew, and Android makes each story page again from its saved state. (The new window is
        // laid out by a frame, so frames run freely again once the frame already asked for has run.)
        ShadowChoreographer.setPaused(false)
        passTime(100) { false }
        controller.recreate()
        activity = controller.get()
        val stories = screen<StoriesFragment>()
        // The shown page plays on the new screen's player, and the stories play on through it.
        assertTrue(passTime { current(stories).mediaPlayer === stories.exoPlayer && stories.exoPlayer.playWhenReady })
        assertTrue(passTime { pager(stories).currentItem == 5 && current(stories).mediaPlayer === stories.exoPlayer })
    }

    @Test
    fun moreMenuSharesTheLinkAndOpensTheArticle() {
        val stories = openStories()
        val story = today[0]
        tap(current(stories).requireView().findViewById(R.id.item_btn_more))
        var more = screen<StoryMoreFragment>()
        more.requireView().findViewById<View>(R.id.btn_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/read/${story.documentId}"))
        // Each close of the menu takes its stack entry: the stories' own entry stays.
        assertEquals(1, NavigationStack.count)

        tap(current(stories).requireView().findViewById(R.id.item_btn_more))
        more = screen<StoryMoreFragment>()
        more.requireView().findViewById<View>(R.id.btn_go_to_feed).performClick()
        val details = screen<FeedDetailsFragment>()
        assertTrue(passTime { details.documentContent?.id == story.documentId })
        // The article takes the menu's place; back closes it alone and returns to the stories.
        assertEquals(2, NavigationStack.count)
        activity.onBackPressed()
        assertTrue(passTime { !isOpen<FragmentMainFeedDetails>() })
        screen<StoriesFragment>()
        assertEquals(1, NavigationStack.count)
    }
}
