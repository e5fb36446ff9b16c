/*
 * Declares one method that takes a StoryMoreFragment so its injected fields can be filled.
 */
package name.lifelines.app.fragments.media.ui;

public interface StoryMoreFragment_GeneratedInjector {
  void injectStoryMoreFragment(StoryMoreFragment storyMoreFragment);
}
