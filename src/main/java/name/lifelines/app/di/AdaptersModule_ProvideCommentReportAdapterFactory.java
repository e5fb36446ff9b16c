/*
 * Creates CommentReportAdapter instances: create() wraps a ThemeManager provider, and get()
 * resolves it and routes through provideCommentReportAdapter, which calls AdaptersModule.INSTANCE
 * and fails fast on null.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.comment_report.adapter.CommentReportAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideCommentReportAdapterFactory implements Factory<CommentReportAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  public AdaptersModule_ProvideCommentReportAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
  }

  @Override
  public CommentReportAdapter get() {
    return provideCommentReportAdapter(provideThemeManagerProvider.get());
  }

  public static AdaptersModule_ProvideCommentReportAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider) {
    return new AdaptersModule_ProvideCommentReportAdapterFactory(provideThemeManagerProvider);
  }

  /**
   * Static, so a caller holding a ThemeManager directly can build the adapter without a Provider;
   * a null from the module raises NullPointerException here instead of surfacing later in the
   * adapter's users.
   */
  public static CommentReportAdapter provideCommentReportAdapter(ThemeManager themeManager) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideCommentReportAdapter(themeManager));
  }
}
