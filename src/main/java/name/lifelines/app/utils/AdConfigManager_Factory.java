/*
 * Builds AdConfigManager objects from a SharedPreferences Provider, resolving the preferences only
 * when get is called rather than when the factory is created.
 */
package name.lifelines.app.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdConfigManager_Factory implements Factory<AdConfigManager> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public AdConfigManager_Factory(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public AdConfigManager get() {
    // Each call constructs a new AdConfigManager around whatever preferences the Provider returns
    // at that moment.
    return newInstance(sharedPrefsProvider.get());
  }

  public static AdConfigManager_Factory create(Provider<SharedPreferences> sharedPrefsProvider) {
    return new AdConfigManager_Factory(sharedPrefsProvider);
  }

  public static AdConfigManager newInstance(SharedPreferences sharedPrefs) {
    return new AdConfigManager(sharedPrefs);
  }
}
