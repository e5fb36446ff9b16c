/*
 * Gives typed access to the ten child views of the include_set_topics layout and its
 * ConstraintLayout root. The inflate overloads build the tree and delegate to bind, the only path
 * to the private constructor, which stores finished references and nothing else. bind checks the
 * children in a fixed order and stops at the first one it cannot find, turning its ID into a
 * readable name for the exception, so no partly filled binding can exist.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class IncludeSetTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final View gradient;

  @NonNull
  public final TextView page;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView rvSources;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Stores references already checked by bind; no validation happens here.
   */
  private IncludeSetTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull TextView categoryTitle,
      @NonNull View gradient, @NonNull TextView page, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView rvSources, @NonNull RecyclerView rvTop, @NonNull EditText search,
      @NonNull TextView title, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.categoryTitle = categoryTitle;
    this.gradient = gradient;
    this.page = page;
    this.progressBar = progressBar;
    this.rvSources = rvSources;
    this.rvTop = rvTop;
    this.search = search;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSetTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSetTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so matching LayoutParams are built; attaching is done by addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_set_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSetTopicsBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still holds the ID that failed.
    int id;
    // The first null lookup ends the search; with category_title missing, only btn_continue has
    // been checked and the other eight are skipped.
    missingId: {
      id = R.id.btn_continue;
      // Searches below the root only; a view found under this ID but of a different class throws
      // ClassCastException on assignment.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the root must itself be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new IncludeSetTopicsBinding((ConstraintLayout) rootView, btnContinue, categoryTitle,
          gradient, page, progressBar, rvSources, rvTop, search, title, titleContainer);
    }
    // Converts the failing ID to its package:type/entry name for the message, such as one ending
    // in id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
