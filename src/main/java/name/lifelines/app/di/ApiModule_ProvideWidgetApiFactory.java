/*
 * Supplies a WidgetControllerApi by passing the provider's Retrofit into
 * ApiModule.INSTANCE.provideWidgetApi. This class keeps no state beyond the provider, so each
 * get() builds its answer by calling the module again.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.WidgetControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideWidgetApiFactory implements Factory<WidgetControllerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideWidgetApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WidgetControllerApi get() {
    return provideWidgetApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideWidgetApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideWidgetApiFactory(retrofitProvider);
  }

  /**
   * Shared by get() and direct callers; a null from the module throws.
   */
  public static WidgetControllerApi provideWidgetApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWidgetApi(retrofit));
  }
}
