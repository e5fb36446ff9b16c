/*
 * Holds typed references to the popup_tags_visibility layout: its LinearLayout root, an inner
 * container LinearLayout and two TextViews, hideTags and showTags. Inflation through either
 * inflate overload ends in bind. bind resolves the three children by id in a fixed order and
 * returns a fully populated binding, or throws if any of them is absent.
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

public final class PopupTagsVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hideTags;

  @NonNull
  public final TextView showTags;

  /**
   * Reachable only from bind, which guarantees each argument is non-null.
   */
  private PopupTagsVisibilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView hideTags, @NonNull TextView showTags) {
    this.rootView = rootView;
    this.container = container;
    this.hideTags = hideTags;
    this.showTags = showTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTagsVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTagsVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.popup_tags_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTagsVisibilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and breaks out, id is
    // exactly the view that could not be found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hide_tags;
      TextView hideTags = ViewBindings.findChildViewById(rootView, id);
      if (hideTags == null) {
        break missingId;
      }

      id = R.id.show_tags;
      TextView showTags = ViewBindings.findChildViewById(rootView, id);
      if (showTags == null) {
        break missingId;
      }

      // Returned only after all three lookups succeed. The cast requires the root passed to bind
      // to be a LinearLayout.
      return new PopupTagsVisibilityBinding((LinearLayout) rootView, container, hideTags, showTags);
    }
    // If container is found but hide_tags is not, the message names hide_tags and show_tags is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
