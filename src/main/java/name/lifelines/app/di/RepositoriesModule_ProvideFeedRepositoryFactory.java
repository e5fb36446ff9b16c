/*
 * Assembles a FeedRepository from three API clients, a FeedControllerApi, a DocumentControllerApi
 * and a FeedsApi, each drawn from its own provider. The constructor and create only store the
 * providers, so nothing is fetched until get, which resolves all three and passes them to
 * RepositoriesModule.INSTANCE.provideFeedRepository. Each get call repeats the three lookups and
 * the module call, and the result is null-checked before it is returned.
 */
package name.lifelines.app.di;

import com.dornetia.app.api.DocumentControllerApi;
import com.dornetia.app.api.FeedControllerApi;
import com.dornetia.app.api.FeedsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.FeedRepository;

public final class RepositoriesModule_ProvideFeedRepositoryFactory implements Factory<FeedRepository> {
  private final Provider<FeedControllerApi> apiProvider;

  private final Provider<DocumentControllerApi> documentsApiProvider;

  private final Provider<FeedsApi> feedsApiProvider;

  public RepositoriesModule_ProvideFeedRepositoryFactory(Provider<FeedControllerApi> apiProvider,
      Provider<DocumentControllerApi> documentsApiProvider,
      Provider<FeedsApi> feedsApiProvider) {
    this.apiProvider = apiProvider;
    this.documentsApiProvider = documentsApiProvider;
    this.feedsApiProvider = feedsApiProvider;
  }

  @Override
  public FeedRepository get() {
    // Arguments are evaluated left to right, so the feed controller client is fetched first and
    // the feeds client last; if one provider throws, the later ones are never asked and no
    // repository is built.
    return provideFeedRepository(apiProvider.get(), documentsApiProvider.get(), feedsApiProvider.get());
  }

  public static RepositoriesModule_ProvideFeedRepositoryFactory create(
      Provider<FeedControllerApi> apiProvider, Provider<DocumentControllerApi> documentsApiProvider,
      Provider<FeedsApi> feedsApiProvider) {
    return new RepositoriesModule_ProvideFeedRepositoryFactory(apiProvider, documentsApiProvider, feedsApiProvider);
  }

  public static FeedRepository provideFeedRepository(FeedControllerApi api,
      DocumentControllerApi documentsApi, FeedsApi feedsApi) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideFeedRepository(api, documentsApi, feedsApi));
  }
}
