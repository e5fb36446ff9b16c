/*
 * Wraps an inflated li_hidden_feed layout and exposes its four required child views as final
 * fields, so callers avoid repeated view lookups. Either inflate overload builds the view tree and
 * hands it to bind, which looks up date, divider, source name and title in that order and fails at
 * the first one absent. A binding is constructed only after every lookup has succeeded, so each
 * field is non-null for the binding's lifetime.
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

public final class LiHiddenFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final TextView title;

  private LiHiddenFeedBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull View divider, @NonNull TextView sourceName, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.divider = divider;
    this.sourceName = sourceName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiHiddenFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiHiddenFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it. Attachment is
    // always left to the check below, and an attachToParent of true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.li_hidden_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHiddenFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID being searched, so the error path
    // reports the first missing view; if date is found but divider is not, the message names the
    // divider ID and title is never searched.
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

      // The LinearLayout cast runs only after all four lookups, so a layout missing a child
      // reports that child before a wrong root type could raise ClassCastException.
      return new LiHiddenFeedBinding((LinearLayout) rootView, date, divider, sourceName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
