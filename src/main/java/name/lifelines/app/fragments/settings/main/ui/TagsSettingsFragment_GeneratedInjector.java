/*
 * Single method through which a component injects a TagsSettingsFragment's fields.
 */
package name.lifelines.app.fragments.settings.main.ui;

public interface TagsSettingsFragment_GeneratedInjector {
  void injectTagsSettingsFragment(TagsSettingsFragment tagsSettingsFragment);
}
