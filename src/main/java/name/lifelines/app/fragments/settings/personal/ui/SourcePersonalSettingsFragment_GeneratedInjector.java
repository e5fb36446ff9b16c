/*
 * Declares one method that takes a SourcePersonalSettingsFragment, named as the entry point for
 * injecting it.
 */
package name.lifelines.app.fragments.settings.personal.ui;

public interface SourcePersonalSettingsFragment_GeneratedInjector {
  void injectSourcePersonalSettingsFragment(
      SourcePersonalSettingsFragment sourcePersonalSettingsFragment);
}
