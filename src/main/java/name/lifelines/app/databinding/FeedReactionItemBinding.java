/*
 * Binds a feed_reaction_item row: a LinearLayout root holding a Lottie animation view as icon and
 * a TextView. Inflating goes through bind, which resolves icon before text. It throws
 * NullPointerException with the resource name of the first id it cannot find, so a returned
 * binding always has both views.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import name.lifelines.app.R;

/**
 * View binding for the feed reaction item layout.
 */
public final class FeedReactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView, so the view found under R.id.icon must be that class or a
   * subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final TextView text;

  private FeedReactionItemBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedReactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedReactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row root itself, and it is added to parent
    // below only when asked.
    View root = inflater.inflate(R.layout.feed_reaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedReactionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is set before each lookup, so a break leaves it naming the absent view; for example,
    // a layout missing text gets past icon, and the error reports the resource name of R.id.text.
    missingId: {
      id = R.id.icon;
      LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FeedReactionItemBinding((LinearLayout) rootView, icon, text);
    }
    // The id passed here is always one taken from R in the block above, and getResourceName turns
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
