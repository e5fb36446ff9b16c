/*
 * Declares the single callback a component implements to inject a ProfileMainFragment.
 */
package name.lifelines.app.fragments.settings.profile.main.ui;

public interface ProfileMainFragment_GeneratedInjector {
  void injectProfileMainFragment(ProfileMainFragment profileMainFragment);
}
