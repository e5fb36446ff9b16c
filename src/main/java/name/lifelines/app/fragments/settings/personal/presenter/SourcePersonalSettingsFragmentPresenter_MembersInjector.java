/*
 * Sets the personal sources manager field on a source personal-settings presenter that already
 * exists. injectMembers resolves the stored provider on each call and delegates to the static
 * injectPersonalSourcesManager. The presenter factory also calls that static method directly, with
 * a value it resolved itself.
 */
package name.lifelines.app.fragments.settings.personal.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.utils.PersonalSourcesManager;

public final class SourcePersonalSettingsFragmentPresenter_MembersInjector implements MembersInjector<SourcePersonalSettingsFragmentPresenter> {
  private final Provider<PersonalSourcesManager> personalSourcesManagerProvider;

  public SourcePersonalSettingsFragmentPresenter_MembersInjector(Provider<PersonalSourcesManager> personalSourcesManagerProvider) {
    this.personalSourcesManagerProvider = personalSourcesManagerProvider;
  }

  public static MembersInjector<SourcePersonalSettingsFragmentPresenter> create(Provider<PersonalSourcesManager> personalSourcesManagerProvider) {
    return new SourcePersonalSettingsFragmentPresenter_MembersInjector(personalSourcesManagerProvider);
  }

  @Override
  public void injectMembers(SourcePersonalSettingsFragmentPresenter instance) {
    // Each call fetches from the provider again and overwrites the field, replacing any manager
    // set earlier.
    injectPersonalSourcesManager(instance, personalSourcesManagerProvider.get());
  }

  public static void injectPersonalSourcesManager(SourcePersonalSettingsFragmentPresenter instance, PersonalSourcesManager personalSourcesManager) {
    instance.personalSourcesManager = personalSourcesManager;
  }
}
