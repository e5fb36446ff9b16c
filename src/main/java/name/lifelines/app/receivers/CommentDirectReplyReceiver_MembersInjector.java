/*
 * Fills the commentRepository field of a CommentDirectReplyReceiver that already exists, taking
 * the repository from a Provider. create and the constructor only store that Provider, and
 * injectMembers fetches one repository per call.
 */
package name.lifelines.app.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.CommentRepository;

public final class CommentDirectReplyReceiver_MembersInjector implements MembersInjector<CommentDirectReplyReceiver> {
  /**
   * This Provider is called afresh on each injectMembers call, so whether receivers share one
   * repository depends on the Provider passed in.
   */
  private final Provider<CommentRepository> commentRepositoryProvider;

  public CommentDirectReplyReceiver_MembersInjector(
      Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  public static MembersInjector<CommentDirectReplyReceiver> create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new CommentDirectReplyReceiver_MembersInjector(commentRepositoryProvider);
  }

  @Override
  public void injectMembers(CommentDirectReplyReceiver instance) {
    injectCommentRepository(instance, commentRepositoryProvider.get());
  }

  public static void injectCommentRepository(CommentDirectReplyReceiver instance,
      CommentRepository commentRepository) {
    // Assigns the field directly, so CommentDirectReplyReceiver must keep commentRepository
    // visible within this package.
    instance.commentRepository = commentRepository;
  }
}
