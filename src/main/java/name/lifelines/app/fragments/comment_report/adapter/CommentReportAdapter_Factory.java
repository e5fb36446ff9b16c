/*
 * Creates CommentReportAdapter objects for Dagger from a single ThemeManager dependency. The
 * constructor and create() only keep the provider, and get() resolves it and passes the result to
 * newInstance, which calls the adapter constructor.
 */
package name.lifelines.app.fragments.comment_report.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class CommentReportAdapter_Factory implements Factory<CommentReportAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  public CommentReportAdapter_Factory(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public CommentReportAdapter get() {
    // Each call returns a fresh adapter.
    return newInstance(themeManagerProvider.get());
  }

  public static CommentReportAdapter_Factory create(Provider<ThemeManager> themeManagerProvider) {
    return new CommentReportAdapter_Factory(themeManagerProvider);
  }

  public static CommentReportAdapter newInstance(ThemeManager themeManager) {
    return new CommentReportAdapter(themeManager);
  }
}
