/*
 * Declares the single callback a component implements to inject a ProfileFragment.
 */
package name.lifelines.app.fragments.settings.profile.details.ui;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
