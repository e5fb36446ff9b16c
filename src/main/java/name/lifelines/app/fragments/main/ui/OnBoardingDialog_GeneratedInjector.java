/*
 * Declares the single entry point through which an OnBoardingDialog receives its injected
 * dependencies.
 */
package name.lifelines.app.fragments.main.ui;

public interface OnBoardingDialog_GeneratedInjector {
  void injectOnBoardingDialog(OnBoardingDialog onBoardingDialog);
}
