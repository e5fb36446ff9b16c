/*
 * Yields a UserGlobalFeedRepository from a UserGlobalFeedControllerApi: get resolves the client
 * from the stored provider and forwards it to
 * RepositoriesModule.INSTANCE.providerUserGlobalFeedRepository. Nothing but the provider is kept,
 * so each get repeats both steps.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.UserGlobalFeedControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserGlobalFeedRepository;

public final class RepositoriesModule_ProviderUserGlobalFeedRepositoryFactory implements Factory<UserGlobalFeedRepository> {
  private final Provider<UserGlobalFeedControllerApi> apiProvider;

  public RepositoriesModule_ProviderUserGlobalFeedRepositoryFactory(
      Provider<UserGlobalFeedControllerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserGlobalFeedRepository get() {
    return providerUserGlobalFeedRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProviderUserGlobalFeedRepositoryFactory create(
      Provider<UserGlobalFeedControllerApi> apiProvider) {
    return new RepositoriesModule_ProviderUserGlobalFeedRepositoryFactory(apiProvider);
  }

  public static UserGlobalFeedRepository providerUserGlobalFeedRepository(
      UserGlobalFeedControllerApi api) {
    // The module method's result is null-checked before return, so a null repository ends in a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.providerUserGlobalFeedRepository(api));
  }
}
