/*
 * Creates SplashFeaturePresenter with no dependencies; get and newInstance return a new presenter
 * on every call.
 */
package name.lifelines.app.fragments.splash_features.splash_feature.presenter;

import dagger.internal.Factory;

public final class SplashFeaturePresenter_Factory implements Factory<SplashFeaturePresenter> {
  @Override
  public SplashFeaturePresenter get() {
    return newInstance();
  }

  public static SplashFeaturePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashFeaturePresenter newInstance() {
    return new SplashFeaturePresenter();
  }

  /**
   * The JVM initialises this holder on first use, so create lazily returns one shared factory.
   */
  private static final class InstanceHolder {
    private static final SplashFeaturePresenter_Factory INSTANCE = new SplashFeaturePresenter_Factory();
  }
}
