/*
 * Builds FeedbackFragmentPresenter objects for Dagger. The constructor stores a Provider of
 * FeedbackRepository, and get() pulls a repository from it and hands it to newInstance, which
 * calls the presenter constructor.
 */
package name.lifelines.app.fragments.settings.feedback.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.FeedbackRepository;

public final class FeedbackFragmentPresenter_Factory implements Factory<FeedbackFragmentPresenter> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public FeedbackFragmentPresenter_Factory(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public FeedbackFragmentPresenter get() {
    // Each call asks the provider again, so whether presenters share one repository depends on how
    // that Provider is scoped.
    return newInstance(feedbackRepositoryProvider.get());
  }

  public static FeedbackFragmentPresenter_Factory create(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new FeedbackFragmentPresenter_Factory(feedbackRepositoryProvider);
  }

  public static FeedbackFragmentPresenter newInstance(FeedbackRepository feedbackRepository) {
    return new FeedbackFragmentPresenter(feedbackRepository);
  }
}
