/*
 * Provides typed access to the include_set_geo layout, a ConstraintLayout holding back and
 * continue buttons, a page label, a title inside its own container, a gradient view, a progress
 * overlay and a nested geography list. Inflation runs through inflate, which inflates detached,
 * attaches on request and calls bind. bind looks up each child by id in a fixed order. For
 * geo_list, it wraps the found view in its own IncludeGeographyListBinding instead of storing the
 * view. A missing child makes bind throw with that child's resource name.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class IncludeSetGeoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Holds the nested binding built from the geo_list view, not the view itself.
   */
  @NonNull
  public final IncludeGeographyListBinding geoList;

  /**
   * Typed only as View, so no subclass-specific methods are available without a cast.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final TextView page;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  private IncludeSetGeoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatButton btnContinue,
      @NonNull IncludeGeographyListBinding geoList, @NonNull View gradient, @NonNull TextView page,
      @NonNull FrameLayout progressBar, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.geoList = geoList;
    this.gradient = gradient;
    this.page = page;
    this.progressBar = progressBar;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSetGeoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSetGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is a separate step, and parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.include_set_geo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSetGeoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing child, in
    // the order btn_back, btn_continue, geo_list, gradient, page, progress_bar, title,
    // title_container.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.geo_list;
      View geoList = ViewBindings.findChildViewById(rootView, id);
      if (geoList == null) {
        break missingId;
      }
      // The nested bind runs as soon as geo_list is found, before gradient and the later ids are
      // checked, so its own lookups on the included view happen first.
      IncludeGeographyListBinding binding_geoList = IncludeGeographyListBinding.bind(geoList);

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new IncludeSetGeoBinding((ConstraintLayout) rootView, btnBack, btnContinue,
          binding_geoList, gradient, page, progressBar, title, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if geo_list is found but progress_bar is missing, id is left at progress_bar and
    // the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
