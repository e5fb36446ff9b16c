/*
 * Declares the single hook a component uses to fill a FavoritesFragment's injectable fields.
 */
package name.lifelines.app.fragments.favorites.ui;

public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
