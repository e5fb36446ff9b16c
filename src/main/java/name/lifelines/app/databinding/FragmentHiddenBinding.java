/*
 * Binds the fragment_hidden layout to typed fields. inflate loads the layout and calls bind, which
 * finds the divider, list, line, progress bar, swipe container and title by id before building the
 * instance. The CoordinatorLayout root is exposed both by getRoot and as mainContainer. If any
 * view is missing, bind throws a NullPointerException naming the first missing id.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

@SuppressWarnings("all")
public final class FragmentHiddenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView hiddenRv;

  @NonNull
  public final View line;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView title;

  private FragmentHiddenBinding(@NonNull CoordinatorLayout rootView, @NonNull View divider,
      @NonNull RecyclerView hiddenRv, @NonNull View line, @NonNull CoordinatorLayout mainContainer,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout swipeContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.hiddenRv = hiddenRv;
    this.line = line;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added through addView after inflation, so a null
   * parent then throws. When it is false, the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both progress_bar and title are missing, the exception names
   * progress_bar.
   */
  @NonNull
  public static FragmentHiddenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hidden_rv;
      RecyclerView hiddenRv = ViewBindings.findChildViewById(rootView, id);
      if (hiddenRv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Casts the root rather than searching for it. A root that is not a CoordinatorLayout throws
      // a ClassCastException here, after divider, hidden_rv and line have been found.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six searched views were found, so every field of the instance is
      // non-null.
      return new FragmentHiddenBinding((CoordinatorLayout) rootView, divider, hiddenRv, line,
          mainContainer, progressBar, swipeContainer, title);
    }
    // The failing id is the one last assigned before the break, converted to its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
