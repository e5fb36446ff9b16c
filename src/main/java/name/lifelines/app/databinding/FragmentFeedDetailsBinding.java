/*
 * Builds a typed holder for the views of the fragment_feed_details layout, so callers reach each
 * widget through a final field instead of repeated id lookups. The two inflate methods turn the
 * layout resource into a view tree and pass its root to bind. bind finds every required child by
 * id, wraps the two included sub-layouts in their own binding objects, and calls the private
 * constructor only when all of them are present. The first absent view stops the lookup, and bind
 * then throws a NullPointerException naming that view's resource id.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.yandex.mobile.ads.banner.BannerAdView;

import name.lifelines.app.R;
import name.lifelines.app.utils.CustomWebView;
import name.lifelines.app.utils.NestedScrollViewWithState;

/**
 * Every public field is final and set once in the constructor, so the references stay fixed for
 * the life of the object. They point into the same view tree that getRoot returns, so changes made
 * through a field show in that tree.
 */
public final class FragmentFeedDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the view it receives to FrameLayout
   * before storing it here, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView bannerAdContainer;

  @NonNull
  public final BannerAdView bannerAdView;

  @NonNull
  public final ImageView commentsChatBubble;

  @NonNull
  public final ImageView commentsChevronRight;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final ConstraintLayout commentsGroup;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final FrameLayout commentsTapOverlay;

  @NonNull
  public final TextView commentsTitle;

  /**
   * Holds a nested binding rather than a view. ConnectionErrorBinding.bind builds it from the view
   * with id connection_error, and its own fields give access to that included sub-layout's
   * children.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout contentInnerContainer;

  @NonNull
  public final TextView dateFeed;

  /**
   * Declared with the app's NestedScrollViewWithState type, so the view with id
   * details_scroll_view must be of that class or a subclass, or the cast made when bind assigns it
   * fails.
   */
  @NonNull
  public final NestedScrollViewWithState detailsScrollView;

  /**
   * Typed as plain View, so a view of any class under the divider id is accepted here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView feedImage;

  @NonNull
  public final FlexboxLayout feedMeta;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final TextView foreignCount;

  @NonNull
  public final LinearLayout foreignGroup;

  @NonNull
  public final ImageView foreignIcon;

  @NonNull
  public final RecyclerView foreignRv;

  @NonNull
  public final TextView foreignTitle;

  @NonNull
  public final LinearLayout historyGroup;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final LinearLayout innerCommentsGroup;

  @NonNull
  public final FrameLayout loadingMatchParent;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout matchParentLoadingView;

  @NonNull
  public final RecyclerView mediaPreviewsRv;

  /**
   * Holds the nested binding for the view with id no_comments_section, built the same way as
   * connectionError but by IncludeNoCommentsFeedBinding.bind.
   */
  @NonNull
  public final IncludeNoCommentsFeedBinding noCommentsSection;

  @NonNull
  public final ImageView opinionsChevronRight;

  @NonNull
  public final LinearLayout opinionsContainer;

  @NonNull
  public final TextView opinionsCount;

  @NonNull
  public final ImageView opinionsIcon;

  @NonNull
  public final RecyclerView opinionsRv;

  @NonNull
  public final LinearLayout opinionsRvContainer;

  @NonNull
  public final TextView opinionsTitle;

  @NonNull
  public final LinearLayout opinionsTitleContainer;

  @NonNull
  public final LinearLayout otherSourceHeader;

  @NonNull
  public final RecyclerView otherSourceList;

  @NonNull
  public final TextView otherSources;

  @NonNull
  public final TextView previewsCount;

  @NonNull
  public final LinearLayout previewsGroup;

  @NonNull
  public final ImageView previewsIcon;

  @NonNull
  public final LinearLayout previewsRvContainer;

  @NonNull
  public final TextView previewsTitle;

  @NonNull
  public final FlexboxLayout reactions;

  @NonNull
  public final AppCompatButton reportBtn;

  @NonNull
  public final LinearLayout sourceContainer;

  @NonNull
  public final AppCompatImageView sourceLogo;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final ConstraintLayout sourceNameAndDatePanel;

  @NonNull
  public final TextView tags;

  @NonNull
  public final LinearLayout tagsHeader;

  @NonNull
  public final FlexboxLayout tagsView;

  @NonNull
  public final TextView themeLocation;

  /**
   * Typed as the app's CustomWebView, so the view with id walk_webview must be of that class or a
   * subclass.
   */
  @NonNull
  public final CustomWebView walkWebview;

  @NonNull
  public final RecyclerView wikiRv;

  private FragmentFeedDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView bannerAdContainer, @NonNull BannerAdView bannerAdView,
      @NonNull ImageView commentsChatBubble, @NonNull ImageView commentsChevronRight,
      @NonNull TextView commentsCount, @NonNull ConstraintLayout commentsGroup,
      @NonNull RecyclerView commentsRv, @NonNull FrameLayout commentsTapOverlay,
      @NonNull TextView commentsTitle, @NonNull ConnectionErrorBinding connectionError,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout contentInnerContainer,
      @NonNull TextView dateFeed, @NonNull NestedScrollViewWithState detailsScrollView,
      @NonNull View divider, @NonNull AppCompatImageView feedImage,
      @NonNull FlexboxLayout feedMeta, @NonNull TextView feedTitle, @NonNull TextView foreignCount,
      @NonNull LinearLayout foreignGroup, @NonNull ImageView foreignIcon,
      @NonNull RecyclerView foreignRv, @NonNull TextView foreignTitle,
      @NonNull LinearLayout historyGroup, @NonNull TextView historyText,
      @NonNull LinearLayout innerCommentsGroup, @NonNull FrameLayout loadingMatchParent,
      @NonNull LinearLayout loadingView, @NonNull LinearLayout mainContainer,
      @NonNull LinearLayout matchParentLoadingView, @NonNull RecyclerView mediaPreviewsRv,
      @NonNull IncludeNoCommentsFeedBinding noCommentsSection,
      @NonNull ImageView opinionsChevronRight, @NonNull LinearLayout opinionsContainer,
      @NonNull TextView opinionsCount, @NonNull ImageView opinionsIcon,
      @NonNull RecyclerView opinionsRv, @NonNull LinearLayout opinionsRvContainer,
      @NonNull TextView opinionsTitle, @NonNull LinearLayout opinionsTitleContainer,
      @NonNull LinearLayout otherSourceHeader, @NonNull RecyclerView otherSourceList,
      @NonNull TextView otherSources, @NonNull TextView previewsCount,
      @NonNull LinearLayout previewsGroup, @NonNull ImageView previewsIcon,
      @NonNull LinearLayout previewsRvContainer, @NonNull TextView previewsTitle,
      @NonNull FlexboxLayout reactions, @NonNull AppCompatButton reportBtn,
      @NonNull LinearLayout sourceContainer, @NonNull AppCompatImageView sourceLogo,
      @NonNull TextView sourceName, @NonNull ConstraintLayout sourceNameAndDatePanel,
      @NonNull TextView tags, @NonNull LinearLayout tagsHeader, @NonNull FlexboxLayout tagsView,
      @NonNull TextView themeLocation, @NonNull CustomWebView walkWebview,
      @NonNull RecyclerView wikiRv) {
    // Plain field stores with no checks of their own; the constructor relies on bind to have
    // checked every argument.
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.bannerAdView = bannerAdView;
    this.commentsChatBubble = commentsChatBubble;
    this.commentsChevronRight = commentsChevronRight;
    this.commentsCount = commentsCount;
    this.commentsGroup = commentsGroup;
    this.commentsRv = commentsRv;
    this.commentsTapOverlay = commentsTapOverlay;
    this.commentsTitle = commentsTitle;
    this.connectionError = connectionError;
    this.contentContainer = contentContainer;
    this.contentInnerContainer = contentInnerContainer;
    this.dateFeed = dateFeed;
    this.detailsScrollView = detailsScrollView;
    this.divider = divider;
    this.feedImage = feedImage;
    this.feedMeta = feedMeta;
    this.feedTitle = feedTitle;
    this.foreignCount = foreignCount;
    this.foreignGroup = foreignGroup;
    this.foreignIcon = foreignIcon;
    this.foreignRv = foreignRv;
    this.foreignTitle = foreignTitle;
    this.historyGroup = historyGroup;
    this.historyText = historyText;
    this.innerCommentsGroup = innerCommentsGroup;
    this.loadingMatchParent = loadingMatchParent;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.matchParentLoadingView = matchParentLoadingView;
    this.mediaPreviewsRv = mediaPreviewsRv;
    this.noCommentsSection = noCommentsSection;
    this.opinionsChevronRight = opinionsChevronRight;
    this.opinionsContainer = opinionsContainer;
    this.opinionsCount = opinionsCount;
    this.opinionsIcon = opinionsIcon;
    this.opinionsRv = opinionsRv;
    this.opinionsRvContainer = opinionsRvContainer;
    this.opinionsTitle = opinionsTitle;
    this.opinionsTitleContainer = opinionsTitleContainer;
    this.otherSourceHeader = otherSourceHeader;
    this.otherSourceList = otherSourceList;
    this.otherSources = otherSources;
    this.previewsCount = previewsCount;
    this.previewsGroup = previewsGroup;
    this.previewsIcon = previewsIcon;
    this.previewsRvContainer = previewsRvContainer;
    this.previewsTitle = previewsTitle;
    this.reactions = reactions;
    this.reportBtn = reportBtn;
    this.sourceContainer = sourceContainer;
    this.sourceLogo = sourceLogo;
    this.sourceName = sourceName;
    this.sourceNameAndDatePanel = sourceNameAndDatePanel;
    this.tags = tags;
    this.tagsHeader = tagsHeader;
    this.tagsView = tagsView;
    this.themeLocation = themeLocation;
    this.walkWebview = walkWebview;
    this.wikiRv = wikiRv;
  }

  /**
   * Implements the ViewBinding contract, so generic code that only knows the interface can still
   * get the top-level view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is the view a caller hands to the
    // framework as its content.
    return rootView;
  }

  /**
   * Use this form when the root is not placed in a parent at inflation time.
   */
  @NonNull
  public static FragmentFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root is then created without layout parameters
    // from a parent, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when a parent is available, so the inflater can give the root layout parameters
   * that fit that parent.
   */
  @NonNull
  public static FragmentFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, so the inflater returns
    // the layout's own root and not the parent. A non-null parent still lets the inflater build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_feed_details, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands all lookup and checking to bind, so a missing view is reported the same way whether
    // the tree came from here or was inflated elsewhere.
    return bind(root);
  }

  /**
   * Also accepts a view tree inflated elsewhere. Each id below must resolve to a non-null
   * descendant of rootView, or this method throws instead of returning.
   */
  @NonNull
  public static FragmentFeedDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the code after the block can name it in the error.
    int id;
    // Each failed null check breaks out of this labeled block and skips the constructor call. The
    // only normal exit is the return at the block's end, so reaching the code after the block
    // always means a view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. When several views are
      // missing, only the first one in this order is named in the exception.
      id = R.id.banner_ad_container;
      // findChildViewById searches rootView's descendants by id. Its generic result is cast to the
      // declared type at this assignment, so a view of an unrelated class under this id throws
      // ClassCastException and does not take the missing-view path.
      MaterialCardView bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      BannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.comments_chat_bubble;
      ImageView commentsChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (commentsChatBubble == null) {
        break missingId;
      }

      id = R.id.comments_chevron_right;
      ImageView commentsChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (commentsChevronRight == null) {
        break missingId;
      }

      id = R.id.comments_count;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.comments_group;
      ConstraintLayout commentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentsGroup == null) {
        break missingId;
      }

      id = R.id.comments_rv;
      RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRv == null) {
        break missingId;
      }

      id = R.id.comments_tap_overlay;
      FrameLayout commentsTapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (commentsTapOverlay == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      // Each included sub-layout is first found as a plain View, so its presence check reads the
      // same as for ordinary views, and is then wrapped by its own binding class.
      id = R.id.connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // Any exception from ConnectionErrorBinding.bind leaves this method at once, before the
      // later ids are looked up and without reaching the missing-id message below.
      ConnectionErrorBinding binding_connectionError = ConnectionErrorBinding.bind(connectionError);

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_inner_container;
      LinearLayout contentInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentInnerContainer == null) {
        break missingId;
      }

      id = R.id.date_feed;
      TextView dateFeed = ViewBindings.findChildViewById(rootView, id);
      if (dateFeed == null) {
        break missingId;
      }

      id = R.id.details_scroll_view;
      // For this custom scroll view, a missing id and a wrong class end differently: null leads to
      // the labeled break, while a view of another class fails the cast right here.
      NestedScrollViewWithState detailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detailsScrollView == null) {
        break missingId;
      }

      id = R.id.divider;
      // With the declared type View, this lookup can only fail by returning null, never by a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feed_image;
      AppCompatImageView feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
        break missingId;
      }

      id = R.id.feed_meta;
      FlexboxLayout feedMeta = ViewBindings.findChildViewById(rootView, id);
      if (feedMeta == null) {
        break missingId;
      }

      id = R.id.feed_title;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.foreign_count;
      TextView foreignCount = ViewBindings.findChildViewById(rootView, id);
      if (foreignCount == null) {
        break missingId;
      }

      id = R.id.foreign_group;
      LinearLayout foreignGroup = ViewBindings.findChildViewById(rootView, id);
      if (foreignGroup == null) {
        break missingId;
      }

      id = R.id.foreign_icon;
      ImageView foreignIcon = ViewBindings.findChildViewById(rootView, id);
      if (foreignIcon == null) {
        break missingId;
      }

      id = R.id.foreign_rv;
      RecyclerView foreignRv = ViewBindings.findChildViewById(rootView, id);
      if (foreignRv == null) {
        break missingId;
      }

      id = R.id.foreign_title;
      TextView foreignTitle = ViewBindings.findChildViewById(rootView, id);
      if (foreignTitle == null) {
        break missingId;
      }

      id = R.id.history_group;
      LinearLayout historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.inner_comments_group;
      LinearLayout innerCommentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (innerCommentsGroup == null) {
        break missingId;
      }

      id = R.id.loading_match_parent;
      FrameLayout loadingMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingMatchParent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.match_parent_loading_view;
      LinearLayout matchParentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (matchParentLoadingView == null) {
        break missingId;
      }

      id = R.id.media_previews_rv;
      RecyclerView mediaPreviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreviewsRv == null) {
        break missingId;
      }

      id = R.id.no_comments_section;
      View noCommentsSection = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsSection == null) {
        break missingId;
      }
      // Follows the same pattern as connectionError. The view is null-checked first, then
      // IncludeNoCommentsFeedBinding.bind wraps it, and anything that call throws leaves bind
      // immediately.
      IncludeNoCommentsFeedBinding binding_noCommentsSection = IncludeNoCommentsFeedBinding.bind(noCommentsSection);

      id = R.id.opinions_chevron_right;
      ImageView opinionsChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (opinionsChevronRight == null) {
        break missingId;
      }

      id = R.id.opinions_container;
      LinearLayout opinionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (opinionsContainer == null) {
        break missingId;
      }

      id = R.id.opinions_count;
      TextView opinionsCount = ViewBindings.findChildViewById(rootView, id);
      if (opinionsCount == null) {
        break missingId;
      }

      id = R.id.opinions_icon;
      ImageView opinionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (opinionsIcon == null) {
        break missingId;
      }

      id = R.id.opinions_rv;
      RecyclerView opinionsRv = ViewBindings.findChildViewById(rootView, id);
      if (opinionsRv == null) {
        break missingId;
      }

      id = R.id.opinions_rv_container;
      LinearLayout opinionsRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (opinionsRvContainer == null) {
        break missingId;
      }

      id = R.id.opinions_title;
      TextView opinionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (opinionsTitle == null) {
        break missingId;
      }

      id = R.id.opinions_title_container;
      LinearLayout opinionsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (opinionsTitleContainer == null) {
        break missingId;
      }

      id = R.id.other_source_header;
      LinearLayout otherSourceHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherSourceHeader == null) {
        break missingId;
      }

      id = R.id.other_source_list;
      RecyclerView otherSourceList = ViewBindings.findChildViewById(rootView, id);
      if (otherSourceList == null) {
        break missingId;
      }

      id = R.id.other_sources;
      TextView otherSources = ViewBindings.findChildViewById(rootView, id);
      if (otherSources == null) {
        break missingId;
      }

      id = R.id.previews_count;
      TextView previewsCount = ViewBindings.findChildViewById(rootView, id);
      if (previewsCount == null) {
        break missingId;
      }

      id = R.id.previews_group;
      LinearLayout previewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewsGroup == null) {
        break missingId;
      }

      id = R.id.previews_icon;
      ImageView previewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewsIcon == null) {
        break missingId;
      }

      id = R.id.previews_rv_container;
      LinearLayout previewsRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewsRvContainer == null) {
        break missingId;
      }

      id = R.id.previews_title;
      TextView previewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewsTitle == null) {
        break missingId;
      }

      id = R.id.reactions;
      FlexboxLayout reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.report_btn;
      AppCompatButton reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.source_container;
      LinearLayout sourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceContainer == null) {
        break missingId;
      }

      id = R.id.source_logo;
      AppCompatImageView sourceLogo = ViewBindings.findChildViewById(rootView, id);
      if (sourceLogo == null) {
        break missingId;
      }

      id = R.id.source_name;
      TextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      id = R.id.source_name_and_date_panel;
      ConstraintLayout sourceNameAndDatePanel = ViewBindings.findChildViewById(rootView, id);
      if (sourceNameAndDatePanel == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_header;
      LinearLayout tagsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tagsHeader == null) {
        break missingId;
      }

      id = R.id.tags_view;
      FlexboxLayout tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.theme_location;
      TextView themeLocation = ViewBindings.findChildViewById(rootView, id);
      if (themeLocation == null) {
        break missingId;
      }

      id = R.id.walk_webview;
      // The CustomWebView type is enforced here. A view of any other class under walk_webview
      // fails the cast at this assignment instead of returning null.
      CustomWebView walkWebview = ViewBindings.findChildViewById(rootView, id);
      if (walkWebview == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds every local holds a non-null view, so control
      // falls through to the constructor call.
      id = R.id.wiki_rv;
      RecyclerView wikiRv = ViewBindings.findChildViewById(rootView, id);
      if (wikiRv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups pass, so a root of another
      // class throws ClassCastException rather than the missing-view exception. Arguments go in
      // positionally in the constructor's order, with the two nested bindings in place of their
      // raw views.
      return new FragmentFeedDetailsBinding((FrameLayout) rootView, bannerAdContainer,
          bannerAdView, commentsChatBubble, commentsChevronRight, commentsCount, commentsGroup,
          commentsRv, commentsTapOverlay, commentsTitle, binding_connectionError, contentContainer,
          contentInnerContainer, dateFeed, detailsScrollView, divider, feedImage, feedMeta,
          feedTitle, foreignCount, foreignGroup, foreignIcon, foreignRv, foreignTitle, historyGroup,
          historyText, innerCommentsGroup, loadingMatchParent, loadingView, mainContainer,
          matchParentLoadingView, mediaPreviewsRv, binding_noCommentsSection, opinionsChevronRight,
          opinionsContainer, opinionsCount, opinionsIcon, opinionsRv, opinionsRvContainer,
          opinionsTitle, opinionsTitleContainer, otherSourceHeader, otherSourceList, otherSources,
          previewsCount, previewsGroup, previewsIcon, previewsRvContainer, previewsTitle, reactions,
          reportBtn, sourceContainer, sourceLogo, sourceName, sourceNameAndDatePanel, tags,
          tagsHeader, tagsView, themeLocation, walkWebview, wikiRv);
    }
    // Turns the failed numeric id into its resource name, in the form package:id/entry. For
    // example, if no view carries comments_rv, id still holds R.id.comments_rv and the message
    // ends with ":id/comments_rv". The name comes from the root view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and of both inflate methods
    // are not forced to catch it. No binding object is returned when any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
