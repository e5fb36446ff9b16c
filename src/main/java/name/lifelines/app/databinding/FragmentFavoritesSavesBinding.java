/*
 * Binds the favorites-and-saves layout, whose root is a CoordinatorLayout holding a TabLayout and
 * a BottomSheetViewPager among other views. inflate creates the tree from
 * R.layout.fragment_favorites_saves and passes its root to bind. bind resolves each child id in
 * turn, stops at the first one absent, and throws with that id's resource name. A successful bind
 * returns a holder of final fields in which getRoot and mainContainer refer to the same root view.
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

import com.google.android.material.tabs.TabLayout;

import name.lifelines.app.R;
import name.lifelines.app.base.BottomSheetViewPager;

public final class FragmentFavoritesSavesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout fragmnentFavsSaves;

  @NonNull
  public final View line;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup, so it is the
   * top of the hierarchy rather than a child.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TabLayout tabsFavsSavs;

  /**
   * Typed as the app's BottomSheetViewPager, so the layout must declare that class, or a subclass,
   * under view_pager_FavsAndSaves.
   */
  @NonNull
  public final BottomSheetViewPager viewPagerFavsAndSaves;

  private FragmentFavoritesSavesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View divider, @NonNull LinearLayout fragmnentFavsSaves, @NonNull View line,
      @NonNull CoordinatorLayout mainContainer, @NonNull LinearLayout swipeContainer,
      @NonNull TabLayout tabsFavsSavs, @NonNull BottomSheetViewPager viewPagerFavsAndSaves) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmnentFavsSaves = fragmnentFavsSaves;
    this.line = line;
    this.mainContainer = mainContainer;
    this.swipeContainer = swipeContainer;
    this.tabsFavsSavs = tabsFavsSavs;
    this.viewPagerFavsAndSaves = viewPagerFavsAndSaves;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesSavesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, nothing is attached, and the caller is
    // responsible for adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesSavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // CoordinatorLayout; if it were true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_favorites_saves, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesSavesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      // Each lookup checks only that the view exists; typed assignments cast the result, so a view
      // of the wrong class under an id fails with ClassCastException instead of the missing-id
      // error.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragmnent_favs_saves;
      LinearLayout fragmnentFavsSaves = ViewBindings.findChildViewById(rootView, id);
      if (fragmnentFavsSaves == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No id is set for this step, since the root itself is the container; if swipe_container is
      // missing next, id is reassigned to it before the break.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabs_favs_savs;
      TabLayout tabsFavsSavs = ViewBindings.findChildViewById(rootView, id);
      if (tabsFavsSavs == null) {
        break missingId;
      }

      id = R.id.view_pager_FavsAndSaves;
      BottomSheetViewPager viewPagerFavsAndSaves = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFavsAndSaves == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as mainContainer, because both fields point at the
      // same CoordinatorLayout.
      return new FragmentFavoritesSavesBinding((CoordinatorLayout) rootView, divider,
          fragmnentFavsSaves, line, mainContainer, swipeContainer, tabsFavsSavs,
          viewPagerFavsAndSaves);
    }
    // Only reached by break. For example, if tabs_favs_savs is absent, id was last set to
    // R.id.tabs_favs_savs, so that name appears in the message and the view_pager_FavsAndSaves
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
