/*
 * Contract for the feature page; AddToEndSingle keeps only the latest showFeature call, which is
 * replayed on reattach.
 */
package name.lifelines.app.fragments.splash_features.splash_feature.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

import name.lifelines.app.fragments.splash_features.splash_feature.model.Feature

interface SplashFeatureFragmentView : MvpView {
    @AddToEndSingle
    fun showFeature(feature: Feature)
}
