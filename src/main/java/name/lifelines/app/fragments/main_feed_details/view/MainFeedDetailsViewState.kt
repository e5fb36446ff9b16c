/*
 * Records and forwards the main feed details view calls so a presenter can make them whether or
 * not a screen is attached. Each override wraps its arguments in a matching inner command, lets
 * the command queue apply that command's strategy, then calls every attached view directly. Moxy
 * replays this queue to a newly attached view. Only the two button updates use the
 * add-to-end-single strategy and survive detachment; every other command is skipped and lost when
 * no view is present.
 */
package name.lifelines.app.fragments.main_feed_details.view

import com.dornetia.app.models.TimelineItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.domain.data.Document
import name.lifelines.app.utils.error.ConnectionError

// Moxy finds the view state by the "$$State" class name suffix
class `MainFeedDetailsView$$State` : MvpViewState<MainFeedDetailsView>(), MainFeedDetailsView {

    /**
     * The command is built first so the queue can record it before the attach check, and its
     * stored value is still replayed on attach even if the call stops below.
     */
    override fun updateGlobalBackButton(visible: Boolean) {
        val command = UpdateGlobalBackButtonCommand(visible)
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before forwarding or afterApply, so the queued
        // command is the only trace of the call.
        if (hasNotView()) {
            return
        }
        // Forwards this one call to each attached view in turn; the queue itself is not replayed
        // here.
        views.forEach {
            it.updateGlobalBackButton(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For example, calls with true and then false while detached leave only the false command
     * queued, so a view attached afterwards hides the button once instead of toggling it.
     */
    override fun updateAiButton(visible: Boolean) {
        val command = UpdateAiButtonCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateAiButton(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * beforeApply stores nothing for a skip command, so a call made while no view is attached is
     * lost, and a view attached later keeps its own default navigation.
     */
    override fun hideNavigation() {
        val command = HideNavigationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.hideNavigation()
        }
        viewCommands.afterApply(command)
    }

    override fun showNavigation() {
        val command = ShowNavigationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showNavigation()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The error type is captured only for forwarding; the command is skipped, so a view attached
     * after the failure shows no error window.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showConnectionErrorWindow(errorType)
        }
        viewCommands.afterApply(command)
    }

    override fun hideConnectionErrorWindow() {
        val command = HideConnectionErrorWindowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.hideConnectionErrorWindow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Neither loading call is stored, so their show and hide order holds only for views attached
     * at the time; nothing is replayed on attach.
     */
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

    override fun showAddToFavoritesErrorDialog() {
        val command = ShowAddToFavoritesErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showAddToFavoritesErrorDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showSaveFeedErrorDialog() {
        val command = ShowSaveFeedErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSaveFeedErrorDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun hideDate() {
        val command = HideDateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.hideDate()
        }
        viewCommands.afterApply(command)
    }

    override fun showDate() {
        val command = ShowDateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showDate()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The document and the nullable comment id are forwarded unchanged, including a null id; no
     * check happens here.
     */
    override fun addFeedFragments(document: Document, commentId: Long?) {
        val command = AddFeedFragmentsCommand(document, commentId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.addFeedFragments(document, commentId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Overload taking a list; an empty list is still forwarded to each attached view.
     */
    override fun addFeedFragments(timeLineItems: List<TimelineItem>) {
        val command = AddFeedFragments1Command(timeLineItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.addFeedFragments(timeLineItems)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command is kept in the queue under the add-to-end-single strategy; the queue calls
     * apply when replaying it to a newly attached view, reusing the captured visible flag.
     */
    inner class UpdateGlobalBackButtonCommand(val visible: Boolean) :
        ViewCommand<MainFeedDetailsView>("updateGlobalBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.updateGlobalBackButton(visible)
        }
    }

    inner class UpdateAiButtonCommand(val visible: Boolean) :
        ViewCommand<MainFeedDetailsView>("updateAiButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.updateAiButton(visible)
        }
    }

    /**
     * Skip commands like this one only pass through beforeApply and afterApply; replay never
     * reaches their apply because they are never stored.
     */
    inner class HideNavigationCommand :
        ViewCommand<MainFeedDetailsView>("hideNavigation", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.hideNavigation()
        }
    }

    inner class ShowNavigationCommand :
        ViewCommand<MainFeedDetailsView>("showNavigation", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.showNavigation()
        }
    }

    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError) :
        ViewCommand<MainFeedDetailsView>("showConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    inner class HideConnectionErrorWindowCommand :
        ViewCommand<MainFeedDetailsView>("hideConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.hideConnectionErrorWindow()
        }
    }

    inner class ShowLoadingViewCommand :
        ViewCommand<MainFeedDetailsView>("showLoadingView", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand :
        ViewCommand<MainFeedDetailsView>("hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.hideLoadingView()
        }
    }

    inner class ShowAddToFavoritesErrorDialogCommand :
        ViewCommand<MainFeedDetailsView>("showAddToFavoritesErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.showAddToFavoritesErrorDialog()
        }
    }

    inner class ShowSaveFeedErrorDialogCommand :
        ViewCommand<MainFeedDetailsView>("showSaveFeedErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.showSaveFeedErrorDialog()
        }
    }

    inner class HideDateCommand :
        ViewCommand<MainFeedDetailsView>("hideDate", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.hideDate()
        }
    }

    inner class ShowDateCommand :
        ViewCommand<MainFeedDetailsView>("showDate", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.showDate()
        }
    }

    inner class AddFeedFragmentsCommand(val document: Document, val commentId: Long?) :
        ViewCommand<MainFeedDetailsView>("addFeedFragments", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.addFeedFragments(document, commentId)
        }
    }

    /**
     * The suffix 1 keeps this overload's command class apart from AddFeedFragmentsCommand, while
     * both report the same tag, addFeedFragments; the tag plays no part in the skip strategy.
     */
    inner class AddFeedFragments1Command(val timeLineItems: List<TimelineItem>) :
        ViewCommand<MainFeedDetailsView>("addFeedFragments", SkipStrategy::class.java) {
        override fun apply(view: MainFeedDetailsView) {
            view.addFeedFragments(timeLineItems)
        }
    }
}
