/*
 * Produces CommentsPresenter objects for Dagger. It holds providers for an Otto Bus, a
 * ThemeManager, a CommentRepository and a SessionManager. get() resolves all four in that order
 * and passes them to newInstance, which calls the presenter constructor with the same ordering.
 * Nothing is resolved when the factory is built through create() or its constructor.
 */
package name.lifelines.app.fragments.comments.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.CommentRepository;
import name.lifelines.app.utils.SessionManager;
import name.lifelines.app.utils.ThemeManager;

public final class CommentsPresenter_Factory implements Factory<CommentsPresenter> {
  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public CommentsPresenter_Factory(Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CommentsPresenter get() {
    // Every call returns a new presenter. Whether the Bus and managers are shared between
    // presenters depends on how their providers are bound, not on this code.
    return newInstance(busProvider.get(), themeManagerProvider.get(), commentRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static CommentsPresenter_Factory create(Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CommentsPresenter_Factory(busProvider, themeManagerProvider, commentRepositoryProvider, sessionManagerProvider);
  }

  /**
   * The argument order bus, theme, repository, session must match the CommentsPresenter
   * constructor.
   */
  public static CommentsPresenter newInstance(Bus bus, ThemeManager themeManager,
      CommentRepository commentRepository, SessionManager sessionManager) {
    return new CommentsPresenter(bus, themeManager, commentRepository, sessionManager);
  }
}
