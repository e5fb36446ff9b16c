/*
 * Hands out a DefaultFontSize that needs no inputs; get calls
 * ThemeModule.INSTANCE.provideDefaultFontSize and rejects a null result with a
 * NullPointerException.
 */
package name.lifelines.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import name.lifelines.app.utils.DefaultFontSize;

public final class ThemeModule_ProvideDefaultFontSizeFactory implements Factory<DefaultFontSize> {
  @Override
  public DefaultFontSize get() {
    return provideDefaultFontSize();
  }

  public static ThemeModule_ProvideDefaultFontSizeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultFontSize provideDefaultFontSize() {
    return Preconditions.checkNotNullFromProvides(ThemeModule.INSTANCE.provideDefaultFontSize());
  }

  /**
   * Holder class so the single factory instance is created by the JVM on first use from create and
   * shared by every caller afterwards.
   */
  private static final class InstanceHolder {
    private static final ThemeModule_ProvideDefaultFontSizeFactory INSTANCE = new ThemeModule_ProvideDefaultFontSizeFactory();
  }
}
