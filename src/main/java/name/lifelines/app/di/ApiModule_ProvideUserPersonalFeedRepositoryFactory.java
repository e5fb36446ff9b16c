/*
 * Delivers a UserPersonalFeedControllerApi from a Retrofit. The repository naming of the factory
 * and method does not match the returned type, which is the controller API. Provider lookup and
 * module call both run again on every get().
 */
package name.lifelines.app.di;

import com.dornetia.app.api.UserPersonalFeedControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserPersonalFeedRepositoryFactory implements Factory<UserPersonalFeedControllerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserPersonalFeedRepositoryFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserPersonalFeedControllerApi get() {
    return provideUserPersonalFeedRepository(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserPersonalFeedRepositoryFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserPersonalFeedRepositoryFactory(retrofitProvider);
  }

  /**
   * The static form takes a Retrofit directly. If ApiModule returns null, checkNotNullFromProvides
   * throws instead of returning it.
   */
  public static UserPersonalFeedControllerApi provideUserPersonalFeedRepository(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserPersonalFeedRepository(retrofit));
  }
}
