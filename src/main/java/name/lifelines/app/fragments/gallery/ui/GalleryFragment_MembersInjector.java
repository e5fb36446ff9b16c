/*
 * Fills the injectable fields of a GalleryFragment: a GalleryPresenter provider, a Router, a
 * thumbnail adapter, a media adapter and a media3 Player. The providers are stored at
 * construction. injectMembers assigns the presenter provider as it is and calls get on the other
 * four, in the order router, thumbnail adapter, media adapter, player. Each static inject method
 * sets one field directly, so those fields must be reachable from this package.
 */
package name.lifelines.app.fragments.gallery.ui;

import androidx.media3.common.Player;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.gallery.adapter.GalleryMediaAdapter;
import name.lifelines.app.fragments.gallery.adapter.GalleryThumbnailAdapter;
import name.lifelines.app.fragments.gallery.presenter.GalleryPresenter;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<GalleryPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GalleryThumbnailAdapter> thumbnailAdapterProvider;

  private final Provider<GalleryMediaAdapter> mediaAdapterProvider;

  /**
   * Supplies the Player written to the fragment's player field, with one get per injectMembers
   * call.
   */
  private final Provider<Player> playerProvider;

  public GalleryFragment_MembersInjector(Provider<GalleryPresenter> presenterProvider,
      Provider<Router> routerProvider,
      Provider<GalleryThumbnailAdapter> thumbnailAdapterProvider,
      Provider<GalleryMediaAdapter> mediaAdapterProvider, Provider<Player> playerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.thumbnailAdapterProvider = thumbnailAdapterProvider;
    this.mediaAdapterProvider = mediaAdapterProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<GalleryPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<GalleryThumbnailAdapter> thumbnailAdapterProvider,
      Provider<GalleryMediaAdapter> mediaAdapterProvider, Provider<Player> playerProvider) {
    return new GalleryFragment_MembersInjector(presenterProvider, routerProvider, thumbnailAdapterProvider, mediaAdapterProvider, playerProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    // Only the presenter is deferred: the fragment receives the provider and calls get itself when
    // it needs a presenter, not during injection.
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectThumbnailAdapter(instance, thumbnailAdapterProvider.get());
    injectMediaAdapter(instance, mediaAdapterProvider.get());
    // The player is resolved last, so if building it throws, the earlier fields are already set on
    // the instance while the player stays unset.
    injectPlayer(instance, playerProvider.get());
  }

  public static void injectPresenterProvider(GalleryFragment instance,
      Provider<GalleryPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(GalleryFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThumbnailAdapter(GalleryFragment instance,
      GalleryThumbnailAdapter thumbnailAdapter) {
    instance.thumbnailAdapter = thumbnailAdapter;
  }

  public static void injectMediaAdapter(GalleryFragment instance, GalleryMediaAdapter mediaAdapter) {
    instance.mediaAdapter = mediaAdapter;
  }

  public static void injectPlayer(GalleryFragment instance, Player player) {
    instance.player = player;
  }
}
