/*
 * Holds typed references to the views of the comment report layout, so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by id in a fixed order and builds the holder only if all are found. Otherwise it
 * throws, naming the first missing id. Every reference is final and set once in the constructor,
 * so an instance stays tied to the single tree it was bound to.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import name.lifelines.app.R;

/**
 * A ViewBinding wrapper for fragment_comment_report.xml.
 */
public final class FragmentCommentReportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to CoordinatorLayout, so a layout with a
   * different top view fails with a ClassCastException once the earlier lookups have passed.
   */
  private final CoordinatorLayout rootView;

  public final AppCompatButton btnReport;

  public final TextView commentsSubtitle;

  public final TextView commentsTitle;

  public final LinearLayout fragmentCommentReport;

  public final LinearLayout innerContainer;

  public final TextInputEditText inputTextField;

  public final TextInputLayout inputTextLayout;

  public final View line;

  /**
   * Points to the same object as rootView, because bind fills it by casting the root rather than
   * by a lookup.
   */
  public final CoordinatorLayout mainContainer;

  public final RecyclerView reportReasonRv;

  public final LinearLayout swipeContainer;

  public final LinearLayout topContainer;

  /**
   * Private so instances come only from bind, after every looked-up view has been found.
   */
  private FragmentCommentReportBinding(CoordinatorLayout rootView, AppCompatButton btnReport,
      TextView commentsSubtitle, TextView commentsTitle, LinearLayout fragmentCommentReport,
      LinearLayout innerContainer, TextInputEditText inputTextField,
      TextInputLayout inputTextLayout, View line, CoordinatorLayout mainContainer,
      RecyclerView reportReasonRv, LinearLayout swipeContainer, LinearLayout topContainer) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.commentsSubtitle = commentsSubtitle;
    this.commentsTitle = commentsTitle;
    this.fragmentCommentReport = fragmentCommentReport;
    this.innerContainer = innerContainer;
    this.inputTextField = inputTextField;
    this.inputTextLayout = inputTextLayout;
    this.line = line;
    this.mainContainer = mainContainer;
    this.reportReasonRv = reportReasonRv;
    this.swipeContainer = swipeContainer;
    this.topContainer = topContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and is
   * attached to nothing.
   */
  public static FragmentCommentReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommentReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the add
    // happens below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_comment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommentReportBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so only the first missing id is reported and later views
      // are never checked.
      id = R.id.btn_report;
      AppCompatButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.comments_subtitle;
      TextView commentsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsSubtitle == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_comment_report;
      LinearLayout fragmentCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommentReport == null) {
        break missingId;
      }

      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.input_text_field;
      TextInputEditText inputTextField = ViewBindings.findChildViewById(rootView, id);
      if (inputTextField == null) {
        break missingId;
      }

      id = R.id.input_text_layout;
      TextInputLayout inputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast instead of looked up because ViewBindings.findChildViewById searches only
      // beneath the given view and would never match the root's own id.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.reportReason_rv;
      RecyclerView reportReasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonRv == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice: as the private
      // rootView and as the public mainContainer.
      return new FragmentCommentReportBinding((CoordinatorLayout) rootView, btnReport,
          commentsSubtitle, commentsTitle, fragmentCommentReport, innerContainer, inputTextField,
          inputTextLayout, line, mainContainer, reportReasonRv, swipeContainer, topContainer);
    }
    // Reached only through a break, so id still holds the view that was missing. getResourceName
    // turns it into a readable package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
