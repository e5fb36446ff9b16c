/*
 * Fills the injected fields of an AppWidgetDialogActivity from two providers, one for the widget
 * preferences factory and one for the system repository. injectMembers pulls a value from each
 * provider and hands it to a static setter. Those setters can also be called one at a time with
 * values already at hand.
 */
package name.lifelines.app.widget.settings.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.widget.utils.WidgetPreferencesFactory;

public final class AppWidgetDialogActivity_MembersInjector implements MembersInjector<AppWidgetDialogActivity> {
  private final Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  public AppWidgetDialogActivity_MembersInjector(
      Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.widgetPreferencesFactoryProvider = widgetPreferencesFactoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  public static MembersInjector<AppWidgetDialogActivity> create(
      Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    return new AppWidgetDialogActivity_MembersInjector(widgetPreferencesFactoryProvider, systemRepositoryProvider);
  }

  @Override
  public void injectMembers(AppWidgetDialogActivity instance) {
    // The preferences factory is set before the system repository, and each provider is asked once
    // per call, so calling injectMembers again replaces both fields.
    injectWidgetPreferencesFactory(instance, widgetPreferencesFactoryProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
  }

  public static void injectWidgetPreferencesFactory(AppWidgetDialogActivity instance,
      WidgetPreferencesFactory widgetPreferencesFactory) {
    // This is a direct field write, so the activity's fields must be visible from this package and
    // cannot be private.
    instance.widgetPreferencesFactory = widgetPreferencesFactory;
  }

  public static void injectSystemRepository(AppWidgetDialogActivity instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }
}
