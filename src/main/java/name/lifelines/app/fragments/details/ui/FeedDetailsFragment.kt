/*
 * Shows one document in detail as a FeedDetailsView. The presenter starts loading from the
 * fragment arguments through attemptLoadData and pushes state back through the view setters. Those
 * setters fill the title, date, images, tag chips, reactions, related lists, comments and the HTML
 * or URL content of the web view. Lifecycle order matters: onViewCreated wires the lists and
 * assigns currentTheme through updateTheme, onStart configures the web view and its clients,
 * onResume refreshes the parent's bottom bar and loads the banner, and onDestroyView then
 * onDestroy tear everything down. Every navigation in the class calls
 * NavigationStack.addDestination before router.navigateTo. The parent screen is reached only
 * through the weak mainFragment reference, and the web page calls back through JsInterface.
 */
package name.lifelines.app.fragments.details.ui

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.JSON
import com.dornetia.app.models.AlternateVersion
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentMedia
import com.dornetia.app.models.DocumentTag
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.KnowledgeItem
import com.dornetia.app.models.UserBookmarkEntry
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.logEvent
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest
import dagger.hilt.android.AndroidEntryPoint
import im.delight.android.webview.AdvancedWebView
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.abs
import kotlin.math.roundToInt
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FeedMetaItemBinding
import name.lifelines.app.databinding.FeedReactionItemBinding
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.domain.data.Document
import name.lifelines.app.domain.data.DocumentCategoryDTO
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.DocumentLocationDTO
import name.lifelines.app.domain.data.DocumentTagDTO
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.domain.data.ForeignDocument
import name.lifelines.app.domain.data.PostPreview
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.extensions.feedCellFormat
import name.lifelines.app.extensions.feedDetailsFormat
import name.lifelines.app.extensions.getDp
import name.lifelines.app.extensions.getPx
import name.lifelines.app.extensions.px
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.fragments.details.adapters.CommentsAdapter
import name.lifelines.app.fragments.details.adapters.FeedMediaPreviewAdapter
import name.lifelines.app.fragments.details.adapters.ForeignAdapter
import name.lifelines.app.fragments.details.adapters.KnowledgeAdapter
import name.lifelines.app.fragments.details.adapters.OpinionsPreviewAdapter
import name.lifelines.app.fragments.details.adapters.OtherSourceAdapter
import name.lifelines.app.fragments.details.decorator.GalleryPreviewItemDecorator
import name.lifelines.app.fragments.details.presenter.FeedDetailsPresenter
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.fragments.gallery.decorator.HorizontalMarginItemDecoration
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.utils.AdConfigManager
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.BrowserView
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.utils.NestedScrollViewWithState
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.OutlineCircle
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateAiButtonEvent
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.VerticalImageSpan
import name.lifelines.app.utils.WebViewStyleConstants
import name.lifelines.app.utils.error.ConnectionError
import name.lifelines.app.extensions.navigateTo

/**
 * Implements FeedDetailsView; the tag chips are built in code rather than in the layout.
 *
 * Renders the FeedDetailsView states into the binding. Every setter writes to binding, so none may
 * run before it is assigned.
 */
@AndroidEntryPoint(MvpAppCompatFragment::class)
class FeedDetailsFragment : Hilt_FeedDetailsFragment(), FeedDetailsView {
    /**
     * Argument keys for the fragment Bundle. attemptLoadData and onResume read the same keys as
     * string literals, so changing a value here does not change which key they read.
     */
    companion object {
        const val FEED_ITEM = "feedItem"
        const val FEED_DOCUMENT = "feedDocument"
        const val FEED_DOCUMENT_CONTENT = "feedDocumentContent"
        const val COMMENT_ID = "commentId"
        const val FEED_ID = "feedId"
        const val FEED_BOOKMARK = "feedBookmark"
        const val FEED_SAVED = "feedSaved"
        const val SHARE_URL = "https://web.newsreader.example/read"
        /**
         * Spots links to in-app reading pages. Group 1 takes everything after the read path
         * segment, query included, so a link ending in read/42?x=1 yields 42?x=1. The pattern is
         * searched with find, so it may match anywhere inside the URL.
         */
        private val webContentLinkPattern: Regex = Regex("web.newsreader.example/read/(.*)")
    }


    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var foreignAdapter: ForeignAdapter

    @Inject
    lateinit var knowledgeAdapter: KnowledgeAdapter

    @Inject
    lateinit var otherSourceAdapter: OtherSourceAdapter

    @Inject
    lateinit var commentsAdapter: CommentsAdapter

    @Inject
    lateinit var mediaPreviewAdapter: FeedMediaPreviewAdapter

    @Inject
    lateinit var opinionsAdapter: OpinionsPreviewAdapter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var presenterProvider: Provider<FeedDetailsPresenter>

    @Inject
    lateinit var adConfigManager: AdConfigManager

    /**
     * Created on first access through the injected provider and held by the Moxy delegate. Its
     * documentContent, isLoaded, isWebviewLoaded and reactions are what the lifecycle methods and
     * setters below read.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Checked by openOpinions, openMediaGallery, openMediaPreviewsPopup, showComments and opinion
     * taps, and reset to false in onResume. Each check happens at call time, before any delay
     * starts.
     */
    private var isOpening: Boolean = false

    /**
     * True between onCreate and onDestroy. While it is false, feedId returns null and
     * updateReaction does nothing.
     */
    var isCreated: Boolean = false

    var fragmentPosition: Int = -1

    /**
     * Weak link to the parent screen that owns the bottom bar and vibrator. Every call through it
     * is skipped when the reference is unset or the parent has been collected.
     */
    var mainFragment: WeakReference<FragmentMainFeedDetails>? = null

    /**
     * Reads through to the presenter on every access and is never cached here, so it stays null
     * until the presenter holds a document.
     */
    val documentContent: DocumentContent? get() = presenter.documentContent

    /**
     * Built on the first showLoadingDialog call and reused afterwards. hideLoadingDialog cancels
     * it but keeps the instance.
     */
    private var loadingDialog: Dialog? = null

    private lateinit var binding: FragmentFeedDetailsBinding

    private lateinit var currentTheme: BaseTheme

    /**
     * onStart sets isLoading to false, and the web view listener's onPageFinished sets it to true.
     */
    var isLoading: Boolean = false
    var isFavorite: Boolean = false

    /**
     * webContent keeps the last raw HTML given to setContentWebview. sourceUrl is the page the
     * source-name click opens; the DocumentContent and Document setFeed overloads set it.
     */
    var webContent: String = ""
    var sourceUrl: String = ""

    /**
     * setContentWebview sets this when the HTML embeds a YouTube player. onProgressChanged then
     * hides the loading view at 80 percent instead of waiting for 100.
     */
    var isContainsYoutube: Boolean = false


    /**
     * The listener instances are kept in fields so onDestroy can detach exactly the ones that were
     * registered.
     */
    private var detailsOnScrollStateChangedListener: NestedScrollViewWithState.OnScrollStateChangedListener? = null

    private var opinionItemTouchListener: RecyclerView.OnItemTouchListener? = null

    private var foreignItemTouchListener: RecyclerView.OnItemTouchListener? = null

    private var wikiOnItemTouchListener: RecyclerView.OnItemTouchListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. Every setter assumes binding is assigned
        // from here on.
        binding = FragmentFeedDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These configure steps only attach adapters and listeners. currentTheme is first assigned
        // in updateTheme below, and tag chips, placeholders, dialogs and setContentWebViewFromUrl
        // all read it, so theme-dependent work must follow that call.
        configureRecyclerView()
        configureScrollListener()
        configureComments()
        configureKnowledgeRecyclerView()
        configureForeignRecyclerView()
        configureMediaPreviewRecyclerView()
        configureOpinionsAdapter()
        updateTheme()
        showLoadingView()

        // The media preview list gets its horizontal layout manager here, after
        // configureMediaPreviewRecyclerView has already attached its adapter.
        val llm = LinearLayoutManager(requireActivity() as Context)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        binding.mediaPreviewsRv.layoutManager = llm

