/*
 * Buffers calls for a single story view as Moxy view commands and forwards them to the view. Each
 * method builds a command from its arguments and passes it to the strategy through beforeApply. It
 * then calls every attached view, then afterApply. Story, user reaction, reaction list, bookmark
 * and tags use AddToEndSingle, so only the newest of each stays queued and is replayed when a view
 * attaches. Theme, loading, full screen, position, dropdown and more menu use Skip and are lost if
 * no view is attached.
 */
package name.lifelines.app.fragments.media.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.domain.data.StoryItem
import name.lifelines.app.domain.data.StoryTag

class `StoryFragmentView$$State` : MvpViewState<StoryFragmentView>(), StoryFragmentView {

    /**
     * Holds the story item for replay; a second setStory call before attach removes this one from
     * the queue, and only the newer item is applied.
     */
    inner class SetStoryCommand(val storyItem: StoryItem) : ViewCommand<StoryFragmentView>("setStory",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
            view.setStory(storyItem)
        }
    }

    override fun setStory(storyItem: StoryItem) {
        val command = SetStoryCommand(storyItem)
        // Queue update comes first so a story set while detached is still delivered on attach.
        viewCommands.beforeApply(command)

        // Stops after queuing when no view is attached; a view that attaches later receives the
        // story through replay instead of here.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same StoryItem reference.
        views.forEach {
            it.setStory(storyItem)
        }

        // Only reached when views were present; lets the strategy finish its bookkeeping for this
        // command.
        viewCommands.afterApply(command)
    }

    /**
     * Theme updates are not queued; a view attached after this call gets no theme update from it.
     */
    inner class UpdateThemeCommand : ViewCommand<StoryFragmentView>("updateTheme",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
            view.updateTheme()
        }
    }

    override fun updateTheme() {
        val command = UpdateThemeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateTheme()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingViewCommand : ViewCommand<StoryFragmentView>("hideLoadingView",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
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

    /**
     * Not queued, so a view that attaches later does not reopen full screen from this call.
     */
    inner class OpenFullScreenCommand(val storyItem: StoryItem) : ViewCommand<StoryFragmentView>("openFullScreen",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
            view.openFullScreen(storyItem)
        }
    }

    override fun openFullScreen(storyItem: StoryItem) {
        val command = OpenFullScreenCommand(storyItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openFullScreen(storyItem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null reaction is stored and replayed as null like any other value, replacing an earlier
     * non-null one.
     */
    inner class UpdateReactionCommand(val userReaction: Reaction?) : ViewCommand<StoryFragmentView>("updateReaction",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
            view.updateReaction(userReaction)
        }
    }

    override fun updateReaction(userReaction: Reaction?) {
        val command = UpdateReactionCommand(userReaction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateReaction(userReaction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The reaction list and the user reaction are separate command classes, so replacing one
     * leaves the other queued.
     */
    inner class ConfigureReactionsCommand(val reactions: List<Reaction>) : ViewCommand<StoryFragmentView>("configureReactions",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
            view.configureReactions(reactions)
        }
    }

    override fun configureReactions(reactions: List<Reaction>) {
        val command = ConfigureReactionsCommand(reactions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.configureReactions(reactions)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest bookmark state is kept, so a state set while no view is attached reaches the
     * view that attaches next.
     */
    inner class UpdateBookmarkCommand(val isBookmarked: Boolean) : ViewCommand<StoryFragmentView>("updateBookmark",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
            view.updateBookmark(isBookmarked)
        }
    }

    /**
     * Calling attached views here applies the new state now; the queued copy only serves views
     * that attach later.
     */
    override fun updateBookmark(isBookmarked: Boolean) {
        val command = UpdateBookmarkCommand(isBookmarked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateBookmark(isBookmarked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest tags are kept, so tags sent while detached reach the view that attaches
     * later.
     */
    inner class ConfigureTagsCommand(val tags: List<StoryTag>?) : ViewCommand<StoryFragmentView>("configureTags",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
            view.configureTags(tags)
        }
    }

    /**
     * A null tag list is passed through unchanged to views and to the queued command.
     */
    override fun configureTags(tags: List<StoryTag>?) {
        val command = ConfigureTagsCommand(tags)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.configureTags(tags)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Position updates are not kept, so a view attaching later shows no position until the next
     * call; for example, position 5000 with isPlaying true sent while detached is lost.
     */
    inner class UpdateMediaPositionCommand(val currentPosition: Long, val isPlaying: Boolean) : ViewCommand<StoryFragmentView>("updateMediaPosition",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
            view.updateMediaPosition(currentPosition, isPlaying)
        }
    }

    override fun updateMediaPosition(currentPosition: Long, isPlaying: Boolean) {
        val command = UpdateMediaPositionCommand(currentPosition, isPlaying)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateMediaPosition(currentPosition, isPlaying)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The nullable selected reaction index is forwarded as is; null reaches the view as null.
     */
    inner class ShowReactionsDropdownCommand(val selectedReaction: Int?) : ViewCommand<StoryFragmentView>("showReactionsDropdown",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
            view.showReactionsDropdown(selectedReaction)
        }
    }

    override fun showReactionsDropdown(selectedReaction: Int?) {
        val command = ShowReactionsDropdownCommand(selectedReaction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showReactionsDropdown(selectedReaction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the story item the menu is shown for; it is sent only to views attached now and never
     * replayed.
     */
    inner class ShowMoreMenuCommand(val storyItem: StoryItem) : ViewCommand<StoryFragmentView>("showMoreMenu",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoryFragmentView) {
            view.showMoreMenu(storyItem)
        }
    }

    override fun showMoreMenu(storyItem: StoryItem) {
        val command = ShowMoreMenuCommand(storyItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMoreMenu(storyItem)
        }

        viewCommands.afterApply(command)
    }
}
