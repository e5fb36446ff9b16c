/*
 * Holds typed references to the five child views of an inflated favorite_item layout whose root is
 * a ConstraintLayout. Either inflate overload inflates the layout and hands the root to bind. Bind
 * looks up date, divider, the bookmark button, media name and title in that order, and builds the
 * binding only if all are present. A missing view ends construction with a NullPointerException
 * naming its resource id.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * View binding for the favorites list item layout.
 */
public final class FavoriteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton favoritesBtnBookmark;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView title;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private FavoriteItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull View divider, @NonNull AppCompatImageButton favoritesBtnBookmark,
      @NonNull TextView mediaName, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.divider = divider;
    this.favoritesBtnBookmark = favoritesBtnBookmark;
    this.mediaName = mediaName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root itself while parent only
    // supplies layout params; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out with id still holding that view's id, so the later lookups
    // are skipped and the error names the earliest missing view in this order.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favorites_btn_bookmark;
      AppCompatImageButton favoritesBtnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBtnBookmark == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all five lookups have succeeded.
      return new FavoriteItemBinding((ConstraintLayout) rootView, date, divider,
          favoritesBtnBookmark, mediaName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
