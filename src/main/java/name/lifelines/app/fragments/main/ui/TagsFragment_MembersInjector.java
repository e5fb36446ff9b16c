/*
 * Sets a TagsFragment's Router, presenter Provider and ThemeManager. injectMembers resolves the
 * Router and ThemeManager with one get() each and passes the presenter Provider through
 * unresolved, so the fragment obtains presenters itself. Each static setter assigns one field
 * directly and can be called on its own.
 */
package name.lifelines.app.fragments.main.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.main.presenter.TagsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class TagsFragment_MembersInjector implements MembersInjector<TagsFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<TagsFragmentPresenter> presenterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public TagsFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<TagsFragmentPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<TagsFragment> create(Provider<Router> routerProvider,
      Provider<TagsFragmentPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new TagsFragment_MembersInjector(routerProvider, presenterProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(TagsFragment instance) {
    // The Router is assigned first, so if the ThemeManager provider throws, the fragment keeps the
    // Router and presenter Provider but gets no ThemeManager.
    injectRouter(instance, routerProvider.get());
    injectPresenterProvider(instance, presenterProvider);
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectRouter(TagsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenterProvider(TagsFragment instance,
      Provider<TagsFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Overwrites any earlier themeManager without checks, null included.
   */
  public static void injectThemeManager(TagsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
