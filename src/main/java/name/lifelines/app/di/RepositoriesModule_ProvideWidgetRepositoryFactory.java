/*
 * Provides a WidgetRepository by fetching a WidgetControllerApi from its provider and passing it
 * to RepositoriesModule.INSTANCE.provideWidgetRepository each time get is called.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.WidgetControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.WidgetRepository;

public final class RepositoriesModule_ProvideWidgetRepositoryFactory implements Factory<WidgetRepository> {
  private final Provider<WidgetControllerApi> apiProvider;

  public RepositoriesModule_ProvideWidgetRepositoryFactory(
      Provider<WidgetControllerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WidgetRepository get() {
    return provideWidgetRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideWidgetRepositoryFactory create(
      Provider<WidgetControllerApi> apiProvider) {
    return new RepositoriesModule_ProvideWidgetRepositoryFactory(apiProvider);
  }

  public static WidgetRepository provideWidgetRepository(WidgetControllerApi api) {
    // Shared by get and direct callers; if the module returns null, checkNotNullFromProvides
    // throws a NullPointerException instead of handing it back.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideWidgetRepository(api));
  }
}
