/*
 * Declares one method that fills the injectable fields of a NotDoneFragment.
 */
package name.lifelines.app.fragments.settings.profile.overview.ui;

public interface NotDoneFragment_GeneratedInjector {
  void injectNotDoneFragment(NotDoneFragment notDoneFragment);
}
