/*
 * Declares one method that takes a MainActivity instance to inject.
 */
package name.lifelines.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
