/*
 * Runs a search screen inside a full-height bottom sheet dialog: the user submits a query, a Moxy
 * presenter loads pages of results into a feed list, and while idle the sheet shows past queries
 * with an optional top-tags row. onViewCreated wires the sheet, the search field, both lists and
 * the clear-history button, then applies the theme and starts on the history list. A submitted or
 * tapped query goes through attemptLoadData, which stores it in currentSearchString and calls
 * presenter.load; the presenter answers through the SearchFragmentView callbacks, which fill the
 * adapter and toggle loaders and error views. Scrolling near the end of the results asks for the
 * next page with the stored query. currentTheme is lateinit and is first set by updateTheme, so
 * dialogs and history rows must not be shown or bound before onViewCreated has run.
 */
package name.lifelines.app.fragments.search.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.terrakok.cicerone.Router
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.models.DocumentTag
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentSearchBinding
import name.lifelines.app.databinding.IncludeDayTagsBinding
import name.lifelines.app.databinding.LiSearchHistoryBinding
import name.lifelines.app.domain.data.SearchHistoryItem
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.extensions.getPx
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.adapters.SubFeedAdapter
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.search.HistoryItemCellModel
import name.lifelines.app.fragments.search.TopTagsCellModel
import name.lifelines.app.fragments.search.presenter.SearchFragmentPresenter
import name.lifelines.app.fragments.search.view.SearchFragmentView
import name.lifelines.app.utils.AdConfigManager
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(MvpAppCompatDialogFragment::class)
class SearchFragment : Hilt_SearchFragment(), SearchFragmentView, OnBackClickListener {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var realm: Realm

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var presenterProvider: Provider<SearchFragmentPresenter>

    /**
     * Moxy calls the lambda when it needs a presenter instance, and the Provider supplies a
     * freshly injected SearchFragmentPresenter for that call.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var subFeedAdapter: SubFeedAdapter

    /**
     * Assigned in updateTheme; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentTheme: BaseTheme

    /**
     * Built in onCreate, because it needs requireContext and several injected fields.
     */
    private lateinit var adapter: FeedAdapter

    /**
     * Inner class, so its rows read this fragment's currentTheme, presenter and binding directly.
     */
    private val historyAdapter = SearchHistoryAdapter()

    lateinit var binding: FragmentSearchBinding

    @Inject
    lateinit var adConfigManager: AdConfigManager

    /**
     * Held only between onResume and onPause, so back presses reach this screen only while it is
     * in the foreground.
     */
    private var backButtonHandler: BackButtonHandler? = null

    @Inject lateinit var userRepository: UserRepository

    /**
     * The query of the last load. Paging reuses it, so text edited but not submitted does not
     * change what the next page asks for.
     */
    private var currentSearchString = ""

    companion object {
        const val LOG = "SearchFragment"

        /**
         * Each read of the property returns a new fragment.
         */
        val newInstance: SearchFragment get() {
            return SearchFragment()
        }
    }

