/*
 * Supplies OpinionsPresenter objects for Dagger. Each get() reads an OpinionsRepository from the
 * stored provider and hands it to newInstance, which calls the presenter constructor.
 */
package name.lifelines.app.fragments.opinions.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.OpinionsRepository;

/**
 * Factory for {@link OpinionsPresenter}
 * @see OpinionsPresenter
 */
public final class OpinionsPresenter_Factory implements Factory<OpinionsPresenter> {
  private final Provider<OpinionsRepository> opinionsRepositoryProvider;

  public OpinionsPresenter_Factory(Provider<OpinionsRepository> opinionsRepositoryProvider) {
    this.opinionsRepositoryProvider = opinionsRepositoryProvider;
  }

  @Override
  public OpinionsPresenter get() {
    // Builds a new presenter on every call. Because the repository is fetched again each time, any
    // sharing of it follows that provider's scope.
    return newInstance(opinionsRepositoryProvider.get());
  }

  public static OpinionsPresenter_Factory create(
      Provider<OpinionsRepository> opinionsRepositoryProvider) {
    return new OpinionsPresenter_Factory(opinionsRepositoryProvider);
  }

  public static OpinionsPresenter newInstance(OpinionsRepository opinionsRepository) {
    return new OpinionsPresenter(opinionsRepository);
  }
}
