/*
 * Declares one method that takes a FragmentMainFeedDetails so its injected fields can be filled.
 */
package name.lifelines.app.fragments.main_feed_details.ui;

public interface FragmentMainFeedDetails_GeneratedInjector {
  void injectFragmentMainFeedDetails(FragmentMainFeedDetails fragment);
}
