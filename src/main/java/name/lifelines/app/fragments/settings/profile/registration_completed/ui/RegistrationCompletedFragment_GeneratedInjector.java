/*
 * Declares the hook a component implements to inject a RegistrationCompletedFragment instance.
 */
package name.lifelines.app.fragments.settings.profile.registration_completed.ui;

public interface RegistrationCompletedFragment_GeneratedInjector {
  void injectRegistrationCompletedFragment(RegistrationCompletedFragment registrationCompletedFragment);
}
