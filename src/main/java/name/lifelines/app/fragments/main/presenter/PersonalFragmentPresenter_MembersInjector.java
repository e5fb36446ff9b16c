/*
 * Assigns themeManager and imagesPreloader on an already constructed PersonalFragmentPresenter.
 * injectMembers takes one value from each stored provider and hands it to the static setters.
 * PersonalFragmentPresenter_Factory also calls those setters directly after construction.
 * Assignment is direct, so the target fields must be reachable from this package.
 */
package name.lifelines.app.fragments.main.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.utils.ImagesPreloader;
import name.lifelines.app.utils.ThemeManager;

public final class PersonalFragmentPresenter_MembersInjector implements MembersInjector<PersonalFragmentPresenter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ImagesPreloader> imagesPreloaderProvider;

  public PersonalFragmentPresenter_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<ImagesPreloader> imagesPreloaderProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.imagesPreloaderProvider = imagesPreloaderProvider;
  }

  public static MembersInjector<PersonalFragmentPresenter> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<ImagesPreloader> imagesPreloaderProvider) {
    return new PersonalFragmentPresenter_MembersInjector(themeManagerProvider, imagesPreloaderProvider);
  }

  @Override
  public void injectMembers(PersonalFragmentPresenter instance) {
    // Running injectMembers more than once replaces both fields with whatever the providers
    // currently return.
    injectThemeManager(instance, themeManagerProvider.get());
    injectImagesPreloader(instance, imagesPreloaderProvider.get());
  }

  public static void injectThemeManager(PersonalFragmentPresenter instance,
      ThemeManager themeManager) {
    // Plain assignment without a null check; a null argument leaves the field null.
    instance.themeManager = themeManager;
  }

  public static void injectImagesPreloader(PersonalFragmentPresenter instance,
      ImagesPreloader imagesPreloader) {
    instance.imagesPreloader = imagesPreloader;
  }
}
