/*
 * Builds a FileRepository around a FileApi: get fetches the client from its provider and leaves
 * construction to RepositoriesModule.INSTANCE.provideFileRepository.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.FileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.FileRepository;

public final class RepositoriesModule_ProvideFileRepositoryFactory implements Factory<FileRepository> {
  private final Provider<FileApi> apiProvider;

  public RepositoriesModule_ProvideFileRepositoryFactory(Provider<FileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FileRepository get() {
    return provideFileRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideFileRepositoryFactory create(
      Provider<FileApi> apiProvider) {
    return new RepositoriesModule_ProvideFileRepositoryFactory(apiProvider);
  }

  public static FileRepository provideFileRepository(FileApi api) {
    // The module's result is checked for null before return, so a null FileRepository ends in a
    // NullPointerException rather than being handed to whoever asked for it.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideFileRepository(api));
  }
}
