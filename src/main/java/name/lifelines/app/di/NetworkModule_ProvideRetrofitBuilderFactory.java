/*
 * Turns an application Context into a Retrofit.Builder through NetworkModule.INSTANCE. That
 * builder type is exactly what NetworkModule_ProvideRetrofitFactory consumes, so the two form a
 * chain from Context to Retrofit, and the ApiModule factories take that Retrofit as their input.
 */
package name.lifelines.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<Context> appContextProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(appContextProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(
      Provider<Context> appContextProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(appContextProvider);
  }

  /**
   * Each call asks the module for a builder; a null result raises an exception.
   */
  public static Retrofit.Builder provideRetrofitBuilder(Context appContext) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitBuilder(appContext));
  }
}
