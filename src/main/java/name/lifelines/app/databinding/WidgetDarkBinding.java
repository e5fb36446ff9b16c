/*
 * Binds the dark widget layout the same way as the light one: a settings icon, a loading panel, a
 * feed list, three labels and three bars are each looked up once and kept in final fields. Here
 * the list lives under lv_widget_feed_dark and is stored as lvWidgetFeedDark. The inflate methods
 * load R.layout.widget_dark and finish in bind. bind checks each id in order, throws on the first
 * one missing, and reuses the root as widgetContainer.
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

public final class WidgetDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Looked up under lv_widget_feed_dark, so a layout carrying only lv_widget_feed fails bind at
   * this step.
   */
  @NonNull
  public final ListView lvWidgetFeedDark;

  @NonNull
  public final TextView tvGlobalNews;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvSelectedLocation;

  @NonNull
  public final LinearLayout widgetBar;

  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final LinearLayout widgetMenuBar;

  /**
   * Reached only from bind, once every child view has been found.
   */
  private WidgetDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSettings,
      @NonNull LinearLayout loadingView, @NonNull ListView lvWidgetFeedDark,
      @NonNull TextView tvGlobalNews, @NonNull TextView tvPersonal,
      @NonNull TextView tvSelectedLocation, @NonNull LinearLayout widgetBar,
      @NonNull LinearLayout widgetContainer, @NonNull LinearLayout widgetMenuBar) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.loadingView = loadingView;
    this.lvWidgetFeedDark = lvWidgetFeedDark;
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
  public static WidgetDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the layout root for bind. The
    // parent, if given, only provides layout params until the optional addView.
    View root = inflater.inflate(R.layout.widget_dark, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDarkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Each failed lookup leaves id at the id it just tried. If iv_settings and loading_view are
    // present but lv_widget_feed_dark is not, the message names lv_widget_feed_dark.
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

      id = R.id.lv_widget_feed_dark;
      ListView lvWidgetFeedDark = ViewBindings.findChildViewById(rootView, id);
      if (lvWidgetFeedDark == null) {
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

      // The root doubles as the container, so no lookup happens and id is not changed at this
      // step.
      LinearLayout widgetContainer = (LinearLayout) rootView;

      id = R.id.widget_menu_bar;
      LinearLayout widgetMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetMenuBar == null) {
        break missingId;
      }

      return new WidgetDarkBinding((LinearLayout) rootView, ivSettings, loadingView,
          lvWidgetFeedDark, tvGlobalNews, tvPersonal, tvSelectedLocation, widgetBar, widgetContainer,
          widgetMenuBar);
    }
    // Uses the resources of the root view to name the missing id in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
