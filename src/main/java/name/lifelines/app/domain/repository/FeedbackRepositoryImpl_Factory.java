/*
 * Produces a FeedbackRepositoryImpl whose only dependency is a FeedbackControllerApi. get resolves
 * that API lazily from the stored provider. newInstance skips the provider entirely when the
 * caller already has the client.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.FeedbackControllerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepositoryImpl_Factory implements Factory<FeedbackRepositoryImpl> {
  private final Provider<FeedbackControllerApi> feedbackControllerApiProvider;

  public FeedbackRepositoryImpl_Factory(
      Provider<FeedbackControllerApi> feedbackControllerApiProvider) {
    this.feedbackControllerApiProvider = feedbackControllerApiProvider;
  }

  @Override
  public FeedbackRepositoryImpl get() {
    // The provider is consulted on every call, so each repository gets whatever client the
    // provider hands out at that moment.
    return newInstance(feedbackControllerApiProvider.get());
  }

  public static FeedbackRepositoryImpl_Factory create(
      Provider<FeedbackControllerApi> feedbackControllerApiProvider) {
    return new FeedbackRepositoryImpl_Factory(feedbackControllerApiProvider);
  }

  public static FeedbackRepositoryImpl newInstance(
      FeedbackControllerApi feedbackControllerApi) {
    // The API is forwarded unchanged to the constructor, and no check is applied here.
    return new FeedbackRepositoryImpl(feedbackControllerApi);
  }
}
