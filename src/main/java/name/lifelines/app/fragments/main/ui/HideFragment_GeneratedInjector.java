/*
 * Declares the single entry point through which a HideFragment receives its injected dependencies.
 */
package name.lifelines.app.fragments.main.ui;

public interface HideFragment_GeneratedInjector {
  void injectHideFragment(HideFragment hideFragment);
}
