/*
 * Fills the injectable members of a CategoriesResonantSettingsFragment from three providers held
 * since construction. injectMembers resolves the theme manager and the adapter, one get() each per
 * call, and hands them to the base category-settings injector. It then stores the presenter
 * provider itself on the fragment, not a resolved presenter, so the fragment decides when and how
 * often a presenter is obtained. The static create and injectPresenterProvider methods let callers
 * build the injector or set only that one field.
 */
package name.lifelines.app.fragments.settings.resonant.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.BaseCategorySettingsBottomFragment_MembersInjector;
import name.lifelines.app.fragments.settings.adapter.CategorySettingsAdapter;
import name.lifelines.app.fragments.settings.resonant.presenter.CategoriesResonantSettingsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class CategoriesResonantSettingsFragment_MembersInjector implements MembersInjector<CategoriesResonantSettingsFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<CategorySettingsAdapter> adapterProvider;

  private final Provider<CategoriesResonantSettingsFragmentPresenter> presenterProvider;

  public CategoriesResonantSettingsFragment_MembersInjector(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CategorySettingsAdapter> adapterProvider,
      Provider<CategoriesResonantSettingsFragmentPresenter> presenterProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoriesResonantSettingsFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CategorySettingsAdapter> adapterProvider,
      Provider<CategoriesResonantSettingsFragmentPresenter> presenterProvider) {
    return new CategoriesResonantSettingsFragment_MembersInjector(themeManagerProvider, adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoriesResonantSettingsFragment instance) {
    // Inherited fields are set before the fragment's own field. Each get() here yields the value
    // assigned for this single injection.
    BaseCategorySettingsBottomFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseCategorySettingsBottomFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(CategoriesResonantSettingsFragment instance,
      Provider<CategoriesResonantSettingsFragmentPresenter> presenterProvider) {
    // Assigns the field directly, so the fragment's presenterProvider field must stay visible to
    // this package.
    instance.presenterProvider = presenterProvider;
  }
}
