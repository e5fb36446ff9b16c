/*
 * Wraps the inflated fragment_settings layout, whose root is a CoordinatorLayout, in an object
 * holding typed references to its children. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. The first absent child ends bind with a
 * NullPointerException naming that id, so a returned binding has no null fields.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills this and mainContainer from the same cast root, so both refer
   * to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout fragmentSettings;

  @NonNull
  public final View line;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final AppCompatButton removeAdds;

  @NonNull
  public final RecyclerView settingsMainRv;

  @NonNull
  public final RecyclerView settingsUserRv;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView textSettings;

  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout fragmentSettings, @NonNull View line,
      @NonNull CoordinatorLayout mainContainer, @NonNull AppCompatButton removeAdds,
      @NonNull RecyclerView settingsMainRv, @NonNull RecyclerView settingsUserRv,
      @NonNull LinearLayout swipeContainer, @NonNull TextView textSettings) {
    this.rootView = rootView;
    this.fragmentSettings = fragmentSettings;
    this.line = line;
    this.mainContainer = mainContainer;
    this.removeAdds = removeAdds;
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
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // root's own layout width and height attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets layout parameters from that parent without
    // being added; addView below does the attaching, and a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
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

      // mainContainer is the root itself rather than a searched child, so it cannot be missing; a
      // root of another class throws ClassCastException here, after two lookups have already
      // passed.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.remove_adds;
      AppCompatButton removeAdds = ViewBindings.findChildViewById(rootView, id);
      if (removeAdds == null) {
        break missingId;
      }

      id = R.id.settings_main_rv;
      RecyclerView settingsMainRv = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainRv == null) {
        break missingId;
      }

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

      return new FragmentSettingsBinding((CoordinatorLayout) rootView, fragmentSettings, line,
          mainContainer, removeAdds, settingsMainRv, settingsUserRv, swipeContainer, textSettings);
    }
    // id still holds the last id tried. For example, a layout lacking only settings_user_rv passes
    // four lookups and reports that id, in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
