/*
 * Declares the stories screen view: list, selection and media item setters are queued newest-only
 * for replay, while close, loading and track calls go only to views attached at the time.
 */
package name.lifelines.app.fragments.media.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.fragments.media.data.StoryMediaItem
import name.lifelines.app.fragments.media.ui.StoryFragment

interface StoriesFragmentView : MvpView {

    @AddToEndSingle
    fun setStoryFragments(storyFragments: List<StoryFragment>, selectedStory: Int)

    @Skip
    fun close()

    @AddToEndSingle
    fun setStoryMediaItems(storyMediaItems: List<StoryMediaItem>)

    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()

    @Skip
    fun prevTrack()

    @Skip
    fun nextTrack()
}
