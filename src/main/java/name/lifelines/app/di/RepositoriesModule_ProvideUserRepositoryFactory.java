/*
 * Builds a UserRepository from two API clients, a UserControllerApi and a UserApi, plus a Realm,
 * each taken from its own provider. The constructor and create only store the providers; get
 * resolves all three and passes them to RepositoriesModule.INSTANCE.provideUserRepository,
 * null-checking the result. Every get repeats all three lookups, the Realm one included.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.UserApi;
import com.dornetia.app.api.UserControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;

public final class RepositoriesModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserControllerApi> apiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<Realm> realmProvider;

  public RepositoriesModule_ProvideUserRepositoryFactory(Provider<UserControllerApi> apiProvider,
      Provider<UserApi> userApiProvider, Provider<Realm> realmProvider) {
    this.apiProvider = apiProvider;
    this.userApiProvider = userApiProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public UserRepository get() {
    // The three get calls run left to right on the calling thread, so the Realm handed to the
    // repository is obtained on whichever thread asks for it, after both API clients.
    return provideUserRepository(apiProvider.get(), userApiProvider.get(), realmProvider.get());
  }

  public static RepositoriesModule_ProvideUserRepositoryFactory create(
      Provider<UserControllerApi> apiProvider, Provider<UserApi> userApiProvider,
      Provider<Realm> realmProvider) {
    return new RepositoriesModule_ProvideUserRepositoryFactory(apiProvider, userApiProvider, realmProvider);
  }

  public static UserRepository provideUserRepository(UserControllerApi api, UserApi userApi,
      Realm realm) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideUserRepository(api, userApi, realm));
  }
}
