/*
 * Moxy view state for SettingsFragmentView. Each of its 21 interface methods builds a matching
 * ViewCommand and hands it to the command queue. When views are attached, it calls the same method
 * on each of them and then closes the command out with afterApply. Every command is built with
 * SkipStrategy, so the queue keeps none of them, and the apply methods have nothing queued to
 * replay. A call made while no view is attached therefore has no effect at all, either now or
 * later.
 */
package name.lifelines.app.fragments.settings.main.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.utils.error.ConnectionError

class `SettingsFragmentView$$State` : MvpViewState<SettingsFragmentView>(), SettingsFragmentView
{

    // Carries no data, so every instance is interchangeable; the tag "setTheme" given to
    // ViewCommand is the interface method name it mirrors.
    inner class SetThemeCommand :
            ViewCommand<SettingsFragmentView>("setTheme", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.setTheme()
        }
    }


    override fun setTheme()
    {
        val command = SetThemeCommand()
        viewCommands.beforeApply(command)

        // A setTheme call made with no attached view ends here and is gone for good, because
        // SkipStrategy left nothing in the queue for a later attach.
        if (hasNotView()) return

        for (view in views)
        {
            view.setTheme()
        }

        viewCommands.afterApply(command)
    }


    // Declared inner, so each instance keeps a reference to the enclosing view state it was built
    // in.
    inner class OpenDialogGeographyCommand :
            ViewCommand<SettingsFragmentView>("openDialogGeography", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openDialogGeography()
        }
    }


    override fun openDialogGeography()
    {
        val command = OpenDialogGeographyCommand()
        viewCommands.beforeApply(command)

        // With Skip behaviour, a view attaching after this call does not receive
        // openDialogGeography, since nothing is replayed.
        if (hasNotView()) return

        for (view in views)
        {
            view.openDialogGeography()
        }

        viewCommands.afterApply(command)
    }


    inner class OpenDialogFeedSettingsCommand :
            ViewCommand<SettingsFragmentView>("openDialogFeedSettings", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openDialogFeedSettings()
        }
    }


    override fun openDialogFeedSettings()
    {
        val command = OpenDialogFeedSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Every attached view receives the call once, in the iteration order of views; with two
        // attached views, openDialogFeedSettings runs twice in total.
        for (view in views)
        {
            view.openDialogFeedSettings()
        }

        viewCommands.afterApply(command)
    }


    inner class OpenDialogFontSizeCommand :
            ViewCommand<SettingsFragmentView>("openDialogFontSize", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openDialogFontSize()
        }
    }


    override fun openDialogFontSize()
    {
        // A new command object is made per call, so two quick openDialogFontSize calls yield two
        // separate commands, neither kept after its strategy handling.
        val command = OpenDialogFontSizeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.openDialogFontSize()
        }

        viewCommands.afterApply(command)
    }


    inner class OpenDialogHiddenFeedCommand :
            ViewCommand<SettingsFragmentView>("openDialogHiddenFeed", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openDialogHiddenFeed()
        }
    }


    override fun openDialogHiddenFeed()
    {
        val command = OpenDialogHiddenFeedCommand()
        viewCommands.beforeApply(command)

        // With zero views the method returns before the loop and before afterApply, leaving the
        // queue exactly as beforeApply left it.
        if (hasNotView()) return

        for (view in views)
        {
            view.openDialogHiddenFeed()
        }

        viewCommands.afterApply(command)
    }


    inner class UpdateFontSizeSettingsTextCommand :
            ViewCommand<SettingsFragmentView>("updateFontSizeSettingsText", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.updateFontSizeSettingsText()
        }
    }


    override fun updateFontSizeSettingsText()
    {
        val command = UpdateFontSizeSettingsTextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            // Delivery happens through these direct calls, not through command.apply; apply is the
            // queue's replay path, which a Skip command never takes.
            view.updateFontSizeSettingsText()
        }

        viewCommands.afterApply(command)
    }


    inner class AddBackButtonListenerCommand :
            ViewCommand<SettingsFragmentView>("addBackButtonListener", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.addBackButtonListener()
        }
    }


    override fun addBackButtonListener()
    {
        val command = AddBackButtonListenerCommand()
        viewCommands.beforeApply(command)

        // If addBackButtonListener is called before any view attaches, no view gets it from this
        // call; only a fresh call after attachment reaches one.
        if (hasNotView()) return

        for (view in views)
        {
            view.addBackButtonListener()
        }

        viewCommands.afterApply(command)
    }


    inner class OpenShareActivityCommand :
            ViewCommand<SettingsFragmentView>("openShareActivity", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openShareActivity()
        }
    }


    override fun openShareActivity()
    {
        val command = OpenShareActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.openShareActivity()
        }

        // Reached only after every view call returns; an exception from one view's
        // openShareActivity leaves the loop and skips afterApply, so later views miss it.
        viewCommands.afterApply(command)
    }


    inner class OpenMailActivityCommand :
            ViewCommand<SettingsFragmentView>("openMailActivity", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openMailActivity()
        }
    }


    override fun openMailActivity()
    {
        // The method returns Unit and reports nothing back, so the caller of openMailActivity
        // cannot tell whether any view was attached.
        val command = OpenMailActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.openMailActivity()
        }

        viewCommands.afterApply(command)
    }


    inner class OpenContactsActivityCommand :
            ViewCommand<SettingsFragmentView>("openContactsActivity", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openContactsActivity()
        }
    }


    override fun openContactsActivity()
    {
        val command = OpenContactsActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            // Calling openContactsActivity twice while attached invokes it twice on each view,
            // since SkipStrategy does no deduplication.
            view.openContactsActivity()
        }

        viewCommands.afterApply(command)
    }


    inner class OpenFeedbackFragmentCommand :
            ViewCommand<SettingsFragmentView>("openFeedbackFragment", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openFeedbackFragment()
        }
    }


    override fun openFeedbackFragment()
    {
        val command = OpenFeedbackFragmentCommand()
        // beforeApply is called for every request, attached or not, so SkipStrategy sees each
        // openFeedbackFragment command and keeps none of them.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.openFeedbackFragment()
        }

        viewCommands.afterApply(command)
    }


    inner class OpenNotificationsFragmentCommand :
            ViewCommand<SettingsFragmentView>("openNotificationsFragment", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openNotificationsFragment()
        }
    }


    override fun openNotificationsFragment()
    {
        val command = OpenNotificationsFragmentCommand()
        viewCommands.beforeApply(command)

        // Unlike the AddToEndSingle commands in GeographyFragmentView$$State, this command is not
        // held in the queue, so this early return loses the request entirely.
        if (hasNotView()) return

        for (view in views)
        {
            view.openNotificationsFragment()
        }

        viewCommands.afterApply(command)
    }


    inner class UpdateImagesSettingsCommand :
            ViewCommand<SettingsFragmentView>("updateImagesSettings", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.updateImagesSettings()
        }
    }


    override fun updateImagesSettings()
    {
        val command = UpdateImagesSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            // A view attached after updateImagesSettings was issued is not brought up to date by
            // replay; only a later call delivers this update to it.
            view.updateImagesSettings()
        }

        viewCommands.afterApply(command)
    }


    inner class UpdateTagsSettingsCommand :
            ViewCommand<SettingsFragmentView>("updateTagsSettings", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.updateTagsSettings()
        }
    }


    override fun updateTagsSettings()
    {
        // The order of build, beforeApply, view check, delivery and afterApply matches every other
        // method here, so the queue is told of the command before any view acts on it.
        val command = UpdateTagsSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.updateTagsSettings()
        }

        viewCommands.afterApply(command)
    }


    inner class UpdateDefaultFeedsSettingCommand :
            ViewCommand<SettingsFragmentView>("updateDefaultFeedsSetting", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.updateDefaultFeedsSetting()
        }
    }


    override fun updateDefaultFeedsSetting()
    {
        val command = UpdateDefaultFeedsSettingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            // Views are called synchronously on the calling thread; this method does no thread
            // switching, so any threading rules of the views fall on the caller.
            view.updateDefaultFeedsSetting()
        }

        viewCommands.afterApply(command)
    }


    // Tag "openProfileRegistrationFragment" is paired with SkipStrategy; changing the strategy
    // class here would change whether this command is stored for replay.
    inner class OpenProfileRegistrationFragmentCommand :
            ViewCommand<SettingsFragmentView>("openProfileRegistrationFragment", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openProfileRegistrationFragment()
        }
    }


    override fun openProfileRegistrationFragment()
    {
        val command = OpenProfileRegistrationFragmentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.openProfileRegistrationFragment()
        }

        viewCommands.afterApply(command)
    }


    inner class AddDataToRecyclerViewCommand :
            ViewCommand<SettingsFragmentView>("addDataToRecyclerView", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.addDataToRecyclerView()
        }
    }


    override fun addDataToRecyclerView()
    {
        val command = AddDataToRecyclerViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            // Neither the command nor this call carries a payload, so whatever the view adds comes
            // from state the view reaches itself, not from this view state.
            view.addDataToRecyclerView()
        }

        viewCommands.afterApply(command)
    }


    inner class OpenProfileDetailsFragmentCommand :
            ViewCommand<SettingsFragmentView>("openProfileDetailsFragment", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openProfileDetailsFragment()
        }
    }


    override fun openProfileDetailsFragment()
    {
        val command = OpenProfileDetailsFragmentCommand()
        viewCommands.beforeApply(command)

        // Example: with zero views attached, hasNotView() is true, so openProfileDetailsFragment
        // returns at once and neither the loop nor afterApply runs.
        if (hasNotView()) return

        for (view in views)
        {
            view.openProfileDetailsFragment()
        }

        viewCommands.afterApply(command)
    }


    inner class UpdateStoriesSettingsCommand :
            ViewCommand<SettingsFragmentView>("updateStoriesSettings", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.updateStoriesSettings()
        }
    }


    override fun updateStoriesSettings()
    {
        val command = UpdateStoriesSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.updateStoriesSettings()
        }

        // Only reached when at least one view exists; for a Skip command this closing call adds
        // nothing to the queue either.
        viewCommands.afterApply(command)
    }


    inner class OpenDeleteAccountConfirmationCommand :
            ViewCommand<SettingsFragmentView>("openDeleteAccountConfirmation", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.openDeleteAccountConfirmation()
        }
    }


    override fun openDeleteAccountConfirmation()
    {
        val command = OpenDeleteAccountConfirmationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            // Because the command is skipped rather than queued, a reattaching view does not
            // receive openDeleteAccountConfirmation again; one call yields at most one invocation
            // per attached view.
            view.openDeleteAccountConfirmation()
        }

        viewCommands.afterApply(command)
    }


    // Stores errorType so apply can pass the same ConnectionError object; the reference is kept as
    // given, not copied.
    inner class ShowConnectionErrorDialogCommand(val errorType: ConnectionError) :
            ViewCommand<SettingsFragmentView>("showConnectionErrorDialog", SkipStrategy::class.java)
    {
        override fun apply(view: SettingsFragmentView)
        {
            view.showConnectionErrorDialog(errorType)
        }
    }


    override fun showConnectionErrorDialog(errorType: ConnectionError)
    {
        // The identical errorType is wrapped here and also passed straight to each view below, so
        // attached views see exactly what the caller supplied.
        val command = ShowConnectionErrorDialogCommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.showConnectionErrorDialog(errorType)
        }

        viewCommands.afterApply(command)
    }
}
