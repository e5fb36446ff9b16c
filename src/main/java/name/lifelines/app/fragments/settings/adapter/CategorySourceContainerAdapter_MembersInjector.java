/*
 * Injects the Router field of a CategorySourceContainerAdapter that already exists. injectMembers
 * reads a Router from the provider on each call and passes it to the static injectRouter, which
 * the factory also calls directly after construction.
 */
package name.lifelines.app.fragments.settings.adapter;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategorySourceContainerAdapter_MembersInjector
    implements MembersInjector<CategorySourceContainerAdapter> {
  private final Provider<Router> routerProvider;

  public CategorySourceContainerAdapter_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CategorySourceContainerAdapter> create(
      Provider<Router> routerProvider) {
    return new CategorySourceContainerAdapter_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(CategorySourceContainerAdapter instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(CategorySourceContainerAdapter instance, Router router) {
    // This writes the field directly from another class, so router must stay non-private and
    // non-final, or this assignment will not compile.
    instance.router = router;
  }
}
