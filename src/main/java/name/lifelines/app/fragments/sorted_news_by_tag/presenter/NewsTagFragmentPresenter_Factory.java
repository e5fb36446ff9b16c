/*
 * Builds NewsTagFragmentPresenter objects for Dagger. The factory keeps three providers, and each
 * get call pulls one user repository, one search repository and one Otto bus from them, then
 * passes the three to the presenter constructor. create wraps the given providers in a new
 * factory. newInstance builds a presenter from ready values and uses no provider at all.
 */
package name.lifelines.app.fragments.sorted_news_by_tag.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SearchRepository;
import name.lifelines.app.domain.repository.UserRepository;

public final class NewsTagFragmentPresenter_Factory implements Factory<NewsTagFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<Bus> busProvider;

  public NewsTagFragmentPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<Bus> busProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public NewsTagFragmentPresenter get() {
    // Each call constructs a new presenter. The providers decide whether the repositories and bus
    // passed in are new or reused.
    return newInstance(userRepositoryProvider.get(), searchRepositoryProvider.get(), busProvider.get());
  }

  public static NewsTagFragmentPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider,
      Provider<Bus> busProvider) {
    return new NewsTagFragmentPresenter_Factory(userRepositoryProvider, searchRepositoryProvider, busProvider);
  }

  public static NewsTagFragmentPresenter newInstance(UserRepository userRepository,
      SearchRepository searchRepository, Bus bus) {
    return new NewsTagFragmentPresenter(userRepository, searchRepository, bus);
  }
}
