/*
 * Builds a TagsFragmentPresenter from a single Bus provider, creating a new presenter on each
 * get() with no field injection afterwards.
 */
package name.lifelines.app.fragments.main.presenter;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagsFragmentPresenter_Factory implements Factory<TagsFragmentPresenter> {
  private final Provider<Bus> busProvider;

  public TagsFragmentPresenter_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public TagsFragmentPresenter get() {
    // The bus is shared across presenters only if the provider returns the same instance each
    // time.
    return newInstance(busProvider.get());
  }

  public static TagsFragmentPresenter_Factory create(Provider<Bus> busProvider) {
    return new TagsFragmentPresenter_Factory(busProvider);
  }

  public static TagsFragmentPresenter newInstance(Bus bus) {
    return new TagsFragmentPresenter(bus);
  }
}
