/*
 * Builds OpinionsAdapter objects for Dagger. The constructor only stores the three providers. Each
 * get() call then pulls a ThemeManager, a Picasso and a Context from them and passes them to
 * newInstance, which calls the adapter constructor with the arguments in that order. create() is
 * the static way to wire the providers in. newInstance can also be called directly with ready
 * objects, skipping the providers.
 */
package name.lifelines.app.fragments.opinions.adapters;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

/**
 * Factory for {@link OpinionsAdapter}
 *
 * @see OpinionsAdapter
 */
public final class OpinionsAdapter_Factory implements Factory<OpinionsAdapter> {

    private final Provider<ThemeManager> themeManagerProvider;
    private final Provider<Picasso> picassoProvider;
    private final Provider<Context> contextProvider;

    public OpinionsAdapter_Factory(
            final Provider<ThemeManager> themeManagerProvider,
            final Provider<Picasso> picassoProvider,
            final Provider<Context> contextProvider) {

        this.themeManagerProvider = themeManagerProvider;
        this.picassoProvider = picassoProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public OpinionsAdapter get() {
        // Each call reads every provider again and builds a new adapter. Whether the three
        // dependencies are shared between adapters depends on how those providers are scoped, not
        // on this factory.
        return newInstance(
                themeManagerProvider.get(), picassoProvider.get(), contextProvider.get());
    }

    public static OpinionsAdapter_Factory create(
            Provider<ThemeManager> themeManagerProvider,
            Provider<Picasso> picassoProvider,
            Provider<Context> contextProvider) {
        return new OpinionsAdapter_Factory(themeManagerProvider, picassoProvider, contextProvider);
    }

    public static OpinionsAdapter newInstance(
            ThemeManager themeManager, Picasso picasso, Context context) {
        return new OpinionsAdapter(themeManager, picasso, context);
    }
}
