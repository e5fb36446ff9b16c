/*
 * Holds the view references of an inflated li_history_feed row: date, divider, source logo, source
 * name and title, plus the LinearLayout root. The inflate overloads create the view tree and
 * delegate to bind, which resolves the five IDs in a fixed order and throws at the first one not
 * found. Only a fully resolved set reaches the private constructor, so no field is ever null.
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

public final class LiHistoryFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView sourceLogo;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final TextView title;

  private LiHistoryFeedBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull View divider, @NonNull ImageView sourceLogo, @NonNull TextView sourceName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.divider = divider;
    this.sourceLogo = sourceLogo;
    this.sourceName = sourceName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LiHistoryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiHistoryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // params while letting bind run on the root itself; a null parent with attachToParent true
    // throws from addView.
    View root = inflater.inflate(R.layout.li_history_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHistoryFeedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any break leaves id set to the ID that
    // failed, and getResourceName turns it into the resource name used in the message. A row
    // lacking the logo names the source_logo ID even if later views are also missing.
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

      // The cast assumes the layout's root is a LinearLayout; the lookups run first, so a missing
      // child is reported before any ClassCastException.
      return new LiHistoryFeedBinding((LinearLayout) rootView, date, divider, sourceLogo,
          sourceName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
