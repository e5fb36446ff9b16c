/*
 * Declares the hook a component implements to inject a ResetPasswordFragment.
 */
package name.lifelines.app.fragments.settings.profile.reset_password.ui;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
