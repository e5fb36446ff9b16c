/*
 * Wraps a layout whose root is a material card and gives typed access to an inner linear layout,
 * an image view and a text view. Inflation hands the new tree to bind, which resolves the three
 * children by id in field order. On the first miss it throws a NullPointerException naming that
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import name.lifelines.app.R;

public final class ForeignItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The inner LinearLayout with id card, not the root card view; the root is reached only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final TextView sourceName;

  private ForeignItemBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout card,
      @NonNull ImageView sourceImage, @NonNull TextView sourceName) {
    this.rootView = rootView;
    this.card = card;
    this.sourceImage = sourceImage;
    this.sourceName = sourceName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForeignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForeignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the card root returned by the inflater is what
    // gets attached and bound.
    View root = inflater.inflate(R.layout.foreign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForeignItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.source_image;
      ImageView sourceImage = ViewBindings.findChildViewById(rootView, id);
      if (sourceImage == null) {
        break missingId;
      }

      id = R.id.source_name;
      TextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView means bind works only on a view tree whose root has
      // that type; any other root throws here after all three lookups succeed.
      return new ForeignItemBinding((MaterialCardView) rootView, card, sourceImage, sourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
