/*
 * Declares the one method the component uses to inject a GeographyResonantSettingsFragment.
 */
package name.lifelines.app.fragments.settings.resonant.ui;

public interface GeographyResonantSettingsFragment_GeneratedInjector {
  void injectGeographyResonantSettingsFragment(
      GeographyResonantSettingsFragment geographyResonantSettingsFragment);
}
