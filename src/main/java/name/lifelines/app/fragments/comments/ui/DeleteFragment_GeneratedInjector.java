/*
 * Declares one hook through which a component injects a DeleteFragment's members.
 */
package name.lifelines.app.fragments.comments.ui;

public interface DeleteFragment_GeneratedInjector {
  void injectDeleteFragment(DeleteFragment deleteFragment);
}
