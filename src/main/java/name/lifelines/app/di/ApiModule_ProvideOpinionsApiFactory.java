/*
 * Yields an OpinionsApi. The Retrofit comes from the injected provider on each get(), and the
 * module singleton turns it into the API object. Both lookups repeat per call, because no field
 * keeps a previous result.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.OpinionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOpinionsApiFactory implements Factory<OpinionsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOpinionsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpinionsApi get() {
    return provideOpinionsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideOpinionsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideOpinionsApiFactory(retrofitProvider);
  }

  public static OpinionsApi provideOpinionsApi(Retrofit retrofit) {
    // Throws instead of returning when the module method gives back null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOpinionsApi(retrofit));
  }
}
