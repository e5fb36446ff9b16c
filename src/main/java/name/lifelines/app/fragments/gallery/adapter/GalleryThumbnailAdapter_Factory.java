/*
 * Builds GalleryThumbnailAdapter instances from Picasso, ThemeManager and media3 Player providers.
 * get() resolves all three on each call and passes them to newInstance, which invokes the
 * constructor. create and the constructor only store the providers.
 */
package name.lifelines.app.fragments.gallery.adapter;

import androidx.media3.common.Player;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class GalleryThumbnailAdapter_Factory implements Factory<GalleryThumbnailAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * The Player is resolved like the other two dependencies, once per get() call.
   */
  private final Provider<Player> playerProvider;

  public GalleryThumbnailAdapter_Factory(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Player> playerProvider) {
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public GalleryThumbnailAdapter get() {
    // Nothing is cached here, so whether two adapters share a Player depends on how playerProvider
    // is bound.
    return newInstance(picassoProvider.get(), themeManagerProvider.get(), playerProvider.get());
  }

  public static GalleryThumbnailAdapter_Factory create(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Player> playerProvider) {
    return new GalleryThumbnailAdapter_Factory(picassoProvider, themeManagerProvider, playerProvider);
  }

  /**
   * The parameter order matches the adapter constructor: Picasso, ThemeManager, Player.
   */
  public static GalleryThumbnailAdapter newInstance(Picasso picasso, ThemeManager themeManager,
      Player player) {
    return new GalleryThumbnailAdapter(picasso, themeManager, player);
  }
}
