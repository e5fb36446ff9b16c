/*
 * Builds a SystemRepositoryImpl from a SystemControllerApi. The factory only holds the provider.
 * The controller is looked up each time get runs and then passed to newInstance, which is also the
 * entry point for building the repository directly.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.SystemControllerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemRepositoryImpl_Factory implements Factory<SystemRepositoryImpl> {
  private final Provider<SystemControllerApi> systemControllerApiProvider;

  public SystemRepositoryImpl_Factory(
      Provider<SystemControllerApi> systemControllerApiProvider) {
    this.systemControllerApiProvider = systemControllerApiProvider;
  }

  @Override
  public SystemRepositoryImpl get() {
    // Nothing is memoized, so two calls give two separate repositories, each with the client the
    // provider returns at that moment.
    return newInstance(systemControllerApiProvider.get());
  }

  public static SystemRepositoryImpl_Factory create(
      Provider<SystemControllerApi> systemControllerApiProvider) {
    return new SystemRepositoryImpl_Factory(systemControllerApiProvider);
  }

  public static SystemRepositoryImpl newInstance(SystemControllerApi systemControllerApi) {
    return new SystemRepositoryImpl(systemControllerApi);
  }
}
