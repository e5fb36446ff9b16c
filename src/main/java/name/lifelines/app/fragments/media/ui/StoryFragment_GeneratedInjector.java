/*
 * Declares one method that takes a StoryFragment so its injected fields can be filled.
 */
package name.lifelines.app.fragments.media.ui;

public interface StoryFragment_GeneratedInjector {
  void injectStoryFragment(StoryFragment storyFragment);
}
