/*
 * Fills the injectable fields of a GalleryPreviewsFragment: the router, the presenter provider,
 * the preview adapter and the theme manager. The constructor, or create, stores one provider per
 * field. injectMembers then resolves the router, adapter and theme manager at once and assigns
 * them, while the presenter provider is stored as it is so the fragment can get a presenter later.
 * Each static inject method writes a single field and can be called on its own.
 */
package name.lifelines.app.fragments.gallery.previews.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.gallery.previews.adapter.MediaPreviewAdapter;
import name.lifelines.app.fragments.gallery.previews.presenter.GalleryPreviewsPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class GalleryPreviewsFragment_MembersInjector implements MembersInjector<GalleryPreviewsFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<GalleryPreviewsPresenter> presenterProvider;

  private final Provider<MediaPreviewAdapter> previewAdapterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public GalleryPreviewsFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<GalleryPreviewsPresenter> presenterProvider,
      Provider<MediaPreviewAdapter> previewAdapterProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.previewAdapterProvider = previewAdapterProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<GalleryPreviewsFragment> create(Provider<Router> routerProvider,
      Provider<GalleryPreviewsPresenter> presenterProvider,
      Provider<MediaPreviewAdapter> previewAdapterProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new GalleryPreviewsFragment_MembersInjector(routerProvider, presenterProvider, previewAdapterProvider, themeManagerProvider);
  }

  /**
   * The fields are assigned directly on the fragment, so they must be reachable from this package.
   */
  @Override
  public void injectMembers(GalleryPreviewsFragment instance) {
    injectRouter(instance, routerProvider.get());
    // The provider is passed on without calling get, so no presenter is built during injection.
    // Each later get on the fragment's provider decides whether a new presenter is made.
    injectPresenterProvider(instance, presenterProvider);
    injectPreviewAdapter(instance, previewAdapterProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectRouter(GalleryPreviewsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenterProvider(GalleryPreviewsFragment instance,
      Provider<GalleryPreviewsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPreviewAdapter(GalleryPreviewsFragment instance,
      MediaPreviewAdapter previewAdapter) {
    instance.previewAdapter = previewAdapter;
  }

  public static void injectThemeManager(GalleryPreviewsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
