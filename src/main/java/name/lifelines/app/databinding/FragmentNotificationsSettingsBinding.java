/*
 * Binds the fragment_notifications_settings layout: a heading, two settings lists, a divider line,
 * and a loading view inside a swipe container. inflate creates the tree and hands its root to
 * bind. bind resolves seven ids one after another, reuses the root as mainContainer, and creates
 * the binding only when nothing is missing. Every field is therefore non-null in any instance.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind also stores the same object in mainContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettings;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Obtained by casting the root rather than by searching for an id.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final RecyclerView settingsMainRv;

  @NonNull
  public final RecyclerView settingsUserRv;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView textSettings;

  /**
   * Invoked only from bind, once all seven lookups have succeeded.
   */
  private FragmentNotificationsSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout fragmentSettings, @NonNull View line,
      @NonNull LinearLayout loadingView, @NonNull CoordinatorLayout mainContainer,
      @NonNull RecyclerView settingsMainRv, @NonNull RecyclerView settingsUserRv,
      @NonNull LinearLayout swipeContainer, @NonNull TextView textSettings) {
    this.rootView = rootView;
    this.fragmentSettings = fragmentSettings;
    this.line = line;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.settingsMainRv = settingsMainRv;
    this.settingsUserRv = settingsUserRv;
    this.swipeContainer = swipeContainer;
    this.textSettings = textSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against one and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent. It is therefore always told
    // not to, so bind receives the layout root, and attachment follows by hand.
    View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing id before each lookup is what lets the code after the block name the failed view.
      id = R.id.fragment_settings;
      LinearLayout fragmentSettings = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettings == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No id is recorded here, so a root that is not a CoordinatorLayout fails with a
      // ClassCastException rather than the missing-view message.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.settings_main_rv;
      RecyclerView settingsMainRv = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainRv == null) {
        break missingId;
      }

      // Both settings lists are required. If settings_main_rv is found but settings_user_rv is
      // not, the break still fires, and no binding is returned.
      id = R.id.settings_user_rv;
      RecyclerView settingsUserRv = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserRv == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_settings;
      TextView textSettings = ViewBindings.findChildViewById(rootView, id);
      if (textSettings == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned views.
      return new FragmentNotificationsSettingsBinding((CoordinatorLayout) rootView,
          fragmentSettings, line, loadingView, mainContainer, settingsMainRv, settingsUserRv,
          swipeContainer, textSettings);
    }
    // Example: if text_settings is absent, id stays R.id.text_settings, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
