/*
 * Gives typed access to the views of an inflated feed_item layout rooted at a MaterialCardView.
 * These include two FlexboxLayout containers, the bookmark and more buttons, an image and a logo,
 * three text views and a TagsView. Inflation always flows through bind, which resolves eleven
 * required ids under the root in a fixed order. It either returns the finished binding or throws
 * NullPointerException naming the first absent id. Every field is final, so a binding always
 * refers to the view tree it was built from.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import name.lifelines.app.R;
import name.lifelines.app.utils.TagsView;

/**
 * View binding for the feed list item layout.
 */
public final class FeedItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final FlexboxLayout feedMeta;

  @NonNull
  public final ImageButton itemBtnBookmark;

  @NonNull
  public final AppCompatImageButton itemBtnMore;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final FlexboxLayout reactions;

  @NonNull
  public final TagsView tagsView;

  private FeedItemBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout card,
      @NonNull FlexboxLayout feedMeta, @NonNull ImageButton itemBtnBookmark,
      @NonNull AppCompatImageButton itemBtnMore, @NonNull AppCompatImageView itemImage,
      @NonNull ImageView itemLogo, @NonNull TextView itemName, @NonNull TextView itemTime,
      @NonNull TextView itemTitle, @NonNull FlexboxLayout reactions, @NonNull TagsView tagsView) {
    this.rootView = rootView;
    this.card = card;
    this.feedMeta = feedMeta;
    this.itemBtnBookmark = itemBtnBookmark;
    this.itemBtnMore = itemBtnMore;
    this.itemImage = itemImage;
    this.itemLogo = itemLogo;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.reactions = reactions;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root rather than parent, and that root is
    // what bind needs as its argument.
    View root = inflater.inflate(R.layout.feed_item, parent, false);
    // When true, this requires a non-null parent; the view is added after inflation rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from card to tagsView, and the first null one breaks out with id naming it, so
    // the message pinpoints which id the layout lacks. Each typed assignment also casts the found
    // view, so a view of the wrong class under a listed id throws ClassCastException instead.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.feed_meta;
      FlexboxLayout feedMeta = ViewBindings.findChildViewById(rootView, id);
      if (feedMeta == null) {
        break missingId;
      }

      id = R.id.item_btn_bookmark;
      ImageButton itemBtnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnBookmark == null) {
        break missingId;
      }

      id = R.id.item_btn_more;
      AppCompatImageButton itemBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnMore == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_logo;
      ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.reactions;
      FlexboxLayout reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.tags_view;
      // Because of the typed assignment, the view under tags_view must be a TagsView or a subclass
      // of it.
      TagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView happens last, after all child lookups have succeeded.
      return new FeedItemBinding((MaterialCardView) rootView, card, feedMeta, itemBtnBookmark,
          itemBtnMore, itemImage, itemLogo, itemName, itemTime, itemTitle, reactions, tagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
