/*
 * Adapts a mixed list of news cards, headers and native ad cells for a tag-filtered feed
 * RecyclerView, using an ad holder for view type 2 and a news card holder for every other type.
 * News cards show text, a cover image and a source logo through the injected image loader. They
 * toggle bookmarks through the user repository, post each change on the event bus, and turn
 * category, location and plain tags into clickable chips. Each chip opens a screen through the
 * router after recording it in the navigation stack. Ads move through three shared structures: a
 * queue of preloaded ads, a map that pins an ad to each ad cell's UUID, and a set of UUIDs whose
 * ads were closed. The context captured in onCreateViewHolder must exist before holders bind or
 * preloadAds runs, since they read it.
 */
package name.lifelines.app.fragments.sorted_news_by_tag.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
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
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

import io.appmetrica.analytics.AppMetrica
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FeedItemBinding
import name.lifelines.app.databinding.IncludeNativeAdsBinding
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.extensions.getPx
import name.lifelines.app.extensions.navigateTo
import name.lifelines.app.fragments.main.cellmodels.AdCellModel
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.utils.AdConfigManager
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.NativeCustomAdViewHolder
import name.lifelines.app.utils.TagsView
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateBookmarkData
import name.lifelines.app.utils.yandexNativeAdRequestConfiguration

