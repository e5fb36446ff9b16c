/*
 * Populates a PersonalFirstSettingsFragment with a presenter Provider, three list adapters, a
 * Router, a ThemeManager and an Otto Bus. Unlike the other fragment injectors in this package, it
 * writes every field through its own static setters and calls no base-class injector.
 * injectMembers first stores the presenter Provider without resolving it. It then calls get on
 * each remaining provider in declaration order and assigns the result. Because the setters are
 * public and static, other code can set a single field the same way without building an injector.
 */
package name.lifelines.app.fragments.settings.personal.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.CategorySettingsAdapter;
import name.lifelines.app.fragments.settings.adapter.SourceSearchFirstAdapter;
import name.lifelines.app.fragments.settings.adapter.SourceSettingsFirstAdapter;
import name.lifelines.app.fragments.settings.personal.presenter.PersonalFirstSettingsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class PersonalFirstSettingsFragment_MembersInjector implements MembersInjector<PersonalFirstSettingsFragment> {
  /**
   * Holds the presenter source. The fragment receives this Provider itself, so creating the
   * presenter is left to the fragment.
   */
  private final Provider<PersonalFirstSettingsFragmentPresenter> presenterProviderFirstSettingsProvider;

  private final Provider<CategorySettingsAdapter> categoriesAdapterProvider;

  private final Provider<SourceSettingsFirstAdapter> sourceAdapterProvider;

  private final Provider<SourceSearchFirstAdapter> sourceSearchAdapterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Bus> busProvider;

  /**
   * Stores the seven providers without checking them; nothing is resolved until injectMembers
   * runs.
   */
  public PersonalFirstSettingsFragment_MembersInjector(
      Provider<PersonalFirstSettingsFragmentPresenter> presenterProviderFirstSettingsProvider,
      Provider<CategorySettingsAdapter> categoriesAdapterProvider,
      Provider<SourceSettingsFirstAdapter> sourceAdapterProvider,
      Provider<SourceSearchFirstAdapter> sourceSearchAdapterProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<Bus> busProvider) {
    this.presenterProviderFirstSettingsProvider = presenterProviderFirstSettingsProvider;
    this.categoriesAdapterProvider = categoriesAdapterProvider;
    this.sourceAdapterProvider = sourceAdapterProvider;
    this.sourceSearchAdapterProvider = sourceSearchAdapterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PersonalFirstSettingsFragment> create(
      Provider<PersonalFirstSettingsFragmentPresenter> presenterProviderFirstSettingsProvider,
      Provider<CategorySettingsAdapter> categoriesAdapterProvider,
      Provider<SourceSettingsFirstAdapter> sourceAdapterProvider,
      Provider<SourceSearchFirstAdapter> sourceSearchAdapterProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<Bus> busProvider) {
    // Static factory that returns the injector typed as MembersInjector, so callers see only
    // injectMembers.
    return new PersonalFirstSettingsFragment_MembersInjector(
        presenterProviderFirstSettingsProvider, categoriesAdapterProvider, sourceAdapterProvider, sourceSearchAdapterProvider, routerProvider, themeManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(PersonalFirstSettingsFragment instance) {
    // Runs before any get call, so a null instance throws NullPointerException here without
    // resolving any provider.
    injectPresenterProviderFirstSettings(instance, presenterProviderFirstSettingsProvider);
    // Each get result is written before the next provider is asked. If a get throws, the fields
    // above stay set and those below keep their defaults.
    injectCategoriesAdapter(instance, categoriesAdapterProvider.get());
    injectSourceAdapter(instance, sourceAdapterProvider.get());
    injectSourceSearchAdapter(instance, sourceSearchAdapterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPresenterProviderFirstSettings(
      PersonalFirstSettingsFragment instance,
      Provider<PersonalFirstSettingsFragmentPresenter> presenterProviderFirstSettings) {
    // Assigns the Provider, not a presenter; each later get on it is the fragment's own call.
    instance.presenterProviderFirstSettings = presenterProviderFirstSettings;
  }

  public static void injectCategoriesAdapter(PersonalFirstSettingsFragment instance,
      CategorySettingsAdapter categoriesAdapter) {
    // Plain field writes with no null checks, so a provider that returns null leaves the field
    // null.
    instance.categoriesAdapter = categoriesAdapter;
  }

  public static void injectSourceAdapter(PersonalFirstSettingsFragment instance,
      SourceSettingsFirstAdapter sourceAdapter) {
    instance.sourceAdapter = sourceAdapter;
  }

  public static void injectSourceSearchAdapter(PersonalFirstSettingsFragment instance,
      SourceSearchFirstAdapter sourceSearchAdapter) {
    instance.sourceSearchAdapter = sourceSearchAdapter;
  }

  public static void injectRouter(PersonalFirstSettingsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(PersonalFirstSettingsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectBus(PersonalFirstSettingsFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
