/*
 * Supplies NotificationSettingsAdapter instances for dependency injection by resolving four
 * providers on each get() call and passing the ThemeManager, Context, Bus and Picasso to the
 * module's provideNotificationSettingsAdapter. The factory keeps only the providers and no built
 * adapter, so repeated get() calls reach the module each time.
 */
package name.lifelines.app.di;

import android.content.Context;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.notifications.adapters.NotificationSettingsAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideNotificationSettingsAdapterFactory implements Factory<NotificationSettingsAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Bus> provideBusProvider;

  private final Provider<Picasso> picassoProvider;

  public AdaptersModule_ProvideNotificationSettingsAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider,
      Provider<Context> contextProvider,
      Provider<Bus> provideBusProvider,
      Provider<Picasso> picassoProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.contextProvider = contextProvider;
    this.provideBusProvider = provideBusProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public NotificationSettingsAdapter get() {
    // Providers are queried left to right, with the theme manager first and Picasso last; an
    // exception from any of them stops the call before the module is reached.
    return provideNotificationSettingsAdapter(
        provideThemeManagerProvider.get(),
        contextProvider.get(),
        provideBusProvider.get(),
        picassoProvider.get());
  }

  public static AdaptersModule_ProvideNotificationSettingsAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider,
      Provider<Context> contextProvider,
      Provider<Bus> provideBusProvider,
      Provider<Picasso> picassoProvider) {
    // Takes the same four providers in the same order as the constructor and adds nothing but the
    // allocation.
    return new AdaptersModule_ProvideNotificationSettingsAdapterFactory(provideThemeManagerProvider, contextProvider, provideBusProvider, picassoProvider);
  }

  public static NotificationSettingsAdapter provideNotificationSettingsAdapter(
      ThemeManager themeManager,
      Context context,
      Bus bus,
      Picasso picasso) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideNotificationSettingsAdapter(
            themeManager,  context,  bus,  picasso));
  }
}
