/*
 * Builds FeedDetailsPresenter instances from eight dependencies: five repositories, a session
 * manager, a Realm and an event bus. The constructor or create stores one provider per dependency.
 * Each get resolves all of them and passes the results to newInstance, which calls the presenter
 * constructor, so every get yields a new presenter. Nothing is cached here, so whether presenters
 * share a repository, Realm or bus instance depends only on what the providers return.
 */
package name.lifelines.app.fragments.details.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.CommentRepository;
import name.lifelines.app.domain.repository.FeedRepository;
import name.lifelines.app.domain.repository.OpinionsRepository;
import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.utils.SessionManager;

public final class FeedDetailsPresenter_Factory implements Factory<FeedDetailsPresenter> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<OpinionsRepository> opinionsRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplied through a provider like the others, so each presenter receives whatever Realm
   * instance this provider returns at the moment get runs.
   */
  private final Provider<Realm> realmProvider;

  /**
   * Resolved last, so any failure in an earlier provider happens before the bus is requested.
   */
  private final Provider<Bus> busProvider;

  public FeedDetailsPresenter_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<OpinionsRepository> opinionsRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Realm> realmProvider,
      Provider<Bus> busProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.opinionsRepositoryProvider = opinionsRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.realmProvider = realmProvider;
    this.busProvider = busProvider;
  }

  @Override
  public FeedDetailsPresenter get() {
    // All eight providers are queried in argument order on every call; an exception from any of
    // them aborts before the presenter is constructed.
    return newInstance(feedRepositoryProvider.get(), userRepositoryProvider.get(), commentRepositoryProvider.get(), opinionsRepositoryProvider.get(), systemRepositoryProvider.get(), sessionManagerProvider.get(), realmProvider.get(), busProvider.get());
  }

  public static FeedDetailsPresenter_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<OpinionsRepository> opinionsRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Realm> realmProvider,
      Provider<Bus> busProvider) {
    return new FeedDetailsPresenter_Factory(feedRepositoryProvider, userRepositoryProvider, commentRepositoryProvider, opinionsRepositoryProvider, systemRepositoryProvider, sessionManagerProvider, realmProvider, busProvider);
  }

  /**
   * Lets callers build a presenter directly from ready instances, bypassing the stored providers.
   */
  public static FeedDetailsPresenter newInstance(FeedRepository feedRepository,
      UserRepository userRepository, CommentRepository commentRepository,
      OpinionsRepository opinionsRepository, SystemRepository systemRepository,
      SessionManager sessionManager, Realm realm, Bus bus) {
    return new FeedDetailsPresenter(feedRepository, userRepository, commentRepository, opinionsRepository, systemRepository, sessionManager, realm, bus);
  }
}
