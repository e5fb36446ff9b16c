/*
 * Declares one method that takes a StoriesFragment so its injected fields can be filled.
 */
package name.lifelines.app.fragments.media.ui;

public interface StoriesFragment_GeneratedInjector {
  void injectStoriesFragment(StoriesFragment storiesFragment);
}
