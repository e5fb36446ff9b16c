/*
 * Populates a SourcePersonalSettingsFragment with a presenter Provider, a SourceSettingsAdapter, a
 * SourceSearchAdapter, a ThemeManager and an Otto Bus. It writes every field through its own
 * static setters and uses no base-class injector. injectMembers assigns the presenter Provider
 * first without resolving it, then resolves each remaining provider in turn and assigns the
 * result. Each setter is a plain public field write and can be used on its own to set a single
 * dependency.
 */
package name.lifelines.app.fragments.settings.personal.ui;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.SourceSearchAdapter;
import name.lifelines.app.fragments.settings.adapter.SourceSettingsAdapter;
import name.lifelines.app.fragments.settings.personal.presenter.SourcePersonalSettingsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class SourcePersonalSettingsFragment_MembersInjector implements MembersInjector<SourcePersonalSettingsFragment> {
  /**
   * The only provider that reaches the fragment unresolved; creating the presenter waits for the
   * fragment's own get call.
   */
  private final Provider<SourcePersonalSettingsFragmentPresenter> presenterProvider;

  private final Provider<SourceSettingsAdapter> sourceAdapterProvider;

  private final Provider<SourceSearchAdapter> searchSourceAdapterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Bus> busProvider;

  /**
   * Keeps the five providers as given; none is checked or resolved until injectMembers runs.
   */
  public SourcePersonalSettingsFragment_MembersInjector(
      Provider<SourcePersonalSettingsFragmentPresenter> presenterProvider,
      Provider<SourceSettingsAdapter> sourceAdapterProvider,
      Provider<SourceSearchAdapter> searchSourceAdapterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Bus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.sourceAdapterProvider = sourceAdapterProvider;
    this.searchSourceAdapterProvider = searchSourceAdapterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SourcePersonalSettingsFragment> create(
      Provider<SourcePersonalSettingsFragmentPresenter> presenterProvider,
      Provider<SourceSettingsAdapter> sourceAdapterProvider,
      Provider<SourceSearchAdapter> searchSourceAdapterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Bus> busProvider) {
    return new SourcePersonalSettingsFragment_MembersInjector(
        presenterProvider, sourceAdapterProvider, searchSourceAdapterProvider, themeManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(SourcePersonalSettingsFragment instance) {
    // A null instance fails here with NullPointerException before any provider's get runs.
    injectPresenterProvider(instance, presenterProvider);
    // Each get comes before its assignment. If one throws, the fields already written stay set and
    // the later ones keep their defaults.
    injectSourceAdapter(instance, sourceAdapterProvider.get());
    injectSearchSourceAdapter(instance, searchSourceAdapterProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPresenterProvider(
      SourcePersonalSettingsFragment instance,
      Provider<SourcePersonalSettingsFragmentPresenter> presenterProvider) {
    // Stores the Provider rather than a presenter, so every presenter lookup goes through the
    // fragment's own get call.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectSourceAdapter(SourcePersonalSettingsFragment instance,
      SourceSettingsAdapter sourceAdapter) {
    instance.sourceAdapter = sourceAdapter;
  }

  public static void injectSearchSourceAdapter(SourcePersonalSettingsFragment instance,
      SourceSearchAdapter searchSourceAdapter) {
    instance.searchSourceAdapter = searchSourceAdapter;
  }

  public static void injectThemeManager(SourcePersonalSettingsFragment instance,
      ThemeManager themeManager) {
    // No null check, so a provider that returns null leaves the field null.
    instance.themeManager = themeManager;
  }

  public static void injectBus(SourcePersonalSettingsFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
