/*
 * Holds typed references to every view of the dialog_feed layout so callers skip repeated id
 * lookups. Both inflate overloads build the tree from R.layout.dialog_feed and pass it to bind.
 * bind also serves callers whose tree already exists: it looks up each required child by id in a
 * fixed order and hands them all to the private constructor. A caller either gets a binding whose
 * references are all non-null, or bind throws and no instance exists. Every field is final, so the
 * references never change after construction.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * Binds dialog_feed, the bottom sheet of actions on one feed item (MoreFragment). mainContainer and
 * the private root refer to the same CoordinatorLayout.
 */
public final class DialogFeedBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to CoordinatorLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final TextView bookmarkTitle;

  @NonNull
  public final LinearLayout btnAddSourceToBlacklist;

  @NonNull
  public final LinearLayout btnAddSourceToPersonal;

  @NonNull
  public final LinearLayout btnAddToBookmarks;

  @NonNull
  public final LinearLayout btnSaveFeed;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * A LinearLayout found by id among the descendants; since the root is a CoordinatorLayout, this
   * is never the same object as getRoot().
   */
  @NonNull
  public final LinearLayout dialogFeed;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView iconAddSourceToPersonal;

  @NonNull
  public final View line;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView textAddSourceToPersonal;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textHideFeedFromThisSource;

  @NonNull
  public final TextView textShare;

  /**
   * Private, so bind (called directly or through inflate) is the only way to get an instance;
   * nothing is checked here, because bind has already rejected every null.
   */
  private DialogFeedBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView bookmarkImage,
      @NonNull TextView bookmarkTitle, @NonNull LinearLayout btnAddSourceToBlacklist,
      @NonNull LinearLayout btnAddSourceToPersonal, @NonNull LinearLayout btnAddToBookmarks,
      @NonNull LinearLayout btnSaveFeed, @NonNull LinearLayout btnShare,
      @NonNull LinearLayout dialogFeed, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull ImageView iconAddSourceToPersonal, @NonNull View line,
      @NonNull CoordinatorLayout mainContainer, @NonNull LinearLayout swipeContainer,
      @NonNull TextView textAddSourceToPersonal, @NonNull TextView textDownload,
      @NonNull TextView textHideFeedFromThisSource, @NonNull TextView textShare) {
    this.rootView = rootView;
    this.bookmarkImage = bookmarkImage;
    this.bookmarkTitle = bookmarkTitle;
    this.btnAddSourceToBlacklist = btnAddSourceToBlacklist;
    this.btnAddSourceToPersonal = btnAddSourceToPersonal;
    this.btnAddToBookmarks = btnAddToBookmarks;
    this.btnSaveFeed = btnSaveFeed;
    this.btnShare = btnShare;
    this.dialogFeed = dialogFeed;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.iconAddSourceToPersonal = iconAddSourceToPersonal;
    this.line = line;
    this.mainContainer = mainContainer;
    this.swipeContainer = swipeContainer;
    this.textAddSourceToPersonal = textAddSourceToPersonal;
    this.textDownload = textDownload;
    this.textHideFeedFromThisSource = textHideFeedFromThisSource;
    this.textShare = textShare;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * coordinator-specific API without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into LayoutParams until the root is added to some container.
   */
  @NonNull
  public static DialogFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true; the parent only supplies
    // LayoutParams, because with true inflate would return the parent instead of the new root, and
    // bind needs the new root.
    View root = inflater.inflate(R.layout.dialog_feed, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups behave the same whether or not the tree is
    // attached.
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout; if every earlier lookup succeeds, a root of another type
   * fails at the mainContainer cast with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public static DialogFeedBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id.
    int id;
    // Labeled block: a failed lookup breaks past the return to the throw below, with id still
    // holding the id that failed. Lookups follow the field names in alphabetical order, so if
    // divider_3 and line are both absent, divider_3 is reported.
    missingId: {
      id = R.id.bookmark_image;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when no view matches.
      ImageView bookmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImage == null) {
        break missingId;
      }

      id = R.id.bookmark_title;
      TextView bookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      id = R.id.btn_add_source_to_blacklist;
      LinearLayout btnAddSourceToBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSourceToBlacklist == null) {
        break missingId;
      }

      id = R.id.btn_add_source_to_personal;
      LinearLayout btnAddSourceToPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSourceToPersonal == null) {
        break missingId;
      }

      id = R.id.btn_add_to_bookmarks;
      LinearLayout btnAddToBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBookmarks == null) {
        break missingId;
      }

      id = R.id.btn_save_feed;
      LinearLayout btnSaveFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFeed == null) {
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

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.icon_add_source_to_personal;
      ImageView iconAddSourceToPersonal = ViewBindings.findChildViewById(rootView, id);
      if (iconAddSourceToPersonal == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root itself serves as mainContainer, so no lookup is made and id is not updated; the
      // cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_add_source_to_personal;
      TextView textAddSourceToPersonal = ViewBindings.findChildViewById(rootView, id);
      if (textAddSourceToPersonal == null) {
        break missingId;
      }

      id = R.id.text_download;
      TextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.text_hide_feed_from_this_source;
      TextView textHideFeedFromThisSource = ViewBindings.findChildViewById(rootView, id);
      if (textHideFeedFromThisSource == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so every argument is non-null and rootView
      // and mainContainer are the same object.
      return new DialogFeedBinding((CoordinatorLayout) rootView, bookmarkImage, bookmarkTitle,
          btnAddSourceToBlacklist, btnAddSourceToPersonal, btnAddToBookmarks, btnSaveFeed, btnShare,
          dialogFeed, divider1, divider2, divider3, divider4, divider5, iconAddSourceToPersonal,
          line, mainContainer, swipeContainer, textAddSourceToPersonal, textDownload,
          textHideFeedFromThisSource, textShare);
    }
    // getResourceName gives the full package:type/entry name; a missing divider_3, for example,
    // produces a message ending in id/divider_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller fails here, at bind time, rather than
    // later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
