/*
 * Declares the single callback a component implements to inject a LoginFragment.
 */
package name.lifelines.app.fragments.settings.profile.login.ui;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
