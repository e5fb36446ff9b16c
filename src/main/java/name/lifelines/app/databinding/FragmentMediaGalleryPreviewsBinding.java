/*
 * Gives typed access to the views of the fragment_media_gallery_previews layout: a title row with
 * a close icon, and a list of previews inside nested containers. Either inflate overload creates
 * the tree and passes its root to bind. bind checks seven ids in turn, reuses the root as
 * mainContainer, and builds the binding only after every check has passed, so every field is
 * non-null afterwards.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class FragmentMediaGalleryPreviewsBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot and also stored in mainContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout innerContainer;

  /**
   * The root view itself, obtained by a cast rather than by an id search.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final RecyclerView previewsRv;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Reachable only from bind, which calls it once every required view has been found.
   */
  private FragmentMediaGalleryPreviewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView iconClose,
      @NonNull LinearLayout innerContainer, @NonNull CoordinatorLayout mainContainer,
      @NonNull RecyclerView previewsRv, @NonNull LinearLayout swipeContainer,
      @NonNull TextView title, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.container = container;
    this.iconClose = iconClose;
    this.innerContainer = innerContainer;
    this.mainContainer = mainContainer;
    this.previewsRv = previewsRv;
    this.swipeContainer = swipeContainer;
    this.title = title;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaGalleryPreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaGalleryPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because that would make it return the parent
    // instead of the layout root that bind must search.
    View root = inflater.inflate(R.layout.fragment_media_gallery_previews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaGalleryPreviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup records its id first, so a break reports the view whose lookup just failed.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      // No id is recorded for this cast, so a root that is not a CoordinatorLayout fails with a
      // ClassCastException instead of the missing-view message.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.previews_rv;
      RecyclerView previewsRv = ViewBindings.findChildViewById(rootView, id);
      if (previewsRv == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only if all seven lookups returned views.
      return new FragmentMediaGalleryPreviewsBinding((CoordinatorLayout) rootView, container,
          iconClose, innerContainer, mainContainer, previewsRv, swipeContainer, title, topContainer);
    }
    // For example, if title is absent, id still holds R.id.title, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
