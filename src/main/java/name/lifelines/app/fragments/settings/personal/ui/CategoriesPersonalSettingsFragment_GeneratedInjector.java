/*
 * Declares one method that takes a CategoriesPersonalSettingsFragment, named as the entry point
 * for injecting it.
 */
package name.lifelines.app.fragments.settings.personal.ui;

public interface CategoriesPersonalSettingsFragment_GeneratedInjector {
  void injectCategoriesPersonalSettingsFragment(
      CategoriesPersonalSettingsFragment categoriesPersonalSettingsFragment);
}
