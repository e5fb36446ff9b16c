/*
 * Gives a fragment typed, non-null handles to the children of the fragment_sources layout,
 * including an included connection-error panel wrapped in its own binding. Either inflate overload
 * builds the view tree and passes its root to bind, and bind can also be called on a tree that
 * already exists. bind looks each required child up by id in a fixed order. It then either returns
 * a fully populated binding or throws, naming the first id it could not find.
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

import name.lifelines.app.R;

public final class FragmentSourcesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RecyclerView rvSources;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final EditText searchSources;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView textSelectSource;

  @NonNull
  public final TextView textSubtitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private FragmentSourcesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull ConnectionErrorBinding connectionError,
      @NonNull View line, @NonNull LinearLayout loadingView, @NonNull LinearLayout mainContainer,
      @NonNull RecyclerView rvSources, @NonNull RecyclerView rvTags,
      @NonNull EditText searchSources, @NonNull LinearLayout swipeContainer,
      @NonNull TextView textSelectSource, @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.connectionError = connectionError;
    this.line = line;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.rvSources = rvSources;
    this.rvTags = rvTags;
    this.searchSources = searchSources;
    this.swipeContainer = swipeContainer;
    this.textSelectSource = textSelectSource;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes attach false, so the returned view is the layout's own root
    // and not parent, which inflate would return if it attached. Parent is still passed so the
    // root's layout params are resolved for it. Attachment is done by hand below, so when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourcesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is one shared error exit. Each step stores the id before looking it up, so
    // a break leaves id holding exactly the view that was missing. Because the lookups run in this
    // order, the first absent one is reported: if rv_tags and text_subtitle are both absent, id
    // equals R.id.rv_tags when the block is left and the later lookups never run.
    missingId: {
      id = R.id.btn_clear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // Created only after the null check above, so the nested binding always receives the
      // included layout's root view.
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

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rv_sources;
      RecyclerView rvSources = ViewBindings.findChildViewById(rootView, id);
      if (rvSources == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.search_sources;
      EditText searchSources = ViewBindings.findChildViewById(rootView, id);
      if (searchSources == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_select_source;
      TextView textSelectSource = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSource == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentSourcesBinding((CoordinatorLayout) rootView, btnClear, binding_connectionError,
          line, loadingView, mainContainer, rvSources, rvTags, searchSources, swipeContainer,
          textSelectSource, textSubtitle);
    }
    // Reached only through a break. It converts the stored integer into its resource name, for
    // example one ending in id/btn_clear, so the message identifies the layout entry rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
