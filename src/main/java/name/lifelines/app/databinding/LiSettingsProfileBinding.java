/*
 * Binds a profile row whose root ConstraintLayout holds ImageViews user_avatar, login_from_icon
 * and chevron, TextViews user_name and login_from, a View divider, a LinearLayout loading_view and
 * a nested ConstraintLayout profile_container. The inflate overloads create the tree and call
 * bind. bind checks eight ids in a fixed order inside a labeled block and throws on the first one
 * absent, naming it through the tracked id. The root is kept both as rootView and as liSettings,
 * and getRoot returns it.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * A view binding class for the view 'li_settings_profile.xml'
 */
public final class LiSettingsProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The view 'chevron' field. */
  @NonNull
  public final ImageView chevron;

  /** The view 'divider' field. */
  @NonNull
  public final View divider;

  /** The parent view 'li_settings' field. */
  @NonNull
  public final ConstraintLayout liSettings;

  /** The view 'loading_view' field. */
  @NonNull
  public final LinearLayout loadingView;

  /** The view 'login_from' field. */
  @NonNull
  public final TextView loginFrom;

  /** The view 'login_from_icon' field. */
  @NonNull
  public final ImageView loginFromIcon;

  /** The view 'profile_container' field. */
  @NonNull
  public final ConstraintLayout profileContainer;

  /** The view 'user_avatar' field. */
  @NonNull
  public final ImageView userAvatar;

  /** The view 'user_name' field. */
  @NonNull
  public final TextView userName;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private LiSettingsProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull View divider, @NonNull ConstraintLayout liSettings,
      @NonNull LinearLayout loadingView, @NonNull TextView loginFrom,
      @NonNull ImageView loginFromIcon, @NonNull ConstraintLayout profileContainer,
      @NonNull ImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.divider = divider;
    this.liSettings = liSettings;
    this.loadingView = loadingView;
    this.loginFrom = loginFrom;
    this.loginFromIcon = loginFromIcon;
    this.profileContainer = profileContainer;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_settings_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSettingsProfileBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below can name whichever view was missing first.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root doubles as liSettings; there is no lookup or null check, but a root that is not a
      // ConstraintLayout fails this cast.
      ConstraintLayout liSettings = (ConstraintLayout) rootView;

      id = R.id.loading_view;
      // The lookup result is cast to LinearLayout on assignment, so a view of another type under
      // loading_view throws ClassCastException instead of reaching the null check.
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_from;
      TextView loginFrom = ViewBindings.findChildViewById(rootView, id);
      if (loginFrom == null) {
        break missingId;
      }

      id = R.id.login_from_icon;
      // Example: with chevron through login_from present but login_from_icon absent, the break
      // leaves id at R.id.login_from_icon and the message names that id.
      ImageView loginFromIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginFromIcon == null) {
        break missingId;
      }

      id = R.id.profile_container;
      // profile_container is a nested ConstraintLayout found under the root, distinct from
      // liSettings.
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Returns only when all eight lookups succeeded.
      return new LiSettingsProfileBinding((ConstraintLayout) rootView, chevron, divider, liSettings,
          loadingView, loginFrom, loginFromIcon, profileContainer, userAvatar, userName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
