/*
 * Declares the screen calls a presenter drives through Moxy. Skip calls reach only an attached
 * view and are dropped otherwise, while AddToEndSingle calls keep just the latest call per method
 * and replay it when a view attaches again.
 */
package name.lifelines.app.fragments.ai.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.domain.data.DocumentAiCommand

interface AiFeedView : MvpView {

    @Skip
    fun showMain()

    @Skip
    fun showAnswer()

    @Skip
    fun setStatus(status: String)

    @AddToEndSingle
    fun modifyAnswer(answer: String)

    @AddToEndSingle
    fun setAnswerScreen(title: String, subtitle: String)

    @Skip
    fun hideLoadingView()

    @Skip
    fun showLoadingView()

    @Skip
    fun hideRecyclerLoadingView()
    @Skip
    fun showRecyclerLoadingView()

    @AddToEndSingle
    fun showErrorView()

    @AddToEndSingle
    fun hideErrorView()

    @AddToEndSingle
    fun setCommands(wheelItems: List<DocumentAiCommand>)

    @Skip
    fun close()
}
