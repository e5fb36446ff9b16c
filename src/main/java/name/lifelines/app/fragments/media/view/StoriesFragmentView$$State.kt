/*
 * Buffers calls for the stories screen view as Moxy view commands and forwards them to the view.
 * Each method wraps its arguments in a command, lets the command's strategy update the saved
 * queue, and then calls every attached view. Fragment list and media item calls stay queued,
 * newest per command class, so they are replayed to a later view. Skip calls reach only views
 * attached at that moment.
 */
package name.lifelines.app.fragments.media.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.fragments.media.data.StoryMediaItem
import name.lifelines.app.fragments.media.ui.StoryFragment

class `StoriesFragmentView$$State` : MvpViewState<StoriesFragmentView>(), StoriesFragmentView {

    /**
     * Replayed to a new view with both arguments from the latest call; calling twice while
     * detached with selectedStory 0 and then 2 leaves only the command holding 2.
     */
    inner class SetStoryFragmentsCommand(val storyFragments: List<StoryFragment>, val selectedStory: Int) : ViewCommand<StoriesFragmentView>("setStoryFragments",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoriesFragmentView) {
            view.setStoryFragments(storyFragments, selectedStory)
        }
    }

    override fun setStoryFragments(storyFragments: List<StoryFragment>, selectedStory: Int) {
        val command = SetStoryFragmentsCommand(storyFragments, selectedStory)
        // Runs before the view check so the queue changes even with no view attached; for this
        // strategy an earlier SetStoryFragmentsCommand is removed and this one appended.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here, after queuing, and afterApply is not reached.
        if (hasNotView()) {
            return
        }

        // More than one view can be attached; each gets the same list and index.
        views.forEach {
            it.setStoryFragments(storyFragments, selectedStory)
        }

        // Lets the strategy adjust the queue once all attached views have handled the call; only
        // runs when at least one view was present.
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy means no queuing, so a close sent while detached is lost and not shown to a
     * view attached afterwards.
     */
    inner class CloseCommand : ViewCommand<StoriesFragmentView>("close",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoriesFragmentView) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    inner class SetStoryMediaItemsCommand(val storyMediaItems: List<StoryMediaItem>) : ViewCommand<StoriesFragmentView>("setStoryMediaItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoriesFragmentView) {
            view.setStoryMediaItems(storyMediaItems)
        }
    }

    override fun setStoryMediaItems(storyMediaItems: List<StoryMediaItem>) {
        val command = SetStoryMediaItemsCommand(storyMediaItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setStoryMediaItems(storyMediaItems)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading show and hide are not queued, so a view attached between them sees neither toggle.
     */
    inner class ShowLoadingViewCommand : ViewCommand<StoriesFragmentView>("showLoadingView",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoriesFragmentView) {
            view.showLoadingView()
        }
    }

    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoadingView()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingViewCommand : ViewCommand<StoriesFragmentView>("hideLoadingView",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoriesFragmentView) {
            view.hideLoadingView()
        }
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideLoadingView()
        }

        viewCommands.afterApply(command)
    }

    inner class PrevTrackCommand : ViewCommand<StoriesFragmentView>("prevTrack",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoriesFragmentView) {
            view.prevTrack()
        }
    }

    override fun prevTrack() {
        val command = PrevTrackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.prevTrack()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A nextTrack call made while detached is discarded, so a view attached afterwards does not
     * advance.
     */
    inner class NextTrackCommand : ViewCommand<StoriesFragmentView>("nextTrack",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoriesFragmentView) {
            view.nextTrack()
        }
    }

    override fun nextTrack() {
        val command = NextTrackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.nextTrack()
        }

        viewCommands.afterApply(command)
    }
}
