/*
 * Declares the single hook a component uses to fill a SavesFragment's injectable fields.
 */
package name.lifelines.app.fragments.favorites.ui;

public interface SavesFragment_GeneratedInjector {
  void injectSavesFragment(SavesFragment savesFragment);
}
