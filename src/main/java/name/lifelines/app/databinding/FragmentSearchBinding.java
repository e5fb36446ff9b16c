/*
 * Gives typed access to the search screen's views. These include the query field and its clear
 * button, the result and history lists, the loading indicators, an empty-result group and an
 * included connection-error layout. inflate creates the tree from the layout and passes the root
 * to bind. bind finds each view by id in a fixed order, wraps the include in its own binding and
 * constructs the object only when all lookups succeed. If a view is missing, it throws with the
 * first absent id.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar bottomLoadingView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final AppCompatButton clearHistoryBtn;

  @NonNull
  public final ImageButton clearTextBtn;

  /**
   * Binding for the included connection_error layout. It is a separate view from
   * connectionErrorContainer, which is looked up under its own id.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final LinearLayout connectionErrorContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup, so the layout's root
   * must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ProgressBar matchParentLoadingView;

  @NonNull
  public final FrameLayout matchParentLoadingViewContainer;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout searchEditLayout;

  @NonNull
  public final ConstraintLayout searchFragment;

  @NonNull
  public final RecyclerView searchHistoryRv;

  @NonNull
  public final ConstraintLayout searchNull;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final TextView textSearch;

  /**
   * Reached only from bind. Many neighbouring parameters share a type, such as three
   * LinearLayouts, two plain Views, two FrameLayouts, two ConstraintLayouts and two RecyclerViews.
   * An order mistake would compile and silently swap fields.
   */
  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar bottomLoadingView, @NonNull ProgressBar bottomProgressBar,
      @NonNull AppCompatButton clearHistoryBtn, @NonNull ImageButton clearTextBtn,
      @NonNull ConnectionErrorBinding connectionError,
      @NonNull LinearLayout connectionErrorContainer, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull View line, @NonNull LinearLayout loadingView,
      @NonNull CoordinatorLayout mainContainer, @NonNull ProgressBar matchParentLoadingView,
      @NonNull FrameLayout matchParentLoadingViewContainer, @NonNull EditText searchEdit,
      @NonNull FrameLayout searchEditLayout, @NonNull ConstraintLayout searchFragment,
      @NonNull RecyclerView searchHistoryRv, @NonNull ConstraintLayout searchNull,
      @NonNull RecyclerView searchRv, @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.bottomProgressBar = bottomProgressBar;
    this.clearHistoryBtn = clearHistoryBtn;
    this.clearTextBtn = clearTextBtn;
    this.connectionError = connectionError;
    this.connectionErrorContainer = connectionErrorContainer;
    this.container = container;
    this.divider = divider;
    this.line = line;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.matchParentLoadingView = matchParentLoadingView;
    this.matchParentLoadingViewContainer = matchParentLoadingViewContainer;
    this.searchEdit = searchEdit;
    this.searchEditLayout = searchEditLayout;
    this.searchFragment = searchFragment;
    this.searchHistoryRv = searchHistoryRv;
    this.searchNull = searchNull;
    this.searchRv = searchRv;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The parent, if given, only supplies layout params, and
    // attaching is done in the next step.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since a null parent throws here.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each lookup sets id first. A break leaves the failing id for the code after the block, which
    // runs only on failure. Lookups run in the order below, so if both clear_text_btn and
    // search_rv are missing, the message names clear_text_btn.
    missingId: {
      id = R.id.bottom_loading_view;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches.
      ProgressBar bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.bottom_progress_bar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.clear_history_btn;
      AppCompatButton clearHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryBtn == null) {
        break missingId;
      }

      id = R.id.clear_text_btn;
      ImageButton clearTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearTextBtn == null) {
        break missingId;
      }

      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // The include is wrapped only after its view is confirmed present, so a null view never
      // reaches this bind.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.connection_error_container;
      LinearLayout connectionErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is not looked up and id is left unchanged. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.match_parent_loading_view;
      ProgressBar matchParentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (matchParentLoadingView == null) {
        break missingId;
      }

      id = R.id.match_parent_loading_view_container;
      FrameLayout matchParentLoadingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchParentLoadingViewContainer == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_edit_layout;
      FrameLayout searchEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.search_fragment;
      ConstraintLayout searchFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchFragment == null) {
        break missingId;
      }

      id = R.id.search_history_rv;
      RecyclerView searchHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRv == null) {
        break missingId;
      }

      id = R.id.search_null;
      ConstraintLayout searchNull = ViewBindings.findChildViewById(rootView, id);
      if (searchNull == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and mainContainer are one view.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, bottomLoadingView,
          bottomProgressBar, clearHistoryBtn, clearTextBtn, binding_connectionError,
          connectionErrorContainer, container, divider, line, loadingView, mainContainer,
          matchParentLoadingView, matchParentLoadingViewContainer, searchEdit, searchEditLayout,
          searchFragment, searchHistoryRv, searchNull, searchRv, textSearch);
    }
    // id holds the value from the failed lookup, and getResourceName gives its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that handle this case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
