/*
 * Supplies a UserControllerApi by taking a Retrofit from the stored provider and handing it to the
 * ApiModule singleton's provideUserControllerApi. Nothing is cached, so each get() repeats the
 * provider lookup and the module call.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.UserControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserControllerApiFactory implements Factory<UserControllerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserControllerApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserControllerApi get() {
    return provideUserControllerApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserControllerApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserControllerApiFactory(retrofitProvider);
  }

  /**
   * Single path used by get() and by outside callers. A null module result raises an exception
   * here instead of reaching the injection site.
   */
  public static UserControllerApi provideUserControllerApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserControllerApi(retrofit));
  }
}
