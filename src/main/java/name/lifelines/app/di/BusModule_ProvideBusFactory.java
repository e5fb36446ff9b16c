/*
 * Supplies an otto Bus from BusModule's singleton, with a null check. Since no inputs are needed,
 * create() always returns one shared factory.
 */
package name.lifelines.app.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvideBusFactory implements Factory<Bus> {
  @Override
  public Bus get() {
    return provideBus();
  }

  public static BusModule_ProvideBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Bus provideBus() {
    return Preconditions.checkNotNullFromProvides(BusModule.INSTANCE.provideBus());
  }

  /**
   * The holder defers building that factory until create() first runs, and JVM class
   * initialisation makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final BusModule_ProvideBusFactory INSTANCE = new BusModule_ProvideBusFactory();
  }
}
