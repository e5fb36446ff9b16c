/*
 * Declares the single method through which a component injects a FeedbackFragment's fields.
 */
package name.lifelines.app.fragments.settings.feedback.ui;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
