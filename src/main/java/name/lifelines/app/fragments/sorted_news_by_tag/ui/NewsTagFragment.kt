/*
 * Shows a feed of news filtered by one tag, category or location, which arrives as JSON in the
 * fragment arguments, and serves as the Moxy view that its presenter drives. onViewCreated parses
 * the arguments, wires up the list, swipe refresh and navigation buttons, asks the presenter for
 * data for whichever filter has an id, and then labels and themes the round tag chip. The
 * presenter answers through the view methods. Feed pages go to the injected FeedAdapter, while
 * loading, the error panel, error dialogs and bookmark updates switch views in the binding.
 * Scrolling near the end of the list requests the next page and logs one event each to AppMetrica
 * and Firebase. While resumed, the fragment is registered with the activity as a back listener,
 * and each way out pops or clears NavigationStack before the router moves.
 */
package name.lifelines.app.fragments.sorted_news_by_tag.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.JSON
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentTag
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentTagNewsBinding
import name.lifelines.app.domain.data.DocumentCategoryDTO
import name.lifelines.app.domain.data.DocumentLocationDTO
import name.lifelines.app.domain.data.DocumentTagDTO
import name.lifelines.app.extensions.navigateTo
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.sorted_news_by_tag.presenter.NewsTagFragmentPresenter
import name.lifelines.app.fragments.sorted_news_by_tag.view.NewsTagFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(MvpAppCompatFragment::class)
class NewsTagFragment : Hilt_NewsTagFragment(), NewsTagFragmentView, OnBackClickListener {
    /**
     * The lambda defers presenterProvider.get() until Moxy asks for the presenter, so the provider
     * is read after injection rather than at construction.
     */
    internal val presenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<NewsTagFragmentPresenter>

    @Inject
    lateinit var router: Router

    /**
     * Shared list adapter. configureRecyclerView gives it the activity and the presenter, and
     * onDestroy detaches it from the RecyclerView.
     */
    @Inject
    lateinit var adapter: FeedAdapter

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Assigned only in updateTheme, at the end of onViewCreated. All three dialog helpers read it,
     * so calling one before then throws on the lateinit access.
     */
    private lateinit var currentTheme: BaseTheme

    /**
     * Non-null only between onResume and onPause, the span in which this fragment is registered
     * for back presses.
     */
    private var backButtonHandler: BackButtonHandler? = null

    /**
     * Set in onCreateView. onDestroy checks isInitialized because the view may never have been
     * created.
     */
    internal lateinit var binding: FragmentTagNewsBinding
    internal var documentTag: DocumentTag? = null
    internal var documentLocation: DocumentLocation? = null
    internal var documentCategory: DocumentCategory? = null

