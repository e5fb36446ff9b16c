/*
 * Holds typed references to the views of the fragment_media_gallery layout, so callers reach the
 * media pager, thumbnail list, player controls and loading view without their own id lookups. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up fourteen views by
 * id, casts the root itself for the fifteenth, and calls the private constructor only after every
 * lookup has succeeded. An instance therefore never holds a null reference, and it keeps no state
 * beyond these final fields.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import name.lifelines.app.R;

public final class FragmentMediaGalleryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind also stores this
   * same object in mainContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Not found by id: bind casts the root view into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final ViewPager2 mediaViewPager;

  @NonNull
  public final LinearLayout playerControls;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final RecyclerView thumbnailsRv;

  @NonNull
  public final TextView timeDelimiter;

  /**
   * Private, so that only bind can create an instance, and only once all lookups have succeeded;
   * the constructor just stores its arguments.
   */
  private FragmentMediaGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView exoDuration,
      @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton fullscreen,
      @NonNull LinearLayout innerContainer, @NonNull View line,
      @NonNull LinearLayout loadingView, @NonNull CoordinatorLayout mainContainer,
      @NonNull ViewPager2 mediaViewPager, @NonNull LinearLayout playerControls,
      @NonNull LinearLayout swipeContainer, @NonNull RecyclerView thumbnailsRv,
      @NonNull TextView timeDelimiter) {
    this.rootView = rootView;
    this.container = container;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.fullscreen = fullscreen;
    this.innerContainer = innerContainer;
    this.line = line;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.mediaViewPager = mediaViewPager;
    this.playerControls = playerControls;
    this.swipeContainer = swipeContainer;
    this.thumbnailsRv = thumbnailsRv;
    this.timeDelimiter = timeDelimiter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent to resolve its layout attributes
    // against and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. parent is still passed so that the root gets layout parameters suited to that
    // parent. Attaching happens by hand afterwards, and bind always searches from the layout root.
    View root = inflater.inflate(R.layout.fragment_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when that lookup fails, the break leaves id naming
      // exactly that view.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Example: if exo_duration is absent, the break skips every later lookup, and the exception
      // message ends with this id's full resource name in the form package:id/exo_duration.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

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

      // The root must itself be a CoordinatorLayout. This cast does not update id, so a root of
      // another type fails here with a ClassCastException rather than with the missing-view
      // message.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.mediaView_pager;
      ViewPager2 mediaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewPager == null) {
        break missingId;
      }

      id = R.id.player_controls;
      LinearLayout playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.thumbnails_rv;
      RecyclerView thumbnailsRv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsRv == null) {
        break missingId;
      }

      id = R.id.time_delimiter;
      TextView timeDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (timeDelimiter == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have returned views.
      return new FragmentMediaGalleryBinding((CoordinatorLayout) rootView, container, exoDuration,
          exoPlayPause, exoPosition, exoProgress, fullscreen, innerContainer, line, loadingView,
          mainContainer, mediaViewPager, playerControls, swipeContainer, thumbnailsRv, timeDelimiter);
    }
    // Turns the numeric id of the first failed lookup into its full resource name, so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
