/*
 * Injects an existing CommentReportFragment with four fields: the presenter provider, the report
 * adapter, the router and the ThemeManager, written in that order by injectMembers(). Each field
 * is set by its own static helper that assigns directly into the fragment. Only the presenter is
 * left unresolved, because the fragment receives its provider; the other three are fetched once
 * per injectMembers() call.
 */
package name.lifelines.app.fragments.comment_report.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.comment_report.adapter.CommentReportAdapter;
import name.lifelines.app.fragments.comment_report.presenter.CommentReportPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class CommentReportFragment_MembersInjector implements MembersInjector<CommentReportFragment> {
  private final Provider<CommentReportPresenter> presenterProvider;

  private final Provider<CommentReportAdapter> commentReportAdapterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers() runs.
   */
  public CommentReportFragment_MembersInjector(
      Provider<CommentReportPresenter> presenterProvider,
      Provider<CommentReportAdapter> commentReportAdapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.commentReportAdapterProvider = commentReportAdapterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<CommentReportFragment> create(
      Provider<CommentReportPresenter> presenterProvider,
      Provider<CommentReportAdapter> commentReportAdapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new CommentReportFragment_MembersInjector(presenterProvider, commentReportAdapterProvider, routerProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(CommentReportFragment instance) {
    // Passes the provider itself, so the fragment chooses when to call get() on it.
    injectPresenterProvider(instance, presenterProvider);
    // The adapter, router and ThemeManager are resolved here once per call, so injecting the same
    // fragment twice replaces them.
    injectCommentReportAdapter(instance, commentReportAdapterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(CommentReportFragment instance,
      Provider<CommentReportPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectCommentReportAdapter(CommentReportFragment instance,
      CommentReportAdapter commentReportAdapter) {
    instance.commentReportAdapter = commentReportAdapter;
  }

  public static void injectRouter(CommentReportFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * Like the other helpers, it writes the field directly, so themeManager must be non-private and
   * visible from this package.
   */
  public static void injectThemeManager(CommentReportFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
