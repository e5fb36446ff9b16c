/*
 * Gives the registration screen typed access to its sign-up buttons and its username, email and
 * password fields, with the scrolling root also exposed as a field. inflate builds
 * fragment_registration and hands the root to bind. bind looks up each required child in
 * alphabetical order of field names, takes the root as registrationContainer, and passes
 * everything to the private constructor. A missing child makes bind throw with that child's id, so
 * no partially filled binding ever exists.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import name.lifelines.app.R;

/**
 * Binds fragment_registration. The root NestedScrollView is also exposed as registrationContainer.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGoogle;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final MaterialButton btnVk;

  /**
   * Each input layout and the edit text it wraps are separate required views; the layout and its
   * field are both stored, so errors or hints can be set on the layout while text is read from the
   * field.
   */
  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailTextField;

  @NonNull
  public final TextView fastRegisterTitle;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText passwordTextField;

  @NonNull
  public final NestedScrollView registrationContainer;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  @NonNull
  public final TextInputEditText usernameTextField;

  /**
   * Private: bind is the only caller, so every reference is non-null and registrationContainer is
   * the root itself.
   */
  private FragmentRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnGoogle, @NonNull AppCompatButton btnRegister,
      @NonNull MaterialButton btnVk, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText emailTextField, @NonNull TextView fastRegisterTitle,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputEditText passwordTextField,
      @NonNull NestedScrollView registrationContainer, @NonNull TextInputLayout usernameInputLayout,
      @NonNull TextInputEditText usernameTextField) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.btnRegister = btnRegister;
    this.btnVk = btnVk;
    this.emailInputLayout = emailInputLayout;
    this.emailTextField = emailTextField;
    this.fastRegisterTitle = fastRegisterTitle;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordTextField = passwordTextField;
    this.registrationContainer = registrationContainer;
    this.usernameInputLayout = usernameInputLayout;
    this.usernameTextField = usernameTextField;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for LayoutParams; attaching is left to addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id.
    int id;
    // Lookups follow the alphabetical order of field names; if both password_text_field and
    // username_text_field are absent, password_text_field is reported because it is checked first.
    missingId: {
      id = R.id.btn_google;
      MaterialButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_vk;
      MaterialButton btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // The edit field is searched from rootView, not from emailInputLayout, so it is found
      // wherever it sits in the tree.
      id = R.id.email_text_field;
      TextInputEditText emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.fast_register_title;
      TextView fastRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (fastRegisterTitle == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_text_field;
      TextInputEditText passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      // The root is taken as-is, with no lookup and no change to id; a root that is not a
      // NestedScrollView fails here with ClassCastException.
      NestedScrollView registrationContainer = (NestedScrollView) rootView;

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      id = R.id.username_text_field;
      TextInputEditText usernameTextField = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextField == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded.
      return new FragmentRegistrationBinding((NestedScrollView) rootView, btnGoogle, btnRegister,
          btnVk, emailInputLayout, emailTextField, fastRegisterTitle, passwordInputLayout,
          passwordTextField, registrationContainer, usernameInputLayout, usernameTextField);
    }
    // Reports the failed id as package:type/entry, for example a name ending in id/btn_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
