/*
 * Gives typed, final references to the views of the fragment_main_tg_comments layout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order, hands the included connection-error view to ConnectionErrorBinding.bind, and
 * then calls the private constructor. The first id that cannot be found ends binding with a
 * NullPointerException naming it.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import name.lifelines.app.R;
import name.lifelines.app.utils.CustomTabLayout;

public final class FragmentMainTgCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout authorsTab;

  @NonNull
  public final ImageView chevronLeft;

  /**
   * A nested binding, not a View; connectionErrorContainer is a separate field, looked up on its
   * own by a different id.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final LinearLayout connectionErrorContainer;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout vpContainer;

  private FragmentMainTgCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTabLayout authorsTab, @NonNull ImageView chevronLeft,
      @NonNull ConnectionErrorBinding connectionError, @NonNull LinearLayout connectionErrorContainer,
      @NonNull FrameLayout loadingView, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer, @NonNull ViewPager2 viewPager,
      @NonNull RelativeLayout vpContainer) {
    this.rootView = rootView;
    this.authorsTab = authorsTab;
    this.chevronLeft = chevronLeft;
    this.connectionError = connectionError;
    this.connectionErrorContainer = connectionErrorContainer;
    this.loadingView = loadingView;
    this.title = title;
    this.titleContainer = titleContainer;
    this.viewPager = viewPager;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTgCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTgCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, yet passes parent so layout
    // params are built for it. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_tg_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTgCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup so a break keeps the failing resource. If authors_tab is
      // found but chevron_left is missing, the message names chevron_left and no later view is
      // searched.
      id = R.id.authors_tab;
      // A view with this id that is not a CustomTabLayout fails with ClassCastException on
      // assignment, not with the missing-view message.
      CustomTabLayout authorsTab = ViewBindings.findChildViewById(rootView, id);
      if (authorsTab == null) {
        break missingId;
      }

      id = R.id.chevron_left;
      ImageView chevronLeft = ViewBindings.findChildViewById(rootView, id);
      if (chevronLeft == null) {
        break missingId;
      }

      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // Handed to its binding at once, before later ids are checked, so this nested binding is
      // built even if a later lookup fails.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.connection_error_container;
      LinearLayout connectionErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vp_container;
      RelativeLayout vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast needs rootView to be a ConstraintLayout.
      return new FragmentMainTgCommentsBinding((ConstraintLayout) rootView, authorsTab, chevronLeft,
          binding_connectionError, connectionErrorContainer, loadingView, title, titleContainer,
          viewPager, vpContainer);
    }
    // Only reached through a break. The resource name of the failing id goes into the message so
    // the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
