/*
 * Injects nine dependencies into a PersonalFragment: an Otto event Bus, a presenter Provider,
 * Picasso, a UserRepository, a Realm, two adapters, a Router and a ThemeManager. injectMembers
 * walks them in constructor order, calling get() once per provider except the presenter one. That
 * one is stored as a Provider, so the fragment obtains presenters itself. All writes go through
 * public static setters that assign the fragment's fields directly, and these can also be used to
 * set one field alone.
 */
package name.lifelines.app.fragments.main.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.fragments.main.adapters.FeedAdapter;
import name.lifelines.app.fragments.main.adapters.SubFeedAdapter;
import name.lifelines.app.fragments.main.presenter.PersonalFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class PersonalFragment_MembersInjector implements MembersInjector<PersonalFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<PersonalFragmentPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<SubFeedAdapter> subFeedAdapterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<FeedAdapter> feedAdapterProvider;

  /**
   * Only stores the nine providers; no get() happens until injectMembers runs.
   */
  public PersonalFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<PersonalFragmentPresenter> presenterProvider, Provider<Picasso> picassoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Realm> realmProvider,
      Provider<SubFeedAdapter> subFeedAdapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<FeedAdapter> feedAdapterProvider) {
    this.busProvider = busProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.realmProvider = realmProvider;
    this.subFeedAdapterProvider = subFeedAdapterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.feedAdapterProvider = feedAdapterProvider;
  }

  public static MembersInjector<PersonalFragment> create(Provider<Bus> busProvider,
      Provider<PersonalFragmentPresenter> presenterProvider, Provider<Picasso> picassoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Realm> realmProvider,
      Provider<SubFeedAdapter> subFeedAdapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<FeedAdapter> feedAdapterProvider) {
    return new PersonalFragment_MembersInjector(busProvider, presenterProvider, picassoProvider, userRepositoryProvider, realmProvider, subFeedAdapterProvider, routerProvider, themeManagerProvider, feedAdapterProvider);
  }

  @Override
  public void injectMembers(PersonalFragment instance) {
    injectBus(instance, busProvider.get());
    // Only step that does not call get(): the fragment receives the Provider and decides when to
    // obtain a presenter.
    injectPresenterProvider(instance, presenterProvider);
    injectPicasso(instance, picassoProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    // The Realm returned by get() is handed to the fragment as is; this injector neither opens
    // another one nor closes it.
    injectRealm(instance, realmProvider.get());
    injectSubFeedAdapter(instance, subFeedAdapterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectFeedAdapter(instance, feedAdapterProvider.get());
  }

  public static void injectBus(PersonalFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectPresenterProvider(PersonalFragment instance,
      Provider<PersonalFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPicasso(PersonalFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUserRepository(PersonalFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Plain field write with no null check; a null realm is stored as null.
   */
  public static void injectRealm(PersonalFragment instance, Realm realm) {
    instance.realm = realm;
  }

  public static void injectSubFeedAdapter(PersonalFragment instance, SubFeedAdapter subFeedAdapter) {
    instance.subFeedAdapter = subFeedAdapter;
  }

  public static void injectRouter(PersonalFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(PersonalFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * Last step of injectMembers, so the FeedAdapter is set only after every earlier provider has
   * returned.
   */
  public static void injectFeedAdapter(PersonalFragment instance, FeedAdapter feedAdapter) {
    instance.feedAdapter = feedAdapter;
  }
}
