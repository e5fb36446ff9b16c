/*
 * Supplies SourceTagsAdapter objects for Dagger from an Otto Bus and a ThemeManager. get() reads
 * both providers and passes the values to the static newInstance, which calls the two-argument
 * constructor. create builds the factory around the two providers.
 */
package name.lifelines.app.fragments.settings.adapter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class SourceTagsAdapter_Factory implements Factory<SourceTagsAdapter> {
  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public SourceTagsAdapter_Factory(
      Provider<Bus> busProvider, Provider<ThemeManager> themeManagerProvider) {
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public SourceTagsAdapter get() {
    // Unlike the neighbouring factories, this adapter's constructor takes the Bus first and the
    // ThemeManager second, so the arguments must stay in that order.
    return newInstance(busProvider.get(), themeManagerProvider.get());
  }

  public static SourceTagsAdapter_Factory create(
      Provider<Bus> busProvider, Provider<ThemeManager> themeManagerProvider) {
    return new SourceTagsAdapter_Factory(busProvider, themeManagerProvider);
  }

  public static SourceTagsAdapter newInstance(Bus bus, ThemeManager themeManager) {
    return new SourceTagsAdapter(bus, themeManager);
  }
}
