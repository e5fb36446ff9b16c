/*
 * Provides a SmallFontSize that depends on nothing: get calls
 * ThemeModule.INSTANCE.provideSmallFontSize and turns a null result into a NullPointerException.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import name.lifelines.app.utils.SmallFontSize;

public final class ThemeModule_ProvideSmallFontSizeFactory implements Factory<SmallFontSize> {
  @Override
  public SmallFontSize get() {
    return provideSmallFontSize();
  }

  public static ThemeModule_ProvideSmallFontSizeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmallFontSize provideSmallFontSize() {
    return Preconditions.checkNotNullFromProvides(ThemeModule.INSTANCE.provideSmallFontSize());
  }

  /**
   * A stateless factory needs just one instance; this holder is initialised once, on first access
   * from create.
   */
  private static final class InstanceHolder {
    private static final ThemeModule_ProvideSmallFontSizeFactory INSTANCE = new ThemeModule_ProvideSmallFontSizeFactory();
  }
}
