/*
 * Creates SplashFeaturesModalPresenter with no dependencies; get and newInstance return a new
 * presenter on every call.
 */
package name.lifelines.app.fragments.splash_features.presenter;

import dagger.internal.Factory;

public final class SplashFeaturesModalPresenter_Factory implements Factory<SplashFeaturesModalPresenter> {
  @Override
  public SplashFeaturesModalPresenter get() {
    return newInstance();
  }

  public static SplashFeaturesModalPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashFeaturesModalPresenter newInstance() {
    return new SplashFeaturesModalPresenter();
  }

  /**
   * The JVM initialises this holder on first use, so create lazily returns one shared factory.
   */
  private static final class InstanceHolder {
    private static final SplashFeaturesModalPresenter_Factory INSTANCE = new SplashFeaturesModalPresenter_Factory();
  }
}
