/*
 * Declares the one entry point for injecting a TopicSettingsFragment.
 */
package name.lifelines.app.fragments.settings.main.ui;

public interface TopicSettingsFragment_GeneratedInjector {
  void injectTopicSettingsFragment(TopicSettingsFragment topicSettingsFragment);
}
