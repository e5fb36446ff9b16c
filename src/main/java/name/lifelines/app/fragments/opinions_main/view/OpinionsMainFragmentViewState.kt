/*
 * Relays OpinionsMainFragmentView calls from the presenter to every attached view while recording
 * them as commands in viewCommands. Each method builds a command and passes it to beforeApply so
 * its strategy can update the stored queue. It then returns if no view is attached, and otherwise
 * calls each view before afterApply. setData uses AddToEndSingleStrategy, so only the newest
 * author list stays queued and is replayed when a view attaches; the other four commands use
 * SkipStrategy and reach only views present at call time.
 */
package name.lifelines.app.fragments.opinions_main.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.domain.data.PostAuthor
import name.lifelines.app.utils.error.ConnectionError

class `OpinionsMainFragmentView$$State` : MvpViewState<OpinionsMainFragmentView>(),
    OpinionsMainFragmentView {

    override fun setData(postAuthors: List<PostAuthor>) {
        val command = SetDataCommand(postAuthors)
        viewCommands.beforeApply(command)

        // If no view is attached, the author list waits in the queue and is applied once a view
        // attaches.
        if (hasNotView()) return

        views.forEach { it.setData(postAuthors) }
        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideLoadingView() }
        viewCommands.afterApply(command)
    }

    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        // A loading command issued while no view is attached is dropped, so a view that attaches
        // during a load does not receive it.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoadingView() }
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


    /**
     * Keeps the author list for replay; queuing it removes any earlier setData command, so
     * repeated loads never stack several lists.
     */
    inner class SetDataCommand(val postAuthors: List<PostAuthor>) :
        ViewCommand<OpinionsMainFragmentView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OpinionsMainFragmentView) {
            view.setData(postAuthors)
        }
    }

    inner class HideLoadingViewCommand :
        ViewCommand<OpinionsMainFragmentView>("hideLoadingView", SkipStrategy::class.java) {

        override fun apply(view: OpinionsMainFragmentView) {
            view.hideLoadingView()
        }
    }

    inner class ShowLoadingViewCommand :
        ViewCommand<OpinionsMainFragmentView>("showLoadingView", SkipStrategy::class.java) {

        override fun apply(view: OpinionsMainFragmentView) {
            view.showLoadingView()
        }
    }

    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError) :
        ViewCommand<OpinionsMainFragmentView>("showConnectionErrorWindow", SkipStrategy::class.java) {

        override fun apply(view: OpinionsMainFragmentView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    inner class HideErrorViewCommand :
        ViewCommand<OpinionsMainFragmentView>("hideErrorView", SkipStrategy::class.java) {

        override fun apply(view: OpinionsMainFragmentView) {
            view.hideErrorView()
        }
    }
}
