/*
 * Creates OpinionsRepositoryImpl instances backed by an OpinionsApi. create stores a provider for
 * later use. get resolves the API and builds the repository, and newInstance does the same from an
 * API client the caller supplies.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.OpinionsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpinionsRepositoryImpl_Factory implements Factory<OpinionsRepositoryImpl> {
  private final Provider<OpinionsApi> opinionsApiProvider;

  public OpinionsRepositoryImpl_Factory(Provider<OpinionsApi> opinionsApiProvider) {
    this.opinionsApiProvider = opinionsApiProvider;
  }

  @Override
  public OpinionsRepositoryImpl get() {
    // The API is resolved only at this point, not when the factory is built, so resolution errors
    // surface on the first request.
    return newInstance(opinionsApiProvider.get());
  }

  public static OpinionsRepositoryImpl_Factory create(Provider<OpinionsApi> opinionsApiProvider) {
    return new OpinionsRepositoryImpl_Factory(opinionsApiProvider);
  }

  public static OpinionsRepositoryImpl newInstance(OpinionsApi opinionsApi) {
    return new OpinionsRepositoryImpl(opinionsApi);
  }
}
