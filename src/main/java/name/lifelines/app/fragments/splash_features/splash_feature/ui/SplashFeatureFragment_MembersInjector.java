/*
 * Fills a SplashFeatureFragment's fields. injectMembers stores the presenter provider as is. It
 * assigns one theme manager and one Picasso instance, each taken from its provider at that moment.
 * Each static inject method writes one package-visible field and can be used alone.
 */
package name.lifelines.app.fragments.splash_features.splash_feature.ui;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.splash_features.splash_feature.presenter.SplashFeaturePresenter;
import name.lifelines.app.utils.ThemeManager;

public final class SplashFeatureFragment_MembersInjector implements MembersInjector<SplashFeatureFragment> {
  private final Provider<SplashFeaturePresenter> presenterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public SplashFeatureFragment_MembersInjector(
      Provider<SplashFeaturePresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider) {
    this.presenterProvider = presenterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SplashFeatureFragment> create(
      Provider<SplashFeaturePresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Picasso> picassoProvider) {
    return new SplashFeatureFragment_MembersInjector(presenterProvider, themeManagerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(SplashFeatureFragment instance) {
    // Keeping the provider lets the fragment get its presenter later, when it asks for one,
    // instead of at injection time.
    injectPresenterProvider(instance, presenterProvider);
    injectThemeManager(instance, themeManagerProvider.get());
    // The Picasso image loader comes from its provider. If that provider is scoped, the same
    // instance is shared; otherwise each injection gets its own.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenterProvider(SplashFeatureFragment instance,
      Provider<SplashFeaturePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectThemeManager(SplashFeatureFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectPicasso(SplashFeatureFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
