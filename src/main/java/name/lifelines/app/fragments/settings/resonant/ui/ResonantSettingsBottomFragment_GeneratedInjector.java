/*
 * Declares the one method the component uses to inject a ResonantSettingsBottomFragment.
 */
package name.lifelines.app.fragments.settings.resonant.ui;

public interface ResonantSettingsBottomFragment_GeneratedInjector {
  void injectResonantSettingsBottomFragment(
      ResonantSettingsBottomFragment resonantSettingsBottomFragment);
}
