/*
 * Produces RateAppFragmentPresenter objects, which take no dependencies. The factory therefore
 * holds no state, and create() hands out one shared instance.
 */
package name.lifelines.app.fragments.rate_app.presenter;

import dagger.internal.Factory;

/**
 * Factory for {@link RateAppFragmentPresenter}
 * @see RateAppFragmentPresenter
 */
public final class RateAppFragmentPresenter_Factory implements Factory<RateAppFragmentPresenter> {
  @Override
  public RateAppFragmentPresenter get() {
    return newInstance();
  }

  public static RateAppFragmentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RateAppFragmentPresenter newInstance() {
    return new RateAppFragmentPresenter();
  }

  /**
   * The holder class delays building INSTANCE until create() first reads it. Class initialization
   * runs this only once.
   */
  private static final class InstanceHolder {
    private static final RateAppFragmentPresenter_Factory INSTANCE = new RateAppFragmentPresenter_Factory();
  }
}
