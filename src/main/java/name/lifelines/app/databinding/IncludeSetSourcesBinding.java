/*
 * Holds typed references to the fourteen child views of the include_set_sources layout and its
 * ConstraintLayout root, so callers use fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind, which finds each child by ID and is the only
 * caller of the constructor. The object keeps no state beyond these final references, all pointing
 * into the one tree returned by getRoot. A binding exists only if every listed child was found;
 * otherwise bind throws and no object is created.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class IncludeSetSourcesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as ConstraintLayout because bind casts the root to
   * that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final View gradient;

  @NonNull
  public final LinearLayoutCompat iconsContainer;

  @NonNull
  public final TextView page;

  /**
   * Typed as a FrameLayout, unlike bottomProgressBar, which is the ProgressBar widget itself;
   * callers must treat the two differently.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView rvSources;

  @NonNull
  public final RecyclerView rvSourcesSearch;

  @NonNull
  public final EditText searchSources;

  @NonNull
  public final TextView textFindSourceInBase;

  @NonNull
  public final LinearLayoutCompat textFindSourceInBaseContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores the references.
   */
  private IncludeSetSourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomProgressBar, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatButton btnContinue, @NonNull View gradient,
      @NonNull LinearLayoutCompat iconsContainer, @NonNull TextView page,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView rvSources,
      @NonNull RecyclerView rvSourcesSearch, @NonNull EditText searchSources,
      @NonNull TextView textFindSourceInBase,
      @NonNull LinearLayoutCompat textFindSourceInBaseContainer, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.gradient = gradient;
    this.iconsContainer = iconsContainer;
    this.page = page;
    this.progressBar = progressBar;
    this.rvSources = rvSources;
    this.rvSourcesSearch = rvSourcesSearch;
    this.searchSources = searchSources;
    this.textFindSourceInBase = textFindSourceInBase;
    this.textFindSourceInBaseContainer = textFindSourceInBaseContainer;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no LayoutParams for the root, so the root's layout_
   * attributes from the XML are dropped and a later container falls back to its own default
   * params.
   */
  @NonNull
  public static IncludeSetSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSetSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies matching LayoutParams;
    // the explicit addView then attaches, which means attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.include_set_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static IncludeSetSourcesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // view that could not be found.
    int id;
    // Each step sets id before its lookup and breaks on the first null, so only the first missing
    // view is reported; if gradient were absent, the three views before it were found and the ten
    // after it are never searched.
    missingId: {
      id = R.id.bottom_progress_bar;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself; a view found under this ID but of another class fails the assignment with
      // ClassCastException rather than breaking.
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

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

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.icons_container;
      LinearLayoutCompat iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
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

      id = R.id.rv_sources;
      RecyclerView rvSources = ViewBindings.findChildViewById(rootView, id);
      if (rvSources == null) {
        break missingId;
      }

      id = R.id.rv_sources_search;
      RecyclerView rvSourcesSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSourcesSearch == null) {
        break missingId;
      }

      id = R.id.search_sources;
      EditText searchSources = ViewBindings.findChildViewById(rootView, id);
      if (searchSources == null) {
        break missingId;
      }

      id = R.id.text_find_source_in_base;
      TextView textFindSourceInBase = ViewBindings.findChildViewById(rootView, id);
      if (textFindSourceInBase == null) {
        break missingId;
      }

      id = R.id.text_find_source_in_base_container;
      LinearLayoutCompat textFindSourceInBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (textFindSourceInBaseContainer == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new IncludeSetSourcesBinding((ConstraintLayout) rootView, bottomProgressBar, btnBack,
          btnContinue, gradient, iconsContainer, page, progressBar, rvSources, rvSourcesSearch,
          searchSources, textFindSourceInBase, textFindSourceInBaseContainer, title,
          titleContainer);
    }
    // getResourceName turns the integer ID into its full name in package:type/entry form, so a
    // missing title yields a message ending in id/title; an ID with no resource name would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
