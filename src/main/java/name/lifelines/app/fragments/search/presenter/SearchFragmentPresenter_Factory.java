/*
 * Supplies SearchFragmentPresenter objects for Dagger. The constructor stores four providers. Each
 * get() reads a search, user and system repository and a Realm from them and hands them to
 * newInstance, which calls the presenter constructor in that same order. create() wires the
 * providers in, and newInstance lets callers pass ready objects directly.
 */
package name.lifelines.app.fragments.search.presenter;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SearchRepository;
import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.domain.repository.UserRepository;

/**
 * Factory for {@link SearchFragmentPresenter}
 * @see SearchFragmentPresenter
 */
public final class SearchFragmentPresenter_Factory implements Factory<SearchFragmentPresenter> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Realm instances can only be used on the thread that opened them. The Realm passed to the
   * presenter is therefore bound to whatever thread this provider produced it on.
   */
  private final Provider<Realm> realmProvider;

  public SearchFragmentPresenter_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider, Provider<Realm> realmProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public SearchFragmentPresenter get() {
    // Every call reads all four providers again and builds a new presenter. Whether two presenters
    // share repositories or a Realm depends on those providers' scopes.
    return newInstance(searchRepositoryProvider.get(), userRepositoryProvider.get(), systemRepositoryProvider.get(), realmProvider.get());
  }

  public static SearchFragmentPresenter_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<Realm> realmProvider) {
    return new SearchFragmentPresenter_Factory(searchRepositoryProvider, userRepositoryProvider, systemRepositoryProvider, realmProvider);
  }

  public static SearchFragmentPresenter newInstance(SearchRepository searchRepository,
      UserRepository userRepository, SystemRepository systemRepository, Realm realm) {
    // The argument order must match the presenter constructor. Swapping any two of these
    // parameters would break this call.
    return new SearchFragmentPresenter(searchRepository, userRepository, systemRepository, realm);
  }
}
