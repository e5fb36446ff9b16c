/*
 * Gives the registration-completed sheet typed access to its containers, its title and two
 * included sub-layouts, each wrapped in its own nested binding. inflate builds
 * fragment_registration_completed and delegates to bind. bind finds plain children in alphabetical
 * order of field names and takes the root as mainContainer. It finds each include's root view by
 * id and binds it at once through the nested binding's bind, then passes every result to the
 * private constructor. A failure at any step aborts the whole bind, so no binding exists with some
 * parts missing.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * Binds fragment_registration_completed: the sheet that holds the two included result panels.
 * mainContainer and the private root refer to the same CoordinatorLayout.
 */
public final class FragmentRegistrationCompletedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout fragmentRegistrationCompleted;

  @NonNull
  public final View line;

  @NonNull
  public final CoordinatorLayout mainContainer;

  /**
   * Typed as a nested binding rather than a View, so callers reach the included views through this
   * field's own members.
   */
  @NonNull
  public final IncludeCheckEmailRegistrationBinding registrationLinkSent;

  @NonNull
  public final IncludeRegistrationSuccessBinding registrationSuccess;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Private: only bind calls it, passing the nested bindings it has just created and the root
   * twice, as rootView and as mainContainer.
   */
  private FragmentRegistrationCompletedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout fragmentRegistrationCompleted, @NonNull View line,
      @NonNull CoordinatorLayout mainContainer,
      @NonNull IncludeCheckEmailRegistrationBinding registrationLinkSent,
      @NonNull IncludeRegistrationSuccessBinding registrationSuccess,
      @NonNull LinearLayout swipeContainer, @NonNull TextView title,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.fragmentRegistrationCompleted = fragmentRegistrationCompleted;
    this.line = line;
    this.mainContainer = mainContainer;
    this.registrationLinkSent = registrationLinkSent;
    this.registrationSuccess = registrationSuccess;
    this.swipeContainer = swipeContainer;
    this.title = title;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root for bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_registration_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationCompletedBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id.
    int id;
    // Labeled block: a null lookup jumps past the return to the throw with id holding the failed
    // id; exceptions thrown inside the nested bind calls leave bind directly instead.
    missingId: {
      id = R.id.fragment_registration_completed;
      LinearLayout fragmentRegistrationCompleted = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegistrationCompleted == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast before the include lookups and without updating id, so a root of the
      // wrong type fails with ClassCastException once fragment_registration_completed and line
      // have been found.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.registration_link_sent;
      // Looked up as a plain View, because its concrete type is that of the included layout's
      // root; the view with this id becomes the nested binding's root.
      View registrationLinkSent = ViewBindings.findChildViewById(rootView, id);
      if (registrationLinkSent == null) {
        break missingId;
      }
      // The nested bind runs straight away, so any exception it throws leaves this method before
      // swipe_container, title and top_container are checked, and the message comes from that
      // call, not from the throw below.
      IncludeCheckEmailRegistrationBinding binding_registrationLinkSent = IncludeCheckEmailRegistrationBinding.bind(registrationLinkSent);

      id = R.id.registration_success;
      View registrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (registrationSuccess == null) {
        break missingId;
      }
      // Same pattern as above; registration_link_sent has already been bound successfully when
      // this runs.
      IncludeRegistrationSuccessBinding binding_registrationSuccess = IncludeRegistrationSuccessBinding.bind(registrationSuccess);

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include views, so the fields always hold fully
      // bound sub-layouts.
      return new FragmentRegistrationCompletedBinding((CoordinatorLayout) rootView,
          fragmentRegistrationCompleted, line, mainContainer, binding_registrationLinkSent,
          binding_registrationSuccess, swipeContainer, title, topContainer);
    }
    // Names only ids looked up directly in this method, as package:type/entry, for example a name
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
