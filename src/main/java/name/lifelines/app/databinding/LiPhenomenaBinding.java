/*
 * Gives typed access to a layout whose root is a LinearLayout holding a TextView, date_text. The
 * inflate overloads create the tree and hand it to bind. bind finds date_text, throws when it
 * cannot, and otherwise builds the binding; getRoot returns the root view.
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

/**
 * A view binding class for the view 'li_phenomena.xml'
 */
public final class LiPhenomenaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The view 'date_text' field. */
  @NonNull
  public final TextView dateText;

  private LiPhenomenaBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPhenomenaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiPhenomenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout parameters, while attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.li_phenomena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPhenomenaBinding bind(@NonNull View rootView) {
    // A null result means the layout has no view with this id; the exception then carries its full
    // resource name from getResourceName.
    TextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
    if (dateText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.date_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LiPhenomenaBinding((LinearLayout) rootView, dateText);
  }
}
