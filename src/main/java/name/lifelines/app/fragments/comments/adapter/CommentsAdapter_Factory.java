/*
 * Builds CommentsAdapter objects for Dagger from three dependencies: a Picasso image loader, a
 * ThemeManager and a SessionManager. The constructor and create() only keep the providers. get()
 * resolves all three and hands them to newInstance, which calls the adapter constructor.
 */
package name.lifelines.app.fragments.comments.adapter;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.SessionManager;
import name.lifelines.app.utils.ThemeManager;

public final class CommentsAdapter_Factory implements Factory<CommentsAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public CommentsAdapter_Factory(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CommentsAdapter get() {
    // Providers are read in the order Picasso, ThemeManager, SessionManager, which matches the
    // constructor. Each call returns a new adapter.
    return newInstance(picassoProvider.get(), themeManagerProvider.get(), sessionManagerProvider.get());
  }

  public static CommentsAdapter_Factory create(Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    return new CommentsAdapter_Factory(picassoProvider, themeManagerProvider, sessionManagerProvider);
  }

  /**
   * Lets code that already holds the three objects build an adapter without any providers.
   */
  public static CommentsAdapter newInstance(Picasso picasso, ThemeManager themeManager,
      SessionManager sessionManager) {
    return new CommentsAdapter(picasso, themeManager, sessionManager);
  }
}
