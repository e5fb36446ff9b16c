/*
 * Holds typed references to the views of the li_feed_group_item layout, whose root is a
 * MaterialCardView. The inflate overloads build the tree and pass it to bind. bind looks up six
 * descendant views by ID and takes the root itself as cardOuter. It reports the first absent
 * descendant by its resource name. The result exposes the two nested LinearLayouts plus the image
 * and text views that a caller fills in for one item.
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

import com.google.android.material.card.MaterialCardView;

import name.lifelines.app.R;

public final class LiFeedGroupItemBinding implements ViewBinding {
  /**
   * Same object as cardOuter; getRoot returns it under this field.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * card and cardInner are two different LinearLayouts inside the root, found under the IDs card
   * and card_inner.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout cardInner;

  /**
   * Set from the root rather than by lookup, so cardOuter and getRoot() return the same
   * MaterialCardView.
   */
  @NonNull
  public final MaterialCardView cardOuter;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView sourceLogo;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final TextView title;

  private LiFeedGroupItemBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout card,
      @NonNull LinearLayout cardInner, @NonNull MaterialCardView cardOuter,
      @NonNull ImageView chevronRight, @NonNull TextView date, @NonNull ImageView sourceLogo,
      @NonNull TextView sourceName, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.cardInner = cardInner;
    this.cardOuter = cardOuter;
    this.chevronRight = chevronRight;
    this.date = date;
    this.sourceLogo = sourceLogo;
    this.sourceName = sourceName;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiFeedGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiFeedGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new card rather than the parent; attaching, when asked for,
    // is done by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.li_feed_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiFeedGroupItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_inner;
      LinearLayout cardInner = ViewBindings.findChildViewById(rootView, id);
      if (cardInner == null) {
        break missingId;
      }

      // No lookup here. findChildViewById only searches below rootView, so the root is cast
      // directly. This step cannot report a missing ID, so id is left unchanged. A root that is
      // not a MaterialCardView fails with ClassCastException before any later lookup runs.
      MaterialCardView cardOuter = (MaterialCardView) rootView;

      // From here the lookups resume, so id again tracks the view being sought.
      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.source_logo;
      ImageView sourceLogo = ViewBindings.findChildViewById(rootView, id);
      if (sourceLogo == null) {
        break missingId;
      }

      id = R.id.source_name;
      TextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same cast already succeeded for cardOuter above, so this one cannot fail at this
      // point.
      return new LiFeedGroupItemBinding((MaterialCardView) rootView, card, cardInner, cardOuter,
          chevronRight, date, sourceLogo, sourceName, title);
    }
    // id still holds the last ID tried, which is the descendant that was null; getResourceName
    // gives its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
