/*
 * Shows the current user's comments as a paged vertical list with date header rows and a floating
 * date label, and opens the feed details screen when a topic or comment is tapped. The Moxy
 * presenter loads data and drives the screen through the view methods here: loading, empty,
 * refresh and error states and appending pages. The adapter is built in onCreate, the binding is
 * inflated in onCreateView, and onViewCreated then wires the list before applying the theme. The
 * scroll listener and reloadScroll share three flags (isDateShown, lastHiddenDate,
 * isStickyDateShown) that record which date views are currently hidden or shown.
 */
package name.lifelines.app.fragments.settings.profile.overview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentCommentsOverviewBinding
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.settings.profile.overview.adapter.UserCommentAdapter
import name.lifelines.app.fragments.settings.profile.overview.cellmodels.UserCommentCellModel
import name.lifelines.app.fragments.settings.profile.overview.presenter.CommentsOverviewPresenter
import name.lifelines.app.fragments.settings.profile.overview.view.CommentsOverviewFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError
import name.lifelines.app.extensions.navigateTo

@AndroidEntryPoint(MvpAppCompatFragment::class)
class CommentsOverviewFragment() :
    Hilt_CommentsOverviewFragment(), CommentsOverviewFragmentView {
    /**
     * Moxy calls this provider lazily the first time presenter is read, so injection must be
     * complete before any presenter access.
     */
    @Inject
    lateinit var presenterProvider: Provider<CommentsOverviewPresenter>
    internal val presenter by moxyPresenter { presenterProvider.get() }
    @Inject
    lateinit var router: Router
    /**
     * Assigned only in updateTheme; showAlertDialog reads it, so a dialog shown before
     * onViewCreated has run would throw UninitializedPropertyAccessException.
     */
    lateinit var currentTheme: BaseTheme
    @Inject
    lateinit var themeManager: ThemeManager
    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var picasso: Picasso
    /**
     * Holds the delayed-navigation timers so that onDestroy can cancel any that have not yet
     * fired.
     */
    private val disposable = CompositeDisposable()
    lateinit var binding: FragmentCommentsOverviewBinding
    private var rv: RecyclerView? = null
    internal var adapter: UserCommentAdapter? = null
    private var rvLayoutManager: LinearLayoutManager? = null

    /**
     * True while the inline header row at the top of the list is visible; the scroll listener
     * toggles it when it plays the hide_date and show_date animations.
     */
    private var isDateShown = true
    /**
     * The header row view that was last hidden, kept so it can be animated back in later. It
     * points into the view hierarchy, so onDestroyView clears it.
     */
    private var lastHiddenDate: View? = null
    /**
     * Tracks the floating roundDate label. It starts false, so the first upward scroll plays
     * show_top.
     */
    private var isStickyDateShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView so the adapter and its data outlive view
        // recreation; onDestroyView only detaches it. The injected themeManager and picasso are
        // already set by this point because Hilt injects them during attach.
        adapter = UserCommentAdapter(themeManager, picasso)
    }

    fun configureRecyclerView() {
        val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter?.activity = requireActivity()
        binding.fragmentRv.layoutManager = manager
        binding.fragmentRv.adapter = adapter
        // Each tap schedules a 70 ms timer on the computation scheduler and observes it on the
        // main thread, because the router must be called there. If the fragment is destroyed
        // first, disposing the timer means no navigation happens.
        adapter?.setOnTopicClicked { documentId ->
            // Short delay before opening the details screen
            disposable.add(
                Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The screen is recorded in NavigationStack before the router navigates,
                        // so both see the same destination.
                        val screen = Screens.FeedDetails(documentId.toString())
                        NavigationStack.addDestination(screen)
                        router.navigateTo(screen, false)
                    }
            )

        }

        adapter?.setOnCommentClicked { feedId, commentId ->
            disposable.add(
                Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Same flow as a topic tap, but both the feed id and the comment id are
                        // passed to FeedDetails as strings.
                        val screen = Screens.FeedDetails(feedId.toString(), commentId.toString())
                        NavigationStack.addDestination(screen)
                        router.navigateTo(screen, false)
                    }
            )
        }

        binding.fragmentRv.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page when close to the end of the list
                val firstVisibleItem1: Int = manager.findFirstVisibleItemPosition()
                // Paging starts once the first visible row is within 10 positions of
                // presenter.getLastIndex(). isRefreshing is set before loadNextPage() so that the many
                // onScrolled calls made while a page is loading cannot start a second request.
                // hasMoreItems stops requests after the last page.
                if (firstVisibleItem1 >= presenter.getLastIndex() - 10) {
                    // For example, if getLastIndex() returns 40, paging starts once the first
                    // visible row reaches position 30.
                    if (!presenter.isRefreshing && presenter.hasMoreItems) {
                        presenter.isRefreshing = true
                        presenter.loadNextPage()
                    }
                }

                // Any scroll disables pull-to-refresh, and nothing in this class turns it back on.
                binding.refreshLayout.isEnabled = false
                // If the adapter is null, all three items are null and every type check below is
                // false, so only paging can run.
                val currentItem = adapter?.getFeedByPosition(manager.findFirstVisibleItemPosition())
                val firstVisibleItem = manager.findFirstVisibleItemPosition()
                val nextItem = adapter?.getFeedByPosition(firstVisibleItem + 1)
                val previousItem = adapter?.getFeedByPosition(firstVisibleItem - 1)

                // The floating label takes its text from whichever row is first: the stickyDate of
                // a header row or the headerDate of a feed row.
                val isHeader = currentItem is HeaderCellModel
                val isNewDay = currentItem is FeedCellModel

                if (isHeader) {
                    binding.roundDate.text = (currentItem as HeaderCellModel).stickyDate
                }

                if (isNewDay) {
                    binding.roundDate.text = (currentItem as FeedCellModel).headerDate
                }

                // A positive dy means the content moved up. A header row reaching the top is
                // hidden and remembered, and the floating label is hidden.
                if (dy > 0) {
                    if (isHeader && isDateShown) {
                        recyclerView.layoutManager
                            ?.findViewByPosition(firstVisibleItem)
                            ?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.hide_date))
                        isDateShown = false
                        lastHiddenDate = recyclerView.layoutManager
                            ?.findViewByPosition(firstVisibleItem)
                    }

                    // Once a feed row is first and the row above it is a header, that header has
                    // scrolled past, so the view hidden earlier is animated back in.
                    if (isNewDay && previousItem is HeaderCellModel && !isDateShown) {
                        lastHiddenDate?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                        isDateShown = true
                    }

                    if (isStickyDateShown) {
                        binding.roundDate.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.hide_top))
                        isStickyDateShown = false
                    }

                } else if (dy < 0) {
                    // While scrolling back up the floating label is shown once, and the flag stops
                    // the animation from restarting on every onScrolled call.
                    if (!isStickyDateShown) {
                        binding.roundDate.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_top))
                        isStickyDateShown = true
                    }

                    if (isHeader && !isDateShown) {
                        recyclerView.layoutManager
                            ?.findViewByPosition(firstVisibleItem)
                            ?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                        isDateShown = true
                    }

                    // A comment row followed by a header means the header is about to come back
                    // into view, so the remembered view is restored. When dy is 0 only the text
                    // and paging steps above run.
                    if (currentItem is UserCommentCellModel && nextItem is HeaderCellModel && !isDateShown) {
                        lastHiddenDate?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                        isDateShown = true
                    }
                }
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentCommentsOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list must be wired first, because updateTheme calls notifyDataSetChanged on the
        // adapter.
        configureRecyclerView()
        updateTheme()
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun showRoundDate() {
        binding.roundDate.visibility = View.VISIBLE
    }

    /**
     * The empty state and the list are mutually exclusive: one is shown and the other is gone.
     */
    override fun showNoCommentsView() {
        binding.noComments.root.visibility = View.VISIBLE
        binding.fragmentRv.visibility = View.GONE
    }

    override fun hideNoCommentsView() {
        binding.noComments.root.visibility = View.GONE
        binding.fragmentRv.visibility = View.VISIBLE
    }

    /**
     * This can be called again when the theme changes. The final notifyDataSetChanged rebinds
     * every row so the adapter, which holds themeManager, can apply the new colors.
     */
    override fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()

        binding.fragmentRv.setBackgroundColor(currentTheme.overviewBackgroundColor())
        binding.roundDate.setTextColor(currentTheme.textPrimaryColor())

        binding.root.setBackgroundColor(currentTheme.overviewBackgroundColor())
        binding.connectionError.root.setBackgroundColor(currentTheme.detailsBackgroundColor())

        binding.roundDate.background.setTint(currentTheme.dialogBackgroundColor())
        binding.roundDate.setTextColor(currentTheme.textPrimaryColor())

        binding.loadingView.background.setTint(currentTheme.detailsBackgroundColor())

        binding.noComments.image.setColorFilter(currentTheme.noCommentsChatBubbleColor())
        binding.noComments.text.setTextColor(currentTheme.personalSettingsTitleText())
        binding.noComments.subText.setTextColor(currentTheme.textSecondaryColor())

        adapter?.notifyDataSetChanged()
    }

    override fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Each delivered page is handed to adapter.addData, and then the bottom progress bar is
     * hidden.
     */
    override fun showComments(commentModels: List<BaseCellModel>, page: Int) {
        adapter?.addData(commentModels)
        hideBottomLoading()
    }

    private fun hideBottomLoading() {
        binding.bottomProgressBar.visibility = View.GONE
    }

    //region Lifecycle
    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to let the destroyed RecyclerView
        // drop its reference.
        binding.fragmentRv.adapter = null
        lastHiddenDate = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposing cancels pending navigation timers. The isInitialized check covers the case
        // where onCreateView never ran.
        disposable.dispose()
        if (::binding.isInitialized) {
            binding.fragmentRv.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }
    //endregion

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        // The error window replaces the whole list area. Its retry button is reassigned on each
        // call; it reloads through the presenter and shows the full-screen loader.
        hideLoading()
        binding.refreshLayout.visibility = View.GONE
        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title
        binding.connectionError.icon.setImageResource(errorType.icon)
        binding.connectionError.root.visibility = View.VISIBLE
        binding.bottomLoadingView.visibility = View.GONE
        binding.bottomProgressBar.visibility = View.GONE

        binding.connectionError.btnRefresh.setOnClickListener {
            presenter.loadData()
            showLoading()
        }
    }

    override fun hideConnectionErrorWindow() {
        binding.connectionError.root.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        // The flag lives on the presenter, which Moxy keeps across view recreation, so repeated
        // errors do not stack dialogs.
        if (!presenter.isAlertShown) {
            showAlertDialog()

            binding.bottomLoadingView.visibility = View.GONE
        }
    }

    private fun showAlertDialog() {

        // The flag is set before the dialog is built, so a second error that arrives meanwhile is
        // ignored.
        presenter.isAlertShown = true
        val dialog = CustomAlertDialog(requireContext(), currentTheme)
        // The texts and the button listener are applied in the show listener, once the dialog's
        // views exist.
        dialog.setOnShowListener { _ ->

            dialog.setDialogTitle(R.string.error)
            dialog.setMessage(R.string.cant_load_comment)
            dialog.setPositiveButtonText(R.string.ok)

            dialog.btnPositive.setOnClickListener {

                dialog.dismiss()
            }

        }
        dialog.show()
    }

    fun reloadScroll() {
        // The guards let this be called before the view or injection exists, in which case nothing
        // happens. The label's hide animation plays only if it is currently shown.
        if (::binding.isInitialized && ::presenterProvider.isInitialized) {
            binding.fragmentRv.scrollToPosition(0)
            if (isStickyDateShown) {
                binding.roundDate.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.hide_top))
            }
        }
    }

    companion object {
        /**
         * A fixed string that can be used to identify this fragment.
         */
        const val TAG = "CommentsOverviewFragment"
    }
}
