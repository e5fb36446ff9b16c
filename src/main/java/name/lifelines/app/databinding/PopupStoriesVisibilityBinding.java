/*
 * Wraps the popup_stories_visibility layout in a typed holder: a LinearLayout root, an inner
 * container LinearLayout and two TextViews, hideStories and showStories. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up the three children by id in order
 * and either builds the binding or throws, naming the first missing id.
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

public final class PopupStoriesVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hideStories;

  @NonNull
  public final TextView showStories;

  /**
   * Private; bind is the only caller, and it passes only views its lookups found.
   */
  private PopupStoriesVisibilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView hideStories,
      @NonNull TextView showStories) {
    this.rootView = rootView;
    this.container = container;
    this.hideStories = hideStories;
    this.showStories = showStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStoriesVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStoriesVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the explicit addView
    // below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_stories_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStoriesVisibilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. With
    // container and hide_stories present but show_stories absent, the message names show_stories.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hide_stories;
      TextView hideStories = ViewBindings.findChildViewById(rootView, id);
      if (hideStories == null) {
        break missingId;
      }

      id = R.id.show_stories;
      TextView showStories = ViewBindings.findChildViewById(rootView, id);
      if (showStories == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a root that is not a LinearLayout.
      return new PopupStoriesVisibilityBinding((LinearLayout) rootView, container, hideStories,
          showStories);
    }
    // Only one missing id is ever reported, because the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
