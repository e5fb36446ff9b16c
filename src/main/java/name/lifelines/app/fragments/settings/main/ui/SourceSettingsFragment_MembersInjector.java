/*
 * Injects a SourceSettingsFragment's presenter provider, SourceAdapter and ThemeManager; this
 * fragment receives no Router or Bus. injectMembers passes the presenter provider through
 * unresolved, resolves the adapter and theme manager, and assigns all three through static setters
 * that write the fragment's fields directly.
 */
package name.lifelines.app.fragments.settings.main.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.adapters.SourceAdapter;
import name.lifelines.app.fragments.settings.main.presenter.SourceSettingsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class SourceSettingsFragment_MembersInjector implements MembersInjector<SourceSettingsFragment> {
  private final Provider<SourceSettingsFragmentPresenter> presenterProvider;

  private final Provider<SourceAdapter> adapterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public SourceSettingsFragment_MembersInjector(
      Provider<SourceSettingsFragmentPresenter> presenterProvider,
      Provider<SourceAdapter> adapterProvider, Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<SourceSettingsFragment> create(
      Provider<SourceSettingsFragmentPresenter> presenterProvider,
      Provider<SourceAdapter> adapterProvider, Provider<ThemeManager> themeManagerProvider) {
    return new SourceSettingsFragment_MembersInjector(presenterProvider, adapterProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(SourceSettingsFragment instance) {
    // The Provider is stored rather than a presenter, so the fragment creates its presenter when
    // it needs one.
    injectPresenterProvider(instance, presenterProvider);
    // The adapter comes before the theme manager; each is resolved once per injection.
    injectAdapter(instance, adapterProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(SourceSettingsFragment instance,
      Provider<SourceSettingsFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Each setter writes a single field and can be called independently of injectMembers.
   */
  public static void injectAdapter(SourceSettingsFragment instance, SourceAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectThemeManager(SourceSettingsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
