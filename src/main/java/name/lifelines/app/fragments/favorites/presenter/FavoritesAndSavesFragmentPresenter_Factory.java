/*
 * Supplies FavoritesAndSavesFragmentPresenter, which needs no dependencies. The factory itself is
 * therefore stateless and shared, yet each get still builds a new presenter.
 */
package name.lifelines.app.fragments.favorites.presenter;

import dagger.internal.Factory;

public final class FavoritesAndSavesFragmentPresenter_Factory implements Factory<FavoritesAndSavesFragmentPresenter> {
  @Override
  public FavoritesAndSavesFragmentPresenter get() {
    return newInstance();
  }

  /**
   * Returns the shared holder instance rather than allocating a new factory.
   */
  public static FavoritesAndSavesFragmentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoritesAndSavesFragmentPresenter newInstance() {
    return new FavoritesAndSavesFragmentPresenter();
  }

  /**
   * The JVM creates INSTANCE on first use of this nested class and initializes it exactly once,
   * including under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final FavoritesAndSavesFragmentPresenter_Factory INSTANCE = new FavoritesAndSavesFragmentPresenter_Factory();
  }
}
