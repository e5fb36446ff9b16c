/*
 * Binds a LinearLayout-rooted layout with a divider, a FlexboxLayout for tags and a text view.
 * inflate builds the tree and delegates to bind, which returns a binding only when all three
 * children are found and otherwise throws with the missing id's name.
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

import com.google.android.flexbox.FlexboxLayout;

import name.lifelines.app.R;

public final class IncludeDayTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FlexboxLayout tagsView;

  @NonNull
  public final TextView text;

  private IncludeDayTagsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FlexboxLayout tagsView, @NonNull TextView text) {
    this.rootView = rootView;
    this.divider = divider;
    this.tagsView = tagsView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDayTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDayTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned for bind; attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.include_day_tags, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDayTagsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tags_view;
      // A view with this id that is not a FlexboxLayout makes the implicit cast from the generic
      // lookup throw ClassCastException, not the missing-id exception.
      FlexboxLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Root must be a LinearLayout, or this cast throws ClassCastException once all lookups have
      // passed.
      return new IncludeDayTagsBinding((LinearLayout) rootView, divider, tagsView, text);
    }
    // If tags_view is absent, id equals R.id.tags_view here, even though divider was already found
    // and is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
