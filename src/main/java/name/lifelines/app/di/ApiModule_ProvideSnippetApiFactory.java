/*
 * Supplies a SnippetControllerApi by passing the provider's Retrofit to
 * ApiModule.INSTANCE.provideSnippetApi. The provider is queried again on every get(), and this
 * class keeps no copy of earlier results.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.SnippetControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSnippetApiFactory implements Factory<SnippetControllerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSnippetApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SnippetControllerApi get() {
    return provideSnippetApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSnippetApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSnippetApiFactory(retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. A null from the module fails here with an exception
   * rather than propagating.
   */
  public static SnippetControllerApi provideSnippetApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSnippetApi(retrofit));
  }
}
