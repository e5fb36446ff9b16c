/*
 * Single method through which a component injects a SourceSettingsFragment's fields.
 */
package name.lifelines.app.fragments.settings.main.ui;

public interface SourceSettingsFragment_GeneratedInjector {
  void injectSourceSettingsFragment(SourceSettingsFragment sourceSettingsFragment);
}
