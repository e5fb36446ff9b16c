/*
 * Provides a media3 Player built from a Context by MediaModule.INSTANCE. get() takes a fresh
 * Context from the provider and calls the module each time. Whether callers share one player
 * depends on the provider's scope and on the module, not on this class.
 */
package name.lifelines.app.di;

import android.content.Context;

import androidx.media3.common.Player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvidePlayerFactory implements Factory<Player> {
  private final Provider<Context> contextProvider;

  public MediaModule_ProvidePlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Player get() {
    return providePlayer(contextProvider.get());
  }

  public static MediaModule_ProvidePlayerFactory create(Provider<Context> contextProvider) {
    return new MediaModule_ProvidePlayerFactory(contextProvider);
  }

  /**
   * A null Player from the module makes this throw rather than return null.
   */
  public static Player providePlayer(Context context) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.providePlayer(context));
  }
}
