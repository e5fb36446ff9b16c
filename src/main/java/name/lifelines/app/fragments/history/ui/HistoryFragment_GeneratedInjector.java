/*
 * Declares the hook through which a component injects a HistoryFragment.
 */
package name.lifelines.app.fragments.history.ui;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
