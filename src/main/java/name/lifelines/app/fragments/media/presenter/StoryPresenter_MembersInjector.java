/*
 * Assigns an Otto bus to the bus field of a StoryPresenter that already exists. injectMembers asks
 * the provider each time it is called. StoryPresenter_Factory calls the static injectBus directly,
 * right after construction.
 */
package name.lifelines.app.fragments.media.presenter;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryPresenter_MembersInjector implements MembersInjector<StoryPresenter> {
  private final Provider<Bus> busProvider;

  public StoryPresenter_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<StoryPresenter> create(Provider<Bus> busProvider) {
    return new StoryPresenter_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(StoryPresenter instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(StoryPresenter instance, Bus bus) {
    instance.bus = bus;
  }
}
