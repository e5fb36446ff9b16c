/*
 * Declares the single entry point through which a PersonalFragment receives its injected
 * dependencies.
 */
package name.lifelines.app.fragments.main.ui;

public interface PersonalFragment_GeneratedInjector {
  void injectPersonalFragment(PersonalFragment personalFragment);
}
