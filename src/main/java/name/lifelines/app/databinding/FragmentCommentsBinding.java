/*
 * Binds the comments layout: a list, input field, reply-to row, loading indicators and an included
 * empty-state block. The inflate overloads create the tree and pass it to bind. bind resolves each
 * child by id, in a fixed order, before constructing the holder. For the included empty state, it
 * finds the include's root view and wraps it in that layout's own binding, so callers reach its
 * children through a nested object. Any missing view aborts with an exception naming its resource
 * id, and no partial binding is ever returned.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import name.lifelines.app.R;

/**
 * A ViewBinding wrapper for fragment_comments.xml.
 */
public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to CoordinatorLayout, so any other root type fails
   * with a ClassCastException if the lookups before that cast all succeed.
   */
  private final CoordinatorLayout rootView;

  public final ProgressBar bottomProgressBar;

  public final RecyclerView commentsRv;

  public final TextView commentsTitle;

  public final LinearLayout fragmentComments;

  public final AppCompatImageView iconClose;

  public final LinearLayout inputContainer;

  public final LinearLayout inputGroupContainer;

  public final TextInputEditText inputTextField;

  public final TextInputLayout inputTextLayout;

  public final View line;

  public final LinearLayout loadingView;

  /**
   * Same object as rootView. It comes from a cast of the root, not a lookup, since the root's own
   * id is not found by a child search.
   */
  public final CoordinatorLayout mainContainer;

  /**
   * Holds the nested binding for the included empty-state layout, not a plain View. Its children
   * are reached through this object.
   */
  public final IncludeNoCommentsBinding noComments;

  public final AppCompatImageView replyIcon;

  public final TextView replyText;

  public final TextView replyTo;

  public final LinearLayout replyToContainer;

  public final AppCompatImageView send;

  public final LinearLayout swipeContainer;

  public final LinearLayout topContainer;

  /**
   * Private. Only bind calls it, once all looked-up views are known to be non-null.
   */
  private FragmentCommentsBinding(CoordinatorLayout rootView, ProgressBar bottomProgressBar,
      RecyclerView commentsRv, TextView commentsTitle, LinearLayout fragmentComments,
      AppCompatImageView iconClose, LinearLayout inputContainer, LinearLayout inputGroupContainer,
      TextInputEditText inputTextField, TextInputLayout inputTextLayout, View line,
      LinearLayout loadingView, CoordinatorLayout mainContainer, IncludeNoCommentsBinding noComments,
      AppCompatImageView replyIcon, TextView replyText, TextView replyTo,
      LinearLayout replyToContainer, AppCompatImageView send, LinearLayout swipeContainer,
      LinearLayout topContainer) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.commentsRv = commentsRv;
    this.commentsTitle = commentsTitle;
    this.fragmentComments = fragmentComments;
    this.iconClose = iconClose;
    this.inputContainer = inputContainer;
    this.inputGroupContainer = inputGroupContainer;
    this.inputTextField = inputTextField;
    this.inputTextLayout = inputTextLayout;
    this.line = line;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.noComments = noComments;
    this.replyIcon = replyIcon;
    this.replyText = replyText;
    this.replyTo = replyTo;
    this.replyToContainer = replyToContainer;
    this.send = send;
    this.swipeContainer = swipeContainer;
    this.topContainer = topContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentCommentsBinding inflate(LayoutInflater inflater) {
    // A null parent means the root receives no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static FragmentCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. The parent, if given, only shapes the layout parameters, and
    // attachment happens below. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not validate the views. bind does, and it throws if the inflated tree
    // lacks any of them.
    return bind(root);
  }

  public static FragmentCommentsBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step first stores the id and then tests the result. If a view is missing, the break
      // leaves id pointing at the id that failed. The first missing view wins, and no later lookup
      // runs.
      id = R.id.bottom_progress_bar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.comments_rv;
      RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRv == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_comments;
      LinearLayout fragmentComments = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComments == null) {
        break missingId;
      }

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_group_container;
      LinearLayout inputGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputGroupContainer == null) {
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

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Taken from the root by a cast, because ViewBindings.findChildViewById looks only among the
      // root's descendants.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.no_comments;
      // The include is first found as a plain View by its include id. Only after this null check
      // is it handed to the nested bind.
      View noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it works on the include's subtree
      // even if a later view turns out to be missing.
      IncludeNoCommentsBinding binding_noComments = IncludeNoCommentsBinding.bind(noComments);

      id = R.id.reply_icon;
      AppCompatImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.reply_to;
      TextView replyTo = ViewBindings.findChildViewById(rootView, id);
      if (replyTo == null) {
        break missingId;
      }

      id = R.id.reply_to_container;
      LinearLayout replyToContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyToContainer == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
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

      // Only reachable when every required view exists. The nested binding is passed in place of
      // the raw include view.
      return new FragmentCommentsBinding((CoordinatorLayout) rootView, bottomProgressBar,
          commentsRv, commentsTitle, fragmentComments, iconClose, inputContainer,
          inputGroupContainer, inputTextField, inputTextLayout, line, loadingView, mainContainer,
          binding_noComments, replyIcon, replyText, replyTo, replyToContainer, send,
          swipeContainer, topContainer);
    }
    // Only a break gets here, so id names the view that failed. getResourceName formats it as
    // package:id/name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
