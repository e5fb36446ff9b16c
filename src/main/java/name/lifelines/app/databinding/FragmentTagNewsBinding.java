/*
 * Holds typed handles to the views of the fragment_tag_news layout: a news RecyclerView inside a
 * SwipeRefreshLayout, a set of image buttons, two bottom navigation groups wrapped in
 * ShadowLayout, progress views and an included connection-error panel. inflate builds the tree and
 * passes it to bind. bind looks up all fifteen child views by id in a fixed order, wraps the error
 * panel in its own binding, and throws naming the first id that is absent. The root itself must be
 * a ConstraintLayout.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gigamole.library.ShadowLayout;

import name.lifelines.app.R;

public final class FragmentTagNewsBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot; none of the public fields refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final ImageButton fastBackBtn;

  @NonNull
  public final ImageButton favoritesBtn;

  @NonNull
  public final RecyclerView fragmentTagNewsRv;

  @NonNull
  public final LinearLayout phenomenaBottomNavLeft;

  @NonNull
  public final LinearLayout phenomenaBottomNavRight;

  /**
   * Typed as a LinearLayout, unlike bottomProgressBar, which is the ProgressBar widget.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshNewsLayout;

  @NonNull
  public final TextView roundTag;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final ShadowLayout shadowBottomNavLeft;

  @NonNull
  public final ShadowLayout shadowBottomNavRight;

  @NonNull
  public final ImageButton userBtn;

  /**
   * Private; only bind calls it, after every view has passed its null check, so all sixteen
   * arguments are non-null.
   */
  private FragmentTagNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ProgressBar bottomProgressBar,
      @NonNull ConnectionErrorBinding connectionError, @NonNull ImageButton fastBackBtn,
      @NonNull ImageButton favoritesBtn, @NonNull RecyclerView fragmentTagNewsRv,
      @NonNull LinearLayout phenomenaBottomNavLeft, @NonNull LinearLayout phenomenaBottomNavRight,
      @NonNull LinearLayout progressBar, @NonNull SwipeRefreshLayout refreshNewsLayout,
      @NonNull TextView roundTag, @NonNull ImageButton searchBtn,
      @NonNull ShadowLayout shadowBottomNavLeft, @NonNull ShadowLayout shadowBottomNavRight,
      @NonNull ImageButton userBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomProgressBar = bottomProgressBar;
    this.connectionError = connectionError;
    this.fastBackBtn = fastBackBtn;
    this.favoritesBtn = favoritesBtn;
    this.fragmentTagNewsRv = fragmentTagNewsRv;
    this.phenomenaBottomNavLeft = phenomenaBottomNavLeft;
    this.phenomenaBottomNavRight = phenomenaBottomNavRight;
    this.progressBar = progressBar;
    this.refreshNewsLayout = refreshNewsLayout;
    this.roundTag = roundTag;
    this.searchBtn = searchBtn;
    this.shadowBottomNavLeft = shadowBottomNavLeft;
    this.shadowBottomNavRight = shadowBottomNavRight;
    this.userBtn = userBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes attach false, so the layout root, not parent, is what reaches
    // bind. The manual addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tag_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagNewsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as one shared error exit: id is assigned before every lookup, so on a
    // break it names the missing view. Order matters only for which failure is reported: if both
    // back_btn and user_btn are absent, only back_btn appears in the message.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_progress_bar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // The include is first found as a plain View, then wrapped in ConnectionErrorBinding, so its
      // inner views are reached through that nested binding's fields rather than this class's.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.fast_back_btn;
      ImageButton fastBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fastBackBtn == null) {
        break missingId;
      }

      id = R.id.favorites_btn;
      ImageButton favoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBtn == null) {
        break missingId;
      }

      id = R.id.fragment_tag_news__rv;
      RecyclerView fragmentTagNewsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTagNewsRv == null) {
        break missingId;
      }

      id = R.id.phenomena_bottom_nav_left;
      LinearLayout phenomenaBottomNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (phenomenaBottomNavLeft == null) {
        break missingId;
      }

      id = R.id.phenomena_bottom_nav_right;
      LinearLayout phenomenaBottomNavRight = ViewBindings.findChildViewById(rootView, id);
      if (phenomenaBottomNavRight == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_news_layout;
      SwipeRefreshLayout refreshNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshNewsLayout == null) {
        break missingId;
      }

      id = R.id.round_tag;
      TextView roundTag = ViewBindings.findChildViewById(rootView, id);
      if (roundTag == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.shadow_bottom_nav_left;
      // ShadowLayout is found like any other view. The declared type decides the cast, so a
      // differently typed view with this id throws ClassCastException.
      ShadowLayout shadowBottomNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomNavLeft == null) {
        break missingId;
      }

      id = R.id.shadow_bottom_nav_right;
      ShadowLayout shadowBottomNavRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomNavRight == null) {
        break missingId;
      }

      id = R.id.user_btn;
      ImageButton userBtn = ViewBindings.findChildViewById(rootView, id);
      if (userBtn == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top element to be that class.
      return new FragmentTagNewsBinding((ConstraintLayout) rootView, backBtn, bottomProgressBar,
          binding_connectionError, fastBackBtn, favoritesBtn, fragmentTagNewsRv,
          phenomenaBottomNavLeft, phenomenaBottomNavRight, progressBar, refreshNewsLayout, roundTag,
          searchBtn, shadowBottomNavLeft, shadowBottomNavRight, userBtn);
    }
    // Reached only by a break. It converts the stored id to its resource name, for example one
    // ending in id/back_btn, so the exception names the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
