/*
 * Provides a Picasso instance built from the application Context by NetworkModule.INSTANCE. On
 * each get() the Context is taken again from the provider and passed in. This class caches
 * nothing, so sharing one Picasso depends on the module or the binding's scope.
 */
package name.lifelines.app.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final Provider<Context> appContextProvider;

  public NetworkModule_ProvidePicassoFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso(appContextProvider.get());
  }

  public static NetworkModule_ProvidePicassoFactory create(Provider<Context> appContextProvider) {
    return new NetworkModule_ProvidePicassoFactory(appContextProvider);
  }

  /**
   * A null from the module throws here instead of being injected.
   */
  public static Picasso providePicasso(Context appContext) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePicasso(appContext));
  }
}
