/*
 * Declares one method that fills the injectable fields of an OverviewFragment.
 */
package name.lifelines.app.fragments.settings.profile.overview.ui;

public interface OverviewFragment_GeneratedInjector {
  void injectOverviewFragment(OverviewFragment overviewFragment);
}
