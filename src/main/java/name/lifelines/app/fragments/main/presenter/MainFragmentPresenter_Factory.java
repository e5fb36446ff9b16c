/*
 * Builds MainFragmentPresenter in two phases. First, four providers feed the constructor. Then two
 * more values are written into fields of the new object through the static setters of
 * MainFragmentPresenter_MembersInjector. All six providers are stored at construction and read on
 * every get(), giving a new presenter each time. newInstance covers only the constructor phase, so
 * a caller using it directly must set personalRepository and personalSourcesManager itself.
 */
package name.lifelines.app.fragments.main.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.StoryRepository;
import name.lifelines.app.domain.repository.UserPersonalFeedRepository;
import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.PersonalSourcesManager;
import name.lifelines.app.utils.SessionManager;

public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  private final Provider<Bus> busProvider;

  private final Provider<StoryRepository> storyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserPersonalFeedRepository> personalRepositoryProvider;

  private final Provider<PersonalSourcesManager> personalSourcesManagerProvider;

  public MainFragmentPresenter_Factory(Provider<Bus> busProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserPersonalFeedRepository> personalRepositoryProvider,
      Provider<PersonalSourcesManager> personalSourcesManagerProvider) {
    this.busProvider = busProvider;
    this.storyRepositoryProvider = storyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.personalSourcesManagerProvider = personalSourcesManagerProvider;
  }

  @Override
  public MainFragmentPresenter get() {
    // Constructor injection runs first, so the presenter's constructor executes before
    // personalRepository and personalSourcesManager are assigned. Code in that constructor
    // therefore cannot use either field.
    MainFragmentPresenter instance = newInstance(busProvider.get(), storyRepositoryProvider.get(), userRepositoryProvider.get(), sessionManagerProvider.get());
    // Calls the static setter directly instead of building a MembersInjector, so no injector
    // object is created per get().
    MainFragmentPresenter_MembersInjector.injectPersonalRepository(instance, personalRepositoryProvider.get());
    MainFragmentPresenter_MembersInjector.injectPersonalSourcesManager(instance, personalSourcesManagerProvider.get());
    // Both field writes finish before the instance is returned, so callers of get() always receive
    // a presenter with all six dependencies in place.
    return instance;
  }

  public static MainFragmentPresenter_Factory create(Provider<Bus> busProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserPersonalFeedRepository> personalRepositoryProvider,
      Provider<PersonalSourcesManager> personalSourcesManagerProvider) {
    return new MainFragmentPresenter_Factory(busProvider, storyRepositoryProvider, userRepositoryProvider, sessionManagerProvider, personalRepositoryProvider, personalSourcesManagerProvider);
  }

  public static MainFragmentPresenter newInstance(Bus bus, StoryRepository storyRepository,
      UserRepository userRepository, SessionManager sessionManager) {
    return new MainFragmentPresenter(bus, storyRepository, userRepository, sessionManager);
  }
}
