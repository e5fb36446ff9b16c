/*
 * Declares the one method the component uses to inject a SelectCityResonantFragment.
 */
package name.lifelines.app.fragments.settings.resonant.ui;

public interface SelectCityResonantFragment_GeneratedInjector {
  void injectSelectCityResonantFragment(SelectCityResonantFragment selectCityResonantFragment);
}
