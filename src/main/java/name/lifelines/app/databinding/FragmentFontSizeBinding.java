/*
 * Wraps the font-size settings screen in typed final fields. The screen has three checkable text
 * options, a save button, sample text with its title, and a web view inside a nested scroll
 * container, all under a CoordinatorLayout root. The binding comes from inflate or bind, and bind
 * checks fourteen views by ID in a fixed order, failing on the first one absent. The root is
 * exposed both by getRoot() and as mainContainer. Another ConstraintLayout, fragmentFontSize, is
 * found by its own ID.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.delight.android.webview.AdvancedWebView;

import name.lifelines.app.R;

/**
 * Because bind builds the object only after every lookup succeeds, all sixteen view references,
 * the root included, are non-null for a returned binding.
 */
public final class FragmentFontSizeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * The three text-size options are CheckedTextView instances, so each carries its own checked
   * state. This class doesn't link them, so any one-of-three behaviour must be kept by the code
   * that uses the binding.
   */
  @NonNull
  public final CheckedTextView btnDefaultText;

  @NonNull
  public final CheckedTextView btnLargeText;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CheckedTextView btnSmallText;

  @NonNull
  public final NestedScrollView containerWeb;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView example;

  /**
   * Unlike mainContainer, this ConstraintLayout is looked up by ID. It is a descendant of the
   * root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout fragmentFontSize;

  @NonNull
  public final View line;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView titleExample;

  @NonNull
  public final TextView titleFontSize;

  /**
   * Typed as the AdvancedWebView class from the im.delight library. The view with ID web_view must
   * be of that class for bind to complete.
   */
  @NonNull
  public final AdvancedWebView webView;

  private FragmentFontSizeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull CheckedTextView btnDefaultText,
      @NonNull CheckedTextView btnLargeText, @NonNull AppCompatButton btnSave,
      @NonNull CheckedTextView btnSmallText, @NonNull NestedScrollView containerWeb,
      @NonNull View divider, @NonNull TextView example,
      @NonNull ConstraintLayout fragmentFontSize, @NonNull View line,
      @NonNull CoordinatorLayout mainContainer, @NonNull LinearLayout swipeContainer,
      @NonNull TextView titleExample, @NonNull TextView titleFontSize,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnDefaultText = btnDefaultText;
    this.btnLargeText = btnLargeText;
    this.btnSave = btnSave;
    this.btnSmallText = btnSmallText;
    this.containerWeb = containerWeb;
    this.divider = divider;
    this.example = example;
    this.fragmentFontSize = fragmentFontSize;
    this.line = line;
    this.mainContainer = mainContainer;
    this.swipeContainer = swipeContainer;
    this.titleExample = titleExample;
    this.titleFontSize = titleFontSize;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that the returned root is its own
    // CoordinatorLayout. The parent, if passed, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontSizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Each step assigns id before searching, so on a break id names the missing view. With
    // fourteen lookups, only the first absent view in this order is ever reported.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_default_text;
      CheckedTextView btnDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultText == null) {
        break missingId;
      }

      id = R.id.btn_large_text;
      CheckedTextView btnLargeText = ViewBindings.findChildViewById(rootView, id);
      if (btnLargeText == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_small_text;
      CheckedTextView btnSmallText = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallText == null) {
        break missingId;
      }

      id = R.id.container_web;
      NestedScrollView containerWeb = ViewBindings.findChildViewById(rootView, id);
      if (containerWeb == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.fragment_font_size;
      ConstraintLayout fragmentFontSize = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFontSize == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root view fills mainContainer directly, so no lookup occurs and id still holds
      // R.id.line. A root of another class throws ClassCastException here, before swipe_container
      // is checked.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title_example;
      TextView titleExample = ViewBindings.findChildViewById(rootView, id);
      if (titleExample == null) {
        break missingId;
      }

      id = R.id.title_font_size;
      TextView titleFontSize = ViewBindings.findChildViewById(rootView, id);
      if (titleFontSize == null) {
        break missingId;
      }

      id = R.id.web_view;
      // This is the last lookup. A missing web_view is reported only when all thirteen earlier
      // views were found.
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainContainer, so both getters return the
      // same CoordinatorLayout.
      return new FragmentFontSizeBinding((CoordinatorLayout) rootView, bottomContainer,
          btnDefaultText, btnLargeText, btnSave, btnSmallText, containerWeb, divider, example,
          fragmentFontSize, line, mainContainer, swipeContainer, titleExample, titleFontSize,
          webView);
    }
    // For example, if btn_save is missing, the break happens with id equal to R.id.btn_save.
    // getResourceName turns it into a name like "name.lifelines.app:id/btn_save", which goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
