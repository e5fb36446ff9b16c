/*
 * Binds a row whose root ConstraintLayout contains an ImageView chevron_right and TextViews
 * setting_text and sources_size. The inflate overloads build the tree and call bind, which looks
 * up the three ids in order inside a labeled block. It throws with the name of the first one not
 * found; otherwise it stores them with the root, which getRoot returns.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * A view binding class for the view 'li_sources_parameter.xml'
 */
public final class LiSourcesParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The view 'chevron_right' field. */
  @NonNull
  public final ImageView chevronRight;

  /** The view 'setting_text' field. */
  @NonNull
  public final TextView settingText;

  /** The view 'sources_size' field. */
  @NonNull
  public final TextView sourcesSize;

  private LiSourcesParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRight, @NonNull TextView settingText,
      @NonNull TextView sourcesSize) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.settingText = settingText;
    this.sourcesSize = sourcesSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSourcesParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSourcesParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_sources_parameter, parent, false);
    if (attachToParent) {
      // Runs only when asked to attach; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSourcesParameterBinding bind(@NonNull View rootView) {
    // After a break this holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.sources_size;
      // If chevron_right and setting_text exist but sources_size does not, the block breaks with
      // id equal to R.id.sources_size.
      TextView sourcesSize = ViewBindings.findChildViewById(rootView, id);
      if (sourcesSize == null) {
        break missingId;
      }

      return new LiSourcesParameterBinding((ConstraintLayout) rootView, chevronRight, settingText,
          sourcesSize);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
