/*
 * Declares the one method the dependency component uses to inject a
 * CategoriesResonantSettingsFragment's members.
 */
package name.lifelines.app.fragments.settings.resonant.ui;

public interface CategoriesResonantSettingsFragment_GeneratedInjector {
  void injectCategoriesResonantSettingsFragment(
      CategoriesResonantSettingsFragment categoriesResonantSettingsFragment);
}
