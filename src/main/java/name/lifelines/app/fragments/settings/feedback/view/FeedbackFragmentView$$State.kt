/*
 * Sits between the presenter and the real FeedbackFragmentView. Each call is wrapped in a command,
 * passed to viewCommands.beforeApply, sent to every attached view and then passed to afterApply.
 * Both commands use SkipStrategy, so Moxy keeps neither for replay, and a view that attaches later
 * does not receive a setLoading or feedbackSuccess that it missed.
 */
package name.lifelines.app.fragments.settings.feedback.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `FeedbackFragmentView$$State` : MvpViewState<FeedbackFragmentView>(), FeedbackFragmentView {

    inner class SetLoadingCommand(
        val isLoading: Boolean
    ) : ViewCommand<FeedbackFragmentView>("setLoading", SkipStrategy::class.java) {

        override fun apply(view: FeedbackFragmentView) {
            view.setLoading(isLoading)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        val command =
            SetLoadingCommand(isLoading)
        viewCommands.beforeApply(command)
        // When no view is attached, the call ends here: nothing is delivered and afterApply is not
        // reached.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(isLoading)
        }
        viewCommands.afterApply(command)
    }

    inner class FeedbackSuccessCommand(
        val isSuccess: Boolean
    ) : ViewCommand<FeedbackFragmentView>("feedbackSuccess", SkipStrategy::class.java) {

        override fun apply(view: FeedbackFragmentView) {
            view.feedbackSuccess(isSuccess)
        }
    }

    override fun feedbackSuccess(isSuccess: Boolean) {
        val command =
            FeedbackSuccessCommand(isSuccess)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.feedbackSuccess(isSuccess)
        }
        viewCommands.afterApply(command)
    }

}
