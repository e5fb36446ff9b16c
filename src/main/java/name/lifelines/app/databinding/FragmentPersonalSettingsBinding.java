/*
 * Wraps the fragment_personal_settings layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate method builds the view tree and hands it to bind.
 * bind finds each required child by id, wraps the three included sections in their own binding
 * types, and builds an immutable holder. The first child it cannot find stops binding with a
 * NullPointerException naming that id, so a layout that drops or renames a view fails at bind
 * time.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentPersonalSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IncludeSetGeoBinding geoSettings;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final IncludeSetSourcesBinding sourceSettings;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final IncludeSetTopicsBinding topicsSettings;

  private FragmentPersonalSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeSetGeoBinding geoSettings, @NonNull View line,
      @NonNull LinearLayout mainContainer, @NonNull IncludeSetSourcesBinding sourceSettings,
      @NonNull LinearLayout swipeContainer, @NonNull IncludeSetTopicsBinding topicsSettings) {
    this.rootView = rootView;
    this.geoSettings = geoSettings;
    this.line = line;
    this.mainContainer = mainContainer;
    this.sourceSettings = sourceSettings;
    this.swipeContainer = swipeContainer;
    this.topicsSettings = topicsSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it. Attaching happens
    // solely through the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingsBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id whose lookup failed, which the error message reports.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor and landing on
    // the throw. Because lookups run in this order, only the first of several absent views is
    // reported.
    missingId: {
      id = R.id.geo_settings;
      View geoSettings = ViewBindings.findChildViewById(rootView, id);
      if (geoSettings == null) {
        break missingId;
      }
      // The included section is bound by its own type's bind on the include's root view, so a
      // child missing inside it fails there.
      IncludeSetGeoBinding binding_geoSettings = IncludeSetGeoBinding.bind(geoSettings);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.source_settings;
      View sourceSettings = ViewBindings.findChildViewById(rootView, id);
      if (sourceSettings == null) {
        break missingId;
      }
      IncludeSetSourcesBinding binding_sourceSettings = IncludeSetSourcesBinding.bind(sourceSettings);

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.topics_settings;
      View topicsSettings = ViewBindings.findChildViewById(rootView, id);
      if (topicsSettings == null) {
        break missingId;
      }
      IncludeSetTopicsBinding binding_topicsSettings = IncludeSetTopicsBinding.bind(topicsSettings);

      // A root that is not a CoordinatorLayout fails here with ClassCastException, not the
      // missing-id error.
      return new FragmentPersonalSettingsBinding((CoordinatorLayout) rootView, binding_geoSettings,
          line, mainContainer, binding_sourceSettings, swipeContainer, binding_topicsSettings);
    }
    // Turns the numeric id into its full resource name so the message identifies the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
