/*
 * Supplies WidgetFeedListViewModel instances to Dagger from five providers: the widget, personal
 * feed and feed repositories, the widget preferences factory and the widget updater. The
 * constructor and create() only store the providers. Dependencies are pulled when get() runs and
 * are then passed to newInstance, the single place that calls the view model constructor.
 */
package name.lifelines.app.widget.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.FeedRepository;
import name.lifelines.app.domain.repository.UserPersonalFeedRepository;
import name.lifelines.app.domain.repository.WidgetRepository;
import name.lifelines.app.widget.WidgetUpdater;
import name.lifelines.app.widget.utils.WidgetPreferencesFactory;

/**
 * Builds a new WidgetFeedListViewModel on every get(), asking all five providers each time instead
 * of caching one model.
 */
public final class WidgetFeedListViewModel_Factory implements Factory<WidgetFeedListViewModel> {
  /**
   * The provider fields are final and set once, so one factory always reads from the same five
   * sources.
   */
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<UserPersonalFeedRepository> personalRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider;

  private final Provider<WidgetUpdater> widgetUpdaterProvider;

  /**
   * Storing providers rather than values means no repository or updater is created while the
   * factory is built; a failing provider shows up only when get() runs.
   */
  public WidgetFeedListViewModel_Factory(Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<UserPersonalFeedRepository> personalRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider,
      Provider<WidgetUpdater> widgetUpdaterProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.widgetPreferencesFactoryProvider = widgetPreferencesFactoryProvider;
    this.widgetUpdaterProvider = widgetUpdaterProvider;
  }

  @Override
  public WidgetFeedListViewModel get() {
    // Arguments go in constructor order: widget repository, personal feed repository, feed
    // repository, preferences factory, widget updater. Keep this order when the constructor changes.
    return newInstance(widgetRepositoryProvider.get(), personalRepositoryProvider.get(), feedRepositoryProvider.get(), widgetPreferencesFactoryProvider.get(), widgetUpdaterProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order as the fields.
   */
  public static WidgetFeedListViewModel_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<UserPersonalFeedRepository> personalRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider,
      Provider<WidgetUpdater> widgetUpdaterProvider) {
    return new WidgetFeedListViewModel_Factory(widgetRepositoryProvider, personalRepositoryProvider, feedRepositoryProvider, widgetPreferencesFactoryProvider, widgetUpdaterProvider);
  }

  /**
   * For callers that already hold the five dependencies and need no providers.
   */
  public static WidgetFeedListViewModel newInstance(WidgetRepository widgetRepository,
      UserPersonalFeedRepository personalRepository, FeedRepository feedRepository,
      WidgetPreferencesFactory widgetPreferencesFactory, WidgetUpdater widgetUpdater) {
    // Arguments are neither checked nor changed here, so whatever a caller passes, null included,
    // reaches the view model constructor as given.
    return new WidgetFeedListViewModel(widgetRepository, personalRepository, feedRepository, widgetPreferencesFactory, widgetUpdater);
  }
}
