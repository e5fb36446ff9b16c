/*
 * Implements PersonalFirstSettingsFragmentView as a Moxy view state that sits between the
 * presenter and the attached views. Each method wraps its arguments in a ViewCommand and lets the
 * command queue's strategy see it before and after it is applied. When views are attached, the
 * call is forwarded to every one of them. Every command uses SkipStrategy, so nothing is stored
 * for views that attach later. The inner command classes carry the arguments and re-invoke the
 * matching view method in apply.
 */
package name.lifelines.app.fragments.settings.personal.view

import com.dornetia.app.models.DocumentSource
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel

/**
 * The presenter talks to this object, not to the fragment directly. The views and viewCommands it
 * uses come from MvpViewState.
 */
class `PersonalFirstSettingsFragmentView$$State` : MvpViewState<PersonalFirstSettingsFragmentView>(), PersonalFirstSettingsFragmentView {

    /**
     * Every method below follows the same order: build the command, call beforeApply, forward the
     * call to all attached views, then call afterApply only if it was forwarded.
     */
    override fun addCategories(categories: List<TopicCellModel>) {
        val command = AddCategoriesCommand(categories)
        // SkipStrategy adds nothing to the queue here, so the command is not remembered.
        viewCommands.beforeApply(command)

        // When no view is attached, the categories are dropped and are not delivered later.
        if (hasNotView() == false) {
            views.forEach { it.addCategories(categories) }
            // SkipStrategy removes this command after it is applied, so the queue stays empty for
            // this method.
            viewCommands.afterApply(command)
        }
    }

    override fun addSources(sources: List<BaseSourceModel>) {
        val command = AddSourcesCommand(sources)
        viewCommands.beforeApply(command)

        if (hasNotView() == false) {
            views.forEach { it.addSources(sources) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Search results follow the same skip rule, so a view that attaches after a search has to
     * request them again to get them.
     */
    override fun addSearchedSources(sources: List<DocumentSource>) {
        val command = AddSearchedSourcesCommand(sources)
        viewCommands.beforeApply(command)

        if (hasNotView() == false) {
            views.forEach { it.addSearchedSources(sources) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The progress bar calls carry no arguments. With skip semantics, a show that arrives while no
     * view is attached is lost, and so is its matching hide.
     */
    override fun showBottomProgressBar() {
        val command = ShowBottomProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView() == false) {
            views.forEach { it.showBottomProgressBar() }
            viewCommands.afterApply(command)
        }
    }

    override fun hideBottomProgressBar() {
        val command = HideBottomProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView() == false) {
            views.forEach { it.hideBottomProgressBar() }
            viewCommands.afterApply(command)
        }
    }

    override fun showCategoriesProgressBar() {
        val command = ShowCategoriesProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView() == false) {
            views.forEach { it.showCategoriesProgressBar() }
            viewCommands.afterApply(command)
        }
    }

    override fun hideCategoriesProgressBar() {
        val command = HideCategoriesProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView() == false) {
            views.forEach { it.hideCategoriesProgressBar() }
            viewCommands.afterApply(command)
        }
    }

    override fun showSourceProgressBar() {
        val command = ShowSourceProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView() == false) {
            views.forEach { it.showSourceProgressBar() }
            viewCommands.afterApply(command)
        }
    }

    override fun hideSourceProgressBar() {
        val command = HideSourceProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView() == false) {
            views.forEach { it.hideSourceProgressBar() }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The text is delivered only to views attached at call time, and the last value is not
     * replayed to a new view.
     */
    override fun setCurrentCitiesText(text: String) {
        val command = SetCurrentCitiesTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView() == false) {
            views.forEach { it.setCurrentCitiesText(text) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The tag string identifies the command in the queue, and the strategy class decides how the
     * command is kept. With SkipStrategy, it is not kept at all.
     */
    inner class AddCategoriesCommand(val categories: List<TopicCellModel>) : ViewCommand<PersonalFirstSettingsFragmentView>(
        "addCategories",
        SkipStrategy::class.java
    ) {
        /**
         * apply is what the queue would call to replay the command onto a view. It passes the
         * stored arguments to the same view method.
         */
        override fun apply(view: PersonalFirstSettingsFragmentView) {
            view.addCategories(categories)
        }
    }

    inner class AddSourcesCommand(val sources: List<BaseSourceModel>) : ViewCommand<PersonalFirstSettingsFragmentView>(
        "addSources",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PersonalFirstSettingsFragmentView) {
            view.addSources(sources)
        }
    }

    /**
     * Holds the DocumentSource results exactly as the presenter passed them.
     */
    inner class AddSearchedSourcesCommand(val sources: List<DocumentSource>) : ViewCommand<PersonalFirstSettingsFragmentView>(
        "addSearchedSources",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PersonalFirstSettingsFragmentView) {
            view.addSearchedSources(sources)
        }
    }

    /**
     * The commands without arguments differ only in their tag and in the view method they call.
     */
    inner class ShowBottomProgressBarCommand : ViewCommand<PersonalFirstSettingsFragmentView>(
        "showBottomProgressBar",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PersonalFirstSettingsFragmentView) {
            view.showBottomProgressBar()
        }
    }

    inner class HideBottomProgressBarCommand : ViewCommand<PersonalFirstSettingsFragmentView>(
        "hideBottomProgressBar",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PersonalFirstSettingsFragmentView) {
            view.hideBottomProgressBar()
        }
    }

    inner class ShowCategoriesProgressBarCommand : ViewCommand<PersonalFirstSettingsFragmentView>(
        "showCategoriesProgressBar",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PersonalFirstSettingsFragmentView) {
            view.showCategoriesProgressBar()
        }
    }

    inner class HideCategoriesProgressBarCommand : ViewCommand<PersonalFirstSettingsFragmentView>(
        "hideCategoriesProgressBar",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PersonalFirstSettingsFragmentView) {
            view.hideCategoriesProgressBar()
        }
    }

    inner class ShowSourceProgressBarCommand : ViewCommand<PersonalFirstSettingsFragmentView>(
        "showSourceProgressBar",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PersonalFirstSettingsFragmentView) {
            view.showSourceProgressBar()
        }
    }

    inner class HideSourceProgressBarCommand : ViewCommand<PersonalFirstSettingsFragmentView>(
        "hideSourceProgressBar",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PersonalFirstSettingsFragmentView) {
            view.hideSourceProgressBar()
        }
    }

    /**
     * Stores the cities text so that apply can hand it to a view.
     */
    inner class SetCurrentCitiesTextCommand(val text: String) : ViewCommand<PersonalFirstSettingsFragmentView>(
        "setCurrentCitiesText",
        SkipStrategy::class.java
    ) {
        override fun apply(view: PersonalFirstSettingsFragmentView) {
            view.setCurrentCitiesText(text)
        }
    }

}
