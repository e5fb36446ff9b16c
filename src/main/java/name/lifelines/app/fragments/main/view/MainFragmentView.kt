/*
 * Lists the calls the main fragment's view accepts and how each is replayed.
 */
package name.lifelines.app.fragments.main.view

import com.dornetia.app.models.FeedItem
import java.util.UUID
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.domain.data.StoryPreviewItem

interface MainFragmentView : MvpView {
    /**
     * The only call kept for late views: AddToEndSingle holds the most recent feed item and drops
     * older ones.
     */
    @AddToEndSingle
    fun setData(feedItem: FeedItem)

    @Skip
    fun updateTheme()

    @Skip
    fun showNavigationAndTopPanel()

    @Skip
    fun hideNavigationAndTopPanel()

    /**
     * Skip means a rate dialog requested while detached is lost.
     */
    @Skip
    fun showRateDialog()

    @Skip
    fun setCurrentTab(index: Int)

    @Skip
    fun setStories(storyList: List<StoryPreviewItem>)

    @Skip
    fun configureStories()

    @Skip
    fun setTopBarLayoutEnabled(value: Boolean)

    @Skip
    fun showStory(selectedStory: UUID)

    @Skip
    fun setStoryWatched(id: UUID)

    @Skip
    fun updateStoriesSettings()

    @Skip
    fun setAvatar(url: String?)
}
