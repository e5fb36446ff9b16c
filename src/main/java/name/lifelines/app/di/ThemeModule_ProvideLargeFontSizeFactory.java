/*
 * Supplies a LargeFontSize with no dependencies: get delegates to
 * ThemeModule.INSTANCE.provideLargeFontSize and null-checks the result.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import name.lifelines.app.utils.LargeFontSize;

public final class ThemeModule_ProvideLargeFontSizeFactory implements Factory<LargeFontSize> {
  @Override
  public LargeFontSize get() {
    return provideLargeFontSize();
  }

  public static ThemeModule_ProvideLargeFontSizeFactory create() {
    // The factory has no state, so one instance from InstanceHolder, created when create is first
    // called, serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static LargeFontSize provideLargeFontSize() {
    return Preconditions.checkNotNullFromProvides(ThemeModule.INSTANCE.provideLargeFontSize());
  }

  private static final class InstanceHolder {
    private static final ThemeModule_ProvideLargeFontSizeFactory INSTANCE = new ThemeModule_ProvideLargeFontSizeFactory();
  }
}
