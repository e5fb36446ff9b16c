/*
 * Gives typed access to the views of the reset-password screen, so callers use fields instead of
 * looking up ids. inflate builds the view tree from the layout and passes its root to bind, or
 * bind can be called on a root that already exists. bind finds each required child in a fixed
 * order and wraps the two included sub-layouts in their own bindings. It builds the object only
 * after every lookup succeeds. If a view is missing, it throws an exception naming that id, so an
 * instance never holds a null field.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSavePassword;

  @NonNull
  public final AppCompatButton btnSendResetPassword;

  /**
   * Binding for the included check_email layout, built by bind from the view found under that id.
   */
  @NonNull
  public final IncludeCheckEmailResetBinding checkEmail;

  @NonNull
  public final TextInputEditText emailTextField;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final LinearLayout fragmentResetPassword;

  @NonNull
  public final View line;

  /**
   * Same object as rootView. bind casts the root rather than searching for it, so the layout's
   * root must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final LinearLayout newPasswordGroup;

  /**
   * Binding for the included password_changed layout, built the same way as checkEmail.
   */
  @NonNull
  public final IncludePasswordChangedBinding passwordChanged;

  @NonNull
  public final TextInputEditText passwordTextField;

  @NonNull
  public final TextInputLayout passwordTextInputlayout;

  @NonNull
  public final LinearLayout resetPasswordGroup;

  @NonNull
  public final TextView resetPasswordTitle;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Private, so bind is the only caller. Several parameters share a type, such as the two
   * AppCompatButtons and the four LinearLayouts, so passing them in the wrong order would still
   * compile and would silently mix up the fields.
   */
  private FragmentResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSavePassword, @NonNull AppCompatButton btnSendResetPassword,
      @NonNull IncludeCheckEmailResetBinding checkEmail,
      @NonNull TextInputEditText emailTextField, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull LinearLayout fragmentResetPassword, @NonNull View line,
      @NonNull CoordinatorLayout mainContainer, @NonNull LinearLayout newPasswordGroup,
      @NonNull IncludePasswordChangedBinding passwordChanged,
      @NonNull TextInputEditText passwordTextField,
      @NonNull TextInputLayout passwordTextInputlayout, @NonNull LinearLayout resetPasswordGroup,
      @NonNull TextView resetPasswordTitle, @NonNull LinearLayout swipeContainer,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.btnSavePassword = btnSavePassword;
    this.btnSendResetPassword = btnSendResetPassword;
    this.checkEmail = checkEmail;
    this.emailTextField = emailTextField;
    this.emailTextInputLayout = emailTextInputLayout;
    this.fragmentResetPassword = fragmentResetPassword;
    this.line = line;
    this.mainContainer = mainContainer;
    this.newPasswordGroup = newPasswordGroup;
    this.passwordChanged = passwordChanged;
    this.passwordTextField = passwordTextField;
    this.passwordTextInputlayout = passwordTextInputlayout;
    this.resetPasswordGroup = resetPasswordGroup;
    this.resetPasswordTitle = resetPasswordTitle;
    this.swipeContainer = swipeContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches the root. The parent, when given,
    // only supplies layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because a null parent makes
      // this call throw.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the missing
    // view, and the code after the block runs only on failure. Lookups run in the order below, so
    // if both btn_save_password and line are missing, only btn_save_password is reported.
    missingId: {
      id = R.id.btn_save_password;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches.
      AppCompatButton btnSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePassword == null) {
        break missingId;
      }

      id = R.id.btn_send_reset_password;
      AppCompatButton btnSendResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSendResetPassword == null) {
        break missingId;
      }

      id = R.id.check_email;
      View checkEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkEmail == null) {
        break missingId;
      }
      // The include is bound only after its view is confirmed present, so a null view never
      // reaches this bind.
      IncludeCheckEmailResetBinding binding_checkEmail = IncludeCheckEmailResetBinding.bind(checkEmail);

      id = R.id.email_textField;
      TextInputEditText emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.email_textInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_reset_password;
      LinearLayout fragmentResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetPassword == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup and no id update here. A root of any other type makes this cast throw
      // ClassCastException rather than the missing-view exception.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.new_password_group;
      LinearLayout newPasswordGroup = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordGroup == null) {
        break missingId;
      }

      id = R.id.password_changed;
      View passwordChanged = ViewBindings.findChildViewById(rootView, id);
      if (passwordChanged == null) {
        break missingId;
      }
      IncludePasswordChangedBinding binding_passwordChanged = IncludePasswordChangedBinding.bind(passwordChanged);

      id = R.id.password_textField;
      TextInputEditText passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.password_textInputlayout;
      TextInputLayout passwordTextInputlayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputlayout == null) {
        break missingId;
      }

      id = R.id.reset_password_group;
      LinearLayout resetPasswordGroup = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordGroup == null) {
        break missingId;
      }

      id = R.id.reset_password_title;
      TextView resetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordTitle == null) {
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

      // The root is cast again for rootView, so rootView and mainContainer refer to the same view.
      return new FragmentResetPasswordBinding((CoordinatorLayout) rootView, btnSavePassword,
          btnSendResetPassword, binding_checkEmail, emailTextField, emailTextInputLayout,
          fragmentResetPassword, line, mainContainer, newPasswordGroup, binding_passwordChanged,
          passwordTextField, passwordTextInputlayout, resetPasswordGroup, resetPasswordTitle,
          swipeContainer, topContainer);
    }
    // getResourceName turns the stored id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that handle this failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
