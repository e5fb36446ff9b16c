/*
 * Sits between the presenter and the fragment. Each showFeature call becomes a stored command and
 * is forwarded to every attached view, so a view that attaches later gets the last feature
 * replayed.
 */
package name.lifelines.app.fragments.splash_features.splash_feature.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import name.lifelines.app.fragments.splash_features.splash_feature.model.Feature

class `SplashFeatureFragmentView$$State` : MvpViewState<SplashFeatureFragmentView>(), SplashFeatureFragmentView {

    override fun showFeature(feature: Feature) {
        val command = ShowFeatureCommand(feature)
        // The command is recorded before the no-view check, so it is kept even while no view is
        // attached. Under AddToEndSingle it replaces any earlier showFeature command.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showFeature(feature)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFeatureCommand(
        @JvmField val feature: Feature
    ) : ViewCommand<SplashFeatureFragmentView>("showFeature", AddToEndSingleStrategy::class.java) {
        /**
         * Used when the stored command is replayed to a newly attached view.
         */
        override fun apply(view: SplashFeatureFragmentView) {
            view.showFeature(feature)
        }
    }

}
