/*
 * Declares one method that fills the injectable fields of a RegistrationFragment.
 */
package name.lifelines.app.fragments.settings.profile.registration.ui;

public interface RegistrationFragment_GeneratedInjector {
  void injectRegistrationFragment(RegistrationFragment registrationFragment);
}
