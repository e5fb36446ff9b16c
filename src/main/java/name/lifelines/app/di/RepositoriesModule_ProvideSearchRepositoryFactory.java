/*
 * Connects a SearchControllerApi to a SearchRepository: get asks the stored provider for the
 * client and passes it to RepositoriesModule.INSTANCE.provideSearchRepository, repeating both on
 * each call.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.SearchControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SearchRepository;

public final class RepositoriesModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<SearchControllerApi> apiProvider;

  public RepositoriesModule_ProvideSearchRepositoryFactory(
      Provider<SearchControllerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideSearchRepositoryFactory create(
      Provider<SearchControllerApi> apiProvider) {
    return new RepositoriesModule_ProvideSearchRepositoryFactory(apiProvider);
  }

  public static SearchRepository provideSearchRepository(SearchControllerApi api) {
    // Can be called directly with a client to bypass the provider; the non-null check still
    // applies, throwing a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideSearchRepository(api));
  }
}
