/*
 * Binds a screen layout rooted in a CoordinatorLayout and exposes a clear button, a search field,
 * a recycler view, a flexbox of tags, loading and error views and a few others as typed fields.
 * Inflation passes the tree to bind, which looks up each child by id in field order and stops at
 * the first missing one with a NullPointerException naming it. One child is not kept as a plain
 * view: it is handed to ConnectionErrorBinding.bind, and the resulting nested binding is stored in
 * its place. The root is stored twice, as the private root and as mainContainer.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import name.lifelines.app.R;

public final class FragmentCitiesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  /**
   * A nested binding rather than a view, built from the child found under connection_error.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * The same object as the private root: bind assigns rootView to it instead of looking it up, so
   * this field and getRoot always give the same layout.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final EditText searchCities;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final FlexboxLayout tagsCities;

  @NonNull
  public final TextView textSelectCity;

  private FragmentCitiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull ConnectionErrorBinding connectionError,
      @NonNull View line, @NonNull LinearLayout loadingView, @NonNull CoordinatorLayout mainContainer,
      @NonNull RecyclerView rvCities, @NonNull EditText searchCities,
      @NonNull LinearLayout swipeContainer, @NonNull FlexboxLayout tagsCities,
      @NonNull TextView textSelectCity) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.connectionError = connectionError;
    this.line = line;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.rvCities = rvCities;
    this.searchCities = searchCities;
    this.swipeContainer = swipeContainer;
    this.tagsCities = tagsCities;
    this.textSelectCity = textSelectCity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_clear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.connection_error;
      // Kept as a plain View because it is only passed on to the nested bind below.
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the lookups, so any exception it throws leaves this
      // method directly, skipping the labelled block's message and every later lookup.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup and no change to id here, since the root is the container itself; a root that is
      // not a CoordinatorLayout throws a ClassCastException at this point, before the remaining
      // lookups run.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.rv_cities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.search_cities;
      EditText searchCities = ViewBindings.findChildViewById(rootView, id);
      if (searchCities == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tags_cities;
      FlexboxLayout tagsCities = ViewBindings.findChildViewById(rootView, id);
      if (tagsCities == null) {
        break missingId;
      }

      id = R.id.text_select_city;
      TextView textSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCity == null) {
        break missingId;
      }

      // The root is cast again for the private field, giving the same object already held in
      // mainContainer.
      return new FragmentCitiesBinding((CoordinatorLayout) rootView, btnClear,
          binding_connectionError, line, loadingView, mainContainer, rvCities, searchCities,
          swipeContainer, tagsCities, textSelectCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