    /**
     * Injection has already happened here, so the FeedAdapter receives real picasso, realm, bus
     * and router instances.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = FeedAdapter(picasso, realm, bus, themeManager, router, requireContext(), adConfigManager)
        presenter.configureRealm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: configureRecyclersView fills the history rows from the presenter before
     * configureClearHistoryButton checks isHistoryEmpty. updateTheme assigns currentTheme before
     * the first layout pass binds any history row.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet()
        configureSearchTab()
        configureRecyclersView()
        adapter.setPresenter(presenter, "search")
        configureClearHistoryButton()
        updateTheme()
        showHistoryRvAndHideFeedRv()
    }

    override fun onResume() {
        super.onResume()
        // When the presenter still holds results, such as on a return to this screen, the feed
        // list is shown instead of the history list that onViewCreated chose.
        if (presenter.getFeedsSize() != 0) {
            showFeedRvAndHideHistoryRv()
            binding.clearHistoryBtn.visibility = View.GONE
        }
        // The cast throws ClassCastException if the host activity does not implement
        // BackButtonHandler.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    /**
     * Hides the keyboard while the view still exists. The safe cast and view?.windowToken let this
     * pass quietly when either is null.
     */
    override fun onDestroyView() {
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view?.windowToken, 0)
        super.onDestroyView()
    }

    /**
     * binding is checked because onCreateView may never have run. Clearing the adapters removes
     * the RecyclerViews' references to them.
     */
    override fun onDestroy() {
        presenter.onDetach()
        if (this::binding.isInitialized) {
            binding.searchRv.adapter = null
            binding.searchHistoryRv.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    /**
     * NavigationStack is popped before router.exit so that both stay in step when this screen is
     * left.
     */
    override fun onBackClick(): Boolean {
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    /**
     * Uses the fragment's theme. On show, the sheet's design_bottom_sheet container is stretched
     * to match_parent and expanded, so it opens at full height instead of its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title
        binding.connectionError.icon.setImageResource(errorType.icon)
        binding.connectionErrorContainer.visibility = View.VISIBLE

        // The listener is replaced on every call. Refresh reloads with whatever text the field
        // holds at that moment.
        binding.connectionError.btnRefresh.setOnClickListener {
            attemptLoadData()
        }
    }

    override fun hideConnectionErrorWindow() {
        binding.connectionErrorContainer.visibility = View.GONE
    }

    /**
     * Appends a further page; unlike showNewFeed it does not change which list is visible.
     */
    override fun showFeed(feedList: List<BaseCellModel>, updateIndex: Int, count: Int) {
        adapter.addData(feedList)
    }

    /**
     * Results for a new query: the feed list replaces the history list, and the clear-history
     * button is hidden.
     */
    override fun showNewFeed(feedList: List<BaseCellModel>) {
        adapter.addNextData(feedList)
        showFeedRvAndHideHistoryRv()
        binding.clearHistoryBtn.visibility = View.GONE
    }

    override fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showBottomLoadingView() {
        binding.bottomLoadingView.visibility = View.VISIBLE
    }

    override fun hideBottomLoadingView() {
        binding.bottomLoadingView.visibility = View.GONE
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        // isAlertShown becomes true only when the user taps OK in showAlertDialog. Until then
        // every failure opens the dialog; afterwards this call does nothing.
        if (!presenter.isAlertShown) {
            showAlertDialog()
            binding.bottomLoadingView.visibility = View.GONE
        }
    }

    override fun addHistoryData(data: List<SearchHistoryItem>) {
        historyAdapter.addHistoryData(data)
    }

    /**
     * afterTextChanged hides this view again on any edit of the query.
     */
    override fun showSearchNullView() {
        binding.searchNull.visibility = View.VISIBLE
    }

    override fun clearFeeds() {
        adapter.clearFeedList()
    }

    override fun showAddToBookmarkErrorDialog() {
        showAddBookmarkErrorDialog()
    }

    override fun showDeleteBookmarkErrorDialog() {
        showDeleteFromBookmarkErrorDialog()
    }

    /**
     * Visibility and nested scrolling are switched together so that only the shown list takes part
     * in nested scrolling inside the sheet.
     */
    override fun showFeedRvAndHideHistoryRv() {
        binding.searchHistoryRv.visibility = View.GONE
        binding.searchHistoryRv.isNestedScrollingEnabled = false
        binding.searchRv.visibility = View.VISIBLE
        binding.searchRv.isNestedScrollingEnabled = true
    }

    override fun showHistoryRvAndHideFeedRv() {
        binding.searchRv.visibility = View.GONE
        binding.searchRv.isNestedScrollingEnabled = false
        binding.searchHistoryRv.visibility = View.VISIBLE
        binding.searchHistoryRv.isNestedScrollingEnabled = true
    }

    /**
     * Firebase receives empty as the string "true" or "false", while AppMetrica gets the Boolean
     * inside the map.
     */
    override fun notifySearchComplete(query: String, empty: Boolean) {
        AppMetrica.reportEvent(
            "complete_search",
            mapOf("query" to query, "empty" to empty)
        )

        FirebaseAnalytics.getInstance(requireContext()).logEvent("complete_search") {
            param("query", query)
            param("empty", empty.toString())
        }
    }

    override fun showTopTags(tags: List<DocumentTag>) {
        historyAdapter.addTopTags(tags)
    }

    /**
     * Tapping OK is the only way to close this dialog, because it is not cancelable, and that tap
     * sets presenter.isAlertShown.
     */
    private fun showAlertDialog() {
        val title = SpannableString(resources.getText(R.string.error))
        // The span covers the whole string, from 0 to its length, so the entire title takes the
        // theme's primary text colour.
        title.setSpan(ForegroundColorSpan(currentTheme.textPrimaryColor()), 0, title.length, 0)

        val message = SpannableString(resources.getText(R.string.cant_load_feeds))
        message.setSpan(ForegroundColorSpan(currentTheme.textPrimaryColor()), 0, message.length, 0)

        val dialog =
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, which ->
                    dialog.cancel()
                    presenter.isAlertShown = true
                }
                .create()
        // Button and window colours are applied in the show listener because getButton returns
        // null until the dialog has been shown.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(currentTheme.textPrimaryColor())
            dialog.window?.setTitleColor(currentTheme.textPrimaryColor())
            dialog.window?.setBackgroundDrawableResource(currentTheme.alertDialogBackgroundDrawable())
        }
        dialog.setCancelable(false)

        dialog.show()
    }

    /**
     * Same themed dialog as showAlertDialog with a bookmark-add message. Closing it leaves no
     * state behind.
     */
    private fun showAddBookmarkErrorDialog() {
        val title = SpannableString(resources.getText(R.string.error))
        title.setSpan(ForegroundColorSpan(currentTheme.textPrimaryColor()), 0, title.length, 0)

        val message = SpannableString(resources.getText(R.string.cant_add_to_favs))
        message.setSpan(ForegroundColorSpan(currentTheme.textPrimaryColor()), 0, message.length, 0)

        val dialog =
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.cancel()
                }
                .create()
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(currentTheme.textPrimaryColor())
            dialog.window?.setTitleColor(currentTheme.textPrimaryColor())
            dialog.window?.setBackgroundDrawableResource(currentTheme.alertDialogBackgroundDrawable())
        }

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Same themed dialog with a bookmark-delete message. It also leaves no presenter flag.
     */
    private fun showDeleteFromBookmarkErrorDialog() {
        val title = SpannableString(resources.getText(R.string.error))
        title.setSpan(ForegroundColorSpan(currentTheme.textPrimaryColor()), 0, title.length, 0)

        val message = SpannableString(resources.getText(R.string.cant_delete_bookmark))
        message.setSpan(ForegroundColorSpan(currentTheme.textPrimaryColor()), 0, message.length, 0)

        val dialog =
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.cancel()
                }
                .create()
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(currentTheme.textPrimaryColor())
            dialog.window?.setTitleColor(currentTheme.textPrimaryColor())
            dialog.window?.setBackgroundDrawableResource(currentTheme.alertDialogBackgroundDrawable())
        }

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * currentTheme is assigned first, because every later line and every themed dialog and row
     * reads from it.
     */
    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.searchFragment.background.setTint(currentTheme.dialogBackgroundColor())
        binding.line.background.setColorFilter(currentTheme.dialogPullLineColor(), PorterDuff.Mode.SRC_IN)
        binding.textSearch.setTextColor(currentTheme.textPrimaryColor())
        binding.loadingView.background.setTint(currentTheme.dialogBackgroundColor())
        binding.matchParentLoadingViewContainer.background.setTint(currentTheme.dialogBackgroundColor())
        binding.searchEdit.setBackgroundResource(currentTheme.editTextBackgroundDrawable())
        binding.searchEdit.setTextColor(currentTheme.textPrimaryColor())
        binding.clearTextBtn.setImageResource(currentTheme.btnClear())
        binding.divider.setBackgroundColor(currentTheme.dividerColor())
        binding.searchHistoryRv.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.searchRv.setBackgroundColor(currentTheme.baseBackgroundColor())
        binding.clearHistoryBtn.setTextColor(currentTheme.purple())
        binding.clearHistoryBtn.setCompoundDrawablesWithIntrinsicBounds(currentTheme.trashSearchIconDrawable(), 0, 0, 0)
        binding.searchNull.setBackgroundColor(currentTheme.baseBackgroundColor())
        binding.root.background.setTint(currentTheme.dialogBackgroundColor())
    }

    /**
     * match_parent makes the sheet container as tall as its parent, so expanding it fills the
     * screen.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Sets up the paged feed list with a vertical layout manager and its scroll-driven paging,
     * then the history list, which is filled at once from the presenter.
     */
    private fun configureRecyclersView() {
        adapter.activity = requireActivity()
        binding.searchRv.adapter = adapter
        val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.searchRv.layoutManager = manager

        binding.searchRv.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Holds the adapter position of the first visible row, not a count, and is -1
                    // when no row is visible.
                    val visibleItemCount = manager.findFirstVisibleItemPosition()
                    // Request the next page when the user scrolls within 10 items of the end
                    val indexForRequest = presenter.getLastIndex() - 10

                    // Example: with getLastIndex 50 the threshold is 40, so a request goes out
                    // once row 40 is at the top. If getLastIndex is below 10 the threshold is
                    // negative, and any scroll event meets it. isLoading is set first, so the
                    // following scroll events do not repeat the request.
                    if (visibleItemCount >= indexForRequest && !presenter.isLoading) {
                        presenter.isLoading = true
                        presenter.loadNextPage(currentSearchString, null, null, null)
                        // The logged query is the field's current text, which can differ from
                        // currentSearchString, the query actually sent.
                        AppMetrica.reportEvent(
                            "search_next_page",
                            mapOf("page" to presenter.page, "query" to binding.searchEdit.text.toString())
                        )

                        FirebaseAnalytics.getInstance(requireContext()).logEvent("search_next_page") {
                            param("page", presenter.page)
                            param("query", binding.searchEdit.text.toString())
                        }
                    }
                    // canScrollVertically(1) is false only at the bottom edge, so the bottom
                    // loader appears only while a page is loading, results exist, and the user has
                    // reached the end.
                    if (presenter.isLoading && !presenter.isFeedsListEmpty()) {
                        if (!binding.searchRv.canScrollVertically(1)) {
                            showBottomLoadingView()
                        } else {
                            hideBottomLoadingView()
                        }
                    }
                }
            }
        )
        binding.searchHistoryRv.adapter = historyAdapter
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.searchHistoryRv.layoutManager = layoutManager
        historyAdapter.addHistoryData(presenter.getHistory())
    }

    /**
     * Sets up the keyboard search action, the field watcher that swaps between history and
     * results, and the clear-text button.
     */
    private fun configureSearchTab() {
        // Any editor action hides the keyboard. Only IME_ACTION_SEARCH is consumed by returning
        // true; other actions return false and keep their default handling.
        binding.searchEdit.setOnEditorActionListener { v, actionId, _ ->
            val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query starts no load and leaves the history untouched.
                if (binding.searchEdit.text.isNotEmpty()) {
                    attemptLoadData()
                    // A new query is added to the history and makes the clear button visible. A
                    // repeated query is moved to the top by replaceHistoryItem, and then the rows
                    // are reloaded from the presenter.
                    if (!historyAdapter.isHistoryListContainsValue(binding.searchEdit.text.toString())) {
                        presenter.addInHistory(binding.searchEdit.text.toString())
                        binding.clearHistoryBtn.visibility = View.VISIBLE
                    } else {
                        presenter.replaceHistoryItem(binding.searchEdit.text.toString())
                        historyAdapter.addHistoryData(presenter.getHistory())
                    }
                }
                true
            } else {
                false
            }
        }
        // Hidden at start. The text watcher shows it once the field has text.
        binding.clearTextBtn.visibility = View.GONE
        binding.searchEdit.addTextChangedListener(
            object : TextWatcher {
                // Any edit hides the no-results view. An empty field goes back to history and
                // shows the clear-history button only if real history rows exist, since a lone
                // top-tags row counts as empty.
                override fun afterTextChanged(s: Editable?) {
                    binding.searchNull.visibility = View.GONE
                    if (binding.searchEdit.text != null && binding.searchEdit.text.isEmpty()) {
                        showHistoryRvAndHideFeedRv()
                        if (!historyAdapter.isHistoryEmpty()) {
                            binding.clearHistoryBtn.visibility = View.VISIBLE
                        }
                        binding.clearTextBtn.visibility = View.GONE
                    } else {
                        binding.clearTextBtn.visibility = View.VISIBLE
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )

        // text.clear() fires afterTextChanged synchronously, so the history list is already shown
        // before the presenter drops its results and cancels loading.
        binding.clearTextBtn.setOnClickListener {
            binding.searchEdit.text.clear()
            presenter.clearFeeds()
            hideConnectionErrorWindow()
            presenter.onCancel()
            hideLoadingView()
            hideBottomLoadingView()
            showHistoryRvAndHideFeedRv()
        }
    }

    /**
     * Starts visible only when there are history rows besides the top-tags row.
     */
    private fun configureClearHistoryButton() {
        if (historyAdapter.isHistoryEmpty()) {
            binding.clearHistoryBtn.visibility = View.GONE
        } else {
            binding.clearHistoryBtn.visibility = View.VISIBLE
        }
        binding.clearHistoryBtn.setOnClickListener {
            // Clearing runs 400 ms after the tap on a computation thread, and observeOn brings the
            // result back to the main thread before views are touched. Reloading from the
            // presenter leaves only the top-tags row, if one was stored.
            Completable
                .timer(400, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.clearHistory()
                    historyAdapter.addHistoryData(presenter.getHistory())
                    binding.clearHistoryBtn.visibility = View.GONE
                }
        }
    }

    /**
     * Stores the query for later pages. If results from an earlier query are on screen and
     * scrolled to the bottom, the bottom loader shows during the new load.
     */
    private fun attemptLoadData() {
        currentSearchString = binding.searchEdit.text.toString()
        presenter.load(currentSearchString, null, null, null)
        if (!binding.searchRv.canScrollVertically(1) && !presenter.isFeedsListEmpty()) {
            showBottomLoadingView()
        }
        AppMetrica.reportEvent(
            "start_search",
            mapOf("query" to currentSearchString)
        )

        FirebaseAnalytics.getInstance(requireContext()).logEvent("start_search") {
            param("query", currentSearchString)
        }
    }

    private fun configureBottomSheet() {
        // Peek height equals the display height, so even the collapsed state covers the screen.
        // The !! throws if the fragment has no activity.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.container)
        bottomSheetBehavior.setPeekHeight(activity?.windowManager?.defaultDisplay!!.height)
        // Captured by the callback. It lets the 192 alpha be set once per opening and is reset
        // when the sheet is fully hidden.
        var isOpened = false

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !isOpened) {
                    isOpened = true
                    binding.root.background.alpha = 192
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Any drag hides the keyboard of whichever view has focus.
                requireActivity().currentFocus?.let {
                    val inputMethodManager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
                }

                // An offset of -1 means the sheet is fully hidden, so the navigation stack is
                // cleared and the router returns to its root screen.
                if (slideOffset == -1f) {
                    isOpened = false
                    NavigationStack.clearStack()
                    router.backTo(null)
                } else {
                    // The dim scales with the drag: an offset of -0.5 gives (0.5) * 192 = 96, and
                    // the collapsed offset 0 gives 192.
                    val floatAlpha = (slideOffset + 1) * 192
                    val intAlpha = floatAlpha.toInt()
                    binding.root.background.alpha = intAlpha
                }
            }
        })
    }

    /**
     * Keeps the idle content: HistoryItemCellModel rows built from SearchHistoryItem values, plus
     * a stored top-tags model that is placed at index 0.
     */
    inner class SearchHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val historyList = ArrayList<BaseCellModel>()
        private var topTags: TopTagsCellModel? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Type 0 inflates a history row, 1 a tags row, and any other value falls back to a
            // history row.
            return when (viewType) {
                0 -> {
                    HistoryItemViewHolder(
                        LiSearchHistoryBinding.inflate(
                            LayoutInflater.from(
                                parent
                                    .context
                            ), parent, false
                        )
                    )
                }
                1 -> {
                    TagsViewHolder(
                        IncludeDayTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )
                }
                else -> {
                    HistoryItemViewHolder(
                        LiSearchHistoryBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A row of another model type leaves its holder unbound.
            when (val item = historyList[position]) {
                is HistoryItemCellModel -> {
                    (holder as HistoryItemViewHolder).bind(item)
                }
                is TopTagsCellModel -> {
                    (holder as TagsViewHolder).bind(item)
                }
            }
        }

        override fun getItemCount(): Int {
            return historyList.size
        }

        override fun getItemViewType(position: Int): Int {
            return historyList[position].viewType()
        }

        /**
         * Scans every row and matches only history rows whose value equals the query exactly, so
         * the match is case-sensitive.
         */
        fun isHistoryListContainsValue(value: String): Boolean {
            var curValue = false

            historyList.forEach { item ->
                if (item is HistoryItemCellModel && item.value == value) {
                    curValue = true
                }
            }
            return curValue
        }

        /**
         * Example: a list holding just the top-tags row counts as empty, so the clear-history
         * button stays hidden.
         */
        fun isHistoryEmpty(): Boolean {
            return historyList.isEmpty() ||
                (historyList.size == 1 && historyList[0] is TopTagsCellModel)
        }

        /**
         * Rebuilds all rows from the given list and puts any stored top-tags row back at index 0.
         * The full refresh redraws every visible row.
         */
        fun addHistoryData(list: List<SearchHistoryItem>) {
            historyList.clear()
            list.forEach {
                historyList.add(HistoryItemCellModel(it))
            }
            topTags?.let { historyList.add(0, it) }
            notifyDataSetChanged()
        }

        /**
         * Only the first call builds the model from its list; later calls reuse that stored model.
         * Each call inserts the stored model at index 0.
         */
        fun addTopTags(list: List<DocumentTag>) {
            if (topTags == null) {
                topTags =
                    TopTagsCellModel(list)
            }
            historyList.add(0, topTags!!)
            notifyDataSetChanged()
        }

        /**
         * Tapping a row runs that query again and moves it to the top of the history.
         */
        inner class HistoryItemViewHolder(val binding: LiSearchHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
            private val value: TextView = binding.historyText
            private val view: ConstraintLayout = binding.root

            fun bind(item: HistoryItemCellModel) {
                value.text = item.value
                view.setOnClickListener { itemView ->
                    val fragmentBinding = this@SearchFragment.binding
                    // setText fires the text watcher, which shows the clear-text button before the
                    // load starts.
                    fragmentBinding.searchEdit.setText(value.text)
                    attemptLoadData()
                    presenter.replaceHistoryItem(this@SearchFragment.binding.searchEdit.text.toString())
                    historyAdapter.addHistoryData(presenter.getHistory())
                }
                binding.historyText.setTextColor(currentTheme.textPrimaryColor())
                binding.line.setBackgroundColor(currentTheme.dividerColor())
            }
        }

        inner class TagsViewHolder(val binding: IncludeDayTagsBinding) : RecyclerView.ViewHolder(binding.root) {
            val tagsView: FlexboxLayout = binding.tagsView

            /**
             * Clears the flexbox first, so a recycled holder does not keep chips from an earlier
             * bind.
             */
            fun bind(items: TopTagsCellModel) {
                tagsView.removeAllViews()
                items.tags.forEach { tag ->
                    val tagView = TextView(context)
                    tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed)
                    tagView.background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                    tagView.setPadding(16.getPx(), 6.getPx(), 16.getPx(), 6.getPx())
                    tagView.setTextColor(currentTheme.tagsTextColor())
                    tagView.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                    tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    tagView.text = tag.getName()
                    tagsView.addView(tagView)
                    // Read after addView: the TextView has no layout params until FlexboxLayout
                    // assigns its own, which extend MarginLayoutParams, so the cast holds.
                    val layoutParams = tagView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(4.getPx(), 0.getPx(), 4.getPx(), 10.getPx())
                    tagView.setOnClickListener(
                        object : OnSingleClickListener() {
                            override fun onSingleClick(v: View) {
                                // After a 70 ms delay, back on the main thread, the tag screen
                                // replaces this one instead of being stacked on top of it, and the
                                // tap is logged.
                                Completable
                                    .timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        router.replaceScreen(Screens.NewsTag(tag))
                                        AppMetrica.reportEvent(
                                            "open_top_tag",
                                            mapOf("id" to tag.getId().toString(), "name" to tag.getName().toString())
                                        )

                                        FirebaseAnalytics.getInstance(requireContext()).logEvent("open_top_tag") {
                                            param("id", tag.getId().toString())
                                            param("name", tag.getName().toString())
                                        }
                                    }
                            }
                        }
                    )
                }
                // Resolves to the holder's own updateTheme below, not the fragment's, so only the
                // divider is retinted.
                updateTheme()
            }

            private fun updateTheme() {
                binding.divider.background.setTint(currentTheme.dividerColor())
            }
        }
    }
}
