/*
 * Gives typed access to the popup_theme layout: its LinearLayout root, an inner container
 * LinearLayout and three TextViews, darkTheme, lightTheme and systemTheme. The inflate overloads
 * inflate the layout, optionally add it to a parent, and then call bind. bind resolves the four
 * children by id in order and either returns the populated binding or throws for the first one
 * that is missing.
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

public final class PopupThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView darkTheme;

  @NonNull
  public final TextView lightTheme;

  @NonNull
  public final TextView systemTheme;

  /**
   * Private; instances are created only by bind, after all four lookups have succeeded.
   */
  private PopupThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView darkTheme, @NonNull TextView lightTheme, @NonNull TextView systemTheme) {
    this.rootView = rootView;
    this.container = container;
    this.darkTheme = darkTheme;
    this.lightTheme = lightTheme;
    this.systemTheme = systemTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static PopupThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw. Because id is assigned right before
    // each lookup, it identifies the missing view at that point.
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

      id = R.id.system_theme;
      TextView systemTheme = ViewBindings.findChildViewById(rootView, id);
      if (systemTheme == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PopupThemeBinding((LinearLayout) rootView, container, darkTheme, lightTheme,
          systemTheme);
    }
    // Reports only the first gap in lookup order. If both dark_theme and system_theme were
    // missing, the message names dark_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
