/*
 * Moxy view state for SplashFeaturesModalFragmentView that records presenter calls and relays them
 * to whichever views are attached. For each call it builds a command and lets
 * viewCommands.beforeApply apply that command's strategy. It returns early when no view is
 * attached; otherwise it invokes the method on each view and then calls afterApply. Only
 * setFeatures stays in the queue, so a view attached later still gets its features, while next,
 * prev and close are one-shot.
 */
package name.lifelines.app.fragments.splash_features.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.fragments.splash_features.splash_feature.ui.SplashFeatureFragment

class `SplashFeaturesModalFragmentView$$State` : MvpViewState<SplashFeaturesModalFragmentView>(),
    SplashFeaturesModalFragmentView {


    inner class NextCommand :
        ViewCommand<SplashFeaturesModalFragmentView>("next", SkipStrategy::class.java) {
        override fun apply(mvpView: SplashFeaturesModalFragmentView) {
            mvpView.next()
        }
    }

    override fun next() {
        var currentViewCommand = NextCommand()
        // SkipStrategy keeps nothing in the queue, so when hasNotView() returns true below, this
        // navigation call is discarded rather than delivered later.
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.next()
        }
        viewCommands.afterApply(currentViewCommand)
    }


    inner class PrevCommand :
        ViewCommand<SplashFeaturesModalFragmentView>("prev", SkipStrategy::class.java) {
        override fun apply(mvpView: SplashFeaturesModalFragmentView) {
            mvpView.prev()
        }
    }

    override fun prev() {
        var currentViewCommand = PrevCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.prev()
        }
        viewCommands.afterApply(currentViewCommand)
    }


    inner class CloseCommand :
        ViewCommand<SplashFeaturesModalFragmentView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: SplashFeaturesModalFragmentView) {
            mvpView.close()
        }
    }

    override fun close() {
        var currentViewCommand = CloseCommand()
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(currentViewCommand)
    }


    inner class SetFeaturesCommand(val featureFragments: List<SplashFeatureFragment>) :
        ViewCommand<SplashFeaturesModalFragmentView>(
            "setFeatures",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SplashFeaturesModalFragmentView) {
            mvpView.setFeatures(featureFragments)
        }
    }

    override fun setFeatures(featureFragments: List<SplashFeatureFragment>) {
        var currentViewCommand =
            SetFeaturesCommand(featureFragments)
        // Queueing happens before the view check, so a list set while no view is attached is still
        // replayed on attach, and a newer setFeatures replaces the older one in the queue.
        viewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setFeatures(featureFragments)
        }
        viewCommands.afterApply(currentViewCommand)
    }
}
