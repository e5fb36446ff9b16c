/*
 * Builds StoryDialogPresenter objects, which take no dependencies, and each get call constructs a
 * new presenter. create always returns one shared factory, held in a nested holder class that is
 * first loaded when create is called.
 */
package name.lifelines.app.fragments.media.presenter;

import dagger.internal.Factory;

public final class StoryDialogPresenter_Factory implements Factory<StoryDialogPresenter> {
  @Override
  public StoryDialogPresenter get() {
    return newInstance();
  }

  public static StoryDialogPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoryDialogPresenter newInstance() {
    return new StoryDialogPresenter();
  }

  private static final class InstanceHolder {
    private static final StoryDialogPresenter_Factory INSTANCE = new StoryDialogPresenter_Factory();
  }
}
