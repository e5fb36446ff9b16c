/*
 * Holds typed references to the views of the li_header_feeds layout, whose LinearLayout root
 * contains a nested LinearLayout and a TextView. The inflate overloads build the tree and pass it
 * to bind. bind looks up the two descendants and reuses the root as mainHeaderContainer. It
 * reports whichever lookup comes first in its order and is missing.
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

public final class LiHeaderFeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, found under header_container; it is a different view from
   * mainHeaderContainer.
   */
  @NonNull
  public final LinearLayout headerContainer;

  /**
   * The TextView under the ID headerText; the lookup below uses that exact name.
   */
  @NonNull
  public final TextView headerText;

  /**
   * Same object as rootView; bind sets it from the root, so it is not a separate nested view.
   */
  @NonNull
  public final LinearLayout mainHeaderContainer;

  private LiHeaderFeedsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull TextView headerText,
      @NonNull LinearLayout mainHeaderContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.mainHeaderContainer = mainHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiHeaderFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiHeaderFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new LinearLayout; the parent only resolves layout
    // params, and addView attaches when asked.
    View root = inflater.inflate(R.layout.li_header_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHeaderFeedsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Looked up first, so if both descendants are missing, the error names header_container.
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root itself stands for this container, because findChildViewById only searches below
      // rootView. A non-LinearLayout root throws ClassCastException here.
      LinearLayout mainHeaderContainer = (LinearLayout) rootView;

      // The root is passed as both rootView and mainHeaderContainer, so both fields refer to one
      // view.
      return new LiHeaderFeedsBinding((LinearLayout) rootView, headerContainer, headerText,
          mainHeaderContainer);
    }
    // id holds whichever of the two lookups returned null; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
