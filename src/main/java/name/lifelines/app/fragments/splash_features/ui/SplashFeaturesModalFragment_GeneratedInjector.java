/*
 * Declares one method, injectSplashFeaturesModalFragment, which takes a
 * SplashFeaturesModalFragment to inject.
 */
package name.lifelines.app.fragments.splash_features.ui;

public interface SplashFeaturesModalFragment_GeneratedInjector {
  void injectSplashFeaturesModalFragment(SplashFeaturesModalFragment splashFeaturesModalFragment);
}
