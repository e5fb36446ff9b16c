/*
 * Hands out a cicerone Router from NavigationModule.INSTANCE. This factory takes no inputs, so one
 * lazily built instance is shared, and each get() calls the module method again.
 */
package name.lifelines.app.di;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  @Override
  public Router get() {
    return provideRouter();
  }

  public static NavigationModule_ProvideRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module returns a null Router.
   */
  public static Router provideRouter() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideRouter());
  }

  private static final class InstanceHolder {
    private static final NavigationModule_ProvideRouterFactory INSTANCE = new NavigationModule_ProvideRouterFactory();
  }
}
