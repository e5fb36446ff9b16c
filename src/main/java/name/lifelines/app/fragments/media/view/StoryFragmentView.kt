package name.lifelines.app.fragments.media.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.domain.data.StoryItem
import name.lifelines.app.domain.data.StoryTag

/**
 * Story, reaction, reaction list, bookmark and tags are replayed, newest only, to a new view.
 * All other calls reach only views attached at that moment.
 */
interface StoryFragmentView : MvpView {

    @Skip
    fun updateTheme()

    @Skip
    fun hideLoadingView()

    @AddToEndSingle
    fun setStory(storyItem: StoryItem)

    /**
     * A null selectedReaction means no reaction is selected.
     */
    @Skip
    fun showReactionsDropdown(selectedReaction: Int?)

    @Skip
    fun showMoreMenu(storyItem: StoryItem)

    @Skip
    fun openFullScreen(storyItem: StoryItem)

    @AddToEndSingle
    fun updateReaction(userReaction: Reaction?)

    @AddToEndSingle
    fun configureReactions(reactions: List<Reaction>)

    @AddToEndSingle
    fun updateBookmark(isBookmarked: Boolean)

    @AddToEndSingle
    fun configureTags(tags: List<StoryTag>?)

    @Skip
    fun updateMediaPosition(currentPosition: Long, isPlaying: Boolean)

}
