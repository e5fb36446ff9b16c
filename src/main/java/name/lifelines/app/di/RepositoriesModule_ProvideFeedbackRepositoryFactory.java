/*
 * Gives Dagger a FeedbackRepository by resolving a FeedbackControllerApi from the stored provider
 * and handing it to RepositoriesModule.INSTANCE.provideFeedbackRepository, repeating both steps on
 * every get call.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.FeedbackControllerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.FeedbackRepository;

public final class RepositoriesModule_ProvideFeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  private final Provider<FeedbackControllerApi> apiProvider;

  public RepositoriesModule_ProvideFeedbackRepositoryFactory(
      Provider<FeedbackControllerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedbackRepository get() {
    return provideFeedbackRepository(apiProvider.get());
  }

  public static RepositoriesModule_ProvideFeedbackRepositoryFactory create(
      Provider<FeedbackControllerApi> apiProvider) {
    return new RepositoriesModule_ProvideFeedbackRepositoryFactory(apiProvider);
  }

  public static FeedbackRepository provideFeedbackRepository(FeedbackControllerApi api) {
    // Static form for callers that already hold a client; a null result from the module becomes a
    // NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideFeedbackRepository(api));
  }
}
