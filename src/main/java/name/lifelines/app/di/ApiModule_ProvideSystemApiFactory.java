/*
 * Yields a SystemControllerApi. A Retrofit is obtained from the provider on each get() and passed
 * to ApiModule.INSTANCE.provideSystemApi. Whether repeated calls share an object is decided
 * outside this class.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.SystemControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSystemApiFactory implements Factory<SystemControllerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSystemApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SystemControllerApi get() {
    return provideSystemApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSystemApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSystemApiFactory(retrofitProvider);
  }

  /**
   * Also callable directly with a Retrofit in hand. A null from the module throws via
   * checkNotNullFromProvides.
   */
  public static SystemControllerApi provideSystemApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSystemApi(retrofit));
  }
}
