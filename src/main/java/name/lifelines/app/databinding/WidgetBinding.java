/*
 * Holds direct references to the widget layout's settings icon, loading panel, feed list, three
 * text labels and three bars, all found once in bind. Both inflate methods load R.layout.widget
 * and pass its root to bind, and bind can also wrap a view that is already inflated. Lookups run
 * in a fixed order and stop at the first missing id, which bind reports in a NullPointerException.
 * The root itself is cast to LinearLayout and fills both rootView and widgetContainer.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class WidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ListView lvWidgetFeed;

  @NonNull
  public final TextView tvGlobalNews;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvSelectedLocation;

  @NonNull
  public final LinearLayout widgetBar;

  /**
   * Same object as rootView. bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final LinearLayout widgetMenuBar;

  /**
   * Private, so the only route to an instance is bind, after all eight lookups have succeeded.
   */
  private WidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSettings,
      @NonNull LinearLayout loadingView, @NonNull ListView lvWidgetFeed,
      @NonNull TextView tvGlobalNews, @NonNull TextView tvPersonal,
      @NonNull TextView tvSelectedLocation, @NonNull LinearLayout widgetBar,
      @NonNull LinearLayout widgetContainer, @NonNull LinearLayout widgetMenuBar) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.loadingView = loadingView;
    this.lvWidgetFeed = lvWidgetFeed;
    this.tvGlobalNews = tvGlobalNews;
    this.tvPersonal = tvPersonal;
    this.tvSelectedLocation = tvSelectedLocation;
    this.widgetBar = widgetBar;
    this.widgetContainer = widgetContainer;
    this.widgetMenuBar = widgetMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root rather than the parent,
    // which bind depends on. Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // id is set just before each lookup, so a break leaves it naming the view that was not found.
    // For example, a layout lacking tv_personal breaks with id equal to R.id.tv_personal.
    missingId: {
      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lv_widget_feed;
      ListView lvWidgetFeed = ViewBindings.findChildViewById(rootView, id);
      if (lvWidgetFeed == null) {
        break missingId;
      }

      id = R.id.tv_global_news;
      TextView tvGlobalNews = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalNews == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_selected_location;
      TextView tvSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLocation == null) {
        break missingId;
      }

      id = R.id.widget_bar;
      LinearLayout widgetBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetBar == null) {
        break missingId;
      }

      // No search and no null check happen here, so id still holds R.id.widget_bar. The only
      // possible failure at this step is the cast.
      LinearLayout widgetContainer = (LinearLayout) rootView;

      id = R.id.widget_menu_bar;
      LinearLayout widgetMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetMenuBar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object already stored in
      // widgetContainer.
      return new WidgetBinding((LinearLayout) rootView, ivSettings, loadingView, lvWidgetFeed,
          tvGlobalNews, tvPersonal, tvSelectedLocation, widgetBar, widgetContainer, widgetMenuBar);
    }
    // Turns the last id tried into its resource name, so the exception text shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
