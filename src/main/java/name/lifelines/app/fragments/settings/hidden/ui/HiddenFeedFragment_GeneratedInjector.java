/*
 * Declares the single method through which a component injects a HiddenFeedFragment's fields.
 */
package name.lifelines.app.fragments.settings.hidden.ui;

public interface HiddenFeedFragment_GeneratedInjector {
  void injectHiddenFeedFragment(HiddenFeedFragment hiddenFeedFragment);
}
