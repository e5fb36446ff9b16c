/*
 * Supplies FontSizeFragmentPresenter objects to Dagger; the presenter takes no constructor
 * arguments, so a single shared factory serves all callers and builds a new presenter on each
 * get().
 */
package name.lifelines.app.fragments.settings.main.presenter;

import dagger.internal.Factory;

public final class FontSizeFragmentPresenter_Factory implements Factory<FontSizeFragmentPresenter> {
  @Override
  public FontSizeFragmentPresenter get() {
    return newInstance();
  }

  public static FontSizeFragmentPresenter_Factory create() {
    // Always hands back the one holder instance, which the JVM creates the first time the holder
    // class is touched.
    return InstanceHolder.INSTANCE;
  }

  public static FontSizeFragmentPresenter newInstance() {
    return new FontSizeFragmentPresenter();
  }

  private static final class InstanceHolder {
    private static final FontSizeFragmentPresenter_Factory INSTANCE = new FontSizeFragmentPresenter_Factory();
  }
}