class NewsTagAdapter @Inject constructor(
    providePicasso: Picasso,
    private val userRepository: UserRepository,
    private val bus: Bus,
    private val themeManager: ThemeManager,
    private val adConfigManager: AdConfigManager,
    val router: Router
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val imageLoader = providePicasso
    private val feedList = arrayListOf<BaseCellModel>()

    /**
     * Built once at construction from the current ad config's qzFeed entry; the !! throws if that
     * entry is null, so the adapter cannot be created without it. Every ad load in this adapter
     * reuses this same request.
     */
    private val adRequestConfig: NativeAdRequestConfiguration =
        adConfigManager.currentAdConfig.qzFeed!!.yandexNativeAdRequestConfiguration()
    /**
     * Pins a loaded ad to an ad cell's UUID, so rebinding or recycling that cell shows the same ad
     * again instead of taking a new one.
     */
    var adsMap: MutableMap<UUID, NativeAd> = mutableMapOf()
    /**
     * UUIDs of ad cells whose ad was closed; AdViewHolder.bind collapses these cells to zero
     * height.
     */
    var hiddenAds: MutableSet<UUID> = hashSetOf()
    /**
     * Loaded ads not yet pinned to any cell. It is filled by preloadAds and by loads that arrive
     * after their holder moved on, and AdViewHolder.bind drains it one ad at a time.
     */
    var adsQueue = ConcurrentLinkedQueue<NativeAd>()

    /**
     * Shared by all news holders; FeedViewHolder.updateTheme refreshes it on every bind.
     */
    private var theme: BaseTheme = themeManager.getCurrentTheme()

    /**
     * Starts one load with a fresh loader and appends the delivered ad to adsQueue; a failure is
     * ignored and leaves the queue as it was. AdViewHolder.onAdLoaded calls this after each ad it
     * receives, so the queue is topped up as ads are used.
     */
    fun preloadAds(context: Context) {
        NativeAdLoader(context).apply {
            setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    adsQueue.add(nativeAd)
                }

                override fun onAdFailedToLoad(error: AdRequestError) {}
            })
            loadAd(adRequestConfig)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return feedList[position].viewType()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 2 gets an ad holder with its own loader and any other type gets the news card
        // holder; the casts in onBindViewHolder rely on this split matching the cell models'
        // viewType values.
        return when (viewType) {
            2 -> {
                val binding = IncludeNativeAdsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Stores the parent's context in the adapter field that both holders, chip
                // creation and preloadAds read later.
                context = parent.context
                val nativeAdLoader = NativeAdLoader(context)
                AdViewHolder(binding, nativeAdLoader, themeManager)
            }
            else -> {
                val binding =
                    FeedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                context = parent.context
                FeedViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = feedList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against a position past the end, in which case nothing is bound.
        if (position < feedList.size) {
            val feed = feedList[position]

            if (feed is FeedCellModel) {
                holder as FeedViewHolder
                holder.bind(feed)
            } else if (feed is AdCellModel) {
                holder as AdViewHolder
                holder.bind(feed.uuid)
            }

            // Add margin for last item
            if (position == feedList.lastIndex) {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    bottomMargin = 140.getPx()
                    holder.itemView.layoutParams = this
                }
            } else {
                // Margins are rewritten on every bind because holders are recycled: a holder last
                // used for the final row would otherwise keep its larger bottom margin. Feed, ad
                // and header cells all get 16 here; a cell of any other kind keeps the margin it
                // last had.
                if (feed is FeedCellModel) {
                    (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                        bottomMargin = 16.getPx()
                        holder.itemView.layoutParams = this
                    }
                }

                if (feed is AdCellModel) {
                    (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                        bottomMargin = 16.getPx()
                        holder.itemView.layoutParams = this
                    }
                }
                if (feed is HeaderCellModel) {
                    (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                        bottomMargin = 16.getPx()
                        holder.itemView.layoutParams = this
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole list with feeds and redraws every row; both branches end in the same
     * state whether or not the list was empty.
     */
    fun addData(feeds: List<BaseCellModel>, updateIndex: Int, count: Int) {

        if (feedList.size == 0) {
            feedList.addAll(feeds)
            notifyDataSetChanged()
        } else {
            feedList.clear()
            feedList.addAll(feeds)
            notifyDataSetChanged()
        }
    }

    /**
     * Same replacement as addData: clear, copy feeds in, then redraw every row.
     */
    fun addNewData(feeds: List<BaseCellModel>) {
        feedList.clear()
        feedList.addAll(feeds)
        notifyDataSetChanged()
    }

    /**
     * Writes the new flag to both the cell model and its feed item, then rebinds the given holder
     * directly instead of notifying the adapter. The cell at position must be a FeedCellModel and
     * holder must be a FeedViewHolder, otherwise the casts throw.
     */
    fun updateBookmark(position: Int, bookmark: Boolean, holder: RecyclerView.ViewHolder) {
        (feedList[position] as FeedCellModel).isBookmark = bookmark
        (feedList[position] as FeedCellModel).feedItem?.isBookmark = bookmark
        (holder as FeedViewHolder).bind(feedList[position] as FeedCellModel)
    }


    private lateinit var context: Context
    lateinit var activity: FragmentActivity

    @Suppress("MagicNumber")
    inner class FeedViewHolder(private val binding: FeedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val image: AppCompatImageView = binding.itemImage
        private val mediaName: TextView = binding.itemName
        private val time: TextView = binding.itemTime
        private val title: TextView = binding.itemTitle
        private val btnMore: ImageView = binding.itemBtnMore
        private val btnBookmark: ImageView = binding.itemBtnBookmark
        private val logo: ImageView = binding.itemLogo
        private val tagsView: TagsView = binding.tagsView
        /**
         * Set by bind. The click listeners read it when tapped, so they act on the item shown at
         * that moment.
         */
        private lateinit var model: FeedCellModel

        init {
            // Opens the More screen for the bound item and logs expand_tags to both analytics
            // services.
            btnMore.setOnClickListener {
                val screen = Screens.More(model.feedItem!!)
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)
                AppMetrica.reportEvent("expand_tags", emptyMap())
                FirebaseAnalytics.getInstance(context).run {
                    logEvent("expand_tags", ParametersBuilder().bundle)
                }
            }
            binding.root.setOnClickListener {}
        }

        fun bind(feed: FeedCellModel) {
            model = feed
            binding.root.setOnClickListener {
                val screen = Screens.FeedDetails(model.feedItem!!)
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, true)
            }
            // A recycled holder still carries the previous item's chips, so they are cleared
            // before configureTags adds the new set.
            tagsView.removeAllViews()
            btnBookmark.setOnClickListener {
                // Picks add or delete from the flag at tap time. Only a successful call flips the
                // button and the model flag and posts UpdateBookmarkData; a failed call only logs
                // and leaves the state unchanged.
                if (!feed.isBookmark) {
                    userRepository.addToBookmarks(model.documentId ?: UUID.randomUUID())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            btnBookmark.isSelected = true
                            feed.isBookmark = true
                            bus.post(
                                UpdateBookmarkData(
                                    feed.documentId,
                                    btnBookmark.isSelected
                                )
                            )
                            Log.d("TAG", "success adding")
                        }, {
                            Log.d("TAG", "error adding")
                        }
                        )
                } else {
                    userRepository.deleteFromBookmarks(model.documentId ?: UUID.randomUUID())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            btnBookmark.isSelected = false
                            feed.isBookmark = false
                            bus.post(
                                UpdateBookmarkData(
                                    feed.documentId,
                                    btnBookmark.isSelected
                                )
                            )
                            Log.d("TAG", "success deleting")
                        }, {
                            Log.d("TAG", "error deleting")
                        }
                        )
                }
            }
            mediaName.text = model.sourceName

            time.text = model.date

            title.text = model.descriptionFeed

            // An empty URL skips loading. The view then gets the placeholder, and a load still
            // pending for the holder's previous item is cancelled.
            if (model.imageURL != "") {
                val fallbackDrawable = ContextCompat.getDrawable(context, theme.placeholder())!!
                imageLoader.load(model.imageURL)
                    .placeholder(fallbackDrawable)
                    .fit()
                    .centerCrop()
                    .into(image)
            } else {
                imageLoader.cancelRequest(image)
                image.setImageResource(theme.placeholder())
            }

            // The source logo follows the same empty check as the cover. A non-empty value is an
            // id appended to a fixed base address and is loaded without a placeholder.
            if (model.sourceIconUrl != "") {
                imageLoader.load(
                    "https://media.example/files/" + model.sourceIconUrl
                ).fit().centerCrop()
                    .into(logo)
            } else {
                imageLoader.cancelRequest(logo)
                logo.setImageResource(theme.placeholder())
            }

            // Restores the selection from the model on each bind, since a recycled button may
            // still show the previous item's state.
            btnBookmark.isSelected = feed.isBookmark

            // updateTheme runs before configureTags, so the chips are tinted with the theme just
            // fetched.
            updateTheme()
            configureTags(feed)
        }

        private fun updateTheme() {
            // Also refreshes the adapter-wide theme field that other holders and later binds read.
            theme = themeManager.getCurrentTheme()
            binding.card.setBackgroundColor(theme.dialogBackgroundColor())
            binding.root.strokeColor = theme.dialogPullLineColor()
            binding.itemName.setTextColor(theme.textPrimaryColor())
            binding.itemTime.setTextColor(theme.textTimeColor())
            binding.itemTitle.setTextColor(theme.textPrimaryColor())
        }

        /**
         * Adds chips in a fixed order: category, location, each plain tag, and last the More
         * button through addMoreView. Category and location use the purple text color and plain
         * tags use the tag text color. Every background is tinted with SRC_IN, which keeps the
         * drawable's shape and replaces its color with the theme's tag color.
         */
        private fun configureTags(feed: FeedCellModel) {
            model.category?.also { tag ->
                val tagCategory = createTagView(
                    text = tag.name,
                    colorText = theme.purple(),
                    tag = "Category"
                )
                tagsView.addView(tagCategory)
                tagCategory.background.setColorFilter(
                    theme.tagsBackgroundColor(),
                    PorterDuff.Mode.SRC_IN
                )
                // Tapping a category or location chip opens the NewsTag screen for that tag.
                tagCategory.setOnClickListener {
                    val screen = Screens.NewsTag(tag)
                    NavigationStack.addDestination(screen)
                    router.navigateTo(screen, false)
                }
            }

            model.location?.also { tag ->
                val tagLocation = createTagView(
                    text = tag.name,
                    colorText = theme.purple(),
                    tag = "Location"
                )
                tagsView.addView(tagLocation)
                tagLocation.background.setColorFilter(
                    theme.tagsBackgroundColor(),
                    PorterDuff.Mode.SRC_IN
                )
                tagLocation.setOnClickListener {
                    val screen = Screens.NewsTag(tag)
                    NavigationStack.addDestination(screen)
                    router.navigateTo(screen, false)
                }
            }

            model.tags?.forEach { tag ->
                createTagView(
                    text = tag.name,
                    colorText = theme.tagsTextColor(),
                    tag = "Tag"
                ).apply {
                    tagsView.addView(this)
                    background.setColorFilter(theme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                    // A long press opens HideTag for the tag and logs tag_long_click. Returning
                    // true consumes the press, so the click listener below does not also fire.
                    setOnLongClickListener {
                        val screen = Screens.HideTag("TAG", tag)
                        NavigationStack.addDestination(screen)
                        router.navigateTo(screen, false)
                        // event
                        AppMetrica.reportEvent("tag_long_click", emptyMap())
                        FirebaseAnalytics.getInstance(itemView.context).run {
                            logEvent("tag_long_click", ParametersBuilder().bundle)
                        }
                        return@setOnLongClickListener true
                    }
                    setOnClickListener {
                        val screen = Screens.NewsTag(tag)
                        NavigationStack.addDestination(screen)
                        router.navigateTo(screen, false)
                    }
                }
            }

            // More tag
            ImageButton(context).apply {
                tag = "More"
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    // This width overrides the WRAP_CONTENT passed above, giving a fixed-width
                    // button at full row height.
                    width = 40.getPx()
                }
                setPadding(16.getPx(), 0.getPx(), 16.getPx(), 0.getPx())
                background = ContextCompat.getDrawable(context, R.drawable.bg_tag_feed)
            }.also {
                tagsView.addMoreView(it)
                it.setImageResource(theme.tagsMoreDrawable())
                it.background.setColorFilter(
                    theme.tagsBackgroundColor(),
                    PorterDuff.Mode.SRC_IN
                )
                // Opens the Tags screen for the bound feed item and logs expand_tags, like the
                // More button at the top of the card.
                it.setOnClickListener {
                    val screen = Screens.Tags(feed.feedItem!!)
                    NavigationStack.addDestination(screen)
                    router.navigateTo(screen, false)
                    AppMetrica.reportEvent("expand_tags", emptyMap())
                    FirebaseAnalytics.getInstance(context).run {
                        logEvent("expand_tags", ParametersBuilder().bundle)
                    }
                }
            }
        }

        /**
         * Builds a chip as a padded horizontal container with the tag drawable as its background.
         * It holds one 14sp semibold TextView with id title_tag that carries the text.
         */
        private fun createTagView(text: String, tag: String, colorText: Int): View {
            return LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                // The kind label ("Category", "Location" or "Tag", and "More" for the button)
                // marks each child of the tags view by role.
                this.tag = tag
                background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_tag_feed
                )
                setPadding(
                    16.getPx(),
                    8.getPx(),
                    16.getPx(),
                    8.getPx()
                )
                addView(
                    TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }

                        typeface = ResourcesCompat.getFont(
                            context, R.font.proximanova_semibold
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        setBackgroundColor(Color.TRANSPARENT)
                        setTextColor(colorText)
                        setText(text)
                        id = R.id.title_tag
                    }
                )
            }
        }
    }


    /**
     * Shows a native ad for an AdCellModel's UUID; the init block makes the holder its own
     * loader's listener, so load results return to onAdLoaded and onAdFailedToLoad.
     */
    inner class AdViewHolder(
        binding: IncludeNativeAdsBinding,
        adLoader: NativeAdLoader,
        themeManager: ThemeManager
    ) : NativeCustomAdViewHolder(binding, adLoader, themeManager) {

        init {
            adLoader.setNativeAdLoadListener(this)
        }

        /**
         * The UUID of the cell currently bound. onAdLoaded pins the arriving ad under it, so bind
         * must set it first.
         */
        lateinit var uuid: UUID
        private var loadRetried = false

        /**
         * Chooses the ad from three sources in order: the ad already pinned to this UUID, the next
         * queued ad (which it pins), or a fresh load. Example: a cell whose ad is in adsMap shows
         * it at once with no load, while a new cell facing an empty queue shows the loader until
         * onAdLoaded rebinds it.
         */
        fun bind(uuid: UUID): Unit = with(binding) {
            this@AdViewHolder.uuid = uuid
            loadRetried = false

            // A closed ad's cell collapses to zero height and is left without content. The else
            // branch restores normal height because this holder may last have shown a collapsed
            // cell.
            if (hiddenAds.contains(uuid)) {
                root.layoutParams.height = 0
                return
            } else {
                root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The card and its ad parts are hidden and the loader is shown before an ad is chosen,
            // so the previous ad's content is hidden while none is picked.
            card.isVisible = false
            loader.isVisible = true
            bCta.isVisible = false
            itemLogo.isVisible = false
            domain.isVisible = false

            if (adsMap[uuid] != null) {
                bindNativeAd(adsMap[uuid]!!)
            } else if (adsQueue.poll()?.also {
                    adsMap[uuid] = it
                    bindNativeAd(it)
                } != null) {
            } else if (Looper.myLooper() == Looper.getMainLooper()) {
                // Loads are started on the main thread, directly when already there; otherwise the
                // request is posted to the main looper below.
                adLoader?.loadAd(adRequestConfig)
            } else {
                Handler(Looper.getMainLooper()).post {
                    adLoader?.loadAd(adRequestConfig)
                }
            }
            updateTheme()
        }

        /**
         * Each delivered ad triggers one more preload on the main thread, refilling adsQueue
         * before the next ad cell needs it.
         */
        override fun onAdLoaded(nativeAd: NativeAd) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                preloadAds(context)
            } else {
                Handler(Looper.getMainLooper()).post {
                    preloadAds(context)
                }
            }

            // Only the close event is handled; the other callbacks do nothing.
            nativeAd.setNativeAdEventListener(object : ClosableNativeAdEventListener {
                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                override fun onImpression(p0: ImpressionData?) {}

                // Records the close of the cell this ad is pinned to, so its later binds stay
                // collapsed, and rebinds that cell, which collapses it now.
                override fun closeNativeAd() {
                    // Finds which cell UUID this ad is pinned to. If that cell has since left the
                    // list, the UUID is still recorded, but no row is refreshed.
                    adsMap.entries.firstOrNull { it.value == nativeAd }?.key?.let { closed ->
                        hiddenAds.add(closed)
                        feedList.indices.firstOrNull { (feedList[it] as? AdCellModel)?.uuid == closed }
                            ?.let { notifyItemChanged(it) }
                    }
                }
            })

            // The ad is pinned only if this holder still has a row and its current UUID has no ad
            // yet; otherwise it is queued for another cell. Example: a holder requests an ad for
            // cell A and is then rebound to cell B, which takes a queued ad, so the late ad goes
            // to the queue.
            if (adapterPosition != RecyclerView.NO_POSITION && !adsMap.containsKey(uuid)) {
                adsMap[uuid] = nativeAd
                bind(uuid)
            } else {
                adsQueue.add(nativeAd)
            }
        }

        /**
         * A failed load is retried once per bind with the same request on the main thread. A
         * further failure is dropped; the holder's next bind requests again.
         */
        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            if (loadRetried) return
            loadRetried = true
            if (Looper.myLooper() == Looper.getMainLooper()) {
                adLoader?.loadAd(adRequestConfig)
            } else {
                Handler(Looper.getMainLooper()).post {
                    adLoader?.loadAd(adRequestConfig)
                }
            }
        }
    }
}
