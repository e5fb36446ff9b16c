/*
 * Binds the fragment_login layout to typed fields: three MaterialButton fields, the login and
 * reset buttons, two text input layouts with their edit fields, and the title. inflate loads the
 * layout and calls bind, which searches for each child by id in field order and throws a
 * NullPointerException naming the first missing one. The NestedScrollView root serves as both the
 * private root and loginContainer, so a change made through either affects the same view.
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

@SuppressWarnings("all")
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Same object as loginContainer; returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGoogle;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final MaterialButton btnOdnoklassniki;

  @NonNull
  public final AppCompatButton btnResetPassword;

  @NonNull
  public final MaterialButton btnVk;

  @NonNull
  public final NestedScrollView loginContainer;

  @NonNull
  public final TextInputLayout loginInputLayout;

  @NonNull
  public final TextInputEditText loginTextField;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText passwordTextField;

  @NonNull
  public final TextView signInTitle;

  /**
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnGoogle,
      @NonNull AppCompatButton btnLogin, @NonNull MaterialButton btnOdnoklassniki,
      @NonNull AppCompatButton btnResetPassword, @NonNull MaterialButton btnVk,
      @NonNull NestedScrollView loginContainer, @NonNull TextInputLayout loginInputLayout,
      @NonNull TextInputEditText loginTextField, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputEditText passwordTextField, @NonNull TextView signInTitle) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.btnOdnoklassniki = btnOdnoklassniki;
    this.btnResetPassword = btnResetPassword;
    this.btnVk = btnVk;
    this.loginContainer = loginContainer;
    this.loginInputLayout = loginInputLayout;
    this.loginTextField = loginTextField;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordTextField = passwordTextField;
    this.signInTitle = signInTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. With attachToParent set to true the root is added
   * through addView, so parent must then be non-null.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, so with both btn_vk and sign_in_title missing, the exception names
   * btn_vk.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_google;
      MaterialButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_odnoklassniki;
      MaterialButton btnOdnoklassniki = ViewBindings.findChildViewById(rootView, id);
      if (btnOdnoklassniki == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      AppCompatButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.btn_vk;
      MaterialButton btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than searched. A root that is not a
      // NestedScrollView throws a ClassCastException here, after the five button lookups have
      // succeeded.
      NestedScrollView loginContainer = (NestedScrollView) rootView;

      id = R.id.login_input_layout;
      TextInputLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      // Ids in this layout mix letter case, as in login_textField and password_input_Layout. Each
      // lookup uses the exact R.id field, so renaming an id in the layout means changing it here
      // too.
      id = R.id.login_textField;
      TextInputEditText loginTextField = ViewBindings.findChildViewById(rootView, id);
      if (loginTextField == null) {
        break missingId;
      }

      id = R.id.password_input_Layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_textField;
      TextInputEditText passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      // Reached only when all ten searched views exist. The root is cast again for the private
      // field and is the same object as loginContainer.
      return new FragmentLoginBinding((NestedScrollView) rootView, btnGoogle, btnLogin,
          btnOdnoklassniki, btnResetPassword, btnVk, loginContainer, loginInputLayout,
          loginTextField, passwordInputLayout, passwordTextField, signInTitle);
    }
    // Builds the message from the failing id's full resource name, so a missing password_textField
    // appears as the package name followed by :id/password_textField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
