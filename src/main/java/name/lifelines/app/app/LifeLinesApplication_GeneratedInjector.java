/*
 * Declares one method that takes a LifeLinesApplication instance to inject.
 */
package name.lifelines.app.app;

public interface LifeLinesApplication_GeneratedInjector {
  void injectLifeLinesApplication(LifeLinesApplication lifeLinesApplication);
}
