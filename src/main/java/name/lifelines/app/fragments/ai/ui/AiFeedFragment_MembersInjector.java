/*
 * Fills the injectable fields of an existing AiFeedFragment. injectMembers() writes the router,
 * the presenter provider and the wheel adapter in that order, each through a static helper that
 * assigns one field directly. The router and adapter are resolved immediately, but the presenter
 * field receives the provider itself, so the fragment decides when and how often to obtain a
 * presenter.
 */
package name.lifelines.app.fragments.ai.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.ai.happywheel.WheelRecyclerAdapter;
import name.lifelines.app.fragments.ai.presenter.AiFeedPresenter;

public final class AiFeedFragment_MembersInjector implements MembersInjector<AiFeedFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<AiFeedPresenter> presenterProvider;

  private final Provider<WheelRecyclerAdapter> wheelAdapterProvider;

  public AiFeedFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<AiFeedPresenter> presenterProvider,
      Provider<WheelRecyclerAdapter> wheelAdapterProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.wheelAdapterProvider = wheelAdapterProvider;
  }

  public static MembersInjector<AiFeedFragment> create(Provider<Router> routerProvider,
      Provider<AiFeedPresenter> presenterProvider,
      Provider<WheelRecyclerAdapter> wheelAdapterProvider) {
    return new AiFeedFragment_MembersInjector(routerProvider, presenterProvider, wheelAdapterProvider);
  }

  @Override
  public void injectMembers(AiFeedFragment instance) {
    injectRouter(instance, routerProvider.get());
    // The provider is stored, not a presenter, and calling get() on it later is what obtains one.
    injectPresenterProvider(instance, presenterProvider);
    injectWheelAdapter(instance, wheelAdapterProvider.get());
  }

  /**
   * These helpers write the fragment's fields directly, so those fields must stay non-private and
   * visible from this package.
   */
  public static void injectRouter(AiFeedFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenterProvider(AiFeedFragment instance,
      Provider<AiFeedPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectWheelAdapter(AiFeedFragment instance,
      WheelRecyclerAdapter wheelAdapter) {
    instance.wheelAdapter = wheelAdapter;
  }
}
