/*
 * Declares the one method a component implements to inject a CommentReportFragment.
 */
package name.lifelines.app.fragments.comment_report.ui;

public interface CommentReportFragment_GeneratedInjector {
  void injectCommentReportFragment(CommentReportFragment commentReportFragment);
}
