/*
 * Wires a TagsSettingsFragment's dependencies through Dagger's MembersInjector contract. The
 * constructor and create only store three Providers and resolve none of them. injectMembers then
 * gives the fragment the presenter Provider itself, while the adapter and theme manager are
 * resolved with get() at that moment and written into its fields. Each static inject method does
 * one assignment and can be called on its own.
 */
package name.lifelines.app.fragments.settings.main.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.adapters.TagsAdapter;
import name.lifelines.app.fragments.settings.main.presenter.TagsSettingsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class TagsSettingsFragment_MembersInjector implements MembersInjector<TagsSettingsFragment> {
  private final Provider<TagsSettingsFragmentPresenter> presenterProvider;

  private final Provider<TagsAdapter> adapterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public TagsSettingsFragment_MembersInjector(
      Provider<TagsSettingsFragmentPresenter> presenterProvider,
      Provider<TagsAdapter> adapterProvider, Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<TagsSettingsFragment> create(
      Provider<TagsSettingsFragmentPresenter> presenterProvider,
      Provider<TagsAdapter> adapterProvider, Provider<ThemeManager> themeManagerProvider) {
    return new TagsSettingsFragment_MembersInjector(presenterProvider, adapterProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(TagsSettingsFragment instance) {
    // Passing the Provider instead of calling get() defers building the presenter until the
    // fragment asks for it.
    injectPresenterProvider(instance, presenterProvider);
    // Calls run in order, so if a provider throws here, the presenter field is already set and the
    // theme manager is not.
    injectAdapter(instance, adapterProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(TagsSettingsFragment instance,
      Provider<TagsSettingsFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdapter(TagsSettingsFragment instance, TagsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectThemeManager(TagsSettingsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
