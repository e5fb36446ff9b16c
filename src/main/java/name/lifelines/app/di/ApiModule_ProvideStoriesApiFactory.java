/*
 * Produces a StoriesApi from a Retrofit. get() fetches the Retrofit from the provider and
 * delegates to the ApiModule singleton every time it is called.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.StoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideStoriesApiFactory implements Factory<StoriesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideStoriesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoriesApi get() {
    return provideStoriesApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideStoriesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideStoriesApiFactory(retrofitProvider);
  }

  /**
   * The result of the module method is null-checked, so a null return throws instead of being
   * injected.
   */
  public static StoriesApi provideStoriesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideStoriesApi(retrofit));
  }
}
