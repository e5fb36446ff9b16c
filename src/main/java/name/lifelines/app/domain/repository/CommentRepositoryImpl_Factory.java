/*
 * Builds a CommentRepositoryImpl around a CommentsApi taken from a provider. create wraps the
 * provider for use in the injection graph. newInstance lets a caller construct the repository
 * directly from an API client it already holds.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.CommentsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepositoryImpl_Factory implements Factory<CommentRepositoryImpl> {
  private final Provider<CommentsApi> commentsApiProvider;

  public CommentRepositoryImpl_Factory(Provider<CommentsApi> commentsApiProvider) {
    this.commentsApiProvider = commentsApiProvider;
  }

  @Override
  public CommentRepositoryImpl get() {
    // A new repository is constructed on every call, and nothing here reuses an earlier instance.
    return newInstance(commentsApiProvider.get());
  }

  public static CommentRepositoryImpl_Factory create(Provider<CommentsApi> commentsApiProvider) {
    return new CommentRepositoryImpl_Factory(commentsApiProvider);
  }

  public static CommentRepositoryImpl newInstance(CommentsApi commentsApi) {
    return new CommentRepositoryImpl(commentsApi);
  }
}
