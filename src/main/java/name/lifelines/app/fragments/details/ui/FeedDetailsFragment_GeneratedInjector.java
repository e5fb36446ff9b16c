/*
 * Declares the single method that fills a FeedDetailsFragment's injected fields.
 */
package name.lifelines.app.fragments.details.ui;

public interface FeedDetailsFragment_GeneratedInjector {
  void injectFeedDetailsFragment(FeedDetailsFragment feedDetailsFragment);
}
