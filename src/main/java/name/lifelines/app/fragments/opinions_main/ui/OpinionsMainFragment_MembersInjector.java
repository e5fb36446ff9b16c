/*
 * Fills the injectable fields of an OpinionsMainFragment that already exists. injectMembers reads
 * from the four stored providers and writes each result through a static setter that assigns the
 * field directly, so those fields must be reachable from this package. The presenter is passed as
 * a provider so it can be resolved later. Picasso, the theme manager and the router are fetched
 * once, at injection time.
 */
package name.lifelines.app.fragments.opinions_main.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.opinions_main.presenter.OpinionsMainPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class OpinionsMainFragment_MembersInjector
        implements MembersInjector<OpinionsMainFragment> {
    private final Provider<OpinionsMainPresenter> presenterProvider;
    private final Provider<Picasso> picassoProvider;
    private final Provider<ThemeManager> themeManagerProvider;
    private final Provider<Router> routerProvider;

    public OpinionsMainFragment_MembersInjector(
            Provider<OpinionsMainPresenter> presenterProvider,
            Provider<Picasso> picassoProvider,
            Provider<ThemeManager> themeManagerProvider,
            Provider<Router> routerProvider) {
        this.presenterProvider = presenterProvider;
        this.picassoProvider = picassoProvider;
        this.themeManagerProvider = themeManagerProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<OpinionsMainFragment> create(
            Provider<OpinionsMainPresenter> presenterProvider,
            Provider<Picasso> picassoProvider,
            Provider<ThemeManager> themeManagerProvider,
            Provider<Router> routerProvider) {
        return new OpinionsMainFragment_MembersInjector(
                presenterProvider, picassoProvider, themeManagerProvider, routerProvider);
    }

    @Override
    public void injectMembers(OpinionsMainFragment instance) {
        // Storing the Provider rather than calling get() means no presenter exists right after
        // injection. The fragment decides when one is made, and each get() may yield a new one,
        // depending on the binding.
        injectPresenterProvider(instance, presenterProvider);
        // The provider is read here, once per injection. A fragment injected twice may receive two
        // different Picasso objects unless that binding is scoped.
        injectPicasso(instance, picassoProvider.get());
        injectThemeManager(instance, themeManagerProvider.get());
        injectRouter(instance, routerProvider.get());
    }

    /**
     * These setters are public and static, so they can be called without building an injector.
     * They do not check for null.
     */
    public static void injectPresenterProvider(
            OpinionsMainFragment instance,
            Provider<OpinionsMainPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectPicasso(OpinionsMainFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void injectThemeManager(
            OpinionsMainFragment instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectRouter(OpinionsMainFragment instance, Router router) {
        instance.router = router;
    }
}
