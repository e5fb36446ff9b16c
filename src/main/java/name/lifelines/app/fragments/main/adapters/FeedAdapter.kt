/*
 * Binds a mixed list of cell models (feed items, section headers, native ad slots, horizontal
 * carousels, grouped blocks and a settings button) to a RecyclerView, picking a view holder from
 * each model's viewType. It also feeds StickyHeaderItemDecoration: it scans backward for the
 * nearest header, binds that header's text, hides the in-list copy and recentres the floating one.
 * addData and addNextData replace the whole list and put a settings button first unless the source
 * is "search" or "tag_feed"; the first addNextData also starts preloading one ad. Native ads move
 * from a shared queue of loaded ads into a map keyed by each ad cell's UUID, so a recycled holder
 * shows the same ad again; a holder requests more through its own loader when the queue runs dry.
 * setPresenter must run before any data is added or a feed row is clicked, and activity must be
 * set before carousels, groups or the sticky header are bound.
 */
package name.lifelines.app.fragments.main.adapters

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.ReactionCount
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

import io.appmetrica.analytics.AppMetrica
import io.realm.Realm

import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FeedItemBinding
import name.lifelines.app.databinding.FeedMetaItemBinding
import name.lifelines.app.databinding.FeedReactionItemBinding
import name.lifelines.app.databinding.IncludeNativeAdsBinding
import name.lifelines.app.databinding.LiButtonSettingsBinding
import name.lifelines.app.databinding.LiHeaderFeedsBinding
import name.lifelines.app.databinding.RvGroupBlockBinding
import name.lifelines.app.databinding.RvHorizontalKnowledgeBinding
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.extensions.dp
import name.lifelines.app.extensions.px
import name.lifelines.app.fragments.main.cellmodels.AdCellModel
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.CarouselCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedGroupCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.main.cellmodels.SettingsButtonCellModel
import name.lifelines.app.fragments.main.presenter.PersonalFragmentPresenter
import name.lifelines.app.fragments.main.presenter.ResonantFragmentPresenter
import name.lifelines.app.utils.AdConfigManager
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.HideFeedData
import name.lifelines.app.utils.HidePersonalAdData
import name.lifelines.app.utils.HideResonantAdData
import name.lifelines.app.utils.MainPresenter
import name.lifelines.app.utils.NativeCustomAdViewHolder
import name.lifelines.app.utils.StickyHeaderItemDecoration
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.TagsView
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateBookmarkData
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.VerticalImageSpan
import name.lifelines.app.utils.yandexNativeAdRequestConfiguration
import name.lifelines.app.extensions.navigateTo

