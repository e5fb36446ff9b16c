/*
 * Binds the inflated li_other_source layout, a ConstraintLayout root holding a date, a separator
 * view, a source name and a title. Either inflate overload creates the tree and calls bind, which
 * looks the four views up in that order and constructs the binding only when all are found,
 * throwing otherwise.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class LiOtherSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Declared as a plain View, so any widget type under the separator ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final TextView title;

  private LiOtherSourceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull View separator, @NonNull TextView sourceName, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.separator = separator;
    this.sourceName = sourceName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOtherSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOtherSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.li_other_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOtherSourceBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID being searched: with date present and separator missing, the
    // message names separator, and source_name and title are not searched.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      // The cast follows the lookups, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only once all four children have been found.
      return new LiOtherSourceBinding((ConstraintLayout) rootView, date, separator, sourceName,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
