/*
 * Builds a FeedRepositoryImpl from three API clients: a feed controller, a document controller and
 * a feeds API. The providers are only stored at construction, so building the factory resolves
 * none of them. newInstance is the direct path and takes clients that are already resolved, in the
 * same order as the repository constructor.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.DocumentControllerApi;
import com.dornetia.app.api.FeedControllerApi;
import com.dornetia.app.api.FeedsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepositoryImpl_Factory implements Factory<FeedRepositoryImpl> {
  private final Provider<FeedControllerApi> feedControllerApiProvider;

  private final Provider<DocumentControllerApi> documentControllerApiProvider;

  private final Provider<FeedsApi> feedsApiProvider;

  public FeedRepositoryImpl_Factory(Provider<FeedControllerApi> feedControllerApiProvider,
      Provider<DocumentControllerApi> documentControllerApiProvider,
      Provider<FeedsApi> feedsApiProvider) {
    this.feedControllerApiProvider = feedControllerApiProvider;
    this.documentControllerApiProvider = documentControllerApiProvider;
    this.feedsApiProvider = feedsApiProvider;
  }

  @Override
  public FeedRepositoryImpl get() {
    // On each call the providers are resolved in argument order, which is feed controller, then
    // document controller, then feeds. Each call returns a distinct repository.
    return newInstance(feedControllerApiProvider.get(), documentControllerApiProvider.get(), feedsApiProvider.get());
  }

  public static FeedRepositoryImpl_Factory create(
      Provider<FeedControllerApi> feedControllerApiProvider,
      Provider<DocumentControllerApi> documentControllerApiProvider,
      Provider<FeedsApi> feedsApiProvider) {
    return new FeedRepositoryImpl_Factory(feedControllerApiProvider, documentControllerApiProvider, feedsApiProvider);
  }

  public static FeedRepositoryImpl newInstance(FeedControllerApi feedControllerApi,
      DocumentControllerApi documentControllerApi, FeedsApi feedsApi) {
    // The arguments are passed by position. Because all three types differ, passing them in the
    // wrong order fails to compile instead of wiring the wrong client.
    return new FeedRepositoryImpl(feedControllerApi, documentControllerApi, feedsApi);
  }
}
