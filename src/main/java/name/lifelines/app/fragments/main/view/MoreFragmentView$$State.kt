/*
 * Delivers MoreFragmentView calls to attached views through command objects, the same way for each
 * of its five calls: build the command, pass it to viewCommands.beforeApply, stop if no view is
 * attached, call every view, then afterApply. All five commands use SkipStrategy, so none is kept
 * for replay; a view that attaches later is not told of a closed dialog, a bookmark state or an
 * error.
 */
package name.lifelines.app.fragments.main.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `MoreFragmentView$$State` : MvpViewState<MoreFragmentView>(), MoreFragmentView {
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        // Returning early drops the call: e.g. closeDialog sent while detached is neither shown
        // nor remembered.
        if (hasNotView()) return

        for (view: MoreFragmentView in views) {
            view.closeDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseDialogCommand :
            ViewCommand<MoreFragmentView>("closeDialog", SkipStrategy::class.java) {
        override fun apply(view: MoreFragmentView) {
            view.closeDialog()
        }
    }

    /**
     * The bookmark flag is not retained: if no view is attached when it changes, the next view
     * attached never learns the new value from here.
     */
    override fun updateBookmark(bookmark: Boolean) {
        val command = UpdateBookmarkCommand(bookmark)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MoreFragmentView in views) {
            view.updateBookmark(bookmark)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Captures the flag so apply can repeat the same value.
     */
    inner class UpdateBookmarkCommand(val bookmark: Boolean) :
            ViewCommand<MoreFragmentView>("updateBookmark", SkipStrategy::class.java) {
        override fun apply(view: MoreFragmentView) {
            view.updateBookmark(bookmark)
        }
    }

    /**
     * Error dialogs for adding, saving and deleting bookmarks each have their own command, so
     * their names in the queue stay distinct.
     */
    override fun showAddToBookmarkErrorDialog() {
        val command = ShowAddToBookmarkErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MoreFragmentView in views) {
            view.showAddToBookmarkErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddToBookmarkErrorDialogCommand :
            ViewCommand<MoreFragmentView>("showAddToBookmarkErrorDialog",
                    SkipStrategy::class.java) {
        override fun apply(view: MoreFragmentView) {
            view.showAddToBookmarkErrorDialog()
        }
    }

    override fun showSaveErrorDialog() {
        val command = ShowSaveErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MoreFragmentView in views) {
            view.showSaveErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSaveErrorDialogCommand :
            ViewCommand<MoreFragmentView>("showSaveErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: MoreFragmentView) {
            view.showSaveErrorDialog()
        }
    }

    /**
     * Like the other errors here, delivered to every attached view at once; several attached views
     * would each show the dialog.
     */
    override fun showDeleteBookmarkErrorDialog() {
        val command = ShowDeleteBookmarkErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: MoreFragmentView in views) {
            view.showDeleteBookmarkErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDeleteBookmarkErrorDialogCommand :
            ViewCommand<MoreFragmentView>("showDeleteBookmarkErrorDialog",
                    SkipStrategy::class.java) {
        override fun apply(view: MoreFragmentView) {
            view.showDeleteBookmarkErrorDialog()
        }
    }
}
