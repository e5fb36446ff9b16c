/*
 * Binds a native-ad card layout whose root is a MaterialCardView, exposing fifteen children:
 * call-to-action and feedback buttons, title, description, domain, sponsored and warning texts,
 * logo, media view, loading indicators and containers, and the NativeAdView. inflate builds the
 * tree and passes its root to bind. bind resolves each child by id in a fixed order and builds the
 * binding only when all fifteen are present; the first absent one ends the run with an exception
 * naming its id, so no partly filled binding is returned.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

import name.lifelines.app.R;

public final class IncludeNativeAdsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed AppCompatButton, while feedback is AppCompatImageButton; a view of a different class
   * under either id fails with ClassCastException during bind.
   */
  @NonNull
  public final AppCompatButton bCta;

  @NonNull
  public final ProgressBar bottomLoadingView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView domain;

  @NonNull
  public final AppCompatImageButton feedback;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final ConstraintLayout loader;

  /**
   * The media view is a separate child from mediaContainer; each has its own id and lookup.
   */
  @NonNull
  public final MediaView media;

  @NonNull
  public final ConstraintLayout mediaContainer;

  /**
   * The NativeAdView is a child found by id, not the root; rootView stays the MaterialCardView
   * that contains it.
   */
  @NonNull
  public final NativeAdView nativeItem;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warning;

  private IncludeNativeAdsBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatButton bCta,
      @NonNull ProgressBar bottomLoadingView, @NonNull LinearLayout bottomPanel,
      @NonNull LinearLayout card, @NonNull TextView description, @NonNull TextView domain,
      @NonNull AppCompatImageButton feedback, @NonNull ImageView itemLogo,
      @NonNull ConstraintLayout loader, @NonNull MediaView media,
      @NonNull ConstraintLayout mediaContainer, @NonNull NativeAdView nativeItem,
      @NonNull TextView sponsored, @NonNull TextView title, @NonNull TextView warning) {
    this.rootView = rootView;
    this.bCta = bCta;
    this.bottomLoadingView = bottomLoadingView;
    this.bottomPanel = bottomPanel;
    this.card = card;
    this.description = description;
    this.domain = domain;
    this.feedback = feedback;
    this.itemLogo = itemLogo;
    this.loader = loader;
    this.media = media;
    this.mediaContainer = mediaContainer;
    this.nativeItem = nativeItem;
    this.sponsored = sponsored;
    this.title = title;
    this.warning = warning;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root that bind casts; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.include_native_ads, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNativeAdsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from b_cta to warning, so of several absent
      // children the one reported is alphabetically first, not necessarily first in the layout.
      id = R.id.b_cta;
      AppCompatButton bCta = ViewBindings.findChildViewById(rootView, id);
      if (bCta == null) {
        break missingId;
      }

      id = R.id.bottom_loading_view;
      ProgressBar bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.domain;
      TextView domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
        break missingId;
      }

      id = R.id.feedback;
      // A view under this id that is not an AppCompatImageButton makes the implicit cast from the
      // generic lookup throw ClassCastException instead of the missing-id exception.
      AppCompatImageButton feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.item_logo;
      ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.loader;
      ConstraintLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.media;
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.media_container;
      ConstraintLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.native_item;
      NativeAdView nativeItem = ViewBindings.findChildViewById(rootView, id);
      if (nativeItem == null) {
        break missingId;
      }

      id = R.id.sponsored;
      TextView sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs only after all fifteen lookups succeed, so a root of
      // another type throws ClassCastException here and never earlier.
      return new IncludeNativeAdsBinding((MaterialCardView) rootView, bCta, bottomLoadingView,
          bottomPanel, card, description, domain, feedback, itemLogo, loader, media, mediaContainer,
          nativeItem, sponsored, title, warning);
    }
    // For example, with loader and warning both absent, the run stops at loader, id equals
    // R.id.loader, and the eight views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, so code that inflates this card and wants to
    // recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
