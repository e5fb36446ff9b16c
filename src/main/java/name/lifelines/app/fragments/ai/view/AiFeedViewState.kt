/*
 * Moxy view-state proxy for AiFeedView: the presenter calls these overrides, and each wraps its
 * arguments in a ViewCommand, hands it to the shared viewCommands queue, then forwards the call to
 * every attached view. The strategy class in each command decides what the queue keeps, so a
 * command issued while no view is attached is either lost or replayed on reattach. Each command's
 * tag is the method name, which is what AddToEndSingle matches when it replaces an earlier entry.
 */
package name.lifelines.app.fragments.ai.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.domain.data.DocumentAiCommand

class `AiFeedView$$State` : MvpViewState<AiFeedView>(), AiFeedView {
    /**
     * Every override below follows this order. beforeApply runs first so that an AddToEndSingle
     * command is stored even when no view is attached; moving it after the early return would lose
     * those commands for replay.
     */
    override fun showMain() {
        val command = ShowMainCommand()
        viewCommands.beforeApply(command)

        // With no view attached, a Skip command such as this one is simply dropped, because its
        // strategy stored nothing in beforeApply.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMain() }
        // afterApply lets the strategy act once the views have received the call; for the Skip and
        // AddToEndSingle strategies used here it leaves the queue unchanged.
        viewCommands.afterApply(command)
    }

    override fun showAnswer() {
        val command = ShowAnswerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showAnswer() }
        viewCommands.afterApply(command)
    }

    override fun setStatus(status: String) {
        val command = SetStatusCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setStatus(status) }
        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls replace the stored answer, so a reattached view receives only the last answer
     * text, not each intermediate one.
     */
    override fun modifyAnswer(answer: String) {
        val command = ModifyAnswerCommand(answer)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.modifyAnswer(answer) }
        viewCommands.afterApply(command)
    }

    override fun setAnswerScreen(title: String, subtitle: String) {
        val command = SetAnswerScreenCommand(title, subtitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setAnswerScreen(title, subtitle) }
        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideLoadingView() }
        viewCommands.afterApply(command)
    }

    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoadingView() }
        viewCommands.afterApply(command)
    }

    /**
     * showErrorView and hideErrorView have different tags, so both can sit in the queue at once.
     * They are replayed in the order they were last issued, which leaves the later one in effect.
     */
    override fun showErrorView() {
        val command = ShowErrorViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorView() }
        viewCommands.afterApply(command)
    }

    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideErrorView() }
        viewCommands.afterApply(command)
    }

    /**
     * The list is stored as given, without a copy, and replayed to any view that attaches later.
     */
    override fun setCommands(wheelItems: List<DocumentAiCommand>) {
        val command = SetCommandsCommand(wheelItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setCommands(wheelItems) }
        viewCommands.afterApply(command)
    }

    /**
     * close uses Skip, so a close issued while the view is detached is not delivered when it
     * returns.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

    override fun hideRecyclerLoadingView() {
        val command = HideRecyclerLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideRecyclerLoadingView() }
        viewCommands.afterApply(command)
    }

    override fun showRecyclerLoadingView() {
        val command = ShowRecyclerLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showRecyclerLoadingView() }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command captures its arguments and repeats the matching view call through apply
     * when the queue restores state to a newly attached view.
     */
    inner class ShowMainCommand : ViewCommand<AiFeedView>("showMain", SkipStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.showMain()
        }
    }

    inner class ShowAnswerCommand : ViewCommand<AiFeedView>("showAnswer", SkipStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.showAnswer()
        }
    }

    inner class SetStatusCommand(val status: String): ViewCommand<AiFeedView>("setStatus", SkipStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.setStatus(status)
        }
    }

    inner class ModifyAnswerCommand(val answer: String): ViewCommand<AiFeedView>("modifyAnswer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.modifyAnswer(answer)
        }
    }

    inner class SetAnswerScreenCommand(val title: String, val subtitle: String): ViewCommand<AiFeedView>("setAnswerScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.setAnswerScreen(title, subtitle)
        }
    }

    inner class HideLoadingViewCommand : ViewCommand<AiFeedView>("hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.hideLoadingView()
        }
    }

    inner class ShowLoadingViewCommand : ViewCommand<AiFeedView>("showLoadingView", SkipStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.showLoadingView()
        }
    }

    inner class ShowErrorViewCommand : ViewCommand<AiFeedView>("showErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.showErrorView()
        }
    }

    inner class HideErrorViewCommand : ViewCommand<AiFeedView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.hideErrorView()
        }
    }

    inner class SetCommandsCommand(val wheelItems: List<DocumentAiCommand>): ViewCommand<AiFeedView>("setCommands", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.setCommands(wheelItems)
        }
    }

    inner class CloseCommand : ViewCommand<AiFeedView>("close", SkipStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.close()
        }
    }

    /**
     * The recycler loading indicators also use Skip, so a reattached view is not told whether the
     * recycler loading indicator was last shown or hidden.
     */
    inner class HideRecyclerLoadingViewCommand : ViewCommand<AiFeedView>("hideRecyclerLoadingView", SkipStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.hideRecyclerLoadingView()
        }
    }

    inner class ShowRecyclerLoadingViewCommand : ViewCommand<AiFeedView>("showRecyclerLoadingView", SkipStrategy::class.java) {
        override fun apply(view: AiFeedView) {
            view.showRecyclerLoadingView()
        }
    }

}
