/*
 * Creates a BaseWidgetRenderer from an Android Context provider. get() fetches the context anew on
 * each call and hands it to newInstance, which callers can also use directly when they already
 * hold a Context.
 */
package name.lifelines.app.widget.renderer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseWidgetRenderer_Factory implements Factory<BaseWidgetRenderer> {
  private final Provider<Context> contextProvider;

  public BaseWidgetRenderer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseWidgetRenderer get() {
    return newInstance(contextProvider.get());
  }

  public static BaseWidgetRenderer_Factory create(Provider<Context> contextProvider) {
    return new BaseWidgetRenderer_Factory(contextProvider);
  }

  public static BaseWidgetRenderer newInstance(Context context) {
    return new BaseWidgetRenderer(context);
  }
}
