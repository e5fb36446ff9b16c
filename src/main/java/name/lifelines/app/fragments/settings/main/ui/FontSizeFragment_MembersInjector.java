/*
 * Fills the injectable fields of a FontSizeFragment: a presenter provider, Router, Otto Bus,
 * ThemeManager and three font-size objects (SmallFontSize, LargeFontSize, DefaultFontSize). The
 * constructor and create() only store seven providers. injectMembers resolves six of them and
 * assigns the results through static setters that write the fragment's fields directly. The
 * presenter provider itself is passed through unresolved.
 */
package name.lifelines.app.fragments.settings.main.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.main.presenter.FontSizeFragmentPresenter;
import name.lifelines.app.utils.DefaultFontSize;
import name.lifelines.app.utils.LargeFontSize;
import name.lifelines.app.utils.SmallFontSize;
import name.lifelines.app.utils.ThemeManager;

public final class FontSizeFragment_MembersInjector implements MembersInjector<FontSizeFragment> {
  private final Provider<FontSizeFragmentPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * The three font-size providers are separate types, so each field receives its own binding and
   * none can be swapped for another by type.
   */
  private final Provider<SmallFontSize> smallFontSizeProvider;

  private final Provider<LargeFontSize> largeFontSizeProvider;

  private final Provider<DefaultFontSize> defaultFontSizeProvider;

  public FontSizeFragment_MembersInjector(Provider<FontSizeFragmentPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<Bus> busProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<SmallFontSize> smallFontSizeProvider,
      Provider<LargeFontSize> largeFontSizeProvider,
      Provider<DefaultFontSize> defaultFontSizeProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.smallFontSizeProvider = smallFontSizeProvider;
    this.largeFontSizeProvider = largeFontSizeProvider;
    this.defaultFontSizeProvider = defaultFontSizeProvider;
  }

  /**
   * Arguments follow the same order as the constructor; the four shared dependencies come before
   * the three font sizes.
   */
  public static MembersInjector<FontSizeFragment> create(
      Provider<FontSizeFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<SmallFontSize> smallFontSizeProvider,
      Provider<LargeFontSize> largeFontSizeProvider,
      Provider<DefaultFontSize> defaultFontSizeProvider) {
    return new FontSizeFragment_MembersInjector(presenterProvider, routerProvider, busProvider, themeManagerProvider, smallFontSizeProvider, largeFontSizeProvider, defaultFontSizeProvider);
  }

  @Override
  public void injectMembers(FontSizeFragment instance) {
    // The presenter Provider is stored without being called, leaving presenter creation to the
    // fragment.
    injectPresenterProvider(instance, presenterProvider);
    // Each remaining provider is resolved once per injection, in declaration order; a provider
    // that throws leaves the later fields unset.
    injectRouter(instance, routerProvider.get());
    injectBus(instance, busProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    // The three font-size values are resolved and assigned separately, so the fragment holds all
    // three at once rather than a single chosen size.
    injectSmallFontSize(instance, smallFontSizeProvider.get());
    injectLargeFontSize(instance, largeFontSizeProvider.get());
    injectDefaultFontSize(instance, defaultFontSizeProvider.get());
  }

  public static void injectPresenterProvider(FontSizeFragment instance,
      Provider<FontSizeFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(FontSizeFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectBus(FontSizeFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectThemeManager(FontSizeFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * Each font-size setter writes one field and can be called alone to replace that size object.
   */
  public static void injectSmallFontSize(FontSizeFragment instance, SmallFontSize smallFontSize) {
    instance.smallFontSize = smallFontSize;
  }

  public static void injectLargeFontSize(FontSizeFragment instance, LargeFontSize largeFontSize) {
    instance.largeFontSize = largeFontSize;
  }

  public static void injectDefaultFontSize(FontSizeFragment instance,
      DefaultFontSize defaultFontSize) {
    instance.defaultFontSize = defaultFontSize;
  }
}
