/*
 * Supplies a SystemRepository by resolving a SystemControllerApi and passing it to
 * RepositoriesModule.INSTANCE.provideSystemRepository; the factory holds only the provider.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.SystemControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SystemRepository;

public final class RepositoriesModule_ProvideSystemRepositoryFactory implements Factory<SystemRepository> {
  private final Provider<SystemControllerApi> apiProvider;

  public RepositoriesModule_ProvideSystemRepositoryFactory(
      Provider<SystemControllerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SystemRepository get() {
    return provideSystemRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideSystemRepositoryFactory create(
      Provider<SystemControllerApi> apiProvider) {
    return new RepositoriesModule_ProvideSystemRepositoryFactory(apiProvider);
  }

  public static SystemRepository provideSystemRepository(SystemControllerApi api) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get
    // either returns a non-null SystemRepository or throws.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideSystemRepository(api));
  }
}
