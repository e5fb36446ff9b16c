/*
 * Declares the single entry point through which a ResonantFragment receives its injected
 * dependencies.
 */
package name.lifelines.app.fragments.main.ui;

public interface ResonantFragment_GeneratedInjector {
  void injectResonantFragment(ResonantFragment resonantFragment);
}
