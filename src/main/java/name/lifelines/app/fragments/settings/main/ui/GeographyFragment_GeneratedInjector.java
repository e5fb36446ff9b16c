/*
 * Single method through which a component injects a GeographyFragment's fields.
 */
package name.lifelines.app.fragments.settings.main.ui;

public interface GeographyFragment_GeneratedInjector {
  void injectGeographyFragment(GeographyFragment geographyFragment);
}
