/*
 * Declares the single entry point through which a MoreFragment receives its injected dependencies.
 */
package name.lifelines.app.fragments.main.ui;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
