/*
 * Builds StoryRepositoryImpl objects backed by a StoriesApi. get resolves the API from its
 * provider and delegates to newInstance, which is also callable directly with an existing client.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.StoriesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryRepositoryImpl_Factory implements Factory<StoryRepositoryImpl> {
  private final Provider<StoriesApi> storiesApiProvider;

  public StoryRepositoryImpl_Factory(Provider<StoriesApi> storiesApiProvider) {
    this.storiesApiProvider = storiesApiProvider;
  }

  @Override
  public StoryRepositoryImpl get() {
    // Resolution is deferred to this call, and a new repository results each time.
    return newInstance(storiesApiProvider.get());
  }

  public static StoryRepositoryImpl_Factory create(Provider<StoriesApi> storiesApiProvider) {
    return new StoryRepositoryImpl_Factory(storiesApiProvider);
  }

  public static StoryRepositoryImpl newInstance(StoriesApi storiesApi) {
    return new StoryRepositoryImpl(storiesApi);
  }
}
