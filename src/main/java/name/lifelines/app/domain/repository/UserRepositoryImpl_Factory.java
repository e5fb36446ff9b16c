/*
 * Builds a UserRepositoryImpl from two user API clients and a Realm database handle. All three
 * providers are kept unresolved until get runs, so creating the factory opens no Realm and builds
 * no client. newInstance takes the same three dependencies in constructor order for direct
 * construction.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.UserApi;
import com.dornetia.app.api.UserControllerApi;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserControllerApi> userControllerApiProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * A Realm instance is tied to the thread that opened it, so when this provider opens a fresh
   * one, the thread that calls get determines where the repository may use it.
   */
  private final Provider<Realm> realmProvider;

  public UserRepositoryImpl_Factory(Provider<UserControllerApi> userControllerApiProvider,
      Provider<UserApi> userApiProvider, Provider<Realm> realmProvider) {
    this.userControllerApiProvider = userControllerApiProvider;
    this.userApiProvider = userApiProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The dependencies are resolved left to right: controller API, then user API, then Realm. If
    // one of them throws, the providers later in the list are never called.
    return newInstance(userControllerApiProvider.get(), userApiProvider.get(), realmProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<UserControllerApi> userControllerApiProvider, Provider<UserApi> userApiProvider,
      Provider<Realm> realmProvider) {
    return new UserRepositoryImpl_Factory(userControllerApiProvider, userApiProvider, realmProvider);
  }

  public static UserRepositoryImpl newInstance(UserControllerApi userControllerApi,
      UserApi userApi, Realm realm) {
    return new UserRepositoryImpl(userControllerApi, userApi, realm);
  }
}
