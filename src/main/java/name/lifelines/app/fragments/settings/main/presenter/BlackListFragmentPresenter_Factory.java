/*
 * Supplies BlackListFragmentPresenter objects to Dagger; the presenter needs no dependencies, so a
 * single shared factory serves all callers and builds a new presenter on each get().
 */
package name.lifelines.app.fragments.settings.main.presenter;

import dagger.internal.Factory;

public final class BlackListFragmentPresenter_Factory implements Factory<BlackListFragmentPresenter> {
  @Override
  public BlackListFragmentPresenter get() {
    return newInstance();
  }

  public static BlackListFragmentPresenter_Factory create() {
    // Returns the holder's single instance; the JVM creates it when the holder class is first
    // used.
    return InstanceHolder.INSTANCE;
  }

  public static BlackListFragmentPresenter newInstance() {
    return new BlackListFragmentPresenter();
  }

  private static final class InstanceHolder {
    private static final BlackListFragmentPresenter_Factory INSTANCE = new BlackListFragmentPresenter_Factory();
  }
}
