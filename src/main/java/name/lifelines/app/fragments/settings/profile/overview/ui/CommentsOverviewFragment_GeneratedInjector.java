/*
 * Declares one method that fills the injectable fields of a CommentsOverviewFragment.
 */
package name.lifelines.app.fragments.settings.profile.overview.ui;

public interface CommentsOverviewFragment_GeneratedInjector {
  void injectCommentsOverviewFragment(CommentsOverviewFragment commentsOverviewFragment);
}
