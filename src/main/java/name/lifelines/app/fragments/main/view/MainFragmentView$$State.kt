/*
 * Sits between the caller and the main fragment: each MainFragmentView call is wrapped in a
 * command, offered to viewCommands, then run on every attached view, and the strategy named in
 * each command decides replay. Only setData uses AddToEndSingleStrategy, so the latest feed item
 * is kept and handed to any view that attaches later, replacing earlier setData commands. Every
 * other call uses SkipStrategy and is lost if no view is attached at that moment. The commands
 * hold their arguments, so a replayed setData reuses the same FeedItem instance.
 */
package name.lifelines.app.fragments.main.view

import com.dornetia.app.models.FeedItem
import java.util.UUID
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.domain.data.StoryPreviewItem

class `MainFragmentView$$State` : MvpViewState<MainFragmentView>(), MainFragmentView {
    override fun setData(feedItem: FeedItem) {
        val command = SetDataCommand(feedItem)
        // beforeApply must run before the view check so that setData is queued even when no view
        // is attached; e.g. calls with items A then B while detached leave only B, which the next
        // attached view receives.
        viewCommands.beforeApply(command)

        // No view means nothing to draw now; for setData the queued command covers that, while for
        // the Skip calls below it means the call has no effect.
        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.setData(feedItem)
        }

        // Reached only after delivery to at least one view, giving the strategy its post-apply
        // step.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the FeedItem reference so apply can repeat the same call on a view restored from the
     * queue.
     */
    inner class SetDataCommand(val feedItem: FeedItem) :
            ViewCommand<MainFragmentView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.setData(feedItem)
        }
    }

    /**
     * A view attaching after this call does not receive it.
     */
    override fun updateTheme() {
        val command = UpdateThemeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.updateTheme()
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateThemeCommand :
            ViewCommand<MainFragmentView>("updateTheme", SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.updateTheme()
        }
    }

    /**
     * The show and hide panel calls are both skipped, so a newly attached view gets neither and
     * the last one sent is not remembered.
     */
    override fun showNavigationAndTopPanel() {
        val command = ShowNavigationAndTopPanelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.showNavigationAndTopPanel()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNavigationAndTopPanelCommand :
            ViewCommand<MainFragmentView>("showNavigationAndTopPanel",
                    SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.showNavigationAndTopPanel()
        }
    }

    override fun hideNavigationAndTopPanel() {
        val command = HideNavigationAndTopPanelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.hideNavigationAndTopPanel()
        }

        viewCommands.afterApply(command)
    }

    inner class HideNavigationAndTopPanelCommand :
            ViewCommand<MainFragmentView>("hideNavigationAndTopPanel",
                    SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.hideNavigationAndTopPanel()
        }
    }

    override fun showRateDialog() {
        val command = ShowRateDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.showRateDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRateDialogCommand :
            ViewCommand<MainFragmentView>("showRateDialog", SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.showRateDialog()
        }
    }

    /**
     * The index is passed through with no range check here.
     */
    override fun setCurrentTab(index: Int) {
        val command = SetCurrentTabCommand(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.setCurrentTab(index)
        }

        viewCommands.afterApply(command)
    }

    inner class SetCurrentTabCommand(val index: Int) : ViewCommand<MainFragmentView>("setCurrentTab",
            SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.setCurrentTab(index)
        }
    }

    /**
     * This class passes the caller's list on as is, without copying it.
     */
    override fun setStories(storyList: List<StoryPreviewItem>) {
        val command = SetStoriesCommand(storyList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.setStories(storyList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Although it stores the list, this command is never kept for replay because of SkipStrategy.
     */
    inner class SetStoriesCommand(val storyList: List<StoryPreviewItem>) :
            ViewCommand<MainFragmentView>("setStories", SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.setStories(storyList)
        }
    }

    override fun configureStories() {
        val command = ConfigureStoriesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.configureStories()
        }

        viewCommands.afterApply(command)
    }

    inner class ConfigureStoriesCommand :
            ViewCommand<MainFragmentView>("configureStories", SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.configureStories()
        }
    }

    /**
     * Each attached view receives the same Boolean; a view attaching later is not told the value.
     */
    override fun setTopBarLayoutEnabled(value: Boolean) {
        val command = SetTopBarLayoutEnabledCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.setTopBarLayoutEnabled(value)
        }

        viewCommands.afterApply(command)
    }

    inner class SetTopBarLayoutEnabledCommand(val value: Boolean) :
            ViewCommand<MainFragmentView>("setTopBarLayoutEnabled",
                    SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.setTopBarLayoutEnabled(value)
        }
    }

    /**
     * Opening a story is a one-time action: with no view attached the UUID is dropped.
     */
    override fun showStory(selectedStory: UUID) {
        val command = ShowStoryCommand(selectedStory)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.showStory(selectedStory)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowStoryCommand(val selectedStory: UUID) :
            ViewCommand<MainFragmentView>("showStory", SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.showStory(selectedStory)
        }
    }

    /**
     * Marking a story watched reaches only views attached now; nothing here records the id.
     */
    override fun setStoryWatched(id: UUID) {
        val command = SetStoryWatchedCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.setStoryWatched(id)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStoryWatchedCommand(val id: UUID) :
            ViewCommand<MainFragmentView>("setStoryWatched", SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.setStoryWatched(id)
        }
    }

    override fun updateStoriesSettings() {
        val command = UpdateStoriesSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.updateStoriesSettings()
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateStoriesSettingsCommand :
            ViewCommand<MainFragmentView>("updateStoriesSettings", SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.updateStoriesSettings()
        }
    }

    /**
     * A null url is forwarded unchanged to each attached view.
     */
    override fun setAvatar(url: String?) {
        val command = SetAvatarCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MainFragmentView in views) {
            view.setAvatar(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The url is stored as nullable so apply repeats the exact value, null included.
     */
    inner class SetAvatarCommand(val url: String?) :
            ViewCommand<MainFragmentView>("setAvatar", SkipStrategy::class.java) {
        override fun apply(view: MainFragmentView) {
            view.setAvatar(url)
        }
    }
}
