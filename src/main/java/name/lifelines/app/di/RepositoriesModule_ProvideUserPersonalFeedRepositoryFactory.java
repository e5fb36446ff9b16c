/*
 * Produces a UserPersonalFeedRepository from a UserPersonalFeedControllerApi: get looks up the
 * client from its provider and delegates to
 * RepositoriesModule.INSTANCE.provideUserPersonalFeedRepository. The factory keeps only the
 * provider, so each get repeats the lookup and the module call.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.UserPersonalFeedControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserPersonalFeedRepository;

public final class RepositoriesModule_ProvideUserPersonalFeedRepositoryFactory implements Factory<UserPersonalFeedRepository> {
  private final Provider<UserPersonalFeedControllerApi> apiProvider;

  public RepositoriesModule_ProvideUserPersonalFeedRepositoryFactory(
      Provider<UserPersonalFeedControllerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserPersonalFeedRepository get() {
    return provideUserPersonalFeedRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideUserPersonalFeedRepositoryFactory create(
      Provider<UserPersonalFeedControllerApi> apiProvider) {
    return new RepositoriesModule_ProvideUserPersonalFeedRepositoryFactory(apiProvider);
  }

  public static UserPersonalFeedRepository provideUserPersonalFeedRepository(
      UserPersonalFeedControllerApi api) {
    // The module result passes a null check here; a null becomes a NullPointerException instead of
    // reaching the code that asked for the repository.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideUserPersonalFeedRepository(api));
  }
}
