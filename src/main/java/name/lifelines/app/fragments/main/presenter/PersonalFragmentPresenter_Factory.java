/*
 * Builds PersonalFragmentPresenter in two phases. Six providers supply the constructor arguments.
 * Then themeManager and imagesPreloader are assigned as fields through the static setters of
 * PersonalFragmentPresenter_MembersInjector. All eight providers are stored at construction, and
 * each is read once per get(), giving a new presenter per call. newInstance performs only the
 * constructor phase, so a presenter built through it alone still lacks the two field values.
 */
package name.lifelines.app.fragments.main.presenter;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.FeedRepository;
import name.lifelines.app.domain.repository.UserPersonalFeedRepository;
import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.ImagesPreloader;
import name.lifelines.app.utils.ThemeManager;

public final class PersonalFragmentPresenter_Factory implements Factory<PersonalFragmentPresenter> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPersonalFeedRepository> personalRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Read only after the presenter is constructed, so its value reaches the presenter as a field,
   * not a constructor argument.
   */
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ImagesPreloader> imagesPreloaderProvider;

  public PersonalFragmentPresenter_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPersonalFeedRepository> personalRepositoryProvider,
      Provider<Router> routerProvider, Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<ImagesPreloader> imagesPreloaderProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.imagesPreloaderProvider = imagesPreloaderProvider;
  }

  @Override
  public PersonalFragmentPresenter get() {
    // Only six of the eight values reach the constructor. themeManager and imagesPreloader are
    // assigned afterwards, so the constructor body must not depend on them.
    PersonalFragmentPresenter instance = newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get(), personalRepositoryProvider.get(), routerProvider.get(), busProvider.get(), picassoProvider.get());
    // Calls the static setter directly instead of creating a MembersInjector instance each time.
    PersonalFragmentPresenter_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    PersonalFragmentPresenter_MembersInjector.injectImagesPreloader(instance, imagesPreloaderProvider.get());
    // Returned only after both field writes, so get() callers always see a fully populated
    // presenter.
    return instance;
  }

  public static PersonalFragmentPresenter_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPersonalFeedRepository> personalRepositoryProvider,
      Provider<Router> routerProvider, Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<ImagesPreloader> imagesPreloaderProvider) {
    return new PersonalFragmentPresenter_Factory(feedRepositoryProvider, userRepositoryProvider, personalRepositoryProvider, routerProvider, busProvider, picassoProvider, themeManagerProvider, imagesPreloaderProvider);
  }

  public static PersonalFragmentPresenter newInstance(FeedRepository feedRepository,
      UserRepository userRepository, UserPersonalFeedRepository personalRepository, Router router,
      Bus bus, Picasso picasso) {
    // Callers using this directly must inject themeManager and imagesPreloader themselves before
    // relying on them.
    return new PersonalFragmentPresenter(feedRepository, userRepository, personalRepository, router, bus, picasso);
  }
}
