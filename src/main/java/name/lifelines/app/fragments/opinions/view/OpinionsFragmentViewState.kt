/*
 * Relays each OpinionsFragmentView call to every attached view and records it as a command whose
 * strategy decides whether it is replayed later. Every method follows the same order: build the
 * command, let viewCommands.beforeApply update the stored queue, return early if no view is
 * attached, otherwise call each view and then afterApply. Only setData uses
 * AddToEndSingleStrategy, so a view that attaches later receives the latest post list; the four
 * loading and error commands use SkipStrategy and are lost when no view is present.
 */
package name.lifelines.app.fragments.opinions.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.domain.data.Post
import name.lifelines.app.utils.error.ConnectionError

class `OpinionsFragmentView$$State` : MvpViewState<OpinionsFragmentView>(), OpinionsFragmentView {

    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoadingView() }
        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideLoadingView() }
        viewCommands.afterApply(command)
    }

    override fun setData(data: List<Post>) {
        val command = SetDataCommand(data)
        viewCommands.beforeApply(command)

        // With no view attached, beforeApply has already queued the command, so the list is
        // delivered once a view attaches.
        if (hasNotView()) return

        views.forEach { it.setData(data) }
        viewCommands.afterApply(command)
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showConnectionErrorWindow(errorType) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideErrorView() }
        viewCommands.afterApply(command)
    }


    inner class ShowLoadingViewCommand :
        ViewCommand<OpinionsFragmentView>("showLoadingView", SkipStrategy::class.java) {

        override fun apply(view: OpinionsFragmentView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand :
        ViewCommand<OpinionsFragmentView>("hideLoadingView", SkipStrategy::class.java) {

        override fun apply(view: OpinionsFragmentView) {
            view.hideLoadingView()
        }
    }

    /**
     * Holds the list so it can be reapplied; AddToEndSingleStrategy removes any earlier setData
     * command from the queue before adding this one, so at most one is kept.
     */
    inner class SetDataCommand(val data: List<Post>) :
        ViewCommand<OpinionsFragmentView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OpinionsFragmentView) {
            view.setData(data)
        }
    }

    /**
     * Carries the error type so the same ConnectionError reaches every attached view; the command
     * is not kept for replay.
     */
    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError) :
        ViewCommand<OpinionsFragmentView>("showConnectionErrorWindow", SkipStrategy::class.java) {

        override fun apply(view: OpinionsFragmentView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    inner class HideErrorViewCommand :
        ViewCommand<OpinionsFragmentView>("hideErrorView", SkipStrategy::class.java) {

        override fun apply(view: OpinionsFragmentView) {
            view.hideErrorView()
        }
    }
}
