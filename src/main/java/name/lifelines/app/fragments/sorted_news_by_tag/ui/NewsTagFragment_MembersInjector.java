/*
 * Fills a NewsTagFragment's fields from four providers. injectMembers stores the presenter
 * provider itself, so the fragment can ask it for a presenter later. It pulls the feed adapter,
 * the Cicerone router and the theme manager once each and assigns them as values. Each static
 * inject method does one field assignment and can be called on its own. These methods write
 * package-visible fields of the fragment, which is why this class shares its package.
 */
package name.lifelines.app.fragments.sorted_news_by_tag.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.main.adapters.FeedAdapter;
import name.lifelines.app.fragments.sorted_news_by_tag.presenter.NewsTagFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class NewsTagFragment_MembersInjector implements MembersInjector<NewsTagFragment> {
  private final Provider<NewsTagFragmentPresenter> presenterProvider;

  private final Provider<FeedAdapter> adapterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public NewsTagFragment_MembersInjector(Provider<NewsTagFragmentPresenter> presenterProvider,
      Provider<FeedAdapter> adapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<NewsTagFragment> create(
      Provider<NewsTagFragmentPresenter> presenterProvider, Provider<FeedAdapter> adapterProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider) {
    return new NewsTagFragment_MembersInjector(presenterProvider, adapterProvider, routerProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(NewsTagFragment instance) {
    // The provider is stored, not a presenter, so no presenter is built at injection time.
    injectPresenterProvider(instance, presenterProvider);
    // Each get here runs once per injectMembers call. Injecting the same fragment twice overwrites
    // these fields with whatever the providers return at that time.
    injectAdapter(instance, adapterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectPresenterProvider(NewsTagFragment instance,
      Provider<NewsTagFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdapter(NewsTagFragment instance, FeedAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRouter(NewsTagFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(NewsTagFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
