/*
 * Supplies an AiFeedSSEClient from NetworkModule's singleton, with no injected inputs. Because the
 * factory has no state, create() hands every caller the same instance, while each get() invokes
 * the module method afresh.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import name.lifelines.app.utils.AiFeedSSEClient;

public final class NetworkModule_ProvideAiFeedSSEClientFactory implements Factory<AiFeedSSEClient> {
  @Override
  public AiFeedSSEClient get() {
    return provideAiFeedSSEClient();
  }

  public static NetworkModule_ProvideAiFeedSSEClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AiFeedSSEClient provideAiFeedSSEClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAiFeedSSEClient());
  }

  /**
   * The JVM builds this once, on the first use of create().
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideAiFeedSSEClientFactory INSTANCE = new NetworkModule_ProvideAiFeedSSEClientFactory();
  }
}
