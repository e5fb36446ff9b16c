/*
 * Supplies the CommentsApi for dependency injection: get() resolves the Retrofit provider on each
 * call and passes the instance to the module's provideCommentsApi, whose result is checked for
 * null before it is returned.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.CommentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCommentsApiFactory implements Factory<CommentsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCommentsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsApi get() {
    return provideCommentsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideCommentsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCommentsApiFactory(retrofitProvider);
  }

  public static CommentsApi provideCommentsApi(Retrofit retrofit) {
    // A null CommentsApi from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        ApiModule.INSTANCE.provideCommentsApi(retrofit));
  }
}
