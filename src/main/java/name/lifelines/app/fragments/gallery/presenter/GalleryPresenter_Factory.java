/*
 * Supplies GalleryPresenter instances: get() builds one with the no-argument constructor, then
 * sets its router field.
 */
package name.lifelines.app.fragments.gallery.presenter;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPresenter_Factory implements Factory<GalleryPresenter> {
  private final Provider<Router> routerProvider;

  public GalleryPresenter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public GalleryPresenter get() {
    GalleryPresenter instance = newInstance();
    // The router is set after construction through the members injector's static setter, so the
    // presenter's constructor runs before any router is present.
    GalleryPresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static GalleryPresenter_Factory create(Provider<Router> routerProvider) {
    return new GalleryPresenter_Factory(routerProvider);
  }

  public static GalleryPresenter newInstance() {
    return new GalleryPresenter();
  }
}
