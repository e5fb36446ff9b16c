package name.lifelines.app.fragments.details.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import com.yandex.mobile.ads.banner.BannerAdSize
import dagger.hilt.android.AndroidEntryPoint
import im.delight.android.webview.AdvancedWebView
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.databinding.FeedReactionItemBinding
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.fragments.details.adapters.CommentsAdapter
import name.lifelines.app.fragments.details.adapters.FeedMediaPreviewAdapter
import name.lifelines.app.fragments.details.adapters.ForeignAdapter
import name.lifelines.app.fragments.details.adapters.KnowledgeAdapter
import name.lifelines.app.fragments.details.adapters.OpinionsPreviewAdapter
import name.lifelines.app.fragments.details.adapters.OtherSourceAdapter
import name.lifelines.app.fragments.details.presenter.FeedDetailsPresenter
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.utils.AdConfigManager
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.NestedScrollViewWithState
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint
class FeedDetailsFragment : MvpAppCompatFragment(), FeedDetailsView {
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
         * Group 1 captures everything after "read/" up to the end of the input.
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
     * Moxy keeps the presenter across configuration changes, so the provider is only asked when
     * Moxy needs a new instance.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private var isOpening: Boolean = false

    var isCreated: Boolean = false

    /**
     * -1 means no position has been assigned yet.
     */
    var fragmentPosition: Int = -1

    /**
     * Held weakly so this fragment does not keep the parent alive; the reference may be null or
     * cleared.
     */
    var mainFragment: WeakReference<FragmentMainFeedDetails>? = null

    /**
     * Read through the presenter on every access, not cached here.
     */
    val documentContent: DocumentContent get() = presenter.documentContent

    private var loadingDialog: Dialog? = null

    /**
     * Only valid after onCreateView; touching it earlier throws.
     */
    private lateinit var binding: FragmentFeedDetailsBinding

    private var currentTheme: BaseTheme? = null

    var isLoading: Boolean = false
    var isFavorite: Boolean = false

    var webContent: String = ""
    var sourceUrl: String = ""

    var isContainsYoutube: Boolean = false


    private var detailsOnScrollStateChangedListener: NestedScrollViewWithState.OnScrollStateChangedListener? = null

    private var opinionItemTouchListener: RecyclerView.OnItemTouchListener? = null

    private var foreignItemTouchListener: RecyclerView.OnItemTouchListener? = null

    private var wikiOnItemTouchListener: RecyclerView.OnItemTouchListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once onCreate has run, so callers can tell the fragment is past creation.
        isCreated = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView()
        configureScrollListener()
        configureComments()
        configureKnowledgeRecyclerView()
        configureForeignRecyclerView()
        configureMediaPreviewRecyclerView()
        configureOpinionsAdapter()
        updateTheme()
        showLoadingView()

        // The media preview list scrolls horizontally; its adapter is attached earlier by
        // configureMediaPreviewRecyclerView.
        val llm = LinearLayoutManager(requireActivity() as Context)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        binding.mediaPreviewsRv.layoutManager = llm

        configureBanner()
    }

    /**
     * Before layout the banner view reports width 0, so the screen width is used instead. Example:
     * 1080 px at density 2.75 gives 393 dp, minus 32 gives 361 dp.
     */
    private fun getAdSize(): BannerAdSize {
        val adWidth = binding.bannerAdView.width.takeIf { it != 0 }
            ?: resources.displayMetrics.widthPixels
        val density = resources.displayMetrics.density
        val adWidthDp = ((adWidth / density).roundToInt() - 32)

        // Height is 40% of the screen height in dp. Example: 2340 px at density 2.75 gives 851 dp,
        // times 0.4 gives 340 dp.
        val adHeight =
            ((resources.displayMetrics.heightPixels / density) * 0.4).roundToInt()

        return BannerAdSize.a.fixedSize(
            requireContext(),
            adWidthDp,
            adHeight
        )
    }

    /**
     * Runs last in onViewCreated, after binding is inflated; getAdSize reads binding and
     * resources.
     */
    private fun configureBanner() {
        // When the config has no qzDocument, a fixed literal unit id is used.
        val qzDocument = adConfigManager.currentAdConfig.qzDocument ?: "YOUR_AD_UNIT_ID"
        binding.bannerAdView.setAdUnitId(qzDocument)
        binding.bannerAdView.setAdSize(getAdSize())
    }

    private val reactionBindings = mutableMapOf<Int, FeedReactionItemBinding>()

    // Marks the fragment as loaded once the web view finishes a page
    private val listener = object : AdvancedWebView.Listener {
        override fun onPageFinished(url: String?) {
            isLoading = true
        }

        // Left empty; the listener interface requires these callbacks.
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

    private fun configureMediaPreviewRecyclerView() {
        binding.mediaPreviewsRv.adapter = mediaPreviewAdapter

        // Taps are forwarded to the presenter with the tapped item.
        mediaPreviewAdapter.onClick = {
            presenter.mediaPreviewItemTapped(it)
        }
        mediaPreviewAdapter.onMoreClick = {
            presenter.mediaMoreItemTapped()
        }
    }

}
