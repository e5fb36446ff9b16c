/*
 * Builds StoriesPresenter objects in two steps. First, newInstance passes a story repository to
 * the constructor. Then get assigns the bus through StoriesPresenter_MembersInjector. So the bus
 * is not yet set while the constructor runs, and anything that needs it must run after get
 * returns.
 */
package name.lifelines.app.fragments.media.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.StoryRepository;

public final class StoriesPresenter_Factory implements Factory<StoriesPresenter> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  private final Provider<Bus> busProvider;

  public StoriesPresenter_Factory(Provider<StoryRepository> storyRepositoryProvider,
      Provider<Bus> busProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public StoriesPresenter get() {
    StoriesPresenter instance = newInstance(storyRepositoryProvider.get());
    StoriesPresenter_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static StoriesPresenter_Factory create(Provider<StoryRepository> storyRepositoryProvider,
      Provider<Bus> busProvider) {
    return new StoriesPresenter_Factory(storyRepositoryProvider, busProvider);
  }

  /**
   * Supplies only the constructor argument, so a presenter made by this method alone has no bus
   * assigned.
   */
  public static StoriesPresenter newInstance(StoryRepository storyRepository) {
    return new StoriesPresenter(storyRepository);
  }
}
