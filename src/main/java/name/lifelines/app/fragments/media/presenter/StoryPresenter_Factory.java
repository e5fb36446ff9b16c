/*
 * Builds StoryPresenter objects. newInstance calls the constructor with a story repository. get
 * then assigns a bus from its provider through StoryPresenter_MembersInjector before returning the
 * presenter.
 */
package name.lifelines.app.fragments.media.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.StoryRepository;

public final class StoryPresenter_Factory implements Factory<StoryPresenter> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  private final Provider<Bus> busProvider;

  public StoryPresenter_Factory(Provider<StoryRepository> storyRepositoryProvider,
      Provider<Bus> busProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public StoryPresenter get() {
    StoryPresenter instance = newInstance(storyRepositoryProvider.get());
    // The bus is assigned only after construction, so it is still unset inside the StoryPresenter
    // constructor.
    StoryPresenter_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static StoryPresenter_Factory create(Provider<StoryRepository> storyRepositoryProvider,
      Provider<Bus> busProvider) {
    return new StoryPresenter_Factory(storyRepositoryProvider, busProvider);
  }

  /**
   * A presenter made only through this method has no bus until injectBus is called on it.
   */
  public static StoryPresenter newInstance(StoryRepository storyRepository) {
    return new StoryPresenter(storyRepository);
  }
}
