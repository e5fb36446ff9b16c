/*
 * Declares one method that takes a FullScreenMediaActivity so its injected fields can be filled.
 */
package name.lifelines.app.fragments.media.activity;

public interface FullScreenMediaActivity_GeneratedInjector {
  void injectFullScreenMediaActivity(FullScreenMediaActivity fullScreenMediaActivity);
}
