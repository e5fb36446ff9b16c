/*
 * Supplies OpinionsMainPresenter objects for Dagger. Each get() reads an OpinionsRepository from
 * the single stored provider and passes it to newInstance, which calls the presenter constructor.
 */
package name.lifelines.app.fragments.opinions_main.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.OpinionsRepository;

/**
 * Factory for {@link OpinionsMainPresenter}
 *
 * @see OpinionsMainPresenter
 */
public final class OpinionsMainPresenter_Factory implements Factory<OpinionsMainPresenter> {
    private final Provider<OpinionsRepository> opinionsRepositoryProvider;

    public OpinionsMainPresenter_Factory(Provider<OpinionsRepository> opinionsRepositoryProvider) {
        this.opinionsRepositoryProvider = opinionsRepositoryProvider;
    }

    @Override
    public OpinionsMainPresenter get() {
        // Each call builds a new presenter with a repository fetched again from the provider.
        // Whether two presenters share one repository is decided by that provider's scope.
        return newInstance(opinionsRepositoryProvider.get());
    }

    public static OpinionsMainPresenter_Factory create(
            Provider<OpinionsRepository> opinionsRepositoryProvider) {
        return new OpinionsMainPresenter_Factory(opinionsRepositoryProvider);
    }

    public static OpinionsMainPresenter newInstance(OpinionsRepository opinionsRepository) {
        return new OpinionsMainPresenter(opinionsRepository);
    }
}
