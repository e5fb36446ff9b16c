/*
 * Declares the single method that injects a RateAppFragment.
 */
package name.lifelines.app.fragments.rate_app.ui;

public interface RateAppFragment_GeneratedInjector {
  void injectRateAppFragment(RateAppFragment rateAppFragment);
}
