/*
 * Assigns themeManager and imagesPreloader on a ResonantFragmentPresenter that has already been
 * constructed. injectMembers takes one value from each stored provider and hands it to the static
 * setters. ResonantFragmentPresenter_Factory also calls those setters directly. The writes are
 * direct, so the fields must remain visible from this package.
 */
package name.lifelines.app.fragments.main.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.utils.ImagesPreloader;
import name.lifelines.app.utils.ThemeManager;

public final class ResonantFragmentPresenter_MembersInjector implements MembersInjector<ResonantFragmentPresenter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ImagesPreloader> imagesPreloaderProvider;

  public ResonantFragmentPresenter_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<ImagesPreloader> imagesPreloaderProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.imagesPreloaderProvider = imagesPreloaderProvider;
  }

  public static MembersInjector<ResonantFragmentPresenter> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<ImagesPreloader> imagesPreloaderProvider) {
    return new ResonantFragmentPresenter_MembersInjector(themeManagerProvider, imagesPreloaderProvider);
  }

  @Override
  public void injectMembers(ResonantFragmentPresenter instance) {
    // A second call overwrites both fields with fresh provider values.
    injectThemeManager(instance, themeManagerProvider.get());
    injectImagesPreloader(instance, imagesPreloaderProvider.get());
  }

  public static void injectThemeManager(ResonantFragmentPresenter instance,
      ThemeManager themeManager) {
    // No null check; whatever is passed, including null, becomes the field's value.
    instance.themeManager = themeManager;
  }

  public static void injectImagesPreloader(ResonantFragmentPresenter instance,
      ImagesPreloader imagesPreloader) {
    instance.imagesPreloader = imagesPreloader;
  }
}
