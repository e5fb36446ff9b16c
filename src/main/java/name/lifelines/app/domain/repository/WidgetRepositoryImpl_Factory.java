/*
 * Creates WidgetRepositoryImpl instances backed by a WidgetControllerApi. get looks up the
 * controller through the stored provider and passes it to newInstance. newInstance is public for
 * callers that already hold a controller.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.WidgetControllerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetRepositoryImpl_Factory implements Factory<WidgetRepositoryImpl> {
  private final Provider<WidgetControllerApi> widgetControllerApiProvider;

  public WidgetRepositoryImpl_Factory(Provider<WidgetControllerApi> widgetControllerApiProvider) {
    this.widgetControllerApiProvider = widgetControllerApiProvider;
  }

  @Override
  public WidgetRepositoryImpl get() {
    // Each call builds a separate repository, and nothing is retained between calls.
    return newInstance(widgetControllerApiProvider.get());
  }

  public static WidgetRepositoryImpl_Factory create(
      Provider<WidgetControllerApi> widgetControllerApiProvider) {
    return new WidgetRepositoryImpl_Factory(widgetControllerApiProvider);
  }

  public static WidgetRepositoryImpl newInstance(WidgetControllerApi widgetControllerApi) {
    // The controller goes to the constructor exactly as received, with no validation.
    return new WidgetRepositoryImpl(widgetControllerApi);
  }
}
