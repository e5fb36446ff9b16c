/*
 * Injects a SelectSourceFragment with a ThemeManager, a SourceAdapter, a SourceTagsAdapter, an
 * Otto Bus, a Router and a SelectSourcePresenterImpl Provider. Five of these are resolved during
 * injectMembers and handed to BaseSelectSourceFragment_MembersInjector, whose setters write the
 * base fragment's fields. The sixth, the presenter Provider, is stored unresolved in
 * presenterProviderPersonal. Its type names the concrete SelectSourcePresenterImpl, so whatever
 * builds this injector must supply a Provider of that class.
 */
package name.lifelines.app.fragments.settings.personal.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.BaseSelectSourceFragment_MembersInjector;
import name.lifelines.app.fragments.settings.adapter.SourceAdapter;
import name.lifelines.app.fragments.settings.adapter.SourceTagsAdapter;
import name.lifelines.app.fragments.settings.personal.presenter.SelectSourcePresenterImpl;
import name.lifelines.app.utils.ThemeManager;

public final class SelectSourceFragment_MembersInjector implements MembersInjector<SelectSourceFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SourceAdapter> adapterProvider;

  /**
   * Resolved once per injectMembers call and passed to the base setter for the tags adapter.
   */
  private final Provider<SourceTagsAdapter> tagsAdapterProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Router> routerProvider;

  /**
   * Not resolved here; the fragment calls get on it when it needs a presenter.
   */
  private final Provider<SelectSourcePresenterImpl> presenterProviderPersonalProvider;

  public SelectSourceFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<SourceAdapter> adapterProvider, Provider<SourceTagsAdapter> tagsAdapterProvider,
      Provider<Bus> busProvider, Provider<Router> routerProvider,
      Provider<SelectSourcePresenterImpl> presenterProviderPersonalProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.adapterProvider = adapterProvider;
    this.tagsAdapterProvider = tagsAdapterProvider;
    this.busProvider = busProvider;
    this.routerProvider = routerProvider;
    this.presenterProviderPersonalProvider = presenterProviderPersonalProvider;
  }

  public static MembersInjector<SelectSourceFragment> create(
      Provider<ThemeManager> themeManagerProvider, Provider<SourceAdapter> adapterProvider,
      Provider<SourceTagsAdapter> tagsAdapterProvider, Provider<Bus> busProvider,
      Provider<Router> routerProvider,
      Provider<SelectSourcePresenterImpl> presenterProviderPersonalProvider) {
    // Static factory equivalent to the constructor. A null provider is accepted here and fails
    // only once injectMembers calls it.
    return new SelectSourceFragment_MembersInjector(
        themeManagerProvider, adapterProvider, tagsAdapterProvider, busProvider, routerProvider, presenterProviderPersonalProvider);
  }

  @Override
  public void injectMembers(SelectSourceFragment instance) {
    // Base fields are set in this fixed order, each right after its own get. An exception from one
    // get leaves the remaining fields unassigned.
    BaseSelectSourceFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseSelectSourceFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    BaseSelectSourceFragment_MembersInjector.injectTagsAdapter(instance, tagsAdapterProvider.get());
    BaseSelectSourceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseSelectSourceFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectPresenterProviderPersonal(instance, presenterProviderPersonalProvider);
  }

  public static void injectPresenterProviderPersonal(
      SelectSourceFragment instance,
      Provider<SelectSourcePresenterImpl> presenterProviderPersonal) {
    // A null instance throws NullPointerException on this write.
    instance.presenterProviderPersonal = presenterProviderPersonal;
  }
}
