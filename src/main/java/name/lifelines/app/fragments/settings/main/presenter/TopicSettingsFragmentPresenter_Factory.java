/*
 * Produces TopicSettingsFragmentPresenter objects from three dependencies: a UserRepository, a
 * SystemRepository and an Otto Bus. The factory stores one Provider for each; get() resolves them
 * in that order and passes the values to newInstance, which invokes the presenter constructor
 * without further logic.
 */
package name.lifelines.app.fragments.settings.main.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.SystemRepository;
import name.lifelines.app.domain.repository.UserRepository;

public final class TopicSettingsFragmentPresenter_Factory implements Factory<TopicSettingsFragmentPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<Bus> busProvider;

  public TopicSettingsFragmentPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider, Provider<Bus> busProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public TopicSettingsFragmentPresenter get() {
    // All three providers are called on every get(), so each presenter receives whatever instances
    // the providers hand out at that moment; unscoped ones give fresh objects.
    return newInstance(userRepositoryProvider.get(), systemRepositoryProvider.get(), busProvider.get());
  }

  public static TopicSettingsFragmentPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider, Provider<Bus> busProvider) {
    // Only captures the providers; nothing is resolved until get() is called.
    return new TopicSettingsFragmentPresenter_Factory(userRepositoryProvider, systemRepositoryProvider, busProvider);
  }

  public static TopicSettingsFragmentPresenter newInstance(UserRepository userRepository,
      SystemRepository systemRepository, Bus bus) {
    return new TopicSettingsFragmentPresenter(userRepository, systemRepository, bus);
  }
}
