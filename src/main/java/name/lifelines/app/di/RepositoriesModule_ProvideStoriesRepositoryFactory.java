/*
 * Creates a StoryRepository from a StoriesApi: the provider is stored at construction and only
 * queried in get, which forwards the client to
 * RepositoriesModule.INSTANCE.provideStoriesRepository.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.StoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.StoryRepository;

public final class RepositoriesModule_ProvideStoriesRepositoryFactory implements Factory<StoryRepository> {
  private final Provider<StoriesApi> apiProvider;

  public RepositoriesModule_ProvideStoriesRepositoryFactory(Provider<StoriesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StoryRepository get() {
    // Both the provider lookup and the module call happen anew on every get; no instance is kept
    // in this factory.
    return provideStoriesRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideStoriesRepositoryFactory create(
      Provider<StoriesApi> apiProvider) {
    return new RepositoriesModule_ProvideStoriesRepositoryFactory(apiProvider);
  }

  public static StoryRepository provideStoriesRepository(StoriesApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideStoriesRepository(api));
  }
}
