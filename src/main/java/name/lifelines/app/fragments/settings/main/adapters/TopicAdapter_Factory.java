/*
 * Builds TopicAdapter objects from a single ThemeManager provider: get() resolves it, and
 * newInstance passes the result to the adapter constructor.
 */
package name.lifelines.app.fragments.settings.main.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class TopicAdapter_Factory implements Factory<TopicAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  public TopicAdapter_Factory(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public TopicAdapter get() {
    // The theme manager is fetched again for each adapter; whether it is the same object each time
    // depends on the provider's scope.
    return newInstance(themeManagerProvider.get());
  }

  public static TopicAdapter_Factory create(Provider<ThemeManager> themeManagerProvider) {
    return new TopicAdapter_Factory(themeManagerProvider);
  }

  public static TopicAdapter newInstance(ThemeManager themeManager) {
    return new TopicAdapter(themeManager);
  }
}
