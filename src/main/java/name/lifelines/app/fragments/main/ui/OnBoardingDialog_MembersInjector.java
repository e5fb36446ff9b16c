/*
 * Supplies an OnBoardingDialog with its single dependency, a ThemeManager, by calling get() on the
 * stored provider each time injectMembers runs and assigning the result to the dialog's
 * themeManager field; injectThemeManager can set that field directly.
 */
package name.lifelines.app.fragments.main.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class OnBoardingDialog_MembersInjector implements MembersInjector<OnBoardingDialog> {
  private final Provider<ThemeManager> themeManagerProvider;

  public OnBoardingDialog_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<OnBoardingDialog> create(
      Provider<ThemeManager> themeManagerProvider) {
    return new OnBoardingDialog_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingDialog instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(OnBoardingDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
