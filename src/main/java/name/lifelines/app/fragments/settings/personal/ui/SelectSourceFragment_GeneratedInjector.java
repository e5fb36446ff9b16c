/*
 * Declares one method that takes a SelectSourceFragment, named for injecting it.
 */
package name.lifelines.app.fragments.settings.personal.ui;

public interface SelectSourceFragment_GeneratedInjector {
  void injectSelectSourceFragment(SelectSourceFragment selectSourceFragment);
}
