/*
 * Declares the one entry point for injecting a NotificationsFragment.
 */
package name.lifelines.app.fragments.settings.notifications.ui;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
