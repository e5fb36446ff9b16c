/*
 * Binds one row of the dark feed list, built the same way as the light row but inflated from
 * R.layout.widget_feed_item_dark. The root LinearLayout serves as both rootView and itemContainer.
 * item_logo and item_title are looked up by id, in that order. bind throws with the first missing
 * id instead of building a partial binding.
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

public final class WidgetFeedItemDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its object with rootView, since bind stores the cast root in both.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, so only bind creates instances, after both lookups have returned views.
   */
  private WidgetFeedItemDarkBinding(@NonNull LinearLayout rootView,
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
  public static WidgetFeedItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFeedItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation gives back the row's own root, which is what bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_feed_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedItemDarkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This cast happens before id is first set, so a non-LinearLayout root fails here with a
      // ClassCastException.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.item_logo;
      ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.item_title;
      // Reaching this lookup means item_logo was found, so a break from here always names
      // item_title.
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new WidgetFeedItemDarkBinding((LinearLayout) rootView, itemContainer, itemLogo,
          itemTitle);
    }
    // Uses the row's resources to turn the failed id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
