package name.lifelines.app.fragments.media.ui;

/**
 * Entry point that fills the injected fields of an existing StoryDialogFragment.
 */
public interface StoryDialogFragment_GeneratedInjector {
  void injectStoryDialogFragment(StoryDialogFragment storyDialogFragment);
}
