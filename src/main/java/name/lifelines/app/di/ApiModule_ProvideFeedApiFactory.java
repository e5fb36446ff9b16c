/*
 * Supplies a FeedControllerApi by pulling a Retrofit from the stored provider and handing it to
 * ApiModule.INSTANCE.provideFeedApi. The provider is asked again on every get(), so any reuse of
 * the Retrofit or the API object depends on that provider and on the module.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.FeedControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFeedApiFactory implements Factory<FeedControllerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFeedApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedControllerApi get() {
    return provideFeedApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideFeedApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFeedApiFactory(retrofitProvider);
  }

  public static FeedControllerApi provideFeedApi(Retrofit retrofit) {
    // A null result from the module makes this throw rather than return.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFeedApi(retrofit));
  }
}
