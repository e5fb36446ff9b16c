/*
 * Builds a FeedsApi from a Retrofit. get() fetches the Retrofit from the provider each time and
 * delegates to ApiModule.INSTANCE.provideFeedV5Api, which keeps the method's V5 name even though
 * the returned type is FeedsApi.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.FeedsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFeedV5ApiFactory implements Factory<FeedsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFeedV5ApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedsApi get() {
    return provideFeedV5Api(retrofitProvider.get());
  }

  public static ApiModule_ProvideFeedV5ApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFeedV5ApiFactory(retrofitProvider);
  }

  /**
   * The static form lets callers that already hold a Retrofit skip the provider. A null from the
   * module still throws here.
   */
  public static FeedsApi provideFeedV5Api(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFeedV5Api(retrofit));
  }
}
