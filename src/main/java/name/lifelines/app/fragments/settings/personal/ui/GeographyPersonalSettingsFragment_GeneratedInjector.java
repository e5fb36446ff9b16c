/*
 * Declares one method that takes a GeographyPersonalSettingsFragment, named as the entry point for
 * injecting it.
 */
package name.lifelines.app.fragments.settings.personal.ui;

public interface GeographyPersonalSettingsFragment_GeneratedInjector {
  void injectGeographyPersonalSettingsFragment(
      GeographyPersonalSettingsFragment geographyPersonalSettingsFragment);
}
