/*
 * Writes two values, personalRepository and personalSourcesManager, into a MainFragmentPresenter
 * that has already been constructed. injectMembers pulls one value from each stored provider and
 * passes it to the static setters. MainFragmentPresenter_Factory also calls those setters right
 * after construction. The setters assign the fields directly, so the fields must stay reachable
 * from this package.
 */
package name.lifelines.app.fragments.main.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserPersonalFeedRepository;
import name.lifelines.app.utils.PersonalSourcesManager;

public final class MainFragmentPresenter_MembersInjector implements MembersInjector<MainFragmentPresenter> {
  private final Provider<UserPersonalFeedRepository> personalRepositoryProvider;

  private final Provider<PersonalSourcesManager> personalSourcesManagerProvider;

  public MainFragmentPresenter_MembersInjector(
      Provider<UserPersonalFeedRepository> personalRepositoryProvider,
      Provider<PersonalSourcesManager> personalSourcesManagerProvider) {
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.personalSourcesManagerProvider = personalSourcesManagerProvider;
  }

  public static MembersInjector<MainFragmentPresenter> create(
      Provider<UserPersonalFeedRepository> personalRepositoryProvider,
      Provider<PersonalSourcesManager> personalSourcesManagerProvider) {
    return new MainFragmentPresenter_MembersInjector(personalRepositoryProvider, personalSourcesManagerProvider);
  }

  @Override
  public void injectMembers(MainFragmentPresenter instance) {
    // Calling injectMembers again on the same presenter replaces both fields with whatever the
    // providers return at that moment.
    injectPersonalRepository(instance, personalRepositoryProvider.get());
    injectPersonalSourcesManager(instance, personalSourcesManagerProvider.get());
  }

  public static void injectPersonalRepository(MainFragmentPresenter instance,
      UserPersonalFeedRepository personalRepository) {
    // A plain assignment with no null check, so a null argument leaves the field null.
    instance.personalRepository = personalRepository;
  }

  public static void injectPersonalSourcesManager(MainFragmentPresenter instance,
      PersonalSourcesManager personalSourcesManager) {
    // Same direct assignment as above; it overwrites any value already held by the field.
    instance.personalSourcesManager = personalSourcesManager;
  }
}
