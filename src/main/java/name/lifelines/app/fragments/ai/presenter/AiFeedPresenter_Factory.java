/*
 * Builds AiFeedPresenter objects for Dagger by taking a FeedRepository and an AiFeedSSEClient from
 * the stored providers and handing them to the presenter constructor. create() and the constructor
 * only keep the providers, and nothing is resolved until get() runs.
 */
package name.lifelines.app.fragments.ai.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.FeedRepository;
import name.lifelines.app.utils.AiFeedSSEClient;

public final class AiFeedPresenter_Factory implements Factory<AiFeedPresenter> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<AiFeedSSEClient> aiFeedClientProvider;

  public AiFeedPresenter_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<AiFeedSSEClient> aiFeedClientProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.aiFeedClientProvider = aiFeedClientProvider;
  }

  @Override
  public AiFeedPresenter get() {
    // Each call yields a new presenter. The argument order must match the presenter constructor:
    // repository first, then the SSE client.
    return newInstance(feedRepositoryProvider.get(), aiFeedClientProvider.get());
  }

  public static AiFeedPresenter_Factory create(Provider<FeedRepository> feedRepositoryProvider,
      Provider<AiFeedSSEClient> aiFeedClientProvider) {
    return new AiFeedPresenter_Factory(feedRepositoryProvider, aiFeedClientProvider);
  }

  public static AiFeedPresenter newInstance(FeedRepository feedRepository, AiFeedSSEClient aiFeedClient) {
    return new AiFeedPresenter(feedRepository, aiFeedClient);
  }
}
