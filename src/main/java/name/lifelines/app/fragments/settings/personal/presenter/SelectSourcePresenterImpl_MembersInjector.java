/*
 * Injects the Otto bus into a select-source presenter that already exists. injectMembers resolves
 * the provider, while the static injectBus assigns a given bus and is the method the factory
 * calls.
 */
package name.lifelines.app.fragments.settings.personal.presenter;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSourcePresenterImpl_MembersInjector implements MembersInjector<SelectSourcePresenterImpl> {
  private final Provider<Bus> busProvider;

  public SelectSourcePresenterImpl_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<SelectSourcePresenterImpl> create(Provider<Bus> busProvider) {
    return new SelectSourcePresenterImpl_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(SelectSourcePresenterImpl instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(SelectSourcePresenterImpl instance, Bus bus) {
    // This direct assignment needs the bus field to be visible within this package.
    instance.bus = bus;
  }
}
