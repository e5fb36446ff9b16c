/*
 * Builds NotDonePresenter objects whose only dependency is a Bus. get() resolves the bus provider
 * and passes it to newInstance, and create wraps a provider into a factory.
 */
package name.lifelines.app.fragments.settings.profile.overview.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotDonePresenter_Factory implements Factory<NotDonePresenter> {
  private final Provider<Bus> busProvider;

  public NotDonePresenter_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public NotDonePresenter get() {
    // Each call resolves the Bus anew and returns a new presenter.
    return newInstance(busProvider.get());
  }

  public static NotDonePresenter_Factory create(Provider<Bus> busProvider) {
    return new NotDonePresenter_Factory(busProvider);
  }

  public static NotDonePresenter newInstance(Bus bus) {
    return new NotDonePresenter(bus);
  }
}
