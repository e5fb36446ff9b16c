/*
 * Builds StoryMorePresenter objects by passing an Otto bus to the constructor. get pulls the bus
 * from the stored provider on each call and delegates to newInstance, so each call returns a new
 * presenter.
 */
package name.lifelines.app.fragments.media.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryMorePresenter_Factory implements Factory<StoryMorePresenter> {
  private final Provider<Bus> busProvider;

  public StoryMorePresenter_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public StoryMorePresenter get() {
    return newInstance(busProvider.get());
  }

  public static StoryMorePresenter_Factory create(Provider<Bus> busProvider) {
    return new StoryMorePresenter_Factory(busProvider);
  }

  /**
   * A caller that already holds a bus can use this to build a presenter without a provider.
   */
  public static StoryMorePresenter newInstance(Bus bus) {
    return new StoryMorePresenter(bus);
  }
}
