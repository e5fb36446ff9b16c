/*
 * Binds the media dialog layout: three tappable rows for download, open and share, each with its
 * label, plus a divider and containers. inflate builds the tree and passes it to bind. bind
 * fetches every child by id in a fixed order and constructs the holder only when none is missing.
 * A missing view makes it throw with the name of the first id not found.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * A ViewBinding wrapper for fragment_dialog_media.xml.
 */
public final class FragmentDialogMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to CoordinatorLayout, so any other root type ends in
   * a ClassCastException.
   */
  private final CoordinatorLayout rootView;

  /**
   * A LinearLayout row rather than a Button, so its click handling is set on the row container.
   * The matching label is textDownloadVideo.
   */
  public final LinearLayout btnDownloadVideo;

  public final LinearLayout btnOpenFeed;

  public final LinearLayout btnShare;

  public final LinearLayout dialogFeed;

  public final View line;

  /**
   * The same instance as rootView, obtained by casting rather than by lookup.
   */
  public final CoordinatorLayout mainContainer;

  public final LinearLayout swipeContainer;

  public final TextView textDownloadVideo;

  public final TextView textOpenFeed;

  public final TextView textShare;

  /**
   * Private, so holders exist only after bind has found every looked-up view.
   */
  private FragmentDialogMediaBinding(CoordinatorLayout rootView, LinearLayout btnDownloadVideo,
      LinearLayout btnOpenFeed, LinearLayout btnShare, LinearLayout dialogFeed, View line,
      CoordinatorLayout mainContainer, LinearLayout swipeContainer, TextView textDownloadVideo,
      TextView textOpenFeed, TextView textShare) {
    this.rootView = rootView;
    this.btnDownloadVideo = btnDownloadVideo;
    this.btnOpenFeed = btnOpenFeed;
    this.btnShare = btnShare;
    this.dialogFeed = dialogFeed;
    this.line = line;
    this.mainContainer = mainContainer;
    this.swipeContainer = swipeContainer;
    this.textDownloadVideo = textDownloadVideo;
    this.textOpenFeed = textOpenFeed;
    this.textShare = textShare;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogMediaBinding inflate(LayoutInflater inflater) {
    // No parent is given, so no parent-based layout parameters apply and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentDialogMediaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching. The parent only informs layout parameters, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogMediaBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in order. The first null jumps out of the block with id left at that view, so no
      // later lookup happens.
      id = R.id.btn_download_video;
      LinearLayout btnDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadVideo == null) {
        break missingId;
      }

      id = R.id.btn_open_feed;
      LinearLayout btnOpenFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFeed == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.dialog_feed;
      LinearLayout dialogFeed = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeed == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast here because ViewBindings.findChildViewById only searches the root's
      // descendants.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_download_video;
      TextView textDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadVideo == null) {
        break missingId;
      }

      id = R.id.text_open_feed;
      TextView textOpenFeed = ViewBindings.findChildViewById(rootView, id);
      if (textOpenFeed == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root fills both rootView and
      // mainContainer.
      return new FragmentDialogMediaBinding((CoordinatorLayout) rootView, btnDownloadVideo,
          btnOpenFeed, btnShare, dialogFeed, line, mainContainer, swipeContainer,
          textDownloadVideo, textOpenFeed, textShare);
    }
    // Only entered via a break, so id identifies the missing view. getResourceName renders it as
    // package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