        // Runs last so getAdSize can try bannerAdView's width. That width is 0 before layout, and
        // getAdSize then falls back to the screen width.
        configureBanner()
    }

    /**
     * Sizes the banner in dp. Example: a 1080 px wide, 2340 px tall screen at density 2.75, banner
     * not laid out yet. Width: 1080 / 2.75 = 392.7, rounded to 393, minus 32 gives 361 dp. Height:
     * 2340 / 2.75 = 850.9, times 0.4 = 340.4, rounded to 340 dp.
     */
    private fun getAdSize(): BannerAdSize {
        val adWidth = binding.bannerAdView.width.takeIf { it != 0 }
            ?: resources.displayMetrics.widthPixels
        val density = resources.displayMetrics.density
        val adWidthDp = ((adWidth / density).roundToInt() - 32)

        val adHeight =
            ((resources.displayMetrics.heightPixels / density) * 0.4).roundToInt()

        return BannerAdSize.fixedSize(
            requireContext(),
            adWidthDp,
            adHeight
        )
    }

    private fun configureBanner() {
        // Takes the ad unit id from the current ad configuration and falls back to a fixed string
        // when the configuration has none. Unit id and size are both set before onResume calls
        // loadAd.
        val qzDocument = adConfigManager.currentAdConfig.qzDocument ?: "YOUR_AD_UNIT_ID"
        binding.bannerAdView.setAdUnitId(qzDocument)
        binding.bannerAdView.setAdSize(getAdSize())
    }

    /**
     * Holds one inflated reaction chip per reaction id. The chips are built on the first
     * configureReactions call and reused for later updates.
     */
    private val reactionBindings = mutableMapOf<Int, FeedReactionItemBinding>()

    // Marks the fragment as loaded once the web view finishes a page
    private val listener = object : AdvancedWebView.Listener {
        override fun onPageFinished(url: String?) {
            isLoading = true
        }

        override fun onDownloadRequested(
            url: String?,
            suggestedFilename: String?,
            mimeType: String?,
            contentLength: Long,
            contentDisposition: String?,
            userAgent: String?
        ) {
        }

        override fun onExternalPageRequest(url: String?) {}

        override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {}

        override fun onPageStarted(url: String?, favicon: Bitmap?) {}
    }

    /**
     * Taps on a preview and on the "more" item are forwarded to the presenter rather than handled
     * here.
     */
    private fun configureMediaPreviewRecyclerView() {
        binding.mediaPreviewsRv.adapter = mediaPreviewAdapter

        mediaPreviewAdapter.onClick = {
            presenter.mediaPreviewItemTapped(it)
        }
        mediaPreviewAdapter.onMoreClick = {
            presenter.mediaMoreItemTapped()
        }
    }


    /**
     * Sets up the horizontal opinions strip. Taps reach the presenter unless isOpening is set,
     * items are spaced by a margin of 8 converted with getPx, and a touch listener decides whether
     * the parent may take the gesture.
     */
    private fun configureOpinionsAdapter() {
        opinionsAdapter.onClick = {
            if (!isOpening) {
                presenter.opinionTapped(it)
            }
        }

        binding.opinionsRv.adapter = opinionsAdapter

        binding.opinionsRv.addItemDecoration(
            HorizontalMarginItemDecoration(8.getPx())
        )

        // ACTION_DOWN records a start point and ACTION_UP clears it. Each ACTION_MOVE is compared
        // with that start point, not with the previous event. Example: down at (100, 200), move to
        // (90, 203). That is a leftward move with a vertical change of 3, under the threshold, so
        // if the last item is not fully visible the parent is blocked and the strip keeps the
        // swipe.
        opinionItemTouchListener = object : RecyclerView.OnItemTouchListener {

            var lastX = 0
            var lastY = 0
            // A vertical drift of 5 pixels or more hands the gesture back to the parent, so
            // vertical scrolling still works over the strip.
            val threshold = 5

            // The cast runs when this object is built, so opinionsRv must already have a
            // LinearLayoutManager at that point or construction throws.
            val layoutManager = (binding.opinionsRv.layoutManager as LinearLayoutManager)


            override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {

                when (event.action) {

                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.x.toInt()
                        lastY = event.y.toInt()
                    }

                    MotionEvent.ACTION_UP -> {
                        lastX = 0
                        lastY = 0
                    }

                    MotionEvent.ACTION_MOVE -> {

                        val moveToRight = event.x > lastX
                        val moveToLeft = event.x < lastX
                        val delY = abs(event.y - lastY)


                        // The parent is allowed again in three cases: the finger drifts
                        // vertically, it pulls right while item 0 is fully visible, or it pulls
                        // left while the last item is fully visible. With no adapter, the last
                        // index is compared with 0.
                        when {
                            // check vertical scroll
                            delY >= threshold ||
                                    // check drag to left border
                                    moveToRight && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 ||
                                    // check drag to right border
                                    moveToLeft && layoutManager.findLastCompletelyVisibleItemPosition() == binding.opinionsRv.adapter?.itemCount?.minus(
                                        1
                                    ) ?: 0 -> {
                                // allow scroll
                                binding.opinionsRv.parent?.requestDisallowInterceptTouchEvent(false)
                            }

                            else -> {

                                // disable drag
                                binding.opinionsRv.parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                }
                // Returning false leaves scrolling to the RecyclerView. The listener only steers
                // the parent through requestDisallowInterceptTouchEvent.
                return false
            }

            override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {
                // do nothing
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // do nothing
            }
        }

        // The instance is stored in a field first so onDestroy can remove the same object.
        binding.opinionsRv.addOnItemTouchListener(opinionItemTouchListener as RecyclerView.OnItemTouchListener)
    }

    /**
     * Waits 70 ms on the computation scheduler, then continues on the main thread. Analytics and
     * navigation both sit inside feedId?.let, so nothing opens while feedId is null, that is,
     * before onCreate, after onDestroy or without a loaded document.
     */
    override fun openOpinions(authorId: UUID) {
        if (isOpening) return
        Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                feedId?.let {
                    val document = it.toString()
                    AppMetrica.reportEvent("open_document_opinions", mapOf("document" to document))
                    val params = ParametersBuilder()
                    params.param("document", document)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("open_document_opinions", params.bundle)

                    val screen = Screens.Opinions(it, authorId)
                    NavigationStack.addDestination(screen)
                    router.navigateTo(screen, false)
                }
            }
    }

    /**
     * Uses the same 70 ms delay as openOpinions, but the gallery opens even when feedId is null;
     * only the two analytics events depend on it.
     */
    override fun openMediaGallery(previews: List<DocumentMedia>, position: Int) {
        if (isOpening) return
        Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                feedId?.let {
                    val document = it.toString()
                    AppMetrica.reportEvent("open_gallery", mapOf("document" to document))
                    val params = ParametersBuilder()
                    params.param("document", document)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("open_gallery", params.bundle)
                }

                val screen = Screens.Gallery(previews, position)
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)
            }
    }

    /**
     * Works like openMediaGallery but opens Screens.GalleryPreview with the whole list and no
     * start position.
     */
    override fun openMediaPreviewsPopup(previews: List<DocumentMedia>) {
        if (isOpening) return
        Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                feedId?.let {
                    val document = it.toString()
                    AppMetrica.reportEvent("open_gallery_preview", mapOf("document" to document))
                    val params = ParametersBuilder()
                    params.param("document", document)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("open_gallery_preview", params.bundle)
                }

                val screen = Screens.GalleryPreview(previews)
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)
            }
    }

    /**
     * The layout, transparent window background and no-cancel-on-outside-touch setting are applied
     * once, when the dialog is first built.
     */
    override fun showLoadingDialog() {
        if (loadingDialog == null) {

            loadingDialog = Dialog(requireContext())
            loadingDialog?.setContentView(R.layout.dialog_loading)
            loadingDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            loadingDialog?.setCanceledOnTouchOutside(false)
        }

        loadingDialog?.show()
    }

    /**
     * Does nothing when no dialog has been built yet.
     */
    override fun hideLoadingDialog() {

        loadingDialog?.cancel()
    }

    /**
     * Opens comments at once, without the 70 ms delay the other openers use. commentId is passed
     * through as given, null included.
     */
    override fun showComments(feedId: UUID, commentId: Long?) {
        if (isOpening) return
        val screen = Screens.Comments(feedId.toString(), commentId)
        NavigationStack.addDestination(screen)
        router.navigateTo(screen, false)
    }

    /**
     * Called when the Fragment is visible to the user.
     */
    override fun onStart() {
        super.onStart()
        // Both adapters are attached again on every start. configureRecyclerView has already
        // attached otherSourceAdapter once.
        binding.otherSourceList.adapter = otherSourceAdapter
        binding.commentsRv.adapter = commentsAdapter

        // Every start shows the loading view and resets isLoading. onProgressChanged, or onResume
        // for an already loaded page, hides the loading view again.
        isLoading = false
        binding.loadingView.visibility = View.VISIBLE
        // The web view is not a scroll container and its scroll bars are hidden. Wide pages fit
        // the screen width through useWideViewPort with loadWithOverviewMode, and TEXT_AUTOSIZING
        // lets the engine enlarge small text.
        binding.walkWebview.setScrollContainer(false)
        binding.walkWebview.isHorizontalScrollBarEnabled = false
        binding.walkWebview.isVerticalScrollBarEnabled = false
        binding.walkWebview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.walkWebview.settings.loadWithOverviewMode = true
        binding.walkWebview.settings.useWideViewPort = true
        binding.walkWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        binding.walkWebview.isScrollbarFadingEnabled = false
        binding.walkWebview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // There are two overloads because older platform versions call the String form and newer
        // ones the WebResourceRequest form. Both run the same routing.
        binding.walkWebview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, urlNewString: String?): Boolean {
                urlNewString?.apply {
                    // URLs with this prefix return false and load inside the web view itself.
                    // Every other link is logged as click_content_link and then handled by the
                    // app.
                    if (startsWith("https://web-newsfeed.translate.example")) {
                        return false
                    }
                    val eventParams = mapOf("url" to this)
                    AppMetrica.reportEvent("click_content_link", eventParams)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("click_content_link",
                        ParametersBuilder().apply {
                            eventParams.forEach { key, value: String -> param(key, value) }
                        }.bundle
                    )
                    // Links to other app content open inside the app, everything else in the browser
                    val contentId = webContentLinkPattern.find(this)?.groupValues?.get(1)
                    // Example: a link containing the read path followed by 42 opens FeedDetails
                    // for 42 inside the app. A link without that path, or with nothing after it,
                    // goes to BrowserView. Either way the method returns true, so the web view
                    // does not follow the link itself.
                    if (contentId.isNullOrEmpty()) {
                        BrowserView.launchUrl(requireContext(), this)
                    } else {
                        val screen = Screens.FeedDetails(contentId)
                        NavigationStack.addDestination(screen)
                        router.navigateTo(screen, false)
                    }
                    return true
                }
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // Same routing as the String overload. A null request or null URL falls through
                // and returns false.
                request?.url?.toString()?.apply {
                    if (startsWith("https://web-newsfeed.translate.example")) {
                        return false
                    }
                    val eventParams = mapOf("url" to this)
                    AppMetrica.reportEvent("click_content_link", eventParams)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("click_content_link",
                        ParametersBuilder().apply {
                            eventParams.forEach { key, value: String -> param(key, value) }
                        }.bundle
                    )
                    val contentId = webContentLinkPattern.find(this)?.groupValues?.get(1)
                    if (contentId.isNullOrEmpty()) {
                        BrowserView.launchUrl(requireContext(), this)
                    } else {
                        val screen = Screens.FeedDetails(contentId)
                        NavigationStack.addDestination(screen)
                        router.navigateTo(screen, false)
                    }
                    return true
                }
                return false
            }
        }

        // Handles full-screen video. The page's custom view is laid over the activity's decor view
        // and removed again when the page asks to hide it.
        binding.walkWebview.webChromeClient = object : WebChromeClient() {
            // Saved so onHideCustomView can restore the system UI flags and the orientation that
            // were active before full screen.
            private var mCustomView: View? = null
            private var mCustomViewCallback: CustomViewCallback? = null
            private var mOriginalSystemUiVisibility = 0
            private var mOriginalOrientation = 0

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Example: at progress 85 the loading view hides only when the page embeds
                // YouTube; otherwise it waits for 100. Setting presenter.isWebviewLoaded lets
                // onResume hide the loading view when the user comes back to the screen.
                if ((isContainsYoutube && newProgress >= 80) || newProgress == 100) {
                    binding.loadingView.visibility = View.GONE
                    presenter.isWebviewLoaded = true
                }
            }

            // Removes the custom view, restores the saved system UI flags and orientation, then
            // reports through the callback that full screen has ended.
            override fun onHideCustomView() {
                Log.d("FeedDetails", "onHideCustomView start")
                (activity?.window?.decorView as FrameLayout).removeView(mCustomView)
                mCustomView = null
                activity?.window?.decorView?.systemUiVisibility = mOriginalSystemUiVisibility
                activity?.requestedOrientation = mOriginalOrientation
                mCustomViewCallback?.onCustomViewHidden()
                mCustomViewCallback = null
                Log.d("FeedDetails", "onHideCustomView end")
            }

            // A second show request while a custom view is already up hides the current one. The
            // new view is dropped, not shown.
            override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
                Log.d("FeedDetails", "onShowCustomView start")
                if (mCustomView != null) {
                    onHideCustomView()
                    Log.d("FeedDetails", "onShowCustomView end")
                    return
                }
                mCustomView = paramView
                mOriginalSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
                // The orientation read and the decor-view cast use activity!!, so this throws when
                // the fragment is detached.
                mOriginalOrientation = activity!!.requestedOrientation
                mCustomViewCallback = paramCustomViewCallback
                // The two -1 values are MATCH_PARENT, so the custom view covers the whole decor
                // view.
                with (activity!!.window.decorView as FrameLayout) {
                    addView(mCustomView, FrameLayout.LayoutParams(-1, -1))
                }
                // Full-screen immersive mode while the custom view is shown
                with(activity) {
                    this?.window?.decorView?.systemUiVisibility = 3846
                }
                Log.d("FeedDetails", "onShowCustomView end")
            }
        }
        // JavaScript is enabled so page scripts can call JsInterface, exposed to the page under
        // the name NativeApp. The interface holds this fragment only through a WeakReference.
        binding.walkWebview.settings.javaScriptEnabled = true
        binding.walkWebview.addJavascriptInterface(JsInterface(WeakReference(this)), "NativeApp")
        // The feed image height comes from Utils.calculateFeedImageWidth applied to the display
        // width in dp. defaultDisplay!! throws if the activity or its window manager is missing.
        val layoutParams = binding.feedImage.layoutParams
        layoutParams.height = Utils.calculateFeedImageWidth(activity?.windowManager?.defaultDisplay!!.width.getDp(), false)
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     */
    override fun onResume() {
        super.onResume()

        // Coming back to this screen re-enables the guarded open actions.
        isOpening = false

        // Shows the offline error only when three things hold: no network, no saved-copy argument,
        // and the presenter has not loaded yet. A document that is already loaded stays visible
        // offline.
        if (!Utils.isNetworkConnected(requireActivity().applicationContext) && arguments?.getString("feedSaved") == null &&
                !presenter.isLoaded
        ) {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
        }

        // Refreshes the parent's reaction icon without animation, then enables its action buttons
        // only once the presenter has loaded.
        updateBottomNavigationReactionIcon()

        actionBottomButtonEnabled(presenter.isLoaded)

        // With a document in memory, the bookmark flag comes from the document. A loading view
        // that is still visible is hidden if the page had already finished loading. Without a
        // document, the flag resets to false.
        if (documentContent != null) {
            // update bookmark button
            updateBookmarkButton(documentContent?.bookmark ?: false)
            if (presenter.isWebviewLoaded && binding.loadingView.visibility == View.VISIBLE) {
                binding.loadingView.visibility = View.GONE
            }
            actionBottomButtonEnabled(presenter.isLoaded)
        } else {
            updateBookmarkButton(false)
        }
        // loadAd always runs on the main looper; when called from another thread it is posted
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            binding.bannerAdView.loadAd(AdRequest.Builder().build())
        } else {
            Handler(Looper.getMainLooper()).post {
                binding.bannerAdView.loadAd(AdRequest.Builder().build())
            }
        }
        // Tells bus subscribers whether this document has AI commands. A null or empty list sends
        // false.
        documentContent?.let {
            bus.post(UpdateAiButtonEvent(documentId = it.id, visibility = it.aiCommands?.isNotEmpty() ?: false))
        }
    }

    /**
     * Runs after onDestroyView. presenter.onDestroyView is called here, and the binding cleanup
     * below runs only if binding was ever inflated.
     */
    override fun onDestroy() {
        isCreated = false
        presenter.onDestroyView()
        if (this::binding.isInitialized) {
            // A no-op listener replaces the stored one, so the scroll view stops referring to
            // detailsOnScrollStateChangedListener.
            binding.detailsScrollView.setOnScrollStateChangedListener(object : NestedScrollViewWithState.OnScrollStateChangedListener {
                override fun onScrollStateChanged(view: NestedScrollViewWithState, newState: Int) {}
            })
            // Removes the same touch-listener instances that the configure methods registered.
            foreignItemTouchListener?.let { binding.foreignRv.removeOnItemTouchListener(it) }
            wikiOnItemTouchListener?.let { binding.wikiRv.removeOnItemTouchListener(it) }
            opinionItemTouchListener?.let { binding.opinionsRv.removeOnItemTouchListener(it) }

            // Clearing click listeners and adapter callbacks drops the lambdas that reach back
            // into this fragment. Tag chips also get a long-click listener that returns false.
            binding.sourceName.setOnClickListener(null)
            binding.connectionError.btnRefresh.setOnClickListener(null)
            binding.commentsTapOverlay.setOnClickListener(null)
            binding.opinionsTitleContainer.setOnClickListener(null)
            binding.tagsView.forEach {
                if (it is TextView) {
                    it.setOnClickListener(null)
                    it.setOnLongClickListener { false }
                }
            }

            // opinionsAdapter loses both its data and its callback, while knowledgeAdapter loses
            // only its callback.
            opinionsAdapter.clear()
            opinionsAdapter.onClick = null
            knowledgeAdapter.onClick = null

            // Setting each adapter to null detaches it from its RecyclerView.
            binding.opinionsRv.adapter = null
            binding.otherSourceList.adapter = null
            binding.commentsRv.adapter = null
            binding.mediaPreviewsRv.adapter = null
            binding.foreignRv.adapter = null

            // Children are removed last, after every listener tied to them is gone.
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

/**
     * Очистка экрана при закрытии
     */
    override fun onDestroyView() {
        // Teardown order: the page listener and the JavaScript bridge go first so no callback
        // reaches the fragment. Loading then stops and cache, history and content are cleared.
        // destroy comes last because the web view cannot be used after it.
        binding.walkWebview.setListener(activity, null)
        binding.walkWebview.removeJavascriptInterface("NativeApp")
        // An empty client replaces the routing client, so stray URL loads no longer navigate or
        // log events.
        binding.walkWebview.webViewClient = object : WebViewClient() {}
        binding.walkWebview.webChromeClient = null
        binding.walkWebview.stopLoading()
        binding.walkWebview.clearCache(true)
        binding.walkWebview.clearHistory()
        binding.walkWebview.clearView()
        binding.walkWebview.removeAllViews()
        binding.walkWebview.destroy()

        // Removes the inflated children from root. onDestroy runs its own cleanup on the same
        // binding afterwards.
        binding.root.removeAllViews()
        super.onDestroyView()
    }

    /**
     * Starting point for loading. Without network and without a saved-copy argument, it only shows
     * the error and never calls attemptLoadData.
     */
    override fun onPresenterAttached() {
        // Без сети показываем ошибку, если документ не сохранён локально
        if (!Utils.isNetworkConnected(requireActivity().applicationContext)
            && arguments?.getString("feedSaved") == null
        ) {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
            return
        }
        // attemptLoadData picks one argument key and makes the matching presenter call.
        attemptLoadData()
    }

    /**
     * Hides both loading layers and the content, fills the error panel from errorType, and wires
     * the retry button. Retry calls attemptLoadData directly, and that method's online branches
     * check the network again.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.loadingView.visibility = View.GONE
        binding.loadingMatchParent.visibility = View.GONE
        binding.detailsScrollView.visibility = View.GONE

        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title
        binding.connectionError.icon.setImageResource(errorType.icon)

        binding.connectionError.root.visibility = View.VISIBLE
        binding.connectionError.btnRefresh.setOnClickListener {
            hideConnectionErrorWindow()
            attemptLoadData()
        }
    }

    /**
     * Only restores the content and hides the error panel. The loading layers stay hidden until
     * something shows them again.
     */
    override fun hideConnectionErrorWindow() {
        binding.detailsScrollView.visibility = View.VISIBLE
        binding.connectionError.root.visibility = View.GONE
    }


    /**
     * Диалоговое окно при ошибке добавления в избранное
     */
    override fun showAddToFavoritesErrorDialog() {
        showAddToFavoritesAlertDialog()
    }

    override fun showLoadingView() {
        binding.loadingMatchParent.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingMatchParent.visibility = View.GONE
    }

    /**
     * Looks up the reaction from presenter.userReactionId and passes playAnimation straight to the
     * parent.
     */
    override fun updateBottomNavigationReactionIcon(playAnimation: Boolean) {
        mainFragment?.get()?.setReactionIcon(
            Reaction.getReactionById(presenter.userReactionId),
            playAnimation
        )
    }

    /**
     * Does nothing when mainFragment is unset or has been collected.
     */
    override fun actionBottomButtonEnabled(enabled: Boolean) {
        mainFragment?.get()?.actionBottomButtonsEnabled(enabled)
    }

    /**
     * Only stores the flag and redraws no view. isFavorite is public for other code to read.
     */
    override fun updateBookmarkButton(isFavorite: Boolean) {
        this.isFavorite = isFavorite
    }

    /**
     * The report button shows its sent label for 3 seconds, then switches back to its default
     * label on the main thread.
     */
    override fun changeReportText() {
        binding.reportBtn.text = "Отправлено!"
        Completable.timer(3, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.reportBtn.text = "Проблема"
            }
    }

    /**
     * Настраиваем кнопку "Проблема"
     */
    private fun configureReportButton() {
        // Makes the report button visible and sends its taps to presenter.report.
        binding.reportBtn.visibility = View.VISIBLE
        binding.reportBtn.setOnClickListener {
            presenter.report()
        }
    }

    /**
     * The public methods below forward to the presenter or toggle the visibility of the date line.
     */
    fun setFavorites() {
        presenter.setFavorites()
    }

    fun hideDates(){
        binding.dateFeed.visibility = View.GONE
    }

    fun showDates(){
        binding.dateFeed.visibility = View.VISIBLE
    }

    /**
     * Настройка RecyclerView foreignRv
     */

    private fun configureForeignRecyclerView() {
        // Horizontal list of foreign documents with its own touch rule; tapping an item opens that
        // document inside the app.
        binding.foreignRv.adapter = foreignAdapter
        val llm = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.foreignRv.layoutManager = llm

        // Between events, dx and dy hold the previous event's coordinates. During ACTION_MOVE they
        // briefly hold the change since that event.
        foreignItemTouchListener = object : RecyclerView.OnItemTouchListener {
            var dx = 0
            var dy = 0
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                when (e.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // Example: previous x of 300 and current x of 280 give dx = -20, a
                        // leftward swipe.
                        dx = e.x.toInt() - dx
                        dy = e.y.toInt() - dy

                        // Ищем, показываем ли мы первый или последний элемент списка
                        val lastVisibleItem = llm.findLastCompletelyVisibleItemPosition()
                        val firstVisibleItem = llm.findFirstCompletelyVisibleItemPosition()

                        // При движении налево, когда показываем первый элемент, мы даем свайпнуть
                        if ((lastVisibleItem != binding.foreignRv.adapter?.itemCount!! - 1 && dx < 0) || (
                                    firstVisibleItem != 0 && dx > 0))
                            // The parent is blocked when swiping left while the last item is not
                            // fully visible, or right while the first item is not fully visible.
                            // The listener never unblocks it. The adapter!! throws if the list has
                            // no adapter.
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Coordinates are stored after every event, not only moves, so ACTION_DOWN sets
                // the baseline for the first move.
                dx = e.x.toInt()
                dy = e.y.toInt()
            }

            // Interception is used only to observe events; returning false leaves the touches with
            // the list.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                onTouchEvent(rv, e)
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        binding.foreignRv.addOnItemTouchListener(foreignItemTouchListener as RecyclerView.OnItemTouchListener)
        // Opens the tapped foreign document inside the app and logs the open with source
        // related_foreign.
        foreignAdapter.onClick = {
            // Переход
            AppMetrica.reportEvent(
                "open_details", mapOf(
                    "document" to it.toString(),
                    "source" to "related_foreign"
                )
            )

            FirebaseAnalytics.getInstance(requireContext()).logEvent("open_details") {
                param("document", it.toString())
                param("source", "related_foreign")
            }

            val screen = Screens.FeedDetails(it.toString())
            NavigationStack.addDestination(screen)
            router.navigateTo(screen, false)
        }
    }


    private fun configureKnowledgeRecyclerView() {
        binding.wikiRv.adapter = knowledgeAdapter
        // The touch listener below uses this local manager for its visibility checks, not its own
        // layoutManager property.
        val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.wikiRv.layoutManager = linearLayoutManager

        // Keeps horizontal swipes inside the list unless the move is vertical or runs past either end
        wikiOnItemTouchListener = object : RecyclerView.OnItemTouchListener {
            var lastX = 0
            var lastY = 0
            val threshold = 5
            val layoutManager = binding.wikiRv.layoutManager as LinearLayoutManager

            override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.x.toInt()
                        lastY = event.y.toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        lastX = 0
                        lastY = 0
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val left = event.x < lastX
                        val right = event.x > lastX
                        val delta = Math.abs(event.y - lastY)
                        // Example at the start of the list: with item 0 fully visible and the
                        // finger moving right, the first test fails and the parent may take the
                        // gesture. Moving left at the same spot, with more items ahead, blocks the
                        // parent.
                        if (delta < threshold && (!right || linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0)) {
                            // With no adapter, the last index is taken as 0.
                            if (!left || linearLayoutManager.findLastCompletelyVisibleItemPosition() != (binding.wikiRv.adapter?.let { it.itemCount - 1 } ?: 0)) {
                                binding.wikiRv.parent?.requestDisallowInterceptTouchEvent(true)
                                return false
                            }
                        }
                        binding.wikiRv.parent?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
                return false
            }

            override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }

        binding.wikiRv.addOnItemTouchListener(wikiOnItemTouchListener as RecyclerView.OnItemTouchListener)

        // Items with a documentId open inside the app; the others open their url in BrowserView.
        // Each path logs its own event.
        knowledgeAdapter.onClick = {
            if (it.documentId != null) {
                val screen = Screens.FeedDetails(it.documentId.toString())
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)

                AppMetrica.reportEvent("open_knowledge", mapOf(Pair("document", it.documentId.toString()), Pair("source", "details")))
                FirebaseAnalytics.getInstance(requireContext()).logEvent("open_knowledge") {
                    param("document", it.documentId.toString())
                    param("source", "details")
                }
            } else {
                context?.let { ctx -> BrowserView.launchUrl(ctx, it.url) }

                AppMetrica.reportEvent("open_wiki", mapOf(Pair("source", "details"), Pair("url", it.url)))
                FirebaseAnalytics.getInstance(requireContext()).logEvent("open_wiki") {
                    param("source", "details")
                    param("url", it.url)
                }
            }
        }
    }

    /**
     * The theme's primary colour is applied through spans to the title and message, and, once
     * shown, to the positive button and the window. With cancelable off, only the OK button closes
     * the dialog.
     */
    private fun showAddToFavoritesAlertDialog() {
        val titleStr = resources.getText(R.string.error)
        val title = SpannableString(titleStr)
        title.setSpan(ForegroundColorSpan(currentTheme.textPrimaryColor()), 0, title.length, 0)

        val messageStr = resources.getText(R.string.cant_add_to_favs)
        val message = SpannableString(messageStr)
        message.setSpan(ForegroundColorSpan(currentTheme.textPrimaryColor()), 0, message.length, 0)

        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
            .create()

        // Button styling waits for the show listener because getButton returns null until the
        // dialog has been shown.
        dialog.setOnShowListener {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setTextColor(currentTheme.textPrimaryColor())
            dialog.window?.setTitleColor(currentTheme.textPrimaryColor())
            dialog.window?.setBackgroundDrawableResource(currentTheme.alertDialogBackgroundDrawable())
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Uses only the first key present, in this order: feedDocumentContent, feedSaved,
     * feedBookmark, feedItem, feedId, feedDocument. The first two load without a network check;
     * the others show the offline error instead of loading. When none of the keys is present,
     * nothing happens.
     */
    private fun attemptLoadData() {
        when {
            arguments?.getString("feedDocumentContent") != null -> {
                // JSON payloads are parsed with Gson; a malformed string makes fromJson throw.
                val doc = JSON().gson.fromJson(arguments?.getString("feedDocumentContent"), DocumentContent::class.java)
                presenter.initFromDocumentContent(doc)

                if (arguments?.containsKey("commentId") == true) {
                    // commentId is stored as a string and converted here. A missing value throws
                    // at !!, and a non-numeric one throws NumberFormatException.
                    val commentId = requireArguments().getString("commentId")!!.toLong()
                    showComments(doc.id, commentId)
                }
            }
            // UUID.fromString throws on a malformed id; the feedId branch below behaves the same
            // way.
            arguments?.getString("feedSaved") != null ->
                presenter.initFromSaved(UUID.fromString(arguments?.getString("feedSaved")))
            arguments?.getString("feedBookmark") != null -> {
                val bookmarkEntry = JSON().gson.fromJson(arguments?.getString("feedBookmark"), UserBookmarkEntry::class.java)

                if (Utils.isNetworkConnected(requireActivity())) {
                    presenter.initFromBookmark(bookmarkEntry)
                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
            arguments?.getString("feedItem") != null -> {
                val feedItem = JSON().gson.fromJson(arguments?.getString("feedItem"), FeedItem::class.java)

                if (Utils.isNetworkConnected(requireActivity())) {
                    presenter.initFromItem(feedItem)
                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
            arguments?.getString("feedId") != null -> {
                val feedId = arguments?.getString("feedId")

                if (Utils.isNetworkConnected(requireActivity())) {
                    Log.d("FeedDetailsFragment", "LOADING DATA $feedId")
                    presenter.loadData(UUID.fromString(feedId))

                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
            arguments?.getString("feedDocument") != null -> {
                val feedDocument = JSON().gson.fromJson(arguments?.getString("feedDocument"), Document::class.java)

                if (Utils.isNetworkConnected(requireActivity())) {
                    presenter.initFromDocument(feedDocument)
                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
        }
    }

    /**
     * An empty list hides the whole group. Otherwise the adapter data, the count and the group
     * visibility are updated together.
     */
    override fun setForeignDocuments(foreignDocuments: List<ForeignDocument>) {
        if (foreignDocuments.isNotEmpty()) {
            foreignAdapter.setData(foreignDocuments)
            binding.foreignCount.text = foreignDocuments.size.toString()
            binding.foreignGroup.visibility = View.VISIBLE
        } else {
            binding.foreignGroup.visibility = View.GONE
        }
    }

    /**
     * Applies the current theme colours, font sizes and backgrounds to the views of the
     * feed details screen.
     */
    private fun updateTheme() {
        // This is the only place currentTheme is assigned. Tag chips, image placeholders, the
        // favourites dialog and setContentWebViewFromUrl read it, so this must run before any of
        // them.
        currentTheme = themeManager.getCurrentTheme()
        binding.loadingView.setBackgroundColor(currentTheme.detailsBackgroundColor())
        // The web view's minimum font size follows the user's font setting.
        binding.walkWebview.settings.minimumFontSize = themeManager.getCurrentFontSize().textSize()
        binding.root.setBackgroundColor(currentTheme.detailsBackgroundColor())

        binding.contentContainer.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.walkWebview.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.contentInnerContainer.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.bannerAdContainer.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.sourceName.setTextColor(currentTheme.purple())
        binding.dateFeed.setTextColor(currentTheme.textDateDetailsColor())
        binding.feedTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.themeLocation.setTextColor(currentTheme.textDateDetailsColor())
        binding.otherSources.setTextColor(currentTheme.textDateColor())
        binding.foreignTitle.setTextColor(currentTheme.textDateColor())
        binding.foreignCount.setTextColor(currentTheme.textDateColor())
        binding.divider.setBackgroundColor(currentTheme.dividerColor())
        binding.feedTitle.textSize = themeManager.getCurrentFontSize().titleSize().toFloat()
        binding.tags.setTextColor(currentTheme.textDateColor())
        binding.sourceNameAndDatePanel.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.detailsScrollView.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.connectionError.root.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.feedImage.setImageResource(currentTheme.placeholder())
        binding.matchParentLoadingView.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.loadingMatchParent.setBackgroundColor(currentTheme.detailsBackgroundColor())

        binding.commentsChevronRight.setColorFilter(currentTheme.textPrimaryColor())
        binding.commentsTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.commentsCount.setTextColor(currentTheme.textPrimaryColor())

        binding.opinionsCount.setTextColor(currentTheme.textPrimaryColor())
        binding.opinionsTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.opinionsContainer.setBackgroundColor(currentTheme.detailsBackgroundColor())

        binding.opinionsChevronRight.setColorFilter(currentTheme.textPrimaryColor())

        binding.noCommentsSection.noCommentsText.setTextColor(currentTheme.textPrimaryColor())
        binding.noCommentsSection.btnWriteComment.setTextColor(currentTheme.writeCommentsTextColor())
        binding.noCommentsSection.btnWriteComment.setBackgroundResource(currentTheme.writeCommentsBackground())
        binding.noCommentsSection.btnWriteComment.setOutlineProvider(
            OutlineCircle()
        )
        binding.noCommentsSection.noCommentContainer.setBackgroundResource(
            currentTheme.commentBackground()
        )

        binding.commentsRv.setBackgroundColor(currentTheme.detailsBackgroundColor())

        binding.previewsTitle.setTextColor(currentTheme.textDateColor())
    }

    /**
     * Tapping the comments area opens comments only once documentContent is known.
     */
    private fun configureComments() {
        binding.commentsTapOverlay.setOnClickListener {
            documentContent?.let {
                showComments(it.id)
            }
        }
    }

    /**
     * Maps the scroll view's int states onto START and END and ignores repeats. detailed flips to
     * false when scrolling starts and back to true when it settles.
     */
    private fun configureScrollListener() {
        // Tracks whether the details part is currently open
        var detailed = true
        detailsOnScrollStateChangedListener = object : NestedScrollViewWithState.OnScrollStateChangedListener {

            var prevState: NestedScrollViewWithState.State = NestedScrollViewWithState.State.START

            override fun onScrollStateChanged(scrollView: NestedScrollViewWithState, scrollState: Int) {
                // The view reports Int states: a touch scroll or fling is START, idle is END.
                val state = if (scrollState == NestedScrollViewWithState.SCROLL_STATE_IDLE) NestedScrollViewWithState.State.END else NestedScrollViewWithState.State.START
                // Repeated states return early, so only real transitions reach the when block.
                if (state == prevState) return
                prevState = state

                when (state) {
                    NestedScrollViewWithState.State.START -> {
                        if (detailed) {
                            detailed = false
                        }
                    }
                    NestedScrollViewWithState.State.END -> {
                        if (!detailed) {
                            detailed = true
                        }
                    }
                    else -> {}
                }
            }
        }
        // The listener is kept in a field so onDestroy can replace it with a no-op listener.
        binding.detailsScrollView.setOnScrollStateChangedListener(detailsOnScrollStateChangedListener!!)
    }

    /**
     * Vertical list of other sources. Tapping one opens it inside the app, and the open is logged
     * with source alternate only after navigation has started.
     */
    private fun configureRecyclerView() {
        with(binding.otherSourceList) {
            adapter = otherSourceAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        otherSourceAdapter.onClick = { feedId ->
            val destination = Screens.FeedDetails(feedId.toString())
            NavigationStack.addDestination(destination)
            router.navigateTo(destination, false)
            AppMetrica.reportEvent("open_details", mapOf(
                    "document" to feedId.toString(),
                    "source" to "alternate"
            ))

            FirebaseAnalytics.getInstance(requireContext()).logEvent("open_details", bundleOf(
                    "document" to feedId.toString(),
                    "source" to "alternate"
            ))
        }
    }

    /**
     * Rebuilds the chip row from scratch: category, then location, then each tag. All chips are
     * TextViews sharing the tag background tinted by the theme. Category and location use the
     * accent colour; tags use the primary text colour and copy their name on long press. A null
     * argument simply skips its chips.
     */
    private fun configureTags(
        category: DocumentCategory?,
        location: DocumentLocation?,
        tags: List<DocumentTag>?
    ) {
        with(binding.tagsView) {
            // Clearing first keeps repeated setFeed calls from stacking duplicate chips.
            removeAllViews()
            category?.let {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                tagView.setTextColor(currentTheme.purple())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                // Margins are set after addView because a new TextView has no layout params until
                // its parent supplies them. The cast needs tagsView to supply margin params.
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)

                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedCategory(it.id, it.name))
                    router.navigateTo(Screens.FeedCategory(it.id, it.name), false)
                }
            }

            location?.let {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                tagView.setTextColor(currentTheme.purple())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)

                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedLocation(it.id, it.name))
                    router.navigateTo(Screens.FeedLocation(it.id, it.name), false)
                }
            }

            tags?.forEach {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                tagView.setTextColor(currentTheme.textPrimaryColor())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)
                // A long press copies the tag name to the clipboard and shows a toast. Returning
                // true consumes the press, so the click listener does not fire as well.
                tagView.setOnLongClickListener { view ->
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("LifeLines tag", it.name))
                    Toast.makeText(requireContext(), R.string.tag_copied, Toast.LENGTH_SHORT).show()

                    true
                }
                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedTag(it.id, it.name))
                    router.navigateTo(Screens.FeedTag(it.id, it.name), false)
                }
            }
        }
    }

    /**
     * Builds the same chips as the model overload, for the DTO types that setFeed(FeedDetailsDTO)
     * passes.
     */
    private fun configureTags(
            category: DocumentCategoryDTO?,
            location: DocumentLocationDTO?,
            tags: List<DocumentTagDTO>?
    ) {
        with(binding.tagsView) {
            removeAllViews()
            category?.let {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                tagView.setTextColor(currentTheme.purple())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)

                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedCategory(it.id, it.name))
                    router.navigateTo(Screens.FeedCategory(it.id, it.name), false)
                }
            }

            location?.let {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                tagView.setTextColor(currentTheme.purple())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)

                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedLocation(it.id, it.name))
                    router.navigateTo(Screens.FeedLocation(it.id, it.name), false)
                }
            }

            tags?.forEach {
                val tagView = TextView(this@FeedDetailsFragment.context)
                tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed )
                tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                tagView.setPadding(16.px, 6.px, 16.px, 6.px)
                tagView.setTextColor(currentTheme.textPrimaryColor())
                tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tagView.text = it.name
                addView(tagView)
                (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(4.px, 0.px, 4.px, 10.px)
                tagView.setOnLongClickListener { view ->
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("LifeLines tag", it.name))
                    Toast.makeText(requireContext(), R.string.tag_copied, Toast.LENGTH_SHORT).show()

                    true
                }
                tagView.setOnClickListener { view ->
                    NavigationStack.addDestination(Screens.FeedTag(it.id, it.name))
                    router.navigateTo(Screens.FeedTag(it.id, it.name), false)
                }
            }
        }
    }


    /**
     * Shows up to three reactions with the highest non-zero counts, largest first. Bindings are
     * inflated only while reactionBindings is empty, so a reaction id missing from that first list
     * never gets a chip later.
     */
    override fun configureReactions(reactions: List<Reaction>) {
        // sortedBy sorts ascending and asReversed flips the order, so counts 2, 9, 5 become 9, 5,
        // 2.
        val reactionsSorted = reactions.sortedBy { reaction -> reaction.count }.asReversed()
        if (reactionBindings.isEmpty()) {
            reactionsSorted.forEachIndexed { position, reaction ->
                val itemBinding = FeedReactionItemBinding
                    .inflate(
                        layoutInflater,
                        binding.reactions,
                        false
                    )
                // Each chip starts on its reaction's resting frame.
                itemBinding.icon.setAnimation(reaction.fileName)
                itemBinding.text.text = reaction.count.toString()
                itemBinding.icon.frame = reaction.frame
                reactionBindings[reaction.id] = itemBinding

                // The click first sends the reaction to updateReaction, then reads
                // presenter.userReactionId. The animation plays only when that id differs from
                // this reaction at that moment. A haptic tap from the parent follows in either
                // case.
                itemBinding.root.setOnClickListener {
                    updateReaction(reaction.id)
                    val isEqual = presenter.userReactionId == reaction.id
                    if (!isEqual) {
                        // The animation runs from the resting frame to the end. The listener stops
                        // it on repeat, snaps back to the resting frame on end and then removes
                        // itself.
                        itemBinding.icon.setMinFrame(reaction.frame)
                        itemBinding.icon.setMaxProgress(1.0f)
                        // Older listeners are cleared first, so repeated taps do not leave several
                        // listeners on the same view.
                        itemBinding.icon.removeAllAnimatorListeners()
                        itemBinding.icon.addAnimatorListener(
                            object : AnimatorListener {
                                override fun onAnimationCancel(p0: Animator) {}
                                override fun onAnimationStart(p0: Animator) {}
                                override fun onAnimationRepeat(p0: Animator) {
                                    itemBinding.icon.cancelAnimation()
                                }

                                override fun onAnimationEnd(p0: Animator) {
                                    itemBinding.icon.frame = reaction.frame
                                    itemBinding.icon.removeAnimatorListener(this)
                                }
                            }
                        )
                        itemBinding.icon.playAnimation()
                    }
                    // Android 10 and later use the parent's vibration effect; older versions
                    // vibrate the parent's vibrator for 20 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mainFragment?.get()?.startReactionChosenVibrationEffect()
                    } else {
                        mainFragment?.get()?.vibrator?.vibrate(20)
                    }
                }
            }
        }
        // Example: counts 12, 5, 3, 0 keep 12, 5 and 3. Counts 4, 0 keep only 4, because zero
        // counts are filtered out after the first three are taken.
        val maxReactionsCount = if (reactionsSorted.size < 3) {
            reactionsSorted.size
        } else {
            3
        }

        val filteredReactions = reactionsSorted.subList(0, maxReactionsCount).filter { reaction ->
            reaction.count != 0
        }

        val sortedActiveViews = mutableListOf<Pair<Int, FeedReactionItemBinding>>()
        // Every chip is detached first. Only chips whose id survives the filter get their count
        // refreshed and are queued for re-adding.
        reactionBindings.forEach { key, view ->
            val reaction = filteredReactions.firstOrNull { reaction -> reaction.id == key }

            if (binding.reactions.indexOfChild(view.root) != -1) {
                binding.reactions.removeView(view.root)
            }

            reaction?.let {
                view.text.text = reaction.count.toString()
                sortedActiveViews.add(Pair(reaction.count, view))
            }
        }
        // Chips are re-added in descending count order. A chip still inside another parent is
        // detached first, because a view can have only one parent.
        sortedActiveViews.sortedBy { pair -> pair.first }.asReversed().forEach { reaction ->
            if (reaction.second.root.parent != null) {
                val parent = reaction.second.root.parent as ViewGroup
                parent.removeView(reaction.second.root)
            }
            binding.reactions.addView(reaction.second.root)
        }
    }

    fun saveFeed() {
        presenter.saveFeed()
    }

    /**
     * Calls made before onCreate or after onDestroy are dropped.
     */
    fun updateReaction(reactionId: Int, playAnimation: Boolean = false) {
        if (isCreated) {
            presenter.updateReaction(reactionId, playAnimation)
        }
    }

    /**
     * Loads only into a web view that has no child views yet. The url must already carry a query,
     * since the parameters are joined with &. Example: with a dark theme, url ending in ?id=1,
     * font size 16 and line height 24, the whole string ending
     * id=1&theme=dark&fontSize=16&lineHeight=24 is URL-encoded and passed as the u parameter of a
     * translation page with hl set to ru.
     */
    override fun setContentWebViewFromUrl(url: String) {
        if (binding.walkWebview.childCount == 0) {
            val theme =
                if (currentTheme is LightTheme) {
                    "light"
                } else {
                    "dark"
                }
            val encodedLink = URLEncoder.encode(
                "$url&theme=$theme&fontSize=${themeManager.getCurrentFontSize().textSize()}&lineHeight=${themeManager.getCurrentFontSize().textLineSize()}",
                "UTF-8"
            )
            binding.walkWebview.loadUrl("https://translate.google.com/translate?hl=ru&ie=UTF-8&u=$encodedLink")
        }
    }

    /**
     * The HTML and the YouTube flag are stored even when the view already has children. Styling
     * and loading happen only when it has none, and loading also attaches the listener whose
     * onPageFinished sets isLoading.
     */
    override fun setContentWebview(content: String) {
        webContent = content
        isContainsYoutube = content.contains("https://www.youtube.com/embed/")
        if (binding.walkWebview.childCount == 0) {
            binding.walkWebview.setListener(activity, listener)
            // The raw HTML goes through WebViewStyleConstants.updatedContent with the current font
            // size and theme before loadHtml.
            val updatedContent = WebViewStyleConstants.updatedContent(
                content = webContent,
                currentFontSize = themeManager.getCurrentFontSize(),
                currentTheme = themeManager.getCurrentTheme()
            )
            binding.walkWebview.loadHtml(updatedContent)
        }
    }

    /**
     * Fills the screen from the detail DTO in this order: related sources, source name, title with
     * an optional translate icon, date, image, tags and HTML content, then the meta row.
     */
    override fun setFeed(feedDetailsDTO: FeedDetailsDTO) {

        /**
         * Other source data
         */
        if (feedDetailsDTO.relatedItems.isNullOrEmpty()) {
            binding.otherSourceHeader.visibility = View.GONE
            binding.otherSourceList.visibility = View.GONE
            var params: FrameLayout.LayoutParams = binding.mainContainer.layoutParams as FrameLayout.LayoutParams
            binding.mainContainer.layoutParams = params

        } else {
            binding.otherSourceHeader.visibility = View.VISIBLE
            binding.otherSourceList.visibility = View.VISIBLE
            var params: FrameLayout.LayoutParams = binding.mainContainer.layoutParams as FrameLayout.LayoutParams
            // With related items, mainContainer's bottom margin is set to getPx(0). Without them,
            // the same params are assigned back unchanged.
            params.bottomMargin = getPx(0)
            binding.mainContainer.layoutParams = params
        }

        // The adapter receives the list even when it is empty or null.
        otherSourceAdapter.setDataRelated(feedDetailsDTO.relatedItems)
        /***
         * Other source data
         */
        binding.sourceName.text = feedDetailsDTO.source?.name
        // sourceUrl is read when the tap happens, not captured now, so a later setFeed can change
        // where the click leads.
        binding.sourceName.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                context?.let { it1 -> BrowserView.launchUrl(it1, sourceUrl) }
                AppMetrica.reportEvent(
                    "open_external_site",
                    mapOf(
                        "id" to feedDetailsDTO.source?.id.toString(),
                        "name" to feedDetailsDTO.source?.name.toString()
                    )
                )
            }
        })
        // The translated title is used only when it is non-empty and the title translation setting
        // is on.
        if (feedDetailsDTO.translatedTitle.isNullOrEmpty() || themeManager.isTranslateTitles == false) {
            binding.feedTitle.text = feedDetailsDTO.title
        } else {
            val drawable =
                (ContextCompat.getDrawable(requireContext(), R.drawable.icon_translate_2))
            drawable!!.setBounds(0, 0, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight)
            val imageSpan = VerticalImageSpan(drawable)
            // The title starts with two spaces. The image span covers the first character, so the
            // icon replaces it and the second space separates the icon from the text.
            val str: Spannable = SpannableString("  " + feedDetailsDTO.translatedTitle)
            str.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.feedTitle.text = str;
        }

                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The date string must match yyyy-MM-dd; any other shape throws DateTimeParseException.
        val date = LocalDate.parse(feedDetailsDTO.date, formatter)
        binding.dateFeed.text = date.feedDetailsFormat()

        // The loading layer is hidden only when an image URL exists. Without one, the image view
        // is simply hidden.
        if (feedDetailsDTO.imageUrl != "" && feedDetailsDTO.imageUrl != null) {
            picasso.load(feedDetailsDTO.imageUrl)
                .placeholder(currentTheme.placeholder())
                .fit()
                .centerCrop()
                .into(binding.feedImage)
            hideLoadingView()
        } else {
            binding.feedImage.visibility = View.GONE
        }


        // Themes and location
        binding.themeLocation.text = "${feedDetailsDTO.category?.name} | ${feedDetailsDTO.location?.name}"
        configureTags(feedDetailsDTO.category, feedDetailsDTO.location, feedDetailsDTO.tags)
        // Content
        setContentWebview(feedDetailsDTO.content ?: "")
        configureFeedMeta()
    }

    /**
     * Besides the shared fields, this overload loads the source logo and the presenter's
     * reactions, and it prefers webContentUrl over inline HTML.
     */
    override fun setFeed(documentContent: DocumentContent) {
        // Stored so the source-name click opens this document's source page.
        sourceUrl = documentContent.sourceUrl
        binding.sourceName.text = documentContent.channel.name
        binding.sourceName.setOnClickListener (object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                context?.let { it1 -> BrowserView.launchUrl(it1, sourceUrl) }
                val eventMap = mutableMapOf<String?, String?>()
                eventMap["id"] = documentContent.channel?.id.toString()
                eventMap["name"] = documentContent.channel?.name.toString()
                AppMetrica.reportEvent("open_external_site", eventMap)
                // Obtain the FirebaseAnalytics instance.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

                firebaseAnalytics.logEvent("open_external_site") {
                    param("id", documentContent.channel?.id.toString())
                    param("name", documentContent.channel?.name.toString())
                }
            }
        })

        if (documentContent.translatedTitle.isNullOrEmpty() || themeManager.isTranslateTitles == false) {
            binding.feedTitle.text = documentContent.title
        } else {
            val drawable =
                (ContextCompat.getDrawable(requireContext(), R.drawable.icon_translate_2))
            drawable!!.setBounds(0, 0, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight)
            val imageSpan = VerticalImageSpan(drawable)
            val str: Spannable = SpannableString("  " + documentContent.translatedTitle)
            str.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.feedTitle.text = str;
        }

        Log.i("TIME_DEBUG", "Fragment: " + documentContent.date.toLocalDate())

        // The timestamp is converted to the device time zone before formatting, so the shown date
        // and time follow local time.
        binding.dateFeed.text = documentContent.date.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().feedCellFormat()

        // Uses centerInside here, while the DTO and FeedItem overloads use centerCrop.
        if (documentContent.imageUrl != "" && documentContent.imageUrl != null) {
            picasso.load(documentContent.imageUrl)
                .placeholder(currentTheme.placeholder())
                .fit()
                .centerInside()
                .into(binding.feedImage)
        } else {
            binding.feedImage.visibility = View.GONE
        }
        if (documentContent.channel.logoUrl != "" && documentContent.channel.logoUrl != null) {
            val imageUrl = documentContent.channel.logoUrl
            // Vector logos are skipped, and sourceLogo then keeps its layout visibility. Other
            // logos are loaded relative to the media host and passed through StrokeCircleTransform
            // with a light grey 1 dp stroke.
            if (!Utils.isImageUrlVector(imageUrl)) {
                binding.sourceLogo.visibility = View.VISIBLE
                picasso.load("https://media.example/files/${documentContent.channel.logoUrl}")
                    .transform(
                        StrokeCircleTransform(
                            Color.parseColor("#E6E6E6"),
                            strokeWidthDp = 1f
                        )
                    )
                    .fit()
                    .centerInside()
                    .into(binding.sourceLogo)
            }

        }


        // Themes and location
        binding.themeLocation.text = "${documentContent.category.name} | ${documentContent.location.name}"
        configureTags(documentContent.category, documentContent.location, documentContent.tags)
        // Reactions come from the presenter, not from the document; no chips are built while they
        // are null.
        presenter.reactions?.let {
            configureReactions(it)
        }
        configureFeedMeta()
        // Content

        if (!documentContent.webContentUrl.isNullOrEmpty()) {
            setContentWebViewFromUrl(documentContent.webContentUrl)
        } else {
            setContentWebview(documentContent.content)
        }
    }

    /**
     * Rebuilds the meta row. Only a comments item is ever added, and only when the count is above
     * zero; tapping it opens the comments.
     */
    private fun configureFeedMeta() {
        binding.feedMeta.removeAllViews()
        // Null counts from the presenter are treated as 0.
        val comments = presenter.commentCount ?: 0
        val views = presenter.viewCount ?: 0

        val inflater = LayoutInflater.from(context)

        if (comments > 0) {
            val metaItemBinding = FeedMetaItemBinding.inflate(inflater)
            metaItemBinding.text.text = comments.toString()
            metaItemBinding.icon.setImageResource(R.drawable.ic_chat_bubble)

            // Add click listener to ROOT dynamically
            metaItemBinding.root.setOnClickListener {
                this.documentContent?.let { content ->
                    showComments(content.id)
                }
            }
            binding.feedMeta.addView(metaItemBinding.root)
        }
    }


    // region View States

    override fun setFeed(feedItem: FeedItem) {
        // This overload loads no web content. The image may come from a copy the presenter saved
        // locally.
        if (feedItem.translatedTitle.isNullOrEmpty() || !themeManager.isTranslateTitles) {
            binding.feedTitle.text = feedItem.title
        } else {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_translate_2)
            drawable!!.setBounds(
                0,
                0,
                drawable.intrinsicWidth, drawable.intrinsicHeight
            )
            val imageSpan = VerticalImageSpan(drawable)
            val string = SpannableString("  ${feedItem.translatedTitle}")
            string.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.feedTitle.text = string
        }
        Log.i("TIME_DEBUG", "Fragment: ${feedItem.date.toLocalDate()}")
        binding.dateFeed.text = feedItem.date.atZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
            .feedCellFormat()
        binding.sourceName.text = feedItem.source.name
        binding.themeLocation.text = "${feedItem.category.name} | ${feedItem.location.name}"
        configureTags(feedItem.category, feedItem.location, feedItem.tags)
        if (feedItem.imageUrl == "" || feedItem.imageUrl == null) {
            binding.feedImage.visibility = View.GONE
            hideLoadingView()
        } else {

            // Saved image bytes from the presenter are used before any download is tried.
            val savedImage = presenter.getSavedImage(feedItem.imageUrl!!)

            if (savedImage != null) {
                binding.feedImage.setImageDrawable(
                    BitmapDrawable(
                        resources,
                        BitmapFactory.decodeByteArray(savedImage, 0, savedImage.size)
                    )
                )
                // This branch hides only matchParentLoadingView. The download branch hides
                // loadingMatchParent through hideLoadingView instead.
                binding.matchParentLoadingView.visibility = View.GONE
            } else {
                picasso.load(feedItem.imageUrl)
                    .placeholder(currentTheme.placeholder())
                    .fit()
                    .centerCrop()
                    .into(binding.feedImage)
                hideLoadingView()
            }
        }

        if (feedItem.source.logoUrl != null && feedItem.source.logoUrl != "" && !Utils.isImageUrlVector(
                feedItem.source.logoUrl
            )
        ) {
            binding.sourceLogo.visibility = View.VISIBLE

            picasso.load("https://cdn.feedsource.example/files/" + feedItem.source.logoUrl + "")
                .transform(
                    StrokeCircleTransform(
                        Color.parseColor("#E6E6E6"),
                        1.0f
                    )
                )
                .fit()
                .centerInside()
                .into(binding.sourceLogo)
        }
    }

    /**
     * Only the title, source name and timestamp are set from a bookmark entry.
     */
    override fun setFeed(userBookmarkEntry: UserBookmarkEntry) {
        binding.feedTitle.text = userBookmarkEntry.title
        binding.sourceName.text = userBookmarkEntry.sourceName
        Log.i("TIME_DEBUG", "Fragment: ${userBookmarkEntry.timestamp.toLocalDateTime()}")
        binding.dateFeed.text = userBookmarkEntry.timestamp.toLocalDateTime().feedCellFormat()
    }

    /**
     * Repeats the related-items block of the DTO setFeed, but feeds alternate versions to the
     * adapter.
     */
    override fun setRelatedItems(alternateVersions: List<AlternateVersion>) {
        if (alternateVersions.isEmpty()) {
            binding.otherSourceHeader.visibility = View.GONE
            binding.otherSourceList.visibility = View.GONE
            val params =
                binding.mainContainer.layoutParams as FrameLayout.LayoutParams
            binding.mainContainer.layoutParams = params
        } else {
            binding.otherSourceHeader.visibility = View.VISIBLE
            binding.otherSourceList.visibility = View.VISIBLE
            val params =
                binding.mainContainer.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = getPx(0)
            binding.mainContainer.layoutParams = params

        }
        otherSourceAdapter.setAlternateVersions(alternateVersions)
    }

    /**
     * An empty list changes nothing, so the group keeps whatever visibility it had. A non-empty
     * list shows the group with a getPx(16) bottom margin.
     */
    override fun setKnowledgeItems(knowledgeItems: List<KnowledgeItem>) {
        if (knowledgeItems.isNotEmpty()) {
            binding.historyGroup.visibility = View.VISIBLE
            knowledgeAdapter.setData(knowledgeItems)
            val params =
                binding.historyGroup.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = getPx(16)
            binding.historyGroup.layoutParams = params
        }
    }

    /**
     * Null or empty hides the group. The spacing decoration is added only once, guarded by the
     * decoration count, because each call would otherwise add another one.
     */
    override fun setMediaPreviews(previews: List<DocumentMedia>?) {
        if (previews.isNullOrEmpty()) {
            binding.previewsGroup.visibility = View.GONE
        } else {
            binding.previewsGroup.visibility = View.VISIBLE

            if (binding.mediaPreviewsRv.itemDecorationCount == 0) binding.mediaPreviewsRv.addItemDecoration(
                GalleryPreviewItemDecorator(
                    6
                )
            )

            // Preview width is 42% of the usable screen width, height follows a 1.33 aspect ratio
            var pictureHeight = ((((Resources.getSystem().displayMetrics.widthPixels - getPx(12)).toDouble() * 0.42)).toInt() / 1.33).toInt()

            // Example for pictureHeight: on a 1080 px wide screen, if getPx(12) gave 36, then
            // (1080 − 36) × 0.42 = 438.48, truncated to 438. Dividing by 1.33 gives 329.3,
            // truncated to 329 px.
            val params = binding.mediaPreviewsRv.layoutParams
            params.height = pictureHeight
            binding.mediaPreviewsRv.layoutParams = params
            mediaPreviewAdapter.setData(previews)

            binding.previewsCount.text = previews.size.toString()
        }
    }

    /**
     * Shows either the list or the empty-state section. The adapter is not cleared when the list
     * is empty.
     */
    override fun setCommentItems(commentModels: List<CommentModel>) {
        if (commentModels.isNotEmpty()) {
            binding.noCommentsSection.sectionNoComment.visibility = View.GONE
            binding.commentsRv.visibility = View.VISIBLE
            commentsAdapter.setData(commentModels)
        } else {
            binding.noCommentsSection.sectionNoComment.visibility = View.VISIBLE
            binding.commentsRv.visibility = View.GONE
        }
    }


    override fun setCommentsCount(count: Int) {
        binding.commentsCount.text = count.toString()
    }

    // endregion

    @SuppressLint("SetTextI18n")
    override fun setFeed(document: Document) {
        // Fills the screen from document.content, passes the tag data by name, and ends by telling
        // the bus about AI commands.
        sourceUrl = document.content.sourceUrl

        binding.sourceName.text = document.content.channel.name

        binding.sourceName.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                context?.let { BrowserView.launchUrl(it, sourceUrl) }

                AppMetrica.reportEvent(
                    "open_external_site",
                    mapOf(
                        "id" to document.content.channel?.id.toString(),
                        "name" to document.content.channel?.name.toString(),
                    )
                )

                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                firebaseAnalytics.logEvent("open_external_site") {
                    param("id", document.content.channel?.id.toString())
                    param("name", document.content.channel?.name.toString())
                }
            }
        })


        // The translate icon is built from a drawable asserted non-null, and the span again
        // replaces the first of two leading spaces.
        if (!document.content.translatedTitle.isNullOrEmpty() && themeManager.isTranslateTitles()) {
            val img = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_translate_2
            )!!.also { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
            val span = VerticalImageSpan(img)

            val string = SpannableString("  ${document.content.translatedTitle}")

            string.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.feedTitle.text = string
        } else {
            binding.feedTitle.text = document.content.title
        }

        Log.i("TIME_DEBUG", "Fragment: ${document.content.date.toLocalDate()}")
        // Only the local date is formatted, with feedDetailsFormat; the other overloads format
        // date and time with feedCellFormat.
        binding.dateFeed.text = document.content.date.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
            .feedDetailsFormat()

        // The loading layer is hidden in both branches.
        if ((document.content.imageUrl != "") && (document.content.imageUrl != null)) {
            picasso
                .load(document.content.imageUrl)
                .placeholder(currentTheme.placeholder())
                .fit()
                .centerInside()
                .into(binding.feedImage)
            hideLoadingView()
        } else {
            binding.feedImage.visibility = View.GONE
            hideLoadingView()
        }

        if ((document.content.channel.logoUrl != "") && (document.content.channel.logoUrl != null) && !(Utils.isImageUrlVector(
                document.content.channel.logoUrl!!
            ))
        ) {
            binding.sourceLogo.visibility = View.VISIBLE
            picasso
                .load("https://point.newsapp.example/files/" + document.content.channel.logoUrl)
                .transform(
                    StrokeCircleTransform(
                        Color.parseColor("#E6E6E6"),
                        1f
                    )
                )
                .fit()
                .centerInside()
                .into(binding.sourceLogo)
        }

        binding.themeLocation.text =
            document.content.category.name + " | " + document.content.location.name

        configureTags(
            location = document.content.location,
            category = document.content.category,
            tags = document.content.tags
        )

        presenter.reactions?.let { configureReactions(it) }

        // A non-empty webContentUrl loads by URL; otherwise the inline content is loaded.
        document.content.webContentUrl?.takeIf { it.isNotEmpty() }?.let {
            setContentWebViewFromUrl(it)
        } ?: setContentWebview(document.content.content)

        // documentContent here is the presenter's copy, not the document argument. The !! throws
        // if the presenter has not set it by this point.
        bus.post(
            UpdateAiButtonEvent(
                documentContent!!.id,
                !documentContent!!.aiCommands.isNullOrEmpty()
            )
        )
    }

    /**
     * Returns the document id only while isCreated is true and the presenter holds a document;
     * otherwise null.
     */
    val feedId: UUID? get() {
        var id: UUID? = null
        if (isCreated) {
            id = documentContent?.id
        }
        return id
    }

    /**
     * Shares the current feed image together with a link. The image becomes a bitmap, is written
     * as PNG to images/image.png under the cache directory, is exposed through FileProvider and is
     * sent with ACTION_SEND. The file name is fixed, so each share overwrites the previous image.
     */
    override fun showShareFeed(title: String, url: String) {

        // A bitmap drawable gives its bitmap directly. A vector drawable is drawn onto a new
        // bitmap at its intrinsic size. Any other drawable yields null.
        val bitmFromImage: Bitmap? = if (binding.feedImage.drawable is BitmapDrawable) {
            (binding.feedImage.drawable as BitmapDrawable?)!!.bitmap
        } else if (binding.feedImage.drawable is VectorDrawable) {
            val temp = binding.feedImage.drawable
            val bitmap = Bitmap.createBitmap(
                temp.intrinsicWidth,
                temp.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            temp.setBounds(0, 0, canvas.width, canvas.height)
            temp.draw(canvas)
            bitmap
        } else {
            null
        }

        val file = File(requireContext().cacheDir, "images")
        file.mkdirs()
        try {
            // Write errors are only printed, and the share goes on with whatever file exists.
            val out: FileOutputStream = FileOutputStream(file.toString() + "/image" + ".png")
            bitmFromImage?.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The file written above.
        val imageFile = File(file, "image" + ".png")

        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under a path that provider exposes; otherwise getUriForFile throws
        // IllegalArgumentException.
        val contentUri: Uri? = FileProvider.getUriForFile(
            requireContext(),
            "name.lifelines.app.fileprovider",
            imageFile
        )
        val shareIntent: Intent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://web.newsapp.example/read/${feedId}")
        shareIntent.putExtra(Intent.EXTRA_TITLE, title)
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.type = "image/png"
        // Grants the receiving app read access to the content URI.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // A null chooser title leaves the system's default title.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    fun shareFeed() {
        presenter.shareFeed()
    }

    /**
     * The title row opens opinions for the first opinion author's id.
     */
    override fun setOpinions(opinions: List<PostPreview>) {
        if (opinions.isEmpty()) {
            binding.opinionsContainer.visibility = View.GONE
        } else {
            binding.opinionsCount.text = opinions.size.toString()
            binding.opinionsTitleContainer.setOnClickListener {
                openOpinions(authorId = opinions.first().postAuthor.id)
            }
            opinionsAdapter.setData(opinions)
            binding.opinionsContainer.visibility = View.VISIBLE
        }
    }

    override fun hideOpinions() {
        binding.opinionsContainer.visibility = View.GONE
    }

    // Bridge called from the content web view to open the media gallery
    class JsInterface(val fragment: WeakReference<FeedDetailsFragment>) {
        /**
         * Bridge methods are called on a web view background thread, so the 70 ms timer observes
         * on the main thread before navigating. Nothing happens when the fragment is gone or has
         * no media, and index goes to the gallery unchecked.
         */
        @JavascriptInterface
        fun openGallery(index: Int) {
            fragment.get()?.let { fragment ->
                fragment.documentContent?.media?.let { gallery ->
                    Completable
                        .timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Analytics are sent only when feedId is non-null, but navigation
                            // to the gallery happens either way.
                            fragment.feedId?.let { id ->

                                AppMetrica.reportEvent(
                                    "open_gallery",
                                    mapOf("document" to id.toString())
                                )

                                val firebaseAnalytics =
                                    FirebaseAnalytics.getInstance(fragment.requireContext())
                                firebaseAnalytics.logEvent("open_gallery") {
                                    param(
                                        "document",
                                        id.toString()
                                    )
                                }
                            }

                            // The also block adds the screen to NavigationStack before navigateTo
                            // runs.
                            fragment.router.navigateTo(
                                Screens.Gallery(gallery, index)
                                    .also { NavigationStack.addDestination(it) }, false
                            )
                        }
                }
            }
        }
    }
}
