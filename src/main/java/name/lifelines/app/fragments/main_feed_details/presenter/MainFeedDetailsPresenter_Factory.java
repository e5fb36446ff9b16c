/*
 * Builds MainFeedDetailsPresenter objects for Dagger. The constructor or create stores three
 * providers, for a feed repository, a user repository and an Otto bus. Each get call pulls one
 * object from each provider and hands all three to newInstance, which calls the presenter's
 * constructor. Whether two presenters share the same repositories or bus depends on how those
 * providers are scoped, not on anything here.
 */
package name.lifelines.app.fragments.main_feed_details.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.FeedRepository;
import name.lifelines.app.domain.repository.UserRepository;

public final class MainFeedDetailsPresenter_Factory implements Factory<MainFeedDetailsPresenter> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Bus> busProvider;

  public MainFeedDetailsPresenter_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public MainFeedDetailsPresenter get() {
    // The providers are asked in constructor-argument order on every call, so each get builds a
    // new presenter.
    return newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get(), busProvider.get());
  }

  public static MainFeedDetailsPresenter_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Bus> busProvider) {
    return new MainFeedDetailsPresenter_Factory(feedRepositoryProvider, userRepositoryProvider, busProvider);
  }

  /**
   * This path lets a caller that already holds the three dependencies build a presenter without
   * any providers.
   */
  public static MainFeedDetailsPresenter newInstance(FeedRepository feedRepository,
      UserRepository userRepository, Bus bus) {
    return new MainFeedDetailsPresenter(feedRepository, userRepository, bus);
  }
}
