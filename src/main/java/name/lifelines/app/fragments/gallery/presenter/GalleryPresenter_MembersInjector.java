/*
 * Sets the router field on an existing GalleryPresenter. injectMembers resolves routerProvider on
 * each call and delegates to the static injectRouter, which the presenter factory also calls
 * directly.
 */
package name.lifelines.app.fragments.gallery.presenter;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryPresenter_MembersInjector implements MembersInjector<GalleryPresenter> {
  private final Provider<Router> routerProvider;

  public GalleryPresenter_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<GalleryPresenter> create(Provider<Router> routerProvider) {
    return new GalleryPresenter_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(GalleryPresenter instance) {
    // Calling injectMembers again overwrites the router with whatever the provider returns at that
    // time.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(GalleryPresenter instance, Router router) {
    instance.router = router;
  }
}
