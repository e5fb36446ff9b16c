/*
 * Records and forwards every ProfileFragmentView call for a Moxy presenter. Each interface method
 * wraps its arguments in a ViewCommand, hands that command to the viewCommands queue, and then
 * calls the same method on every attached view. The queue asks the command's strategy what to
 * keep, so each call must run in this order: beforeApply, the view check, forwarding, afterApply.
 * The commands are inner classes, and their apply methods are what the queue uses to replay stored
 * commands onto a view that attaches later.
 */
package name.lifelines.app.fragments.settings.profile.details.view

import com.dornetia.app.models.Profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The presenter calls these overrides in place of a real view; views holds whichever views are
 * attached at that moment, which may be none.
 */
class `ProfileFragmentView$$State` : MvpViewState<ProfileFragmentView>(), ProfileFragmentView {

    /**
     * The string given to ViewCommand is the command's tag, and the strategy class decides what
     * the queue does with it; SkipStrategy keeps nothing, so this apply is not reached by replay.
     */
    inner class AddBackButtonListenerCommand :
        ViewCommand<ProfileFragmentView>("addBackButtonListener", SkipStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.addBackButtonListener()
    }

    override fun addBackButtonListener() {

        val command = AddBackButtonListenerCommand()
        // beforeApply comes first so the strategy can store or drop the command even when no view
        // is attached; calling it later would lose commands meant for replay.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here: anything beforeApply stored stays queued
        // for the next view, and afterApply does not run.
        if (hasNotView()) {
            return
        }

        // Each attached view is called directly rather than through command.apply; the call and
        // arguments are the same.
        views.forEach {
            it.addBackButtonListener()
        }

        // afterApply runs only after a real delivery, which lets a strategy drop a command once it
        // has executed.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps at most one fillProfile in the queue: a new one removes the
     * earlier one and goes to the end. For example, fillProfile(a) then fillProfile(b) with no
     * view attached leaves only b to replay.
     */
    inner class FillProfileCommand(val profile: Profile) :
        ViewCommand<ProfileFragmentView>("fillProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.fillProfile(profile)
    }

    override fun fillProfile(profile: Profile) {

        // The command holds this profile reference until a newer fillProfile replaces it, and that
        // reference is what a later view receives.
        val command = FillProfileCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.fillProfile(profile)
        }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand :
        ViewCommand<ProfileFragmentView>("close", SkipStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.close()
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

    inner class UpdateAvatarCommand(val path: String) :
        ViewCommand<ProfileFragmentView>("updateAvatar", SkipStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.updateAvatar(path)
    }

    override fun updateAvatar(path: String) {

        val command = UpdateAvatarCommand(path)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateAvatar(path)
        }

        viewCommands.afterApply(command)
    }

    inner class ResetProfileCommand :
        ViewCommand<ProfileFragmentView>("resetProfile", SkipStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.resetProfile()
    }

    override fun resetProfile() {

        val command = ResetProfileCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.resetProfile()
        }

        viewCommands.afterApply(command)
    }

    inner class SendProfileUpdateCommand :
        ViewCommand<ProfileFragmentView>("sendProfileUpdate", SkipStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.sendProfileUpdate()
    }

    override fun sendProfileUpdate() {

        val command = SendProfileUpdateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.sendProfileUpdate()
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply, so
     * it runs exactly once, either now or on the next view that attaches.
     */
    inner class ConfigureTextChangeListenersCommand :
        ViewCommand<ProfileFragmentView>("configureTextChangeListeners", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.configureTextChangeListeners()
    }

    override fun configureTextChangeListeners() {

        val command = ConfigureTextChangeListenersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.configureTextChangeListeners()
        }

        // For this command, afterApply is what takes it out of the queue; when the no-view check
        // returns early, it stays queued until a view receives it.
        viewCommands.afterApply(command)
    }

    inner class HideDialogButtonsCommand :
        ViewCommand<ProfileFragmentView>("hideDialogButtons", SkipStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.hideDialogButtons()
    }

    override fun hideDialogButtons() {

        val command = HideDialogButtonsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideDialogButtons()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDialogButtonsCommand :
        ViewCommand<ProfileFragmentView>("showDialogButtons", SkipStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.showDialogButtons()
    }

    override fun showDialogButtons() {

        val command = ShowDialogButtonsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDialogButtons()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingViewCommand :
        ViewCommand<ProfileFragmentView>("hideLoadingView", SkipStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.hideLoadingView()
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

    inner class ShowLoadingViewCommand :
        ViewCommand<ProfileFragmentView>("showLoadingView", SkipStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.showLoadingView()
    }

    /**
     * showLoadingView and hideLoadingView are separate skip commands, so neither is remembered; a
     * view that attaches between the two calls gets neither state.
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

    inner class UpdateThemeCommand :
        ViewCommand<ProfileFragmentView>("updateTheme", SkipStrategy::class.java) {

        override fun apply(view: ProfileFragmentView) = view.updateTheme()
    }

    /**
     * Like the other skip commands, a theme update sent while no view is attached is not kept for
     * a later view.
     */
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
}
