/*
 * Moxy view contract whose annotations keep setFeatures for replay on attach and deliver next,
 * prev and close only to views attached now.
 */
package name.lifelines.app.fragments.splash_features.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.fragments.splash_features.splash_feature.ui.SplashFeatureFragment

interface SplashFeaturesModalFragmentView : MvpView {

    @AddToEndSingle
    fun setFeatures(featureFragments: List<SplashFeatureFragment>)

    @Skip
    fun next()


    @Skip
    fun prev()

    @Skip
    fun close()
}
