/*
 * Builds MoreFragmentPresenter entirely through its constructor. The seven providers kept by this
 * factory are each asked for one value on every get(), and the values go positionally to
 * newInstance, which calls the constructor. No field injection follows, unlike the main, personal
 * and resonant presenter factories in this package. The returned object is therefore complete once
 * the constructor returns. The constructor and create take the providers in the same order that
 * newInstance takes the values.
 */
package name.lifelines.app.fragments.main.presenter;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.FeedRepository;
import name.lifelines.app.domain.repository.UserPersonalFeedRepository;
import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.PersonalSourcesManager;

public final class MoreFragmentPresenter_Factory implements Factory<MoreFragmentPresenter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserPersonalFeedRepository> personalFeedRepositoryProvider;

  private final Provider<Bus> busProvider;

  private final Provider<PersonalSourcesManager> personalSourcesManagerProvider;

  private final Provider<Realm> realmProvider;

  public MoreFragmentPresenter_Factory(Provider<Picasso> picassoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserPersonalFeedRepository> personalFeedRepositoryProvider, Provider<Bus> busProvider,
      Provider<PersonalSourcesManager> personalSourcesManagerProvider,
      Provider<Realm> realmProvider) {
    this.picassoProvider = picassoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.personalFeedRepositoryProvider = personalFeedRepositoryProvider;
    this.busProvider = busProvider;
    this.personalSourcesManagerProvider = personalSourcesManagerProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public MoreFragmentPresenter get() {
    // Providers are evaluated left to right, so the Realm is fetched last. If an earlier provider
    // throws, the later providers, including the Realm, are not called.
    return newInstance(picassoProvider.get(), userRepositoryProvider.get(), feedRepositoryProvider.get(), personalFeedRepositoryProvider.get(), busProvider.get(), personalSourcesManagerProvider.get(), realmProvider.get());
  }

  public static MoreFragmentPresenter_Factory create(Provider<Picasso> picassoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserPersonalFeedRepository> personalFeedRepositoryProvider, Provider<Bus> busProvider,
      Provider<PersonalSourcesManager> personalSourcesManagerProvider,
      Provider<Realm> realmProvider) {
    return new MoreFragmentPresenter_Factory(picassoProvider, userRepositoryProvider, feedRepositoryProvider, personalFeedRepositoryProvider, busProvider, personalSourcesManagerProvider, realmProvider);
  }

  public static MoreFragmentPresenter newInstance(Picasso picasso, UserRepository userRepository,
      FeedRepository feedRepository, UserPersonalFeedRepository personalFeedRepository, Bus bus,
      PersonalSourcesManager personalSourcesManager, Realm realm) {
    // Does no wiring of its own. A caller already holding all seven objects can build a presenter
    // here without any providers.
    return new MoreFragmentPresenter(picasso, userRepository, feedRepository, personalFeedRepository, bus, personalSourcesManager, realm);
  }
}
