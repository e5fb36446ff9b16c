/*
 * Wraps the layout_pager layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import name.lifelines.app.R;

public final class LayoutPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutPagerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only thing guarding against a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root element to be a ConstraintLayout.
    return new LayoutPagerBinding((ConstraintLayout) rootView);
  }
}
