/*
 * Declares the single hook a component uses to fill a FavoritesAndSavesFragment's injectable
 * fields.
 */
package name.lifelines.app.fragments.favorites.ui;

public interface FavoritesAndSavesFragment_GeneratedInjector {
  void injectFavoritesAndSavesFragment(FavoritesAndSavesFragment favoritesAndSavesFragment);
}
