/*
 * Delivers a UserGlobalFeedControllerApi. The module method and this factory are named for a
 * repository, but the value returned is the controller API type. Each get() asks the provider for
 * a Retrofit and passes it to ApiModule.INSTANCE.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.UserGlobalFeedControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserGlobalFeedRepositoryFactory implements Factory<UserGlobalFeedControllerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserGlobalFeedRepositoryFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserGlobalFeedControllerApi get() {
    return provideUserGlobalFeedRepository(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserGlobalFeedRepositoryFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserGlobalFeedRepositoryFactory(retrofitProvider);
  }

  /**
   * The return type here is UserGlobalFeedControllerApi, whatever the method name says. A null
   * from the module throws.
   */
  public static UserGlobalFeedControllerApi provideUserGlobalFeedRepository(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserGlobalFeedRepository(retrofit));
  }
}
