/*
 * Single method through which a component injects a FontSizeFragment's fields.
 */
package name.lifelines.app.fragments.settings.main.ui;

public interface FontSizeFragment_GeneratedInjector {
  void injectFontSizeFragment(FontSizeFragment fontSizeFragment);
}
