/*
 * Produces a FeedbackControllerApi for injection. A Retrofit is taken from the provider and passed
 * to ApiModule's singleton method, and that result is null-checked before it is returned. Nothing
 * is stored between get() calls, so each call runs the module method again.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.FeedbackControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFeedbackApiFactory implements Factory<FeedbackControllerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFeedbackApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackControllerApi get() {
    return provideFeedbackApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideFeedbackApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFeedbackApiFactory(retrofitProvider);
  }

  /**
   * Usable directly without a factory instance; the null check still applies.
   */
  public static FeedbackControllerApi provideFeedbackApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFeedbackApi(retrofit));
  }
}
