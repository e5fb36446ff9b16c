/*
 * Wraps a layout whose root LinearLayout contains one TextView, title. The inflate overloads build
 * the tree and pass it to bind, which finds title or throws, then stores both views; getRoot
 * returns the root.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * A view binding class for the view 'li_settings_subtitle.xml'
 */
public final class LiSettingsSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The view 'title' field. */
  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, with a title already checked for null.
   */
  private LiSettingsSubtitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSettingsSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSettingsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its layout parameters apply, while false defers attaching to the
    // addView below.
    View root = inflater.inflate(R.layout.li_settings_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSettingsSubtitleBinding bind(@NonNull View rootView) {
    // Null here means the layout lacks a title view, and bind throws with that id's resource name
    // instead of building a half-filled binding.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LiSettingsSubtitleBinding((LinearLayout) rootView, title);
  }
}
