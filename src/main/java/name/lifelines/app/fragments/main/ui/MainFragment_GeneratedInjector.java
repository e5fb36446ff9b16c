/*
 * Declares the single entry point through which a MainFragment receives its injected dependencies.
 */
package name.lifelines.app.fragments.main.ui;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
