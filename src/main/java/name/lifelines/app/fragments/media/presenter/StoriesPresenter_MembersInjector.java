/*
 * Assigns an Otto bus to the bus field of a StoriesPresenter that already exists. injectMembers
 * asks the provider each time it is called. StoriesPresenter_Factory calls the static injectBus
 * directly, right after construction.
 */
package name.lifelines.app.fragments.media.presenter;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoriesPresenter_MembersInjector implements MembersInjector<StoriesPresenter> {
  private final Provider<Bus> busProvider;

  public StoriesPresenter_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<StoriesPresenter> create(Provider<Bus> busProvider) {
    return new StoriesPresenter_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(StoriesPresenter instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * The field is written directly, so it must be reachable from this package.
   */
  public static void injectBus(StoriesPresenter instance, Bus bus) {
    instance.bus = bus;
  }
}