class FeedAdapter
@Inject constructor(
    private val picasso: Picasso,
    private val realm: Realm,
    private val bus: Bus,
    private val themeManager: ThemeManager,
    val router: Router,
    private val appContext: Context,
    private val adConfigManager: AdConfigManager,
    val parent: String = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecoration.StickyHeaderInterface {

    // Holds the last theme fetched; each holder's updateTheme overwrites it, so rounded and later
    // binds use the theme that was current at the most recent bind.
    private var theme: BaseTheme = themeManager.getCurrentTheme()
    // Only backing store for the list: item count, view types, binding, sticky-header lookups and
    // removals all index into it directly.
    private val feedList: ArrayList<BaseCellModel> = ArrayList()
    // Reassigned from the parent's context every time a view holder is created; holders,
    // hideDocumentAt and onAdLoaded read it, so it throws UninitializedPropertyAccessException if
    // read before the first holder exists.
    lateinit var context: Context
    // Must be set by the caller; rounded reads its display, and carousel and group binds hand it
    // to their child adapters.
    lateinit var activity: FragmentActivity
    // Replaced with a new instance on every carousel bind, so it refers to whichever carousel was
    // bound last.
    private var subFeedAdapter: SubFeedAdapter? = null
    private var feedGroupAdapter: FeedGroupAdapter? = null
    lateinit var sourceName: String
    // Set only by setPresenter and read by the bookmark buttons and by hideDocumentAt to choose
    // which ad-hide event to post.
    private lateinit var presenter: MainPresenter

    lateinit var clickListener: (View) -> Unit

    // Maps each ad cell's UUID to the ad it was given, so rebinding the same cell after recycling
    // reuses that ad instead of taking a new one from the queue.
    var adsMap = mutableMapOf<UUID, NativeAd>()
    // UUIDs whose ad cells are collapsed to zero height when bound.
    var hiddenAds = mutableSetOf<UUID>()
    // Ads that are loaded but not yet tied to a cell; it is a concurrent queue, so adds and polls
    // from different threads need no extra locking.
    var adsQueue = ConcurrentLinkedQueue<NativeAd>()
    lateinit var adRequestConfig: NativeAdRequestConfiguration
    // Makes sure addNextData starts the initial preload only once for the adapter's lifetime.
    var firstAdPreloaded = false

    // Full display height in pixels from system resources; for example 2400 gives a media cap of
    // 840 and a loader cap of 1080 below.
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    private val adMediaMaxHeight = (screenHeight * 0.35).toInt()

    private val adLoaderMaxHeight = (screenHeight * 0.45).toInt()

    init {
        // Built once per adapter; when the config has no qzFeed value, the fixed string is used as
        // the unit id. The media height cap goes into every request made with this config.
        adRequestConfig = yandexNativeAdRequestConfiguration(adConfigManager.currentAdConfig.qzFeed ?: "YANDEX_NATIVE_AD_UNIT_ID", adMediaMaxHeight)
    }

    // Each call makes a fresh loader and makes one request; a loaded ad is only appended to the
    // queue for a later bind to take, and a failed load is ignored.
    fun preloadAds(context: Context) {
        val loader = NativeAdLoader(context)
        loader.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                adsQueue.add(nativeAd)
                Log.i(TAG, "ad loaded: adsMap size = ${adsMap.size}, adsQueue size = ${adsQueue.size}")
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
            }

        })
        loader.loadAd(adRequestConfig)
    }

    // Any view type not matched below, including FEED, falls through to a FeedViewHolder. Every
    // branch refreshes the shared context. The AD branch gives each holder its own NativeAdLoader,
    // so that loader's callbacks reach that holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            HEADER -> {
                context = parent.context
                return HeaderViewHolder(
                    LiHeaderFeedsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            AD -> {
                context = parent.context
                val binding = IncludeNativeAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val loader = NativeAdLoader(context)
                return AdViewHolder(binding, loader, themeManager)
            }

            SUB_FEED -> {
                context = parent.context
                return SubFeedViewHolder(
                    RvHorizontalKnowledgeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            FEED_GROUP -> {
                context = parent.context
                return FeedGroupViewHolder(
                    RvGroupBlockBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            SETTINGS_BUTTON -> {
                context = parent.context
                return SettingsButtonViewHolder(
                    LiButtonSettingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
        context = parent.context
        return FeedViewHolder(FeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // Walks backward from itemPosition to the nearest header and returns 0 if none is found. With
    // [settings, header, item, item], position 3 gives 1, while position 0 gives 0 even though the
    // settings row is not a header.
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var currentPosition = itemPosition
        do {
            if (this.isHeader(currentPosition)) {
                headerPosition = currentPosition
                break
            }
            currentPosition -= 1
        } while (currentPosition >= 0)
        return headerPosition
    }

    // Every sticky header uses the same layout as the in-list headers, whatever its position.
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.li_header_feeds
    }

    // Writes text only when the position really holds a HeaderCellModel; for a non-header such as
    // position 0 above, the floating header keeps whatever text it had before.
    override fun bindHeaderData(header: LiHeaderFeedsBinding?, headerPosition: Int) {
        if (this.feedList[headerPosition] is HeaderCellModel) {
            header?.headerText?.text = (this.feedList[headerPosition] as HeaderCellModel).text
        }
    }

    // Hides the in-list header row that the floating copy covers.
    override fun hideOriginalHeader(view: RecyclerView.ViewHolder?) {
        view?.itemView?.visibility = View.GONE
    }

    // Indexes feedList directly, so any position outside the list throws.
    override fun isHeader(itemPosition: Int): Boolean {
        return this.feedList[itemPosition].viewType() == HEADER
    }

    // Each branch casts the holder to the type made for that model's viewType, so the view-type
    // constants and the models' viewType values must agree. Margins are written on every bind
    // because recycled holders keep the previous row's layout params.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < feedList.size) {
            val feed = feedList[position]

            if (feed is FeedCellModel) {
                (holder as FeedViewHolder).bind(feed)
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // The size check keeps the look-ahead in range: with 10 rows and position 9 there
                // is no next row, so the margin is 16. A feed row directly above a carousel gets
                // only 4.
                if (this.feedList.size != position + 1 && this.feedList[position + 1] is CarouselCellModel) {
                    params.bottomMargin = 4.px
                } else {
                    params.bottomMargin = 16.px
                }
                holder.itemView.layoutParams = params
            } else if (feed is CarouselCellModel) {
                (holder as SubFeedViewHolder).bind(feed)
                // Carousel rows always get a zero top margin.
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.topMargin = 0
                holder.itemView.layoutParams = params
            } else if (feed is HeaderCellModel) {
                (holder as HeaderViewHolder).bind(feed)
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // The header right after the settings button, which sits at index 0, is at
                // position 1 and gets 8. A header at index 0 gets 14, and any later header gets 0.
                when (position) {
                    0 -> {
                        params.topMargin = 14.px
                    }

                    1 -> {
                        params.topMargin = 8.px
                    }

                    else -> {
                        params.topMargin = 0
                    }
                }
                params.bottomMargin = 14.px
                holder.itemView.layoutParams = params
            } else if (feed is AdCellModel) {
                (holder as AdViewHolder).bind(feed.uuid)
                // Ad rows keep a 16 bottom margin whether the ad is shown, still loading or
                // hidden.
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.bottomMargin = 16.px
                holder.itemView.layoutParams = params
            } else if (feed is FeedGroupCellModel) {
                (holder as FeedGroupViewHolder).bind(feed)
                // Group rows always get a zero top margin.
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.topMargin = 0
                holder.itemView.layoutParams = params
            } else if (feed is SettingsButtonCellModel) {
                (holder as SettingsButtonViewHolder).bind()
            }
        }
    }

    override fun getItemCount(): Int {
        return feedList.size
    }

    // The view type comes straight from the model, so onCreateViewHolder and onBindViewHolder
    // agree on the holder type.
    override fun getItemViewType(position: Int): Int {
        return feedList[position].viewType()
    }

    // Centres the sticky header text on the full physical screen width by left padding. With a
    // width of 1080 and a measured text of 300, the padding is 540 - 150 = 390. An unmeasured text
    // counts as 0 wide and gets half the width. API R and later read the activity's display; older
    // versions use the deprecated defaultDisplay. The container is then painted with the theme's
    // dialog background and relaid out.
    override fun rounded(view: View?) {
        val metrics = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.getRealMetrics(metrics)
        } else {
            @Suppress("DEPRECATION") activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        }


        val widthFull = metrics.widthPixels
        val paddingLeft =
            widthFull / 2 - (view?.findViewById<TextView>(R.id.headerText)?.measuredWidth ?: 0) / 2

        view?.findViewById<TextView>(R.id.headerText)?.setPadding(paddingLeft, 0, 0, 0)
        view?.findViewById<LinearLayout>(R.id.header_container)?.setBackgroundColor(theme.dialogBackgroundColor())
        view?.findViewById<LinearLayout>(R.id.header_container)?.requestLayout()

    }

    // Must run before addData or addNextData, which read the lateinit sourceName, and before any
    // bookmark click or hide, which use presenter.
    fun setPresenter(presenter: MainPresenter, sourceName: String) {
        this.presenter = presenter
        this.sourceName = sourceName
    }

    // Counts only real feed rows; headers, ads, carousels, groups and the settings button are
    // excluded.
    fun getCellsCount() = feedList.filterIsInstance<FeedCellModel>().size

    fun getModel(position: Int): BaseCellModel = feedList[position]

    // Replaces the whole list rather than appending and redraws everything. For example, three
    // feeds from a non-search source become four rows with the settings button at 0.
    fun addData(feeds: List<BaseCellModel>) {
        feedList.clear()
        feedList.addAll(feeds)
        if (sourceName != "search" && sourceName != "tag_feed") {
            feedList.add(0, SettingsButtonCellModel())
        }
        notifyDataSetChanged()
    }

    // Replaces the list in the same way as addData. The first call also starts one ad preload so
    // an ad can be waiting in the queue before any ad row binds.
    fun addNextData(feeds: List<BaseCellModel>) {
        if (!firstAdPreloaded) {
            firstAdPreloaded = true
            // The loader is created and called on the main thread; from a background thread the
            // preload is posted to the main looper instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                preloadAds(appContext)
            } else {
                Handler(Looper.getMainLooper()).post { preloadAds(appContext) }
            }
        }
        feedList.clear()
        feedList.addAll(feeds)
        if (sourceName != "search" && sourceName != "tag_feed") {
            feedList.add(0, SettingsButtonCellModel())
        }
        notifyDataSetChanged()
    }

    // Returns null for negative positions, for a list of one row or fewer (so index 0 of a
    // single-row list gives null), and for indexes past the end, which the catch turns into null.
    fun getFeedByPosition(position: Int): BaseCellModel? {
        return try {
            if (position != -1 && position >= 0 && feedList.size > 1) {
                feedList[position]
            } else {
                null
            }
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    // Writes the flag into both the cell and its feedItem, then rebinds the given holder directly
    // without notifying the adapter; the row must be a feed cell and the holder a FeedViewHolder,
    // or a cast throws.
    fun updateBookmark(position: Int, bookmark: Boolean, holder: RecyclerView.ViewHolder) {
        (feedList[position] as FeedCellModel).isBookmark = bookmark
        (feedList[position] as FeedCellModel).feedItem?.bookmark = bookmark
        (holder as FeedViewHolder).bind(feedList[position] as FeedCellModel)
    }

    // Same pattern as updateBookmark: updates both copies of the reaction counts and rebinds the
    // supplied holder in place.
    fun updateReactions(position: Int, reactions: ReactionCount, holder: RecyclerView.ViewHolder) {
        (feedList[position] as FeedCellModel).reactionCount = reactions
        (feedList[position] as FeedCellModel).feedItem?.reactionCount = reactions
        (holder as FeedViewHolder).bind(feedList[position] as FeedCellModel)
    }

    fun clearFeedList() {
        feedList.clear()
        notifyDataSetChanged()
    }

    // Out-of-range indexes are ignored. A feed row posts HideFeedData and logs analytics only when
    // it has a documentId. An ad row posts the hide event that matches the presenter type and
    // posts nothing for other presenters. The local row is removed in every case.
    fun hideDocumentAt(index: Int) {
        if (!this.feedList.isNullOrEmpty() && index < this.feedList.count()) {
            if (feedList[index] is FeedCellModel) {
                val id = (feedList[index] as FeedCellModel).documentId
                if (id != null) {
                    bus.post(HideFeedData(id))
                    AppMetrica.reportEvent("hide_document", mapOf("documentId" to id.toString()))
                    // Uses the adapter's shared context, set when the last view holder was
                    // created.
                    FirebaseAnalytics.getInstance(context).logEvent("hide_document") {
                        param("documentId", id.toString())
                    }
                }
            } else if (feedList[index] is AdCellModel) {
                // The posted event carries the adapter index, not the ad's UUID.
                if (presenter is PersonalFragmentPresenter) {
                    bus.post(HidePersonalAdData(index))
                } else if (presenter is ResonantFragmentPresenter) {
                    bus.post(HideResonantAdData(index))
                }
            }
            // When the removed row sits between two headers, its own header would be left empty,
            // so both go. For example, with headers at 4 and 6 and the item at 5: removeAt(4)
            // drops the header, then the item shifts to 4 and is removed too. The old header at 6
            // becomes 4. The last row has no row after it and goes alone, as in the presenters.
            if (this.feedList.count() > 2 && index > 0 && isHeader(index - 1) && index + 1 < this.feedList.count() && isHeader(index + 1)) {
                this.feedList.removeAt(index - 1)
                this.feedList.removeAt(index - 1)
                this.notifyItemRangeRemoved(index - 1, 2)
            } else {
                this.feedList.removeAt(index)
                this.notifyItemRemoved(index)
            }
        }
    }

    // Each holder owns its loader and becomes that loader's listener in init; uuid, set on every
    // bind, says which ad cell the holder shows and where a newly loaded ad should go.
    inner class AdViewHolder(
        binding: IncludeNativeAdsBinding,
        adLoader: NativeAdLoader,
        themeManager: ThemeManager
    ) :
        NativeCustomAdViewHolder(
            binding,
            adLoader,
            themeManager
        ) {

        /**
         * Makes sure the hardware layer is set only once for each holder, not on every bind.
         */
        private var hardwareLayersCached = false
        lateinit var uuid: UUID
        private var isLoadingAd = false
        /**
         * Allows at most one automatic retry per bind, since bind resets it to false.
         */
        private var loadRetried = false

        init {
            // Caps the media and loader views at the heights worked out from the screen height.
            binding.mediaContainer.setMaxHeight(adMediaMaxHeight)
            binding.loader.setMaxHeight(adLoaderMaxHeight)
            adLoader.setNativeAdLoadListener(this)
            cacheHardwareLayers()
        }

        private fun cacheHardwareLayers() {
            if (!hardwareLayersCached) {
                binding.media.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                hardwareLayersCached = true
            }
        }

        /**
         * Handles three cases. A hidden UUID collapses to zero height. A UUID already in the map
         * rebinds its ad. Otherwise the holder takes the next queued ad, records it and requests
         * another once the queue is empty. For example, with one queued ad and a new UUID, the ad
         * is polled and mapped, the queue empties, and a load starts.
         */
        fun bind(uuid: UUID) {
            this.uuid = uuid
            loadRetried = false
            // Only the height changes here; the child views keep whatever state the last bind
            // left.
            if (hiddenAds.contains(uuid)) {
                binding.root.layoutParams.height = 0
            } else {
                // Each visible bind first resets to the loading state: the card, call-to-action,
                // logo and domain are hidden and the loader shown.
                binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.card.visibility = View.GONE
                binding.loader.visibility = View.VISIBLE
                binding.bCta.visibility = View.GONE
                binding.itemLogo.visibility = View.GONE
                binding.domain.visibility = View.GONE

                val ad = adsMap[uuid]
                if (ad != null) {
                    Log.d("ADS FEED", "AD EXISTS " + uuid + ", " + ad + " " + ad.adType + " " + ad.info + " TOTAL " + adsMap.size)
                    bindNativeAd(ad, adMediaMaxHeight)
                } else {
                    // poll gives null on an empty queue; then no ad is bound and the loader stays
                    // visible until onAdLoaded assigns one.
                    val queueAd = adsQueue.poll()
                    if (queueAd != null) {
                        adsMap[uuid] = queueAd
                        bindNativeAd(queueAd, adMediaMaxHeight)
                    }
                    // The load request always runs on the main thread, posted there when bind is
                    // called elsewhere.
                    if (adsQueue.isEmpty()) {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            adLoader?.loadAd(adRequestConfig)
                        } else {
                            Handler(Looper.getMainLooper()).post { adLoader?.loadAd(adRequestConfig) }
                        }
                    }
                }
                updateTheme()

                Log.d("ADS ADS", "Screen Container: " + screenHeight + " " + (screenHeight * 0.35).toInt())
            }

        }

        /**
         * Each successful load also starts another preload, so the queue keeps filling. The ad
         * goes to this holder only if the holder still has a position and its UUID has no ad yet.
         * Otherwise it joins the queue for another cell, for example when the holder already took
         * a queued ad before this load finished.
         */
        override fun onAdLoaded(nativeAd: NativeAd) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Preloading uses the adapter's shared context, not the application context that
                // addNextData uses.
                preloadAds(context)
            } else {
                Handler(Looper.getMainLooper()).post { preloadAds(context) }
            }
            Log.i(TAG, "ad loaded: adsMap size = ${adsMap.size}, adsQueue size = ${adsQueue.size}")
            nativeAd.setNativeAdEventListener(AdViewHolderAdListener(this@FeedAdapter, nativeAd))
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (!adsMap.containsKey(uuid)) {
                    adsMap[uuid] = nativeAd
                    bind(uuid)
                } else {
                    adsQueue.add(nativeAd)
                }
            } else {
                adsQueue.add(nativeAd)
            }
        }

        /**
         * A failed load is requested again once per bind through the same loader, on the main
         * thread. A further failure is dropped; the holder's next bind requests again.
         */
        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            if (loadRetried) return
            loadRetried = true
            if (Looper.myLooper() == Looper.getMainLooper()) {
                adLoader?.loadAd(adRequestConfig)
            } else {
                Handler(Looper.getMainLooper()).post { adLoader?.loadAd(adRequestConfig) }
            }
        }
    }

    // Only the "more" button listener is set once in init; every other listener is set again on
    // each bind so it captures the current cell.
    inner class FeedViewHolder(private val binding: FeedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val title: TextView = binding.itemTitle
        private val image: AppCompatImageView = binding.itemImage
        private val time: TextView = binding.itemTime
        private val mediaName: TextView = binding.itemName
        private val logo: ImageView = binding.itemLogo
        private val btnMore: ImageView = binding.itemBtnMore
        private val btnBookmark: ImageView = binding.itemBtnBookmark
        private val tagsView: TagsView = binding.tagsView
        /**
         * Replaced on each bind before the title, image and tag code read it.
         */
        lateinit var model: FeedCellModel

        init {
            // Listeners
            btnMore.setOnClickListener(FeedExpandClickListener(this@FeedAdapter, this))
        }

        /**
         * Sets the image height from Utils.calculateFeedImageWidth applied to the screen width in
         * dp. It shows the placeholder when there is no URL, wires the row and bookmark clicks,
         * builds the title, loads the images, then rebuilds tags, reactions and meta.
         */
        fun bind(feed: FeedCellModel) {

            val width = context.resources.displayMetrics.widthPixels.dp
            image.layoutParams.height = Utils.calculateFeedImageWidth(width, true)

            if (feed.imageURL.isNullOrEmpty()) {
                image.setImageResource(theme.placeholder())
            }
            model = feed

            binding.root.setOnClickListener(
                FeedDetailsClickListener(
                    this,
                    this@FeedAdapter
                )
            )
            // Recycled holders still hold the previous row's tags, so the container is cleared
            // before configureTags adds fresh ones.
            tagsView.removeAllViews()
            btnBookmark.setOnClickListener { _ ->
                run {
                    // The bookmark state changes only when a network is available; otherwise the
                    // presenter shows an error dialog. In both cases the add or remove event is
                    // still reported to AppMetrica and Firebase.
                    if (!feed.isBookmark) {
                        if (Utils.isNetworkConnected(context)) {
                            presenter.addToBookmarks(feed)
                            btnBookmark.isSelected = true
                            feed.isBookmark = true
                            bus.post(UpdateBookmarkData(feed.documentId, btnBookmark.isSelected))
                        } else {
                            presenter.showAddToBookmarksErrorDialog()
                        }
                        AppMetrica.reportEvent(
                            "add_bookmark",
                            mapOf("source" to sourceName, "document" to feed.documentId.toString())
                        )
                        FirebaseAnalytics.getInstance(context).logEvent("add_bookmark") {
                            param("source", sourceName)
                            param("document", feed.documentId.toString())
                        }
                    } else {
                        if (Utils.isNetworkConnected(context)) {
                            presenter.deleteFromBookmarks(feed)
                            btnBookmark.isSelected = false
                            feed.isBookmark = false
                            bus.post(UpdateBookmarkData(feed.documentId, btnBookmark.isSelected))
                        } else {
                            presenter.showDeleteFromBookmarksErrorDialog()
                        }
                        AppMetrica.reportEvent(
                            "remove_bookmark",
                            mapOf("source" to sourceName, "document" to feed.documentId.toString())
                        )
                        FirebaseAnalytics.getInstance(itemView.context).logEvent("remove_bookmark") {
                            param("source", sourceName)
                            param("document", feed.documentId.toString())
                        }
                    }
                }
            }

            mediaName.text = model.sourceName
            time.text = model.date
            title.text = model.descriptionFeed


            // Two leading spaces leave room for the icon: the span covers index 0 and the second
            // space is the gap, so "Title" becomes "  Title" with the icon at 0. The translated
            // title replaces the description only when the setting is on.
            if (!model.translatedTitle.isNullOrEmpty() && themeManager.isTranslateTitles) {
                val d = ContextCompat.getDrawable(context, R.drawable.icon_translate_2)!!
                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)

                val span = VerticalImageSpan(d)
                val text: CharSequence = "  ${model.translatedTitle}"

                val spannable: Spannable = SpannableString(text)
                val flag: Int = Spanned.SPAN_INCLUSIVE_EXCLUSIVE

                spannable.setSpan(span, 0, 1, flag)

                title.text = spannable
            }

            // The video icon is prefixed to whatever text the title holds at this point, including
            // a translated title.
            if (model.hasVideo == true) {
                val d = ContextCompat.getDrawable(context, R.drawable.has_video_icon)!!
                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)

                val span = VerticalImageSpan(d)
                val text: CharSequence = "  ${title.text}"

                val spannable: Spannable = SpannableString(text)
                val flag: Int = Spanned.SPAN_INCLUSIVE_EXCLUSIVE

                spannable.setSpan(span, 0, 1, flag)

                title.text = spannable
            }

            // The image shows only with a non-empty URL and the show-images setting on; the else
            // condition is the exact opposite, so one of the two branches always runs.
            if (model.imageURL != "" && model.imageURL != null && themeManager.isShowImages) {
                binding.itemImage.visibility = View.VISIBLE
                picasso
                    .load(model.imageURL)
                    .placeholder(
                        ContextCompat.getDrawable(
                            context,
                            theme.placeholder()
                        )!!
                    )
                    .fit()
                    .centerCrop()
                    .into(image)
            } else if (model.imageURL == null || model.imageURL == "" || !themeManager.isShowImages){
                binding.itemImage.visibility = View.GONE
            }
            // With no icon path, the pending load is cancelled so that an earlier request from a
            // recycled holder cannot land in this row's logo, and the placeholder is shown.
            if (model.sourceIconUrl != "") {
                picasso
                    .load("https://media.example/files/" + model.sourceIconUrl)
                    .transform(StrokeCircleTransform(Color.parseColor("#E6E6E6"), 1f))
                    .fit()
                    .centerInside()
                    .into(logo)
            } else {
                picasso.cancelRequest(logo)
                logo.setImageResource(theme.placeholder())
            }

            // The selected state is taken from the model on every bind, which undoes any state
            // left over from a recycled row.
            btnBookmark.isSelected = feed.isBookmark
            updateTheme()

            configureTags(feed)
            feed.reactionCount?.let { configureReactions(it) }
            configureFeedMeta(model)
        }
        /**
         * A null comment count counts as 0. With 0 no meta item is added; with 5 one chat-bubble
         * item reading "5" is added. Old items are cleared first.
         */
        private fun configureFeedMeta(model: FeedCellModel) {
            this.binding.feedMeta.removeAllViews()
            val commentCount = model.commentCount ?: 0

            val viewCount = model.viewCount?.toInt() ?: 0
            val layoutInflater = LayoutInflater.from(context)
            if (commentCount > 0) {
                val metaItemBinding = FeedMetaItemBinding.inflate(layoutInflater)
                metaItemBinding.text.text = commentCount.toString()
                metaItemBinding.icon.setImageResource(R.drawable.ic_chat_bubble)
                this.binding.feedMeta.addView(metaItemBinding.root)
            }

        }
        /**
         * Fetches the current theme into the adapter's shared field, then recolours the card,
         * stroke, texts and every tag view that has a background, and shows or hides the tags row
         * to match the setting.
         */
        private fun updateTheme() {
            theme = themeManager.getCurrentTheme()

            binding.card.setBackgroundColor(theme.dialogBackgroundColor())
            binding.root.strokeColor = theme.dialogPullLineColor()

            binding.itemName.setTextColor(theme.textPrimaryColor())
            binding.itemTime.setTextColor(theme.textTimeColor())
            binding.itemTitle.setTextColor(theme.textPrimaryColor())

            tagsView.allViews.forEach {
                if (it.background != null) {
                    it.setBackgroundColor(theme.tagsBackgroundColor())
                }
            }
            binding.tagsView.visibility = if (themeManager.isShowTags) View.VISIBLE else View.GONE
        }

        /**
         * Drops zero counts, sorts the rest in ascending order and reverses them, then keeps at
         * most three. Counts [5, 0, 2, 9, 1] become [9, 5, 2]. Each kept reaction gets an icon
         * whose animation and frame come from it.
         */
        private fun configureReactions(reactions: ReactionCount) {
            var reactionsList = Reaction.serverToLocalReaction(reactions)
                .filter {
                    it.count != 0
                }
                .sortedBy { it.count }
                .asReversed().let {
                    it.subList(0, if (it.size >= 3) 3 else it.size)
                }
            binding.reactions.removeAllViews()
            for (reaction in reactionsList) {
                val layoutInflater = LayoutInflater.from(context)
                val reactionItemBinding = FeedReactionItemBinding.inflate(layoutInflater)
                reactionItemBinding.icon.setAnimation(reaction.fileName)
                reactionItemBinding.text.text = reaction.count.toString()
                reactionItemBinding.icon.frame = reaction.frame
                binding.reactions.addView(reactionItemBinding.root)
            }
        }

        /**
         * Adds views in a fixed order: category, location, each tag, then the "More" button
         * through addMoreView. Category and location use purple text and plain tags use the tag
         * text colour. Each view's View tag is set to its kind.
         */
        private fun configureTags(feed: FeedCellModel) {
            // Category listener.
            if (model.category != null) {
                val cat = model.category as DocumentCategory
                val tag = createTagView(cat.name.toString(), "Category", theme.purple())
                tagsView.addView(tag)
                tag.setBackgroundColor(theme.tagsBackgroundColor())
                tag.setOnClickListener(
                    CategoryClickListener(
                        cat, this@FeedAdapter, this
                    )
                )
            }
            if (model.location != null) {
                val loc = model.location as DocumentLocation
                val tag = createTagView(loc.name.toString(), "Location", theme.purple())
                tagsView.addView(tag)
                tag.setBackgroundColor(theme.tagsBackgroundColor())
                tag.setOnClickListener(LocationClickListener(loc, this@FeedAdapter, this))
            }
            if (model.tags != null) {
                for (tag in model.tags!!) {
                    val tag1 = createTagView(tag.name.toString(), "Tag", theme.tagsTextColor())
                    tagsView.addView(tag1)
                    tag1.setBackgroundColor(theme.tagsBackgroundColor())
                    tag1.setOnLongClickListener { _ ->
                        val screen = Screens.HideTag("TAG", tag)
                        NavigationStack.addDestination(screen)

                        router.navigateTo(screen, false)

                        AppMetrica.reportEvent("tag_long_click", mapOf())
                        FirebaseAnalytics.getInstance(itemView.context).logEvent("tag_long_click") {}

                        true
                    }

                    tag1.setOnClickListener(
                        TagClickListener(
                            tag, this@FeedAdapter, this
                        )
                    )
                }
            }
            // The "More" button is rebuilt on each bind, with a fixed width of 40.px and 16.px
            // side padding; its click gets the whole feed cell.
            val more = ImageButton(context)
            more.tag = "More"
            val moreParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            moreParams.width = 40.px
            more.layoutParams = moreParams
            more.setPadding(
                16.px, 0.px, 16.px, 0.px
            )
            more.background = ContextCompat.getDrawable(context, R.drawable.bg_tag_feed)
            tagsView.addMoreView(more)
            more.setImageResource(theme.tagsMoreDrawable())
            more.setBackgroundColor(theme.tagsBackgroundColor())
            more.setOnClickListener(FeedTagsClickListener(feed, this@FeedAdapter))
        }

        /**
         * Returns a LinearLayout holding one 14sp semibold TextView with id title_tag; the caller
         * still attaches it and its listeners.
         */
        private fun createTagView(text: String, tag: String, colorText: Int): View {
            val linearLayout = LinearLayout(context)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER_VERTICAL
            linearLayout.tag = tag
            linearLayout.layoutParams = params
            linearLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_tag_feed)
            linearLayout.setBackgroundColor(theme.tagsBackgroundColor())
            linearLayout.setPadding(
                16.px, 8.px, 16.px, 8.px
            )

            val textView = TextView(context)
            val paramsTextView = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            paramsTextView.gravity = Gravity.CENTER_VERTICAL
            textView.layoutParams = paramsTextView
            textView.typeface = ResourcesCompat.getFont(context, R.font.proximanova_semibold)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.setBackgroundColor(Color.TRANSPARENT)
            textView.setTextColor(colorText)
            textView.text = text
            textView.id = R.id.title_tag

            linearLayout.addView(textView)
            return linearLayout
        }
    }

    // Used for in-list headers; the floating sticky copy is filled by bindHeaderData instead.
    inner class HeaderViewHolder(val binding: LiHeaderFeedsBinding) : RecyclerView.ViewHolder(binding.root) {

        private val text: TextView = binding.headerText


        fun bind(header: HeaderCellModel) {

            text.visibility = View.VISIBLE

            text.text = header.text

            updateTheme()
        }

        private fun updateTheme() {
            theme = themeManager.getCurrentTheme()
            binding.headerText.setTextColor(theme.textPrimaryColor())
        }
    }

    // The click handler goes to whichever SubFeedAdapter the adapter holds when this holder is
    // created; the safe call skips it if none exists yet. A non-empty documentId string opens the
    // details screen and reports "open_knowledge"; otherwise the item's URL opens through
    // ACTION_VIEW and "open_wiki" is reported.
    inner class SubFeedViewHolder(val binding: RvHorizontalKnowledgeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            this@FeedAdapter.subFeedAdapter?.onClick = { subFeed ->

                subFeed.also {
                    if (subFeed.documentId.toString().isNotEmpty()) {
                        router.navigateTo(Screens.FeedDetails(subFeed.documentId.toString()).apply { NavigationStack.addDestination(this) }, false)
                        AppMetrica.reportEvent("open_knowledge", mapOf("document" to subFeed.documentId.toString(), "source" to sourceName))
                        FirebaseAnalytics.getInstance(context).logEvent("open_knowledge") {
                            param("document", subFeed.documentId.toString())
                            param("source", sourceName)
                        }
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(subFeed.url))
                        ContextCompat.startActivity(context, intent, null)
                        AppMetrica.reportEvent("open_wiki", mapOf("source" to sourceName))
                        FirebaseAnalytics.getInstance(context).logEvent("open_wiki") {
                            param("source", sourceName)
                        }
                    }
                }
            }

        }

        /**
         * Makes a new SubFeedAdapter with a horizontal layout on every bind and stores it in the
         * adapter's shared field before filling it with the carousel's items.
         */
        fun bind(carousel: CarouselCellModel) {

            val context = itemView.context

            subFeedAdapter = SubFeedAdapter(picasso, router, themeManager)
            subFeedAdapter!!.activity = activity
            binding.wikiRv.adapter = subFeedAdapter
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.wikiRv.layoutManager = layoutManager

            binding.historyGroup.visibility = View.VISIBLE

            binding.historyText.text = carousel.title

            subFeedAdapter?.setData(carousel.list)

        }
    }

    // Sets the click handler on the adapter's current SubFeedAdapter, if there is one, and
    // navigates only when the documentId string is non-empty; no analytics are reported here.
    inner class FeedGroupViewHolder(val binding: RvGroupBlockBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            this@FeedAdapter.subFeedAdapter?.onClick = { subFeed ->
                subFeed.also {
                    if (subFeed.documentId.toString().isNotEmpty()) {
                        router.navigateTo(Screens.FeedDetails(subFeed.documentId.toString()).apply { NavigationStack.addDestination(this) }, false)
                    }
                }
            }

        }

        /**
         * Makes a new FeedGroupAdapter with a vertical layout on every bind, passing on sourceName
         * and activity before setting the group's items.
         */
        fun bind(group: FeedGroupCellModel) {

            val context = itemView.context

            feedGroupAdapter = FeedGroupAdapter(picasso, router, themeManager)
            feedGroupAdapter?.sourceName = sourceName
            feedGroupAdapter?.activity = activity
            binding.wikiRv.adapter = feedGroupAdapter
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.wikiRv.layoutManager = layoutManager

            binding.historyGroup.visibility = View.VISIBLE

            binding.historyText.text = group.title

            feedGroupAdapter?.setData(group.feedGroupItems)

        }
    }

    // The click listener is attached once in init; bind has nothing to do because the row carries
    // no data.
    inner class SettingsButtonViewHolder(val binding: LiButtonSettingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(SettingsButtonClickListener(this@FeedAdapter, this))
        }

        fun bind() {
        }

    }

    // The view-type codes must match what the cell models return from viewType(). FEED is not
    // listed in onCreateViewHolder and reaches the default FeedViewHolder path. TAG labels the
    // ad-load log lines.
    companion object {

        private const val HEADER = 0
        private const val FEED = 1
        private const val AD = 2
        private const val SUB_FEED = 3
        private const val SETTINGS_BUTTON = 4
        private const val FEED_GROUP = 5

        const val TAG = "FeedAdapter"
    }
}
