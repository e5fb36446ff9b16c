/*
 * Fills the injectable members of a SelectCityResonantFragment from five providers held since
 * construction. injectMembers resolves the theme manager, the cities adapter, the event bus and
 * the router once each and passes them to the base select-city injector. It then stores the
 * presenter provider, unresolved, in the fragment's presenterProviderPersonal field. The create
 * factory and the static setter offer the same steps to callers that hold the providers or the
 * fragment separately.
 */
package name.lifelines.app.fragments.settings.resonant.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.BaseSelectCityFragment_MembersInjector;
import name.lifelines.app.fragments.settings.adapter.CitiesAdapter;
import name.lifelines.app.fragments.settings.resonant.presenter.SelectCityResonantFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class SelectCityResonantFragment_MembersInjector implements MembersInjector<SelectCityResonantFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<CitiesAdapter> adapterProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Router> routerProvider;

  /**
   * Kept unresolved and handed to the fragment as is; this class never calls get() on it.
   */
  private final Provider<SelectCityResonantFragmentPresenter> presenterProviderPersonalProvider;

  public SelectCityResonantFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<CitiesAdapter> adapterProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider,
      Provider<SelectCityResonantFragmentPresenter> presenterProviderPersonalProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
    this.busProvider = busProvider;
    this.routerProvider = routerProvider;
    this.presenterProviderPersonalProvider = presenterProviderPersonalProvider;
  }

  public static MembersInjector<SelectCityResonantFragment> create(
      Provider<ThemeManager> themeManagerProvider, Provider<CitiesAdapter> adapterProvider,
      Provider<Bus> busProvider, Provider<Router> routerProvider,
      Provider<SelectCityResonantFragmentPresenter> presenterProviderPersonalProvider) {
    return new SelectCityResonantFragment_MembersInjector(themeManagerProvider, adapterProvider, busProvider, routerProvider, presenterProviderPersonalProvider);
  }

  @Override
  public void injectMembers(SelectCityResonantFragment instance) {
    // Four inherited fields are set from freshly resolved values. Unless the adapter's binding is
    // scoped, each injection gets a new adapter from adapterProvider.
    BaseSelectCityFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseSelectCityFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    BaseSelectCityFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseSelectCityFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectPresenterProviderPersonal(instance, presenterProviderPersonalProvider);
  }

  public static void injectPresenterProviderPersonal(SelectCityResonantFragment instance,
      Provider<SelectCityResonantFragmentPresenter> presenterProviderPersonal) {
    // The field is written directly, so the fragment's presenterProviderPersonal field must be
    // visible to this package.
    instance.presenterProviderPersonal = presenterProviderPersonal;
  }
}
