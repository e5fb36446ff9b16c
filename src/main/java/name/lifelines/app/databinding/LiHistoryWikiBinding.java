/*
 * Binds the li_history_wiki card, whose root is a MaterialCardView, to six required children: an
 * inner LinearLayout, the history image, a chevron, a source image, the source name and the text.
 * Inflation and binding follow one path: inflate builds the tree, bind resolves every ID in turn,
 * and the constructor receives views only when all were found. A lookup that returns null stops
 * binding at once with a NullPointerException naming that ID, so a partly bound card is never
 * produced.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import name.lifelines.app.R;

public final class LiHistoryWikiBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout card;

  /**
   * Typed as AppCompatImageView, so the view declared under history_wiki_image must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView historyWikiImage;

  @NonNull
  public final ImageView wikiChevron;

  @NonNull
  public final ImageView wikiSourceImg;

  @NonNull
  public final TextView wikiSourceName;

  @NonNull
  public final TextView wikiText;

  private LiHistoryWikiBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout card,
      @NonNull AppCompatImageView historyWikiImage, @NonNull ImageView wikiChevron,
      @NonNull ImageView wikiSourceImg, @NonNull TextView wikiSourceName,
      @NonNull TextView wikiText) {
    this.rootView = rootView;
    this.card = card;
    this.historyWikiImage = historyWikiImage;
    this.wikiChevron = wikiChevron;
    this.wikiSourceImg = wikiSourceImg;
    this.wikiSourceName = wikiSourceName;
    this.wikiText = wikiText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiHistoryWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiHistoryWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_history_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHistoryWikiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from card to wiki_text; because id is reassigned before each search, a break at
    // any step leaves it naming the view just searched, and that one is reported even if later
    // views are missing too.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.history_wiki_image;
      AppCompatImageView historyWikiImage = ViewBindings.findChildViewById(rootView, id);
      if (historyWikiImage == null) {
        break missingId;
      }

      id = R.id.wiki_chevron;
      ImageView wikiChevron = ViewBindings.findChildViewById(rootView, id);
      if (wikiChevron == null) {
        break missingId;
      }

      id = R.id.wiki_source_img;
      ImageView wikiSourceImg = ViewBindings.findChildViewById(rootView, id);
      if (wikiSourceImg == null) {
        break missingId;
      }

      id = R.id.wiki_source_name;
      TextView wikiSourceName = ViewBindings.findChildViewById(rootView, id);
      if (wikiSourceName == null) {
        break missingId;
      }

      id = R.id.wiki_text;
      TextView wikiText = ViewBindings.findChildViewById(rootView, id);
      if (wikiText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all six children resolve, so a layout
      // whose root is another type fails with ClassCastException instead of the missing-view
      // message.
      return new LiHistoryWikiBinding((MaterialCardView) rootView, card, historyWikiImage,
          wikiChevron, wikiSourceImg, wikiSourceName, wikiText);
    }
    // getResourceName converts the numeric ID into its full resource name so the exception message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
