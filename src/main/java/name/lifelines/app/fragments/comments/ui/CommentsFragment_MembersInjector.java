/*
 * Fills a CommentsFragment's injectable fields from four providers. The constructor or create
 * stores the providers, and injectMembers then writes each field through the static inject
 * methods, which can also be called one at a time. The presenter field receives the provider
 * itself, so no presenter is obtained until the fragment calls get on it. The adapter, router and
 * theme manager are resolved once per injectMembers call and stored as instances.
 */
package name.lifelines.app.fragments.comments.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.comments.adapter.CommentsAdapter;
import name.lifelines.app.fragments.comments.presenter.CommentsPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  /**
   * Kept as a provider and handed to the fragment unchanged; it is never resolved in this class.
   */
  private final Provider<CommentsPresenter> presenterProvider;

  private final Provider<CommentsAdapter> commentsAdapterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public CommentsFragment_MembersInjector(Provider<CommentsPresenter> presenterProvider,
      Provider<CommentsAdapter> commentsAdapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.commentsAdapterProvider = commentsAdapterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<CommentsPresenter> presenterProvider,
      Provider<CommentsAdapter> commentsAdapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new CommentsFragment_MembersInjector(presenterProvider, commentsAdapterProvider, routerProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // Passes the provider rather than an instance, so no presenter is created here, and when and
    // how often one is made depends on the fragment's own get calls.
    injectPresenterProvider(instance, presenterProvider);
    // Each get runs at injection time in this order, so if a provider throws, the exception leaves
    // injectMembers with the earlier fields already set and the later ones untouched.
    injectCommentsAdapter(instance, commentsAdapterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(CommentsFragment instance,
      Provider<CommentsPresenter> presenterProvider) {
    // Writes the field directly, so it must be visible from this package; the same holds for the
    // other setters below.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectCommentsAdapter(CommentsFragment instance,
      CommentsAdapter commentsAdapter) {
    instance.commentsAdapter = commentsAdapter;
  }

  public static void injectRouter(CommentsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(CommentsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
