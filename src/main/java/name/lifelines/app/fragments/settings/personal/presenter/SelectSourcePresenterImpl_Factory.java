/*
 * Supplies select-source presenters whose bus is set after construction rather than passed to the
 * constructor: get() calls the no-argument newInstance, then writes the bus into the instance
 * through the members injector.
 */
package name.lifelines.app.fragments.settings.personal.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSourcePresenterImpl_Factory implements Factory<SelectSourcePresenterImpl> {
  private final Provider<Bus> busProvider;

  public SelectSourcePresenterImpl_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public SelectSourcePresenterImpl get() {
    SelectSourcePresenterImpl instance = newInstance();
    // Until this line the presenter has no bus from the factory, so its constructor cannot use
    // one.
    SelectSourcePresenterImpl_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static SelectSourcePresenterImpl_Factory create(Provider<Bus> busProvider) {
    return new SelectSourcePresenterImpl_Factory(busProvider);
  }

  public static SelectSourcePresenterImpl newInstance() {
    return new SelectSourcePresenterImpl();
  }
}
