/*
 * Declares one method that takes a SelectLocationFragment, named for injecting it.
 */
package name.lifelines.app.fragments.settings.personal.ui;

public interface SelectLocationFragment_GeneratedInjector {
  void injectSelectLocationFragment(SelectLocationFragment selectLocationFragment);
}
