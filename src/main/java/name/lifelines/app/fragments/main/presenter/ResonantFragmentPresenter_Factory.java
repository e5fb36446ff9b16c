/*
 * Builds ResonantFragmentPresenter in two phases. Four provider values go to the constructor:
 * FeedRepository, UserRepository, Bus and Picasso. themeManager and imagesPreloader are then
 * written as fields through ResonantFragmentPresenter_MembersInjector's static setters. Each get()
 * reads all six providers once and returns a new presenter. newInstance covers only construction,
 * leaving the two fields for the caller to set.
 */
package name.lifelines.app.fragments.main.presenter;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.FeedRepository;
import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.ImagesPreloader;
import name.lifelines.app.utils.ThemeManager;

public final class ResonantFragmentPresenter_Factory implements Factory<ResonantFragmentPresenter> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ImagesPreloader> imagesPreloaderProvider;

  public ResonantFragmentPresenter_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<ImagesPreloader> imagesPreloaderProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.imagesPreloaderProvider = imagesPreloaderProvider;
  }

  @Override
  public ResonantFragmentPresenter get() {
    // The constructor runs before themeManager and imagesPreloader are assigned, so it cannot use
    // them.
    ResonantFragmentPresenter instance = newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get(), busProvider.get(), picassoProvider.get());
    // Uses the static setter rather than an injector object, so nothing extra is allocated per
    // get().
    ResonantFragmentPresenter_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    ResonantFragmentPresenter_MembersInjector.injectImagesPreloader(instance, imagesPreloaderProvider.get());
    // Both fields are set before return, so callers of get() receive a presenter with all six
    // dependencies.
    return instance;
  }

  public static ResonantFragmentPresenter_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<ImagesPreloader> imagesPreloaderProvider) {
    return new ResonantFragmentPresenter_Factory(feedRepositoryProvider, userRepositoryProvider, busProvider, picassoProvider, themeManagerProvider, imagesPreloaderProvider);
  }

  public static ResonantFragmentPresenter newInstance(FeedRepository feedRepository,
      UserRepository userRepository, Bus bus, Picasso picasso) {
    // Direct construction only; a caller using this must inject the two fields itself.
    return new ResonantFragmentPresenter(feedRepository, userRepository, bus, picasso);
  }
}
