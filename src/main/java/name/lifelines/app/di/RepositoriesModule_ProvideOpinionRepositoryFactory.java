/*
 * Provides an OpinionsRepository backed by an OpinionsApi; get resolves the client and calls
 * RepositoriesModule.INSTANCE.provideOpinionRepository, and the factory keeps no repository
 * between calls.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.OpinionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.OpinionsRepository;

public final class RepositoriesModule_ProvideOpinionRepositoryFactory implements Factory<OpinionsRepository> {
  private final Provider<OpinionsApi> apiProvider;

  public RepositoriesModule_ProvideOpinionRepositoryFactory(Provider<OpinionsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OpinionsRepository get() {
    return provideOpinionRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideOpinionRepositoryFactory create(
      Provider<OpinionsApi> apiProvider) {
    // Only stores the provider; the OpinionsApi is not requested until get, so creating the
    // factory does not touch the client.
    return new RepositoriesModule_ProvideOpinionRepositoryFactory(apiProvider);
  }

  public static OpinionsRepository provideOpinionRepository(OpinionsApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideOpinionRepository(api));
  }
}
