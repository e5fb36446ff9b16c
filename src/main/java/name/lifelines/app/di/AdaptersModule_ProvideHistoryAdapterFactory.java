/*
 * Produces a HistoryAdapter from a ThemeManager, Picasso and a Cicerone Router. The constructor
 * records the three providers; get() resolves them in the order theme, picasso, router and passes
 * them to the static provideHistoryAdapter, which calls AdaptersModule.INSTANCE and rejects a null
 * return with NullPointerException.
 */
package name.lifelines.app.di;

import com.github.terrakok.cicerone.Router;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.fragments.history.adapters.HistoryAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideHistoryAdapterFactory implements Factory<HistoryAdapter> {
  private final Provider<ThemeManager> provideThemeManagerProvider;

  private final Provider<Picasso> providePicassoProvider;

  /**
   * The Cicerone navigation router reaches the adapter only through the module method and is
   * resolved at each get() call.
   */
  private final Provider<Router> routerProvider;

  public AdaptersModule_ProvideHistoryAdapterFactory(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Picasso> providePicassoProvider,
      Provider<Router> routerProvider) {
    this.provideThemeManagerProvider = provideThemeManagerProvider;
    this.providePicassoProvider = providePicassoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public HistoryAdapter get() {
    return provideHistoryAdapter(provideThemeManagerProvider.get(), providePicassoProvider.get(), routerProvider.get());
  }

  public static AdaptersModule_ProvideHistoryAdapterFactory create(
      Provider<ThemeManager> provideThemeManagerProvider, Provider<Picasso> providePicassoProvider,
      Provider<Router> routerProvider) {
    return new AdaptersModule_ProvideHistoryAdapterFactory(provideThemeManagerProvider, providePicassoProvider, routerProvider);
  }

  /**
   * Static variant for callers that already hold the three instances; the null check runs here
   * too, so both paths enforce the same non-null rule.
   */
  public static HistoryAdapter provideHistoryAdapter(ThemeManager themeManager, Picasso picasso,
      Router router) {
    return Preconditions.checkNotNullFromProvides(AdaptersModule.INSTANCE.provideHistoryAdapter(themeManager, picasso, router));
  }
}
