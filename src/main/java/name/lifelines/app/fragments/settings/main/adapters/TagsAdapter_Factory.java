/*
 * Supplies TagsAdapter objects. get() fetches a ThemeManager and an Android Context from the
 * providers stored at construction and forwards them through newInstance to the adapter
 * constructor.
 */
package name.lifelines.app.fragments.settings.main.adapters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class TagsAdapter_Factory implements Factory<TagsAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Context> contextProvider;

  public TagsAdapter_Factory(Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TagsAdapter get() {
    return newInstance(themeManagerProvider.get(), contextProvider.get());
  }

  public static TagsAdapter_Factory create(Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider) {
    return new TagsAdapter_Factory(themeManagerProvider, contextProvider);
  }

  /**
   * Can be called directly when both dependencies are already available; it does no checks of its
   * own and simply calls the constructor.
   */
  public static TagsAdapter newInstance(ThemeManager themeManager, Context context) {
    return new TagsAdapter(themeManager, context);
  }
}
