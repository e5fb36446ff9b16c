/*
 * Makes WidgetPreferences for one widget id from a Context provider; it implements no Dagger
 * Factory, since its get takes the id as an argument.
 */
package name.lifelines.app.widget.utils;

import android.content.Context;

import javax.inject.Provider;

public final class WidgetPreferences_Factory {
  private final Provider<Context> contextProvider;

  public WidgetPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The context is fetched again on every call, and the id is passed through unchecked.
   */
  public WidgetPreferences get(int widgetId) {
    return newInstance(contextProvider.get(), widgetId);
  }

  public static WidgetPreferences_Factory create(Provider<Context> contextProvider) {
    return new WidgetPreferences_Factory(contextProvider);
  }

  public static WidgetPreferences newInstance(Context context, int widgetId) {
    return new WidgetPreferences(context, widgetId);
  }
}
