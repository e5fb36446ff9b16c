/*
 * Hands out new AiFeedSSEClientImpl instances through a factory that needs no dependencies, so one
 * shared factory object serves every caller of create.
 */
package name.lifelines.app.utils;

import dagger.internal.Factory;

public final class AiFeedSSEClientImpl_Factory implements Factory<AiFeedSSEClientImpl> {
  @Override
  public AiFeedSSEClientImpl get() {
    return newInstance();
  }

  public static AiFeedSSEClientImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AiFeedSSEClientImpl newInstance() {
    return new AiFeedSSEClientImpl();
  }

  /**
   * The factory is built once, on first access to INSTANCE, because Java class initialisation runs
   * only once, so no locking is needed.
   */
  private static final class InstanceHolder {
    private static final AiFeedSSEClientImpl_Factory INSTANCE = new AiFeedSSEClientImpl_Factory();
  }
}