    /**
     * Filled by initDocuments. At most one is non-null, because each factory puts a single key in
     * the arguments. A DTO whose id is null still labels and tints the chip but starts no load.
     */
    internal var documentTagDTO: DocumentTagDTO? = null
    internal var documentLocationDTO: DocumentLocationDTO? = null
    internal var documentCategoryDTO: DocumentCategoryDTO? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTagNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. initDocuments must fill the filter fields before loading, labelling
        // and theming read them, and configureRecyclerView attaches the adapter and presenter
        // before attemptLoadData asks for the first page.
        initDocuments()
        configureRecyclerView()
        configureSwipeRefresh()
        configureNavigationButtons()
        attemptLoadData()
        showTag()
        // Runs after showTag, so the chip text is already in place when its color and close icon
        // are set.
        updateTheme()
        presenter.updateGlobalBackButton()
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if the host activity does not implement
        // BackButtonHandler, so any activity that hosts this fragment must implement it.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Removal in onPause pairs with the add in onResume, so the listener is registered at most
        // once per resume.
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    /**
     * Returning true tells the handler the press was consumed. Popping NavigationStack keeps it in
     * step with the router. A screen opened over this one (a document, or a sheet of the bottom
     * navigation) stays resumed above it and alone takes the press.
     */
    override fun onBackClick(): Boolean {
        // Example: with fragments [feed, this, document], where document implements
        // OnBackClickListener, dropWhile leaves [this, document] and drop(1) leaves [document], so
        // the press is left to it. If this fragment is last, or not in the list at all, nothing
        // remains and it handles the press itself.
        if (parentFragmentManager.fragments.dropWhile { it !== this }.drop(1).any { it is OnBackClickListener }) return false
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    override fun showFeed(feedList: List<BaseCellModel>, updateIndex: Int, count: Int) {
        // Unlike showNewFeed, this path also hides the center progress bar, so it ends the spinner
        // that showLoading started.
        adapter.addData(feedList)
        binding.progressBar.visibility = View.GONE

    }

    override fun showNewFeed(feedList: List<BaseCellModel>) {
        adapter.addNextData(feedList)
    }

    /**
     * Hides the chip and the whole refresh layout, list included. It then fills the error panel
     * from the message, title and icon resource of errorType.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.roundTag.visibility = View.GONE
        binding.refreshNewsLayout.visibility = View.GONE

        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title

        binding.connectionError.icon.setImageResource(errorType.icon)

        binding.connectionError.root.visibility = View.VISIBLE
        // setOnClickListener replaces any earlier listener, so repeated errors do not stack
        // retries. A retry reloads every filter that has an id, the same as a swipe refresh.
        binding.connectionError.btnRefresh.setOnClickListener {
            attemptLoadData()
        }

    }

    /**
     * Restores exactly the two views that showConnectionErrorWindow hid.
     */
    override fun hideConnectionErrorWindow() {
        binding.roundTag.visibility = View.VISIBLE
        binding.refreshNewsLayout.visibility = View.VISIBLE

        binding.connectionError.root.visibility = View.GONE
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        // presenter.isAlertShown is set only from this dialog's OK button. The dialog therefore
        // comes back on each error until the user has pressed OK once, and after that it is not
        // shown unless something resets the flag. The bottom spinner is hidden only when the
        // dialog is actually shown.
        if (!presenter.isAlertShown) {
            showAlertDialog()
            binding.bottomProgressBar.visibility = View.GONE
        }
    }

    /**
     * Each non-null field overwrites the text in turn. If several were set, the last one in this
     * order wins: tag, category, location, then the DTOs in the same order. With none set, the
     * chip keeps its current text.
     */
    override fun showTag() {
        binding.roundTag.visibility = View.VISIBLE

        documentTag?.let {
            binding.roundTag.text = it.name
        }

        documentCategory?.let {
            binding.roundTag.text = it.name
        }

        documentLocation?.let {
            binding.roundTag.text = it.name
        }
        documentTagDTO?.let { binding.roundTag.text = it.name }
        documentCategoryDTO?.let {binding.roundTag.text = it.name}
        documentLocationDTO?.let {binding.roundTag.text = it.name}
    }

    override fun hideRefresh() {
        // Ends the spinner that a pull started. The pull itself only calls attemptLoadData.
        binding.refreshNewsLayout.isRefreshing = false
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun updateGlobalBackButton(visible: Boolean) {
        if (visible) {
            binding.fastBackBtn.visibility = View.VISIBLE
        } else {
            binding.fastBackBtn.visibility = View.GONE
        }
    }

    override fun showBottomLoading() {
        binding.bottomProgressBar.visibility = View.VISIBLE
    }

    override fun hideBottomLoading() {
        binding.bottomProgressBar.visibility = View.GONE
    }

    override fun updateBookmark(position: Int, bookmark: Boolean) {
        // findViewHolderForAdapterPosition returns null when that row is not laid out, for example
        // when it is off screen. In that case no holder is updated here.
        val holder = binding.fragmentTagNewsRv.findViewHolderForAdapterPosition(position)

        holder?.let {
            adapter.updateBookmark(position, bookmark, it)
        }
    }

    override fun showAddToBookmarkErrorDialog() {
        showAddBookmarkErrorDialog()
    }

    override fun showDeleteBookmarkErrorDialog() {
        showDeleteFromBookmarkErrorDialog()
    }

    private fun showAlertDialog() {
        // Both spans cover the whole text, from 0 to length, with flags 0, so the title and
        // message take the theme's primary text color instead of the dialog default.
        val title = SpannableString(resources.getText(R.string.error))
        val color = currentTheme.textPrimaryColor()
        title.setSpan(
            ForegroundColorSpan(color), 0, title.length,
            0
        )

        val message = SpannableString(resources.getText(R.string.cant_load_feeds))
        val messageColor = currentTheme.textPrimaryColor()
        message.setSpan(
            ForegroundColorSpan(messageColor), 0, message.length,
            0
        )

        val builder =
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.cancel()
                    // Setting the flag only after the user confirms is what stops
                    // showConnectionErrorDialog from showing this dialog again.
                    presenter.isAlertShown = true
                }

        val alertDialog: AlertDialog = builder.create()
        // AlertDialog returns its buttons only once it has been shown, so the button color, title
        // color and window background are applied in the show listener.
        alertDialog.setOnShowListener {

            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                currentTheme.textPrimaryColor()
            )

            alertDialog.window?.setTitleColor(currentTheme.textPrimaryColor())

            alertDialog.window?.setBackgroundDrawableResource(
                currentTheme.alertDialogBackgroundDrawable()
            )

        }

        // Not cancelable, so back or a tap outside does not close it. The OK button is the only
        // way out, and it always sets isAlertShown.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun showAddBookmarkErrorDialog() {
        // Both bookmark error dialogs follow this shape. Their texts and OK listener are set when
        // the dialog appears, and OK only dismisses it, changing no presenter state.
        val dialog = CustomAlertDialog(requireContext(), currentTheme)
        dialog.setOnShowListener {
            dialog.setDialogTitle(R.string.error)
            dialog.setMessage(R.string.cant_add_to_favs)
            dialog.setPositiveButtonText(R.string.ok)

            dialog.btnPositive.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    private fun showDeleteFromBookmarkErrorDialog() {
        // Same as showAddBookmarkErrorDialog except for the message.
        val dialog = CustomAlertDialog(requireContext(), currentTheme)
        dialog.setOnShowListener {
            dialog.setDialogTitle(R.string.error)
            dialog.setMessage(R.string.cant_delete_bookmark)
            dialog.setPositiveButtonText(R.string.ok)

            dialog.btnPositive.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * The model and the DTO of one kind are stored as the same JSON under one key, so each key is
     * parsed once, into the DTO type (its id may be null); the model fields stay null. Parsing
     * both started every load and every next page twice. A key that was not put in the arguments
     * reads as null, and Gson returns null for it, so that field stays null. Every later step runs
     * on whichever fields are non-null.
     */
    private fun initDocuments() {
        documentTagDTO = JSON().gson.fromJson(
            requireArguments().getString(FEED_TAG),
            DocumentTagDTO::class.java
        )
        documentLocationDTO = JSON().gson.fromJson(
            requireArguments().getString(FEED_LOCATION),
            DocumentLocationDTO::class.java
        )
        documentCategoryDTO = JSON().gson.fromJson(
            requireArguments().getString(FEED_CATEGORY),
            DocumentCategoryDTO::class.java
        )
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            // Setting the adapter to null unregisters the RecyclerView's observer from the
            // injected adapter, so the adapter keeps no link to this view. removeAllViews then
            // empties the root.
            binding.fragmentTagNewsRv.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    private fun configureRecyclerView() {
        // The activity is handed to the adapter before the adapter is attached to the list. The
        // string "tag_feed" is passed to setPresenter as given.
        adapter.activity = requireActivity()
        binding.fragmentTagNewsRv.adapter = adapter

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.fragmentTagNewsRv.layoutManager = layoutManager
        adapter.setPresenter(presenter, "tag_feed")

        // Captured by the listener below. true means the show animations last ran, or that none
        // has run yet.
        var isNavigationAndTagShown = true
        binding.fragmentTagNewsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()

                // Example: if getLastIndex() is 40, a next page is requested once the first
                // visible row reaches 30. onScrolled runs on every scroll step, so repeat requests
                // are held back only by presenter.isRefreshing and isAllFeedsLoaded.
                if (firstVisibleItemPosition >= presenter.getLastIndex() - 10 && !presenter.isRefreshing && !presenter.isAllFeedsLoaded) {

                    // Every present document loads its next page; the last one found supplies the event parameters
                    var metricParams: Map<String, String>? = null

                    documentTag?.let {
                        presenter.loadTagNextPage(it.id)
                        metricParams = mapOf("type" to "tag", "entityId" to it.id)
                    }

                    documentCategory?.let {
                        presenter.loadCategoryNextPage(it.id)
                        metricParams = mapOf("type" to "category", "entityId" to it.id.toString())
                    }

                    documentLocation?.let {
                        presenter.loadLocationNextPage(it.id)
                        metricParams = mapOf("type" to "location", "entityId" to it.id.toString())
                    }

                    // A DTO with a null id loads nothing and leaves metricParams as it was.
                    documentTagDTO?.let { dto ->
                        dto.id?.let {
                            presenter.loadTagNextPage(it)
                            metricParams = mapOf("type" to "tag", "entityId" to dto.id.toString())
                        }
                    }

                    documentCategoryDTO?.let { dto ->
                        dto.id?.let {
                            presenter.loadCategoryNextPage(it)
                            metricParams = mapOf("type" to "category", "entityId" to dto.id.toString())
                        }
                    }

                    documentLocationDTO?.let { dto ->
                        dto.id?.let {
                            presenter.loadLocationNextPage(it)
                            metricParams = mapOf("type" to "location", "entityId" to dto.id.toString())
                        }
                    }

                    // The event is sent whenever the threshold is met, even when no field had an
                    // id. In that case type and entityId are null.
                    AppMetrica.reportEvent(
                        "filter_feed_next_page", mapOf(
                            "page" to presenter.page,
                            "type" to metricParams?.get("type"),
                            "entityId" to metricParams?.get("entityId"),
                        )
                    )

                    val firebaseAnalytics =
                        FirebaseAnalytics.getInstance(requireContext())
                    val analyticsEvent = ParametersBuilder().apply {
                        param("page", presenter.page)
                        // Kotlin's toString on a null String? gives the text "null", so Firebase
                        // always receives string values here.
                        param("type", metricParams?.get("type").toString())
                        param("entityId", metricParams?.get("entityId").toString())
                    }.bundle

                    firebaseAnalytics.logEvent("filter_feed_next_page", analyticsEvent)
                }

                // This runs on every onScrolled call, not only near the threshold. While the list
                // reports it cannot scroll further, the bottom spinner shows; once it can scroll,
                // the spinner is hidden.
                if (!binding.fragmentTagNewsRv.canScrollVertically(0)) {
                    showBottomLoading()
                }
                else {
                    hideBottomLoading()
                }
            }

            // Dragging hides the chip and both bottom shadows, and only IDLE brings them back.
            // SETTLING during a fling changes nothing, so they stay hidden until the list stops.
            // The flag keeps each animation from restarting on repeated state changes.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (!isNavigationAndTagShown) {
                            binding.roundTag.startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.show_round_tag
                                )
                            )
                            binding.shadowBottomNavRight.startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.show_bottom
                                )
                            )
                            binding.shadowBottomNavLeft.startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.show_bottom
                                )
                            )
                            isNavigationAndTagShown = true
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (isNavigationAndTagShown) {

                            binding.roundTag.startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.hide_round_tag
                                )
                            )
                            binding.shadowBottomNavLeft.startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.hide_bottom
                                )
                            )
                            binding.shadowBottomNavRight.startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.hide_bottom
                                )
                            )
                            isNavigationAndTagShown = false
                        }
                    }
                }
            }
        })
    }

    private fun configureNavigationButtons() {

        // backTo(null) is Cicerone's return to the root screen. Clearing NavigationStack first
        // keeps the stack matching that.
        binding.fastBackBtn.setOnClickListener {
            NavigationStack.clearStack()
            router.backTo(null)
        }
        // The back button and the chip do the same as onBackClick, but without its check for a
        // screen above.
        binding.backBtn.setOnClickListener{
            NavigationStack.popDestination()
            router.exit()
        }
        binding.roundTag.setOnClickListener {
            NavigationStack.popDestination()
            router.exit()
        }
        binding.favoritesBtn.setOnClickListener {
            // Each forward button pushes its screen onto NavigationStack before navigating. It
            // then logs the same event name to AppMetrica and to Firebase with empty parameters.
            val screen = Screens.FavoritesAndSaves()
            NavigationStack.addDestination(screen)
            router.navigateTo(screen, false)

            AppMetrica.reportEvent(
                "open_bookmarks", emptyMap()
            )

            val firebaseAnalytics =
                FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent("open_bookmarks", ParametersBuilder().bundle)
        }
        binding.searchBtn.setOnClickListener {
            val screen = Screens.Search()
            NavigationStack.addDestination(screen)
            router.navigateTo(screen, false)

            AppMetrica.reportEvent(
                "open_search", emptyMap()
            )

            val firebaseAnalytics =
                FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent("open_search", ParametersBuilder().bundle)
        }
        binding.userBtn.setOnClickListener {
            val screen = Screens.Settings()
            NavigationStack.addDestination(screen)
            router.navigateTo(screen, false)

            AppMetrica.reportEvent(
                "open_settings", emptyMap()
            )

            val firebaseAnalytics =
                FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent("open_settings", ParametersBuilder().bundle)
        }
    }

    private fun configureSwipeRefresh() {
        // Pull to refresh reloads through attemptLoadData, and the spinner stays until hideRefresh
        // is called.
        binding.refreshNewsLayout.setOnRefreshListener {
            attemptLoadData()
        }
    }

    private fun attemptLoadData(){
        // Each non-null field with an id starts its own load. Since each factory sets a single
        // argument key, normally only one call runs.
        documentTag?.let {
            presenter.loadTagData(it.id)
        }
        documentLocation?.let {
            presenter.loadLocationData(it.id)
        }
        documentCategory?.let {
            presenter.loadCategoryData(it.id)
        }
        documentTagDTO?.let {it.id?.let { it1 -> presenter.loadTagData(it1) } }
        documentLocationDTO?.let {it.id?.let { it1 -> presenter.loadLocationData(it1) }}
        documentCategoryDTO?.let {it.id?.let { it1 -> presenter.loadCategoryData(it1) }}
    }

    private fun updateTheme(){
        // Read only here, and this runs once per view creation. A theme change while this view
        // exists is not applied until the view is created again.
        currentTheme = themeManager.getCurrentTheme()

        binding.root.background.setTint(currentTheme.baseBackgroundColor())
        binding.connectionError.root.setBackgroundColor(currentTheme.detailsBackgroundColor())

        binding.roundTag.background.setTint(
            currentTheme.phenomenaBackground()
        )
        // Tags get the secondary text color and the tag close icon, while locations and categories
        // get purple text and the purple close icon. As in showTag, if several fields are set, the
        // last matching check wins.
        if(documentTag!=null) {
            binding.roundTag.setTextColor(currentTheme.textSecondaryColor())
            binding.roundTag.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                currentTheme.btnCloseTagsDrawable(), 0)
        }

        if(documentLocation!=null) {
            binding.roundTag.setTextColor(currentTheme.purple())
            binding.roundTag.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                currentTheme.iconClosePurple(), 0)
        }

        if(documentCategory!=null) {
            binding.roundTag.setTextColor(currentTheme.purple())
            binding.roundTag.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                currentTheme.iconClosePurple(), 0)
        }

        if(documentTagDTO!=null) {
            binding.roundTag.setTextColor(currentTheme.textSecondaryColor())
            binding.roundTag.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                currentTheme.btnCloseTagsDrawable(), 0)
        }

        if(documentLocationDTO!=null) {
            binding.roundTag.setTextColor(currentTheme.purple())
            binding.roundTag.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                currentTheme.iconClosePurple(), 0)
        }

        if(documentCategoryDTO!=null) {
            binding.roundTag.setTextColor(currentTheme.purple())
            binding.roundTag.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                currentTheme.iconClosePurple(), 0)
        }

        binding.phenomenaBottomNavLeft.background.setTint(
            currentTheme.dialogBackgroundColor()
        )

        binding.phenomenaBottomNavRight.background.setTint(
            currentTheme.dialogBackgroundColor()
        )

        binding.favoritesBtn.setImageResource(currentTheme.iconNavBookmarkDrawable())
        binding.searchBtn.setImageResource(currentTheme.iconNavSearchDrawable())
        binding.userBtn.setImageResource(currentTheme.iconNavUserDrawable())
        binding.backBtn.setImageResource(currentTheme.iconNavBackDrawable())

        binding.progressBar.background.setTint(
            currentTheme.detailsBackgroundColor()
        )

    }

    companion object {
        /**
         * One key per kind of filter. Each factory below puts exactly one of them into a fresh
         * Bundle, so a fragment never carries two filters.
         */
        const val FEED_TAG = "feedTag"
        const val FEED_LOCATION = "feedLocation"
        const val FEED_CATEGORY = "feedCategory"

        /**
         * Serialized with JSON().gson, the same call initDocuments parses with.
         */
        fun getNewInstance(documentTag: DocumentTag): NewsTagFragment {
            val newsTagFragment = NewsTagFragment()
            val args = Bundle()
            args.putString(
                FEED_TAG,
                JSON().gson.toJson(documentTag))
            newsTagFragment.arguments = args
            return newsTagFragment
        }

        fun getNewInstance(documentCategory: DocumentCategory): NewsTagFragment {
            val newsTagFragment = NewsTagFragment()
            val args = Bundle()
            args.putString(
                FEED_CATEGORY,
                JSON().gson.toJson(documentCategory))
            newsTagFragment.arguments = args
            return newsTagFragment
        }

        fun getNewInstance(documentLocation: DocumentLocation): NewsTagFragment {
            val newsTagFragment = NewsTagFragment()
            val args = Bundle()
            args.putString(
                FEED_LOCATION,
                JSON().gson.toJson(documentLocation))
            newsTagFragment.arguments = args
            return newsTagFragment
        }

        /**
         * The DTO factories mirror the model ones key for key, so a category model and a category
         * DTO produce fragments that read their arguments the same way.
         */
        fun getNewInstance(documentCategoryDTO: DocumentCategoryDTO): NewsTagFragment {
            val newsTagFragment = NewsTagFragment()
            val args = Bundle()
            args.putString(
                FEED_CATEGORY,
                JSON().gson.toJson(
                    documentCategoryDTO
                ))
            newsTagFragment.arguments = args
            return newsTagFragment
        }

        fun getNewInstance(documentLocationDTO: DocumentLocationDTO): NewsTagFragment {
            val newsTagFragment = NewsTagFragment()
            val args = Bundle()
            args.putString(FEED_LOCATION,
                JSON().gson.toJson(
                    documentLocationDTO
                ))
            newsTagFragment.arguments = args
            return newsTagFragment
        }

        fun getNewInstance(documentTagDTO: DocumentTagDTO): NewsTagFragment {
            val newsTagFragment = NewsTagFragment()
            val args = Bundle()
            args.putString(
                FEED_TAG,
                JSON().gson.toJson(
                    documentTagDTO
                ))
            newsTagFragment.arguments = args
            return newsTagFragment
        }
    }
}
