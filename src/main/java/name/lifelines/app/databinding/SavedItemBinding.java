/*
 * Wraps an inflated saved_item layout and keeps its trash button, date, divider, media name and
 * title views in final fields, so callers look each one up only once. Both inflate methods load
 * the layout and hand its root to bind, and bind can also wrap a view that is already inflated.
 * bind finds every child before the constructor runs, so a finished instance holds no null field.
 * If a child is absent, bind throws instead of returning.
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

public final class SavedItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout, so a root of any other type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnTrash;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private SavedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnTrash, @NonNull TextView date, @NonNull View divider,
      @NonNull TextView mediaName, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnTrash = btnTrash;
    this.date = date;
    this.divider = divider;
    this.mediaName = mediaName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root. The parent still supplies layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.saved_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // If btn_trash is found but date is not, the break happens while id equals R.id.date, so the
    // message names date. Only the first absent view, in this order, is reported.
    missingId: {
      id = R.id.btn_trash;
      AppCompatImageButton btnTrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTrash == null) {
        break missingId;
      }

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

      return new SavedItemBinding((ConstraintLayout) rootView, btnTrash, date, divider, mediaName,
          title);
    }
    // getResourceName gives the missing id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
