/*
 * Fills a CategoriesPersonalSettingsFragment's dependencies from five javax.inject providers held
 * since construction. injectMembers first resolves the theme manager, the two adapters and the
 * Otto bus. It passes them to BaseCategoryPersonalSettingsBottomFragment_MembersInjector, whose
 * setters write the fields the base fragment declares. It then stores the presenter Provider
 * itself on the fragment, so the fragment obtains its presenter later, at a time it chooses,
 * rather than during injection.
 */
package name.lifelines.app.fragments.settings.personal.ui;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.CategorySourceContainerAdapter;
import name.lifelines.app.fragments.settings.adapter.SourceAdapter;
import name.lifelines.app.fragments.settings.personal.BaseCategoryPersonalSettingsBottomFragment_MembersInjector;
import name.lifelines.app.fragments.settings.personal.presenter.CategoriesPersonalSettingsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class CategoriesPersonalSettingsFragment_MembersInjector implements MembersInjector<CategoriesPersonalSettingsFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<CategorySourceContainerAdapter> categorySourceContainerAdapterProvider;

  private final Provider<SourceAdapter> sourceAdapterProvider;

  private final Provider<Bus> busProvider;

  /**
   * Kept as a Provider and handed over unresolved; get is never called on it in this class.
   */
  private final Provider<CategoriesPersonalSettingsFragmentPresenter> presenterProvider;

  public CategoriesPersonalSettingsFragment_MembersInjector(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CategorySourceContainerAdapter> categorySourceContainerAdapterProvider,
      Provider<SourceAdapter> sourceAdapterProvider, Provider<Bus> busProvider,
      Provider<CategoriesPersonalSettingsFragmentPresenter> presenterProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.categorySourceContainerAdapterProvider = categorySourceContainerAdapterProvider;
    this.sourceAdapterProvider = sourceAdapterProvider;
    this.busProvider = busProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor. Neither one checks the providers for null, so a
   * null provider fails only when injectMembers uses it.
   */
  public static MembersInjector<CategoriesPersonalSettingsFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CategorySourceContainerAdapter> categorySourceContainerAdapterProvider,
      Provider<SourceAdapter> sourceAdapterProvider, Provider<Bus> busProvider,
      Provider<CategoriesPersonalSettingsFragmentPresenter> presenterProvider) {
    return new CategoriesPersonalSettingsFragment_MembersInjector(
        themeManagerProvider, categorySourceContainerAdapterProvider, sourceAdapterProvider, busProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoriesPersonalSettingsFragment instance) {
    // Each get runs just before its setter, in this order. If one throws, the fields set by
    // earlier lines stay set and the rest remain unassigned.
    BaseCategoryPersonalSettingsBottomFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseCategoryPersonalSettingsBottomFragment_MembersInjector.injectCategorySourceContainerAdapter(instance, categorySourceContainerAdapterProvider.get());
    BaseCategoryPersonalSettingsBottomFragment_MembersInjector.injectSourceAdapter(instance, sourceAdapterProvider.get());
    BaseCategoryPersonalSettingsBottomFragment_MembersInjector.injectBus(instance, busProvider.get());
    // Base-class fields come first, then the presenter Provider, which is passed as is rather than
    // resolved.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(
      CategoriesPersonalSettingsFragment instance,
      Provider<CategoriesPersonalSettingsFragmentPresenter> presenterProvider) {
    // Direct field write from this class, so presenterProvider must be visible within the package.
    // A null instance throws NullPointerException here.
    instance.presenterProvider = presenterProvider;
  }
}
