/*
 * Declares one method that takes a PersonalFirstSettingsFragment, named as the entry point for
 * injecting it.
 */
package name.lifelines.app.fragments.settings.personal.ui;

public interface PersonalFirstSettingsFragment_GeneratedInjector {
  void injectPersonalFirstSettingsFragment(
      PersonalFirstSettingsFragment personalFirstSettingsFragment);
}
