/*
 * Produces WidgetUpdateTasksImpl objects for Dagger from a WorkManager provider, either through
 * get(), which resolves the provider each time, or through the static create and newInstance
 * methods.
 */
package name.lifelines.app.widget.work;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetUpdateTasksImpl_Factory implements Factory<WidgetUpdateTasksImpl> {
  private final Provider<WorkManager> workManagerProvider;

  public WidgetUpdateTasksImpl_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WidgetUpdateTasksImpl get() {
    // A new WidgetUpdateTasksImpl is returned on every call.
    return newInstance(workManagerProvider.get());
  }

  public static WidgetUpdateTasksImpl_Factory create(Provider<WorkManager> workManagerProvider) {
    return new WidgetUpdateTasksImpl_Factory(workManagerProvider);
  }

  public static WidgetUpdateTasksImpl newInstance(WorkManager workManager) {
    return new WidgetUpdateTasksImpl(workManager);
  }
}
