/*
 * Supplies a FileApi by feeding the provider's Retrofit into ApiModule.INSTANCE.provideFileApi.
 * This class caches nothing, so every get() asks the provider again and invokes the module method
 * again.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.FileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFileApiFactory implements Factory<FileApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFileApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileApi get() {
    return provideFileApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideFileApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFileApiFactory(retrofitProvider);
  }

  public static FileApi provideFileApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into an exception at injection time.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFileApi(retrofit));
  }
}
