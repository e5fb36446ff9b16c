/*
 * Supplies Dagger with an AuthRepository: get pulls an AuthApi from the stored provider and passes
 * it to RepositoriesModule.INSTANCE.provideAuthRepository. The provider is asked and the module
 * method runs again on every get call, so nothing here keeps a repository between calls.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.AuthRepository;

public final class RepositoriesModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<AuthApi> apiProvider;

  public RepositoriesModule_ProvideAuthRepositoryFactory(Provider<AuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideAuthRepositoryFactory create(
      Provider<AuthApi> apiProvider) {
    return new RepositoriesModule_ProvideAuthRepositoryFactory(apiProvider);
  }

  public static AuthRepository provideAuthRepository(AuthApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // repository never reaches the caller.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideAuthRepository(api));
  }
}
