/*
 * Populates a MainFragment's seven injectable fields from providers held since construction.
 * injectMembers resolves six of them with one get() call each, in a fixed order starting with the
 * Router. It stores the presenter Provider unresolved, so the fragment fetches presenters when it
 * needs them. Each field also has a static setter that writes directly into the fragment, which
 * requires those fields to be at least package-visible. create is a static factory equivalent to
 * the constructor.
 */
package name.lifelines.app.fragments.main.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.main.adapters.StoryAdapter;
import name.lifelines.app.fragments.main.presenter.MainFragmentPresenter;
import name.lifelines.app.utils.SessionManager;
import name.lifelines.app.utils.ThemeManager;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<MainFragmentPresenter> presenterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<StoryAdapter> storyAdapterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Keeps each provider without calling it, so nothing is resolved until injectMembers runs; a
   * null provider for any of the six resolved fields fails only then, with a NullPointerException
   * at its get() call.
   */
  public MainFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<MainFragmentPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Bus> busProvider,
      Provider<StoryAdapter> storyAdapterProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<Picasso> picassoProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.busProvider = busProvider;
    this.storyAdapterProvider = storyAdapterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<Router> routerProvider,
      Provider<MainFragmentPresenter> presenterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Bus> busProvider,
      Provider<StoryAdapter> storyAdapterProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<Picasso> picassoProvider) {
    return new MainFragment_MembersInjector(routerProvider, presenterProvider, themeManagerProvider, busProvider, storyAdapterProvider, sessionManagerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Assignments run in the listed order, so if a provider's get() throws, the fields set before
    // it stay set and the rest keep their prior values; a null instance fails on the first
    // assignment.
    injectRouter(instance, routerProvider.get());
    // The presenter is not resolved here; the fragment receives its Provider and calls get()
    // itself.
    injectPresenterProvider(instance, presenterProvider);
    injectThemeManager(instance, themeManagerProvider.get());
    injectBus(instance, busProvider.get());
    injectStoryAdapter(instance, storyAdapterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectRouter(MainFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenterProvider(MainFragment instance,
      Provider<MainFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectThemeManager(MainFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectBus(MainFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectStoryAdapter(MainFragment instance, StoryAdapter storyAdapter) {
    instance.storyAdapter = storyAdapter;
  }

  public static void injectSessionManager(MainFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectPicasso(MainFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
