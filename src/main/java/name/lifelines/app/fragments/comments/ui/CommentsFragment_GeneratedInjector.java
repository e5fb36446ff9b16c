/*
 * Declares one hook through which a component injects a CommentsFragment's members.
 */
package name.lifelines.app.fragments.comments.ui;

public interface CommentsFragment_GeneratedInjector {
  void injectCommentsFragment(CommentsFragment commentsFragment);
}
