/*
 * Declares one method, injectSplashFeaturesFragment, which takes a SplashFeaturesFragment to
 * inject.
 */
package name.lifelines.app.fragments.splash_features.ui;

public interface SplashFeaturesFragment_GeneratedInjector {
  void injectSplashFeaturesFragment(SplashFeaturesFragment splashFeaturesFragment);
}
