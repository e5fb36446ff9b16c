/*
 * Binds one row of the light feed list: a container, a logo and a title. The row's root
 * LinearLayout is itself the container, so only the logo and title are searched for by id. inflate
 * loads R.layout.widget_feed_item and passes its root to bind. bind throws, naming the id, if
 * either child is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class WidgetFeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView itemTitle;

  private WidgetFeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull ImageView itemLogo,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemLogo = itemLogo;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the row keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root itself for bind. addView then attaches it when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The cast comes before any id is assigned. A root that is not a LinearLayout throws
      // ClassCastException here, never the missing-view error.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.item_logo;
      ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.item_title;
      // If item_logo was found but item_title was not, id now holds R.id.item_title and the
      // message names it.
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new WidgetFeedItemBinding((LinearLayout) rootView, itemContainer, itemLogo, itemTitle);
    }
    // Resolves the id from the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
