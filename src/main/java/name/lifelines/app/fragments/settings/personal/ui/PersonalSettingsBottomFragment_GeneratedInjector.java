/*
 * Declares one method that takes a PersonalSettingsBottomFragment, named as the entry point for
 * injecting it.
 */
package name.lifelines.app.fragments.settings.personal.ui;

public interface PersonalSettingsBottomFragment_GeneratedInjector {
  void injectPersonalSettingsBottomFragment(
      PersonalSettingsBottomFragment personalSettingsBottomFragment);
}
