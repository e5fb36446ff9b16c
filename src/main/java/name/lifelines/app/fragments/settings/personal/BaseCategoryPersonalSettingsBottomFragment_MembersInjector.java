/*
 * Injects a BaseCategoryPersonalSettingsBottomFragment with a theme manager, a category source
 * container adapter, a source adapter and an Otto Bus under Dagger's MembersInjector contract.
 * Unlike the settings fragments' injectors, it keeps no presenter Provider: injectMembers resolves
 * all four Providers with get() at once and writes the results into the fragment's fields. The
 * static inject methods assign one field each, so those fields must be reachable from this
 * package.
 */
package name.lifelines.app.fragments.settings.personal;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.adapter.CategorySourceContainerAdapter;
import name.lifelines.app.fragments.settings.adapter.SourceAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class BaseCategoryPersonalSettingsBottomFragment_MembersInjector implements MembersInjector<BaseCategoryPersonalSettingsBottomFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<CategorySourceContainerAdapter> categorySourceContainerAdapterProvider;

  private final Provider<SourceAdapter> sourceAdapterProvider;

  private final Provider<Bus> busProvider;

  /**
   * Only captures the providers; nothing is resolved until injectMembers runs.
   */
  public BaseCategoryPersonalSettingsBottomFragment_MembersInjector(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CategorySourceContainerAdapter> categorySourceContainerAdapterProvider,
      Provider<SourceAdapter> sourceAdapterProvider, Provider<Bus> busProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.categorySourceContainerAdapterProvider = categorySourceContainerAdapterProvider;
    this.sourceAdapterProvider = sourceAdapterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseCategoryPersonalSettingsBottomFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CategorySourceContainerAdapter> categorySourceContainerAdapterProvider,
      Provider<SourceAdapter> sourceAdapterProvider, Provider<Bus> busProvider) {
    return new BaseCategoryPersonalSettingsBottomFragment_MembersInjector(themeManagerProvider, categorySourceContainerAdapterProvider, sourceAdapterProvider, busProvider);
  }

  @Override
  public void injectMembers(BaseCategoryPersonalSettingsBottomFragment instance) {
    // Fields are set in this order, and a throwing or null provider stops the sequence, leaving
    // later fields unassigned.
    injectThemeManager(instance, themeManagerProvider.get());
    injectCategorySourceContainerAdapter(instance, categorySourceContainerAdapterProvider.get());
    // Each adapter is resolved from its own provider, so the two adapter fields are set
    // independently.
    injectSourceAdapter(instance, sourceAdapterProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectThemeManager(BaseCategoryPersonalSettingsBottomFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectCategorySourceContainerAdapter(
      BaseCategoryPersonalSettingsBottomFragment instance,
      CategorySourceContainerAdapter categorySourceContainerAdapter) {
    instance.categorySourceContainerAdapter = categorySourceContainerAdapter;
  }

  public static void injectSourceAdapter(BaseCategoryPersonalSettingsBottomFragment instance,
      SourceAdapter sourceAdapter) {
    instance.sourceAdapter = sourceAdapter;
  }

  /**
   * Overwrites any bus already held; repeating injectMembers reassigns all four fields.
   */
  public static void injectBus(BaseCategoryPersonalSettingsBottomFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
