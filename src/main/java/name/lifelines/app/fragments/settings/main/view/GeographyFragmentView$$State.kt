/*
 * Moxy view state that stands between callers and every attached GeographyFragmentView. Each
 * interface call is wrapped in a ViewCommand and passed to the command queue under its strategy.
 * It is then forwarded directly to all attached views. Commands kept by the queue are replayed
 * through their apply method when a view attaches later. configureScales and hideLoadingView use
 * AddToEndSingleStrategy, so only the latest call of each survives for replay. The two Skip
 * commands are never stored and are lost if no view is attached.
 */
package name.lifelines.app.fragments.settings.main.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `GeographyFragmentView$$State` : MvpViewState<GeographyFragmentView>(), GeographyFragmentView
{

    inner class ShowConnectErrorDialogCommand :
            ViewCommand<GeographyFragmentView>("showConnectErrorDialog", SkipStrategy::class.java)
    {
        override fun apply(view: GeographyFragmentView)
        {
            view.showConnectErrorDialog()
        }
    }


    override fun showConnectErrorDialog()
    {
        val command = ShowConnectErrorDialogCommand()
        // beforeApply runs before the view check, so the strategy sees every call; for
        // SkipStrategy this leaves nothing in the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.showConnectErrorDialog()
        }

        viewCommands.afterApply(command)
    }


    // Holds the scales list by reference, not a copy, so a later replay hands a reattached view
    // this same list object.
    inner class ConfigureScalesCommand(val scales: List<String>) :
            ViewCommand<GeographyFragmentView>("configureScales", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: GeographyFragmentView)
        {
            view.configureScales(scales)
        }
    }


    override fun configureScales(scales: List<String>)
    {
        val command = ConfigureScalesCommand(scales)
        viewCommands.beforeApply(command)

        // The command is already queued at this point. For example, configureScales(listOf("1",
        // "5")) made while detached still reaches the next view when it attaches, via apply.
        if (hasNotView()) return

        for (view in views)
        {
            view.configureScales(scales)
        }

        viewCommands.afterApply(command)
    }


    inner class HideLoadingViewCommand :
            ViewCommand<GeographyFragmentView>("hideLoadingView", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: GeographyFragmentView)
        {
            view.hideLoadingView()
        }
    }


    override fun hideLoadingView()
    {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.hideLoadingView()
        }

        viewCommands.afterApply(command)
    }


    inner class SetCurrentCitiesTextCommand(val text: String) :
            ViewCommand<GeographyFragmentView>("setCurrentCitiesText", SkipStrategy::class.java)
    {
        override fun apply(view: GeographyFragmentView)
        {
            view.setCurrentCitiesText(text)
        }
    }


    override fun setCurrentCitiesText(text: String)
    {
        val command = SetCurrentCitiesTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
        {
            view.setCurrentCitiesText(text)
        }

        viewCommands.afterApply(command)
    }
}
