/*
 * Produces the Retrofit that the ApiModule factories take as input. get() obtains a
 * Retrofit.Builder from the provider and passes it to NetworkModule.INSTANCE.provideRetrofit.
 * Nothing is cached, so every call repeats both steps.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(builderProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideRetrofitFactory(builderProvider);
  }

  /**
   * The static form accepts a builder directly; a null Retrofit from the module throws.
   */
  public static Retrofit provideRetrofit(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(builder));
  }
}
