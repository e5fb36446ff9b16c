/*
 * Binds the include_set_source_category layout: a category title, a search field, two
 * RecyclerViews and a FrameLayout progress overlay inside a ConstraintLayout root. The inflate
 * overloads inflate the layout detached, attach it to a parent only when asked, and pass the root
 * to bind. bind resolves all five children by id before creating the holder. It throws with the
 * resource name of the first id it cannot find, so a returned instance never has a missing view.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class IncludeSetSourceCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Holds the list under rv_sources. It is a separate view from rvTop, and each needs its own
   * adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView rvSources;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final EditText search;

  private IncludeSetSourceCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView rvSources, @NonNull RecyclerView rvTop, @NonNull EditText search) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.progressBar = progressBar;
    this.rvSources = rvSources;
    this.rvTop = rvTop;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSetSourceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached with layout parameters not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSetSourceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. addView does so below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_set_source_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSetSourceCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order category_title, progress_bar, rv_sources, rv_top, search. Since id
    // is reassigned before each search, leaving the block always carries the id that failed.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_sources;
      RecyclerView rvSources = ViewBindings.findChildViewById(rootView, id);
      if (rvSources == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IncludeSetSourceCategoryBinding((ConstraintLayout) rootView, categoryTitle,
          progressBar, rvSources, rvTop, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rv_top is missing, the first three lookups succeed, id stays at rv_top, and the
    // exception message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
