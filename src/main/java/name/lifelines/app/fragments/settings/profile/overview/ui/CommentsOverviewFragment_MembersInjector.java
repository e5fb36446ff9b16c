/*
 * Fills the injectable fields of a CommentsOverviewFragment from five providers stored at
 * construction. injectMembers calls get() once each on the theme manager, Picasso, session manager
 * and router providers at injection time. The presenter provider is handed over as is, so the
 * fragment decides when and how often a presenter is obtained. Each static inject method writes
 * exactly one field, and injectMembers works by calling them in sequence.
 */
package name.lifelines.app.fragments.settings.profile.overview.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.profile.overview.presenter.CommentsOverviewPresenter;
import name.lifelines.app.utils.SessionManager;
import name.lifelines.app.utils.ThemeManager;

public final class CommentsOverviewFragment_MembersInjector implements MembersInjector<CommentsOverviewFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CommentsOverviewPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  public CommentsOverviewFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<Picasso> picassoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<CommentsOverviewPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.picassoProvider = picassoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Does the same as the constructor: it stores the five providers unchanged, and none is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<CommentsOverviewFragment> create(
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CommentsOverviewPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new CommentsOverviewFragment_MembersInjector(themeManagerProvider, picassoProvider, sessionManagerProvider, presenterProvider, routerProvider);
  }

  @Override
  public void injectMembers(CommentsOverviewFragment instance) {
    // Fields are assigned in this order, so if any get() throws, the fields after it stay
    // unassigned on the instance.
    injectThemeManager(instance, themeManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    // The provider itself is stored, not a presenter, so no CommentsOverviewPresenter is created
    // during injection; each later get() on it decides whether the fragment sees one presenter or
    // several.
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
  }

  public static void injectThemeManager(CommentsOverviewFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectPicasso(CommentsOverviewFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSessionManager(CommentsOverviewFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectPresenterProvider(CommentsOverviewFragment instance,
      Provider<CommentsOverviewPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(CommentsOverviewFragment instance, Router router) {
    instance.router = router;
  }
}
