/*
 * Hands out a DocumentControllerApi by taking a Retrofit from the injected provider and passing it
 * to the ApiModule singleton's matching method. get() repeats both steps on every call, and
 * nothing is cached in this class.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.DocumentControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDocumentApiFactory implements Factory<DocumentControllerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDocumentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentControllerApi get() {
    return provideDocumentApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideDocumentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDocumentApiFactory(retrofitProvider);
  }

  public static DocumentControllerApi provideDocumentApi(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // be injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDocumentApi(retrofit));
  }
}
