/*
 * Provides UserPersonalFeedRepositoryImpl instances backed by a UserPersonalFeedControllerApi. The
 * provider is kept unresolved until get runs, and then the result is handed to newInstance. A
 * caller holding a controller can use newInstance directly and bypass the provider.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.UserPersonalFeedControllerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPersonalFeedRepositoryImpl_Factory implements Factory<UserPersonalFeedRepositoryImpl> {
  private final Provider<UserPersonalFeedControllerApi> userPersonalFeedControllerApiProvider;

  public UserPersonalFeedRepositoryImpl_Factory(
      Provider<UserPersonalFeedControllerApi> userPersonalFeedControllerApiProvider) {
    this.userPersonalFeedControllerApiProvider = userPersonalFeedControllerApiProvider;
  }

  @Override
  public UserPersonalFeedRepositoryImpl get() {
    // One provider lookup and one new repository happen on each call, with no caching between
    // calls.
    return newInstance(userPersonalFeedControllerApiProvider.get());
  }

  public static UserPersonalFeedRepositoryImpl_Factory create(
      Provider<UserPersonalFeedControllerApi> userPersonalFeedControllerApiProvider) {
    return new UserPersonalFeedRepositoryImpl_Factory(userPersonalFeedControllerApiProvider);
  }

  public static UserPersonalFeedRepositoryImpl newInstance(
      UserPersonalFeedControllerApi userPersonalFeedControllerApi) {
    // The controller passes straight through to the constructor without any null check.
    return new UserPersonalFeedRepositoryImpl(userPersonalFeedControllerApi);
  }
}
