/*
 * Binds the widget preview layout: a settings icon, a global news label and a selected location
 * label under a LinearLayout root. It holds fewer views than the full widget binding, with no feed
 * list, loading panel or bars. inflate loads R.layout.widget_preview and passes its root to bind.
 * bind finds the three children in order and throws on the first one missing.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class WidgetPreviewBinding implements ViewBinding {
  /**
   * The preview's top view, cast to LinearLayout when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvGlobalNews;

  @NonNull
  public final TextView tvSelectedLocation;

  /**
   * Private, so instances come only from bind, with all three children found.
   */
  private WidgetPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSettings,
      @NonNull TextView tvGlobalNews, @NonNull TextView tvSelectedLocation) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.tvGlobalNews = tvGlobalNews;
    this.tvSelectedLocation = tvSelectedLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the preview root itself for bind. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // id tracks the current lookup. If tv_global_news is missing, bind stops there and never
    // checks tv_selected_location.
    missingId: {
      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tv_global_news;
      TextView tvGlobalNews = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalNews == null) {
        break missingId;
      }

      id = R.id.tv_selected_location;
      TextView tvSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLocation == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups, so a wrong root type surfaces as
      // a ClassCastException.
      return new WidgetPreviewBinding((LinearLayout) rootView, ivSettings, tvGlobalNews,
          tvSelectedLocation);
    }
    // Builds the error text from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
