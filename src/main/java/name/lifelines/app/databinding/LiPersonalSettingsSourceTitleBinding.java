/*
 * Holds typed references into an inflated layout whose root is a LinearLayout containing one
 * TextView, title. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up title and throws if it is absent; otherwise it stores both views, and getRoot returns the
 * root for callers that need the whole tree.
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
 * A view binding class for the view 'li_personal_settings_source_title.xml'
 */
public final class LiPersonalSettingsSourceTitleBinding implements ViewBinding {
  /**
   * The exact view bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The view 'title' field. */
  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after title has passed its null check.
   */
  private LiPersonalSettingsSourceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPersonalSettingsSourceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached tree, which the caller must add to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiPersonalSettingsSourceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_personal_settings_source_title, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPersonalSettingsSourceTitleBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LiPersonalSettingsSourceTitleBinding((LinearLayout) rootView, title);
  }
}
