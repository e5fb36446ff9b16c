/*
 * Creates SplashFeaturesPresenter with no dependencies; get and newInstance return a new presenter
 * on every call.
 */
package name.lifelines.app.fragments.splash_features.presenter;

import dagger.internal.Factory;

public final class SplashFeaturesPresenter_Factory implements Factory<SplashFeaturesPresenter> {
  @Override
  public SplashFeaturesPresenter get() {
    return newInstance();
  }

  public static SplashFeaturesPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashFeaturesPresenter newInstance() {
    return new SplashFeaturesPresenter();
  }

  /**
   * The JVM initialises this holder on first use, so create lazily returns one shared factory.
   */
  private static final class InstanceHolder {
    private static final SplashFeaturesPresenter_Factory INSTANCE = new SplashFeaturesPresenter_Factory();
  }
}
