/*
 * Hands out a SearchControllerApi. get() asks the stored provider for a Retrofit and routes it
 * through the static provideSearchApi, so provider-based and direct callers share one code path
 * and one null check.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.SearchControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSearchApiFactory implements Factory<SearchControllerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSearchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchControllerApi get() {
    return provideSearchApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSearchApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSearchApiFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers that already hold a Retrofit. A null result from ApiModule
   * throws here.
   */
  public static SearchControllerApi provideSearchApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSearchApi(retrofit));
  }
}
