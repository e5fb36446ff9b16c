/*
 * Declares one method, injectSplashFeatureFragment, which takes a SplashFeatureFragment to inject.
 */
package name.lifelines.app.fragments.splash_features.splash_feature.ui;

public interface SplashFeatureFragment_GeneratedInjector {
  void injectSplashFeatureFragment(SplashFeatureFragment splashFeatureFragment);
}
