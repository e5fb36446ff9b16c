/*
 * Turns a CommentsApi into a CommentRepository for Dagger: get resolves the api provider and
 * forwards the client to RepositoriesModule.INSTANCE.provideCommentsRepository. Only the provider
 * is held, so each get repeats both steps.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.CommentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.CommentRepository;

public final class RepositoriesModule_ProvideCommentsRepositoryFactory implements Factory<CommentRepository> {
  private final Provider<CommentsApi> apiProvider;

  public RepositoriesModule_ProvideCommentsRepositoryFactory(Provider<CommentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentRepository get() {
    return provideCommentsRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideCommentsRepositoryFactory create(
      Provider<CommentsApi> apiProvider) {
    // Static entry point matching the constructor; it stores the provider without calling it, so
    // no CommentsApi is requested until get runs.
    return new RepositoriesModule_ProvideCommentsRepositoryFactory(apiProvider);
  }

  public static CommentRepository provideCommentsRepository(CommentsApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideCommentsRepository(api));
  }
}
