/*
 * Supplies CommentReportPresenter objects to Dagger. On each get() it takes a CommentRepository
 * from the stored provider and passes it to the presenter constructor through newInstance.
 */
package name.lifelines.app.fragments.comment_report.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.CommentRepository;

public final class CommentReportPresenter_Factory implements Factory<CommentReportPresenter> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public CommentReportPresenter_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public CommentReportPresenter get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static CommentReportPresenter_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new CommentReportPresenter_Factory(commentRepositoryProvider);
  }

  /**
   * Needs no provider, so callers that already hold a CommentRepository can build a presenter
   * directly. No null check is done here.
   */
  public static CommentReportPresenter newInstance(CommentRepository commentRepository) {
    return new CommentReportPresenter(commentRepository);
  }
}
