/*
 * Wraps the views of the feedback layout so callers can reach each one as a typed final field
 * instead of looking it up by ID. A caller either inflates the layout through one of the two
 * inflate methods or passes an existing view to bind. bind checks every required view in a fixed
 * order and fails fast on the first one it can't find. The root is a CoordinatorLayout that is
 * exposed twice, as getRoot() and as mainContainer.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import name.lifelines.app.R;

/**
 * Instances exist only through bind, so every public field is known to be non-null once a binding
 * is returned.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot(). It is the same object as mainContainer, so changes
   * through either reference affect one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AutoCompleteTextView dropdownEditText;

  @NonNull
  public final TextInputLayout dropdownTextInputLayout;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextInputEditText feedbackEditText;

  @NonNull
  public final TextInputLayout feedbackTextInputLayout;

  @NonNull
  public final View line;

  /**
   * This field is not looked up by ID. bind casts the root view to fill it, so it is always
   * identical to rootView.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView textSendMessageToDevs;

  /**
   * The constructor is private so that no caller can build a binding that skips the null checks in
   * bind.
   */
  private FragmentFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull AutoCompleteTextView dropdownEditText,
      @NonNull TextInputLayout dropdownTextInputLayout, @NonNull TextView email,
      @NonNull TextView emailTitle, @NonNull TextInputEditText feedbackEditText,
      @NonNull TextInputLayout feedbackTextInputLayout, @NonNull View line,
      @NonNull CoordinatorLayout mainContainer, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout swipeContainer, @NonNull TextView textSendMessageToDevs) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.dropdownEditText = dropdownEditText;
    this.dropdownTextInputLayout = dropdownTextInputLayout;
    this.email = email;
    this.emailTitle = emailTitle;
    this.feedbackEditText = feedbackEditText;
    this.feedbackTextInputLayout = feedbackTextInputLayout;
    this.line = line;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.textSendMessageToDevs = textSendMessageToDevs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. The parent, when given, only supplies layout params
    // during inflation. Attaching is then done by hand below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // The root is added to the parent only when the caller asks for it, after inflation has
    // already used the parent for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // id is assigned before every break, which Java needs in order to read id after the block. The
    // checks run in field order, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.dropdown_edit_text;
      AutoCompleteTextView dropdownEditText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownEditText == null) {
        break missingId;
      }

      id = R.id.dropdown_text_input_layout;
      TextInputLayout dropdownTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTextInputLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.feedback_edit_text;
      TextInputEditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.feedback_text_input_layout;
      TextInputLayout feedbackTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextInputLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This is the root itself, so it takes no ID lookup and leaves id unchanged. The cast throws
      // ClassCastException if the root isn't a CoordinatorLayout.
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

      id = R.id.text_send_message_to_devs;
      TextView textSendMessageToDevs = ViewBindings.findChildViewById(rootView, id);
      if (textSendMessageToDevs == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((CoordinatorLayout) rootView, btnSend, dropdownEditText,
          dropdownTextInputLayout, email, emailTitle, feedbackEditText, feedbackTextInputLayout,
          line, mainContainer, progressBar, swipeContainer, textSendMessageToDevs);
    }
    // This is reached only by a break. For example, if btn_send through dropdown_text_input_layout
    // exist but email does not, id still holds R.id.email, and getResourceName turns it into a
    // name such as "name.lifelines.app:id/email" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
