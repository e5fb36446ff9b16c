/*
 * Populates a SavesFragment's router, presenter provider, adapter and Realm fields from four
 * providers kept since construction. injectMembers resolves the router, adapter and Realm with
 * get() and writes them through the static setters. The presenter provider is stored as is. Each
 * static setter assigns a single field directly and does not depend on the injector's own
 * providers.
 */
package name.lifelines.app.fragments.favorites.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.fragments.favorites.adapters.SavesAdapter;
import name.lifelines.app.fragments.favorites.presenter.SavesFragmentPresenter;

public final class SavesFragment_MembersInjector implements MembersInjector<SavesFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<SavesFragmentPresenter> presenterProvider;

  private final Provider<SavesAdapter> adapterProvider;

  /**
   * Supplies the Realm handed to the fragment; it is resolved once per injectMembers call, not
   * once per use.
   */
  private final Provider<Realm> realmProvider;

  public SavesFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<SavesFragmentPresenter> presenterProvider, Provider<SavesAdapter> adapterProvider,
      Provider<Realm> realmProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<SavesFragment> create(Provider<Router> routerProvider,
      Provider<SavesFragmentPresenter> presenterProvider, Provider<SavesAdapter> adapterProvider,
      Provider<Realm> realmProvider) {
    return new SavesFragment_MembersInjector(routerProvider, presenterProvider, adapterProvider, realmProvider);
  }

  @Override
  public void injectMembers(SavesFragment instance) {
    injectRouter(instance, routerProvider.get());
    // Passing the provider means this line obtains no presenter; the fragment gets one later from
    // the stored provider.
    injectPresenterProvider(instance, presenterProvider);
    injectAdapter(instance, adapterProvider.get());
    // The Realm is fetched last, and the fragment keeps that one instance in its realm field until
    // it is injected again.
    injectRealm(instance, realmProvider.get());
  }

  public static void injectRouter(SavesFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenterProvider(SavesFragment instance,
      Provider<SavesFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdapter(SavesFragment instance, SavesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRealm(SavesFragment instance, Realm realm) {
    instance.realm = realm;
  }
}
