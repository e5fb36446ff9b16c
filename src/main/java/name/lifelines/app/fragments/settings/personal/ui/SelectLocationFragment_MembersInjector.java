/*
 * Supplies a SelectLocationFragment with a ThemeManager, a LocationSourceContainerAdapter, an Otto
 * Bus, a Router and a presenter Provider. injectMembers resolves the first four at injection time
 * and writes them through BaseSelectLocationFragment_MembersInjector, which sets the base
 * fragment's fields. It then stores the SelectLocationPresenter Provider in
 * presenterProviderPersonal without calling get. From injection on, the fragment holds a ready
 * adapter and router, but it obtains its presenter on its own schedule.
 */
package name.lifelines.app.fragments.settings.personal.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.BaseSelectLocationFragment_MembersInjector;
import name.lifelines.app.fragments.settings.adapter.LocationSourceContainerAdapter;
import name.lifelines.app.fragments.settings.personal.presenter.SelectLocationPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class SelectLocationFragment_MembersInjector implements MembersInjector<SelectLocationFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<LocationSourceContainerAdapter> adapterProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Router> routerProvider;

  /**
   * Feeds the fragment's presenterProviderPersonal field; the Provider object, not a presenter, is
   * what reaches the fragment.
   */
  private final Provider<SelectLocationPresenter> presenterProviderPersonalProvider;

  public SelectLocationFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<LocationSourceContainerAdapter> adapterProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider,
      Provider<SelectLocationPresenter> presenterProviderPersonalProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
    this.busProvider = busProvider;
    this.routerProvider = routerProvider;
    this.presenterProviderPersonalProvider = presenterProviderPersonalProvider;
  }

  /**
   * Static factory with the constructor's parameter order; the providers are stored unchecked.
   */
  public static MembersInjector<SelectLocationFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<LocationSourceContainerAdapter> adapterProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider,
      Provider<SelectLocationPresenter> presenterProviderPersonalProvider) {
    return new SelectLocationFragment_MembersInjector(
        themeManagerProvider, adapterProvider, busProvider, routerProvider, presenterProviderPersonalProvider);
  }

  @Override
  public void injectMembers(SelectLocationFragment instance) {
    // The four base-class fields are set in this order, each get resolved immediately before its
    // setter. A get that throws leaves the later fields unset.
    BaseSelectLocationFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseSelectLocationFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    BaseSelectLocationFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseSelectLocationFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectPresenterProviderPersonal(instance, presenterProviderPersonalProvider);
  }

  public static void injectPresenterProviderPersonal(
      SelectLocationFragment instance,
      Provider<SelectLocationPresenter> presenterProviderPersonal) {
    // Field write within the package; a null instance throws NullPointerException.
    instance.presenterProviderPersonal = presenterProviderPersonal;
  }
}
