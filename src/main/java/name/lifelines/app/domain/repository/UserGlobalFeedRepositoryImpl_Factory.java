/*
 * Provides UserGlobalFeedRepositoryImpl instances built around a UserGlobalFeedControllerApi.
 * create stores the provider so the graph can resolve the controller lazily. get performs that
 * resolution and delegates to newInstance, which accepts an already available controller.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.UserGlobalFeedControllerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGlobalFeedRepositoryImpl_Factory implements Factory<UserGlobalFeedRepositoryImpl> {
  private final Provider<UserGlobalFeedControllerApi> userGlobalFeedControllerApiProvider;

  public UserGlobalFeedRepositoryImpl_Factory(
      Provider<UserGlobalFeedControllerApi> userGlobalFeedControllerApiProvider) {
    this.userGlobalFeedControllerApiProvider = userGlobalFeedControllerApiProvider;
  }

  @Override
  public UserGlobalFeedRepositoryImpl get() {
    // The controller is fetched at call time, so a provider that returns different instances leads
    // to repositories with different clients.
    return newInstance(userGlobalFeedControllerApiProvider.get());
  }

  public static UserGlobalFeedRepositoryImpl_Factory create(
      Provider<UserGlobalFeedControllerApi> userGlobalFeedControllerApiProvider) {
    return new UserGlobalFeedRepositoryImpl_Factory(userGlobalFeedControllerApiProvider);
  }

  public static UserGlobalFeedRepositoryImpl newInstance(
      UserGlobalFeedControllerApi userGlobalFeedControllerApi) {
    // The only dependency is forwarded unchanged to the repository constructor.
    return new UserGlobalFeedRepositoryImpl(userGlobalFeedControllerApi);
  }
}
