/*
 * Binds the fragment_history layout to typed fields, including connectionError, which wraps an
 * included layout in its own ConnectionErrorBinding. inflate loads the layout and calls bind. bind
 * searches for each child by id in field order and builds the nested binding as soon as its view
 * is found. It constructs this object only when every lookup has succeeded. The root is a
 * ConstraintLayout reached through getRoot, and no field duplicates it.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

@SuppressWarnings("all")
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final FrameLayout backBtnContainer;

  @NonNull
  public final AppCompatButton btnClear;

  /**
   * Holds the nested binding, not the raw included view; the included layout's own children are
   * reached through this object.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout loadingViewFirstLoading;

  @NonNull
  public final TextView title;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull FrameLayout backBtnContainer, @NonNull AppCompatButton btnClear,
      @NonNull ConnectionErrorBinding connectionError, @NonNull View divider,
      @NonNull RecyclerView historyRv, @NonNull ProgressBar loadingView,
      @NonNull LinearLayout loadingViewFirstLoading, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnContainer = backBtnContainer;
    this.btnClear = btnClear;
    this.connectionError = connectionError;
    this.divider = divider;
    this.historyRv = historyRv;
    this.loadingView = loadingView;
    this.loadingViewFirstLoading = loadingViewFirstLoading;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, never by the inflater, so attachToParent set
   * to true requires a non-null parent.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several views are missing, only the first in order is reported. For example, with
   * history_rv and title both absent, the message names history_rv.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn_container;
      FrameLayout backBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (backBtnContainer == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // Runs before divider and the later views are searched, so anything thrown while binding the
      // included layout surfaces ahead of a missing divider or list.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.history_rv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_view_first_loading;
      LinearLayout loadingViewFirstLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewFirstLoading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups have passed. A root of
      // another type therefore fails with a ClassCastException rather than the missing-view
      // message.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, backBtn, backBtnContainer,
          btnClear, binding_connectionError, divider, historyRv, loadingView, loadingViewFirstLoading,
          title);
    }
    // Reports the id from the lookup that broke out, as its full resource name ending in :id/ and
    // the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
