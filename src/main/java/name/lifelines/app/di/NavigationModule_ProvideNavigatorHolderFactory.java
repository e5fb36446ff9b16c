/*
 * Supplies a cicerone NavigatorHolder through NavigationModule's singleton. With no dependencies,
 * create() returns one shared factory instance, but each get() still calls the module method
 * again.
 */
package name.lifelines.app.di;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder();
  }

  public static NavigationModule_ProvideNavigatorHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigatorHolder provideNavigatorHolder() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigatorHolder());
  }

  /**
   * Lazily created on the first create() call and initialised once, thread-safely, by JVM
   * class-loading rules.
   */
  private static final class InstanceHolder {
    private static final NavigationModule_ProvideNavigatorHolderFactory INSTANCE = new NavigationModule_ProvideNavigatorHolderFactory();
  }
}
