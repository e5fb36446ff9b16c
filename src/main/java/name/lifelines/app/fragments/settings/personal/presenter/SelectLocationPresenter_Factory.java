/*
 * Builds location-selection presenters for Dagger from three providers: system repository, user
 * personal feed repository and Otto bus. get() resolves them in that order and forwards them to
 * newInstance, which calls the presenter constructor with the same argument order.
 */
package name.lifelines.app.fragments.settings.personal.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.domain.repository.UserPersonalFeedRepository;

public final class SelectLocationPresenter_Factory implements Factory<SelectLocationPresenter> {
  /**
   * These field names differ from the newInstance parameter names, but each holds the same type in
   * the same argument slot.
   */
  private final Provider<SystemRepository> systemRepositoryProvider;
  private final Provider<UserPersonalFeedRepository> userPersonalFeedRepositoryProvider;
  private final Provider<Bus> busProvider;

  public SelectLocationPresenter_Factory(Provider<SystemRepository> systemRepositoryProvider, Provider<UserPersonalFeedRepository> userPersonalFeedRepositoryProvider, Provider<Bus> busProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.userPersonalFeedRepositoryProvider = userPersonalFeedRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public SelectLocationPresenter get() {
    // Returns a fresh presenter on every call; this factory caches nothing.
    return newInstance(systemRepositoryProvider.get(), userPersonalFeedRepositoryProvider.get(), busProvider.get());
  }

  public static SelectLocationPresenter_Factory create(Provider<SystemRepository> systemRepositoryProvider, Provider<UserPersonalFeedRepository> userPersonalFeedRepositoryProvider, Provider<Bus> busProvider) {
    return new SelectLocationPresenter_Factory(systemRepositoryProvider, userPersonalFeedRepositoryProvider, busProvider);
  }

  public static SelectLocationPresenter newInstance(SystemRepository systemRepository, UserPersonalFeedRepository personalRepository, Bus bus) {
    // Argument order must match the presenter's constructor; the two repository types differ, so a
    // swap would fail to compile.
    return new SelectLocationPresenter(systemRepository, personalRepository, bus);
  }
}
