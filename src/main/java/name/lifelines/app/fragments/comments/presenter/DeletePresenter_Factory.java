/*
 * Supplies DeletePresenter objects to Dagger from a CommentRepository, a SessionManager and an
 * Otto Bus. The three providers are only stored at construction. get() resolves them and passes
 * them to newInstance, which invokes the presenter constructor.
 */
package name.lifelines.app.fragments.comments.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.CommentRepository;
import name.lifelines.app.utils.SessionManager;

public final class DeletePresenter_Factory implements Factory<DeletePresenter> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Bus> busProvider;

  public DeletePresenter_Factory(Provider<CommentRepository> commentRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Bus> busProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DeletePresenter get() {
    // The order here is repository, session, bus, unlike CommentsPresenter_Factory, which puts the
    // bus first. Each list must follow its own presenter's constructor.
    return newInstance(commentRepositoryProvider.get(), sessionManagerProvider.get(), busProvider.get());
  }

  public static DeletePresenter_Factory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Bus> busProvider) {
    return new DeletePresenter_Factory(commentRepositoryProvider, sessionManagerProvider, busProvider);
  }

  /**
   * Static entry point for callers that already hold the three objects; it builds a new presenter
   * on each call.
   */
  public static DeletePresenter newInstance(CommentRepository commentRepository,
      SessionManager sessionManager, Bus bus) {
    return new DeletePresenter(commentRepository, sessionManager, bus);
  }
}
