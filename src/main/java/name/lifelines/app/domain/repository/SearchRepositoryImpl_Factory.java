/*
 * Creates SearchRepositoryImpl instances from a SearchControllerApi. The stored provider is
 * queried on each get, and the result is passed to newInstance. newInstance is also public, so the
 * repository can be built without going through a provider.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.SearchControllerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchControllerApi> searchControllerApiProvider;

  public SearchRepositoryImpl_Factory(Provider<SearchControllerApi> searchControllerApiProvider) {
    this.searchControllerApiProvider = searchControllerApiProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Every call yields a new repository built around the client the provider returns at that
    // time.
    return newInstance(searchControllerApiProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(
      Provider<SearchControllerApi> searchControllerApiProvider) {
    return new SearchRepositoryImpl_Factory(searchControllerApiProvider);
  }

  public static SearchRepositoryImpl newInstance(SearchControllerApi searchControllerApi) {
    // The client is handed straight to the constructor, so a null client is passed through as is.
    return new SearchRepositoryImpl(searchControllerApi);
  }
}
