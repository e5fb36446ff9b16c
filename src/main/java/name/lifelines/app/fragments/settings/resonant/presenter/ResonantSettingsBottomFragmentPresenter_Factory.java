/*
 * Supplies ResonantSettingsBottomFragmentPresenter instances to Dagger. The presenter takes no
 * dependencies, so the factory holds no state.
 */
package name.lifelines.app.fragments.settings.resonant.presenter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResonantSettingsBottomFragmentPresenter_Factory implements Factory<ResonantSettingsBottomFragmentPresenter> {
  @Override
  public ResonantSettingsBottomFragmentPresenter get() {
    return newInstance();
  }

  public static ResonantSettingsBottomFragmentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResonantSettingsBottomFragmentPresenter newInstance() {
    return new ResonantSettingsBottomFragmentPresenter();
  }

  // The holder class defers creating the one shared factory until create first runs. JVM class
  // initialization ensures that creation happens only once.
  private static final class InstanceHolder {
    private static final ResonantSettingsBottomFragmentPresenter_Factory INSTANCE = new ResonantSettingsBottomFragmentPresenter_Factory();
  }
}
