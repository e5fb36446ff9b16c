/*
 * Gives typed access to the popup_widget_theme layout: a LinearLayout root, an inner container
 * LinearLayout and two TextViews, darkTheme and lightTheme. Both inflate overloads inflate the
 * layout and funnel into bind. bind looks up the three children by id in order and either
 * constructs the binding or throws, naming the first missing child.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class PopupWidgetThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView darkTheme;

  @NonNull
  public final TextView lightTheme;

  /**
   * Private; bind is the sole caller, and it passes only non-null views.
   */
  private PopupWidgetThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView darkTheme, @NonNull TextView lightTheme) {
    this.rootView = rootView;
    this.container = container;
    this.darkTheme = darkTheme;
    this.lightTheme = lightTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWidgetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; adding it to a hierarchy is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWidgetThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, addView below attaches
    // instead, and a null parent would fail there.
    View root = inflater.inflate(R.layout.popup_widget_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWidgetThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dark_theme;
      TextView darkTheme = ViewBindings.findChildViewById(rootView, id);
      if (darkTheme == null) {
        break missingId;
      }

      id = R.id.light_theme;
      TextView lightTheme = ViewBindings.findChildViewById(rootView, id);
      if (lightTheme == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded; the root given to bind must be a LinearLayout
      // for the cast to succeed.
      return new PopupWidgetThemeBinding((LinearLayout) rootView, container, darkTheme, lightTheme);
    }
    // Only the first missing id is reported. If dark_theme is missing, light_theme is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
