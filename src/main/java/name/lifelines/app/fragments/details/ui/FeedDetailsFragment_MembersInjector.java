/*
 * Fills the dependency fields of a FeedDetailsFragment from twelve Dagger providers held for the
 * life of the injector. The providers are captured once, at construction or through create, and
 * injectMembers may then run any number of times, once per fragment instance. On each run it asks
 * eleven providers for a value and writes each result straight into the matching fragment field.
 * The presenter is the one exception: the fragment receives its provider rather than an instance.
 * The static per-field methods do the actual writes, so other callers can set a single field
 * without a full injector.
 */
package name.lifelines.app.fragments.details.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.details.adapters.CommentsAdapter;
import name.lifelines.app.fragments.details.adapters.FeedMediaPreviewAdapter;
import name.lifelines.app.fragments.details.adapters.ForeignAdapter;
import name.lifelines.app.fragments.details.adapters.KnowledgeAdapter;
import name.lifelines.app.fragments.details.adapters.OpinionsPreviewAdapter;
import name.lifelines.app.fragments.details.adapters.OtherSourceAdapter;
import name.lifelines.app.fragments.details.presenter.FeedDetailsPresenter;
import name.lifelines.app.utils.AdConfigManager;
import name.lifelines.app.utils.ThemeManager;

/**
 * Holds no state besides the providers, so one injector can serve many fragments; nothing is
 * cached between injectMembers calls.
 */
public final class FeedDetailsFragment_MembersInjector implements MembersInjector<FeedDetailsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Unlike the other eleven fields, this provider is handed to the fragment itself, so the
   * fragment decides when, and how often, a presenter is obtained.
   */
  private final Provider<FeedDetailsPresenter> presenterProvider;

  private final Provider<OtherSourceAdapter> otherSourceAdapterProvider;

  private final Provider<CommentsAdapter> commentsAdapterProvider;

  private final Provider<OpinionsPreviewAdapter> opinionsAdapterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<KnowledgeAdapter> knowledgeAdapterProvider;

  private final Provider<ForeignAdapter> foreignAdapterProvider;

  private final Provider<FeedMediaPreviewAdapter> mediaPreviewAdapterProvider;

  private final Provider<AdConfigManager> adConfigManagerProvider;

  /**
   * Keeps the providers exactly as passed, with no null checks; a null provider only fails later,
   * when injectMembers calls get on it.
   */
  public FeedDetailsFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider, Provider<FeedDetailsPresenter> presenterProvider,
      Provider<OtherSourceAdapter> otherSourceAdapterProvider,
      Provider<CommentsAdapter> commentsAdapterProvider,
      Provider<OpinionsPreviewAdapter> opinionsAdapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<KnowledgeAdapter> knowledgeAdapterProvider,
      Provider<ForeignAdapter> foreignAdapterProvider,
      Provider<FeedMediaPreviewAdapter> mediaPreviewAdapterProvider,
      Provider<AdConfigManager> adConfigManagerProvider) {
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
    this.otherSourceAdapterProvider = otherSourceAdapterProvider;
    this.commentsAdapterProvider = commentsAdapterProvider;
    this.opinionsAdapterProvider = opinionsAdapterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.knowledgeAdapterProvider = knowledgeAdapterProvider;
    this.foreignAdapterProvider = foreignAdapterProvider;
    this.mediaPreviewAdapterProvider = mediaPreviewAdapterProvider;
    this.adConfigManagerProvider = adConfigManagerProvider;
  }

  /**
   * Static entry point that is equivalent to the constructor, taking the same twelve providers in
   * the same order.
   */
  public static MembersInjector<FeedDetailsFragment> create(Provider<Bus> busProvider,
      Provider<Picasso> picassoProvider, Provider<FeedDetailsPresenter> presenterProvider,
      Provider<OtherSourceAdapter> otherSourceAdapterProvider,
      Provider<CommentsAdapter> commentsAdapterProvider,
      Provider<OpinionsPreviewAdapter> opinionsAdapterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<KnowledgeAdapter> knowledgeAdapterProvider,
      Provider<ForeignAdapter> foreignAdapterProvider,
      Provider<FeedMediaPreviewAdapter> mediaPreviewAdapterProvider,
      Provider<AdConfigManager> adConfigManagerProvider) {
    return new FeedDetailsFragment_MembersInjector(busProvider, picassoProvider, presenterProvider, otherSourceAdapterProvider, commentsAdapterProvider, opinionsAdapterProvider, routerProvider, themeManagerProvider, knowledgeAdapterProvider, foreignAdapterProvider, mediaPreviewAdapterProvider, adConfigManagerProvider);
  }

  @Override
  public void injectMembers(FeedDetailsFragment instance) {
    injectBus(instance, busProvider.get());
    injectPicasso(instance, picassoProvider.get());
    // Passes the Provider object, not presenterProvider.get(), so no presenter is built during
    // injection.
    injectPresenterProvider(instance, presenterProvider);
    injectOtherSourceAdapter(instance, otherSourceAdapterProvider.get());
    injectCommentsAdapter(instance, commentsAdapterProvider.get());
    injectOpinionsAdapter(instance, opinionsAdapterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectKnowledgeAdapter(instance, knowledgeAdapterProvider.get());
    injectForeignAdapter(instance, foreignAdapterProvider.get());
    injectMediaPreviewAdapter(instance, mediaPreviewAdapterProvider.get());
    injectAdConfigManager(instance, adConfigManagerProvider.get());
  }

  /**
   * The static setters below each assign one field directly, which requires that field in
   * FeedDetailsFragment to be non-private. None of them check for null, so a null argument simply
   * clears the field.
   */
  public static void injectBus(FeedDetailsFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectPicasso(FeedDetailsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Stores the provider itself, matching the lazy presenter lookup used by injectMembers.
   */
  public static void injectPresenterProvider(FeedDetailsFragment instance,
      Provider<FeedDetailsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectOtherSourceAdapter(FeedDetailsFragment instance,
      OtherSourceAdapter otherSourceAdapter) {
    instance.otherSourceAdapter = otherSourceAdapter;
  }

  public static void injectCommentsAdapter(FeedDetailsFragment instance,
      CommentsAdapter commentsAdapter) {
    instance.commentsAdapter = commentsAdapter;
  }

  public static void injectOpinionsAdapter(FeedDetailsFragment instance,
      OpinionsPreviewAdapter opinionsAdapter) {
    instance.opinionsAdapter = opinionsAdapter;
  }

  public static void injectRouter(FeedDetailsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(FeedDetailsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectKnowledgeAdapter(FeedDetailsFragment instance,
      KnowledgeAdapter knowledgeAdapter) {
    instance.knowledgeAdapter = knowledgeAdapter;
  }

  public static void injectForeignAdapter(FeedDetailsFragment instance,
      ForeignAdapter foreignAdapter) {
    instance.foreignAdapter = foreignAdapter;
  }

  public static void injectMediaPreviewAdapter(FeedDetailsFragment instance,
      FeedMediaPreviewAdapter mediaPreviewAdapter) {
    instance.mediaPreviewAdapter = mediaPreviewAdapter;
  }

  public static void injectAdConfigManager(FeedDetailsFragment instance,
      AdConfigManager adConfigManager) {
    instance.adConfigManager = adConfigManager;
  }
}
