/*
 * Fills the two injectable fields of a NotDoneFragment. The theme manager is resolved through
 * get() during injectMembers, while the presenter is stored as a provider, so no NotDonePresenter
 * exists until the fragment asks for one.
 */
package name.lifelines.app.fragments.settings.profile.overview.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.profile.overview.presenter.NotDonePresenter;
import name.lifelines.app.utils.ThemeManager;

public final class NotDoneFragment_MembersInjector implements MembersInjector<NotDoneFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<NotDonePresenter> presenterProvider;

  public NotDoneFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<NotDonePresenter> presenterProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Does the same as the constructor; both providers are only stored and are resolved once
   * injectMembers runs.
   */
  public static MembersInjector<NotDoneFragment> create(Provider<ThemeManager> themeManagerProvider,
      Provider<NotDonePresenter> presenterProvider) {
    return new NotDoneFragment_MembersInjector(themeManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotDoneFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
    // The provider is assigned instead of a presenter; the fragment obtains its NotDonePresenter
    // by calling get() on it later.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectThemeManager(NotDoneFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectPresenterProvider(NotDoneFragment instance,
      Provider<NotDonePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
