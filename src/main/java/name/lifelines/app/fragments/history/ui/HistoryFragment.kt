/*
 * Shows the watched-document history as a paged vertical list, with loading and deletion handled
 * by a Moxy presenter that reports back through the HistoryFragmentView callbacks. onViewCreated
 * wires the back and clear buttons, sets up the RecyclerView with scroll-driven paging, applies
 * theme colours and then starts loading. The injected adapter holds the loaded items, and whether
 * it is empty decides between a first load and a next-page load. currentTheme is set in
 * updateTheme and later used to build error dialogs. onDestroy detaches the presenter and releases
 * the list and its views.
 */
package name.lifelines.app.fragments.history.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentHistoryBinding
import name.lifelines.app.domain.data.WatchedDocument
import name.lifelines.app.fragments.history.adapters.HistoryAdapter
import name.lifelines.app.fragments.history.presenter.HistoryFragmentPresenter
import name.lifelines.app.fragments.history.view.HistoryFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(MvpAppCompatFragment::class)
class HistoryFragment : Hilt_HistoryFragment(), HistoryFragmentView, OnBackClickListener {

    @Inject
    lateinit var adapter: HistoryAdapter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var presenterProvider: Provider<HistoryFragmentPresenter>

    /**
     * Created lazily by moxyPresenter, which takes each instance from the injected provider.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var currentTheme: BaseTheme
    /**
     * Left uninitialized until onCreateView runs, which is why onDestroy checks isInitialized
     * before touching it.
     */
    internal lateinit var binding: FragmentHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBackBtn()
        configureClearBtn()
        configureRecyclerView()
        updateTheme()
        loadData()
    }

    override fun onDestroy() {
        presenter.onDetach()

        // Without this guard, a fragment destroyed before its view was inflated would throw
        // UninitializedPropertyAccessException here.
        if (::binding.isInitialized) {
            adapter.clearData()
            binding.historyRv.adapter = null
            binding.root.removeAllViews()
        }

        super.onDestroy()
    }

    override fun showWatched(watchedList: List<WatchedDocument>) {
        adapter.addData(watchedList)
    }

    override fun onBackClick(): Boolean {
        // The destination is popped from NavigationStack before the router leaves, and returning
        // true marks the back press as handled.
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    override fun showConnectErrorWindow() {
        binding.connectionError.root.visibility = View.VISIBLE
        binding.historyRv.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        // Refresh reruns loadData, which makes either a first load or a next-page request
        // depending on whether the adapter already holds items.
        binding.connectionError.btnRefresh.setOnClickListener { loadData() }
    }

    override fun hideConnectErrorWindow() {
        binding.historyRv.visibility = View.VISIBLE
        binding.connectionError.root.visibility = View.GONE
    }

    override fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showFirstLoadingView() {
        binding.loadingViewFirstLoading.visibility = View.VISIBLE
    }

    override fun hideFirstLoadingView() {
        binding.loadingViewFirstLoading.visibility = View.GONE
    }

    /**
     * errorType is ignored, so every connection error reported by the presenter shows the same
     * clear-history error dialog.
     */
    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        showClearHistoryErrorDialog()
    }

    private fun configureRecyclerView() {
        binding.historyRv.adapter = adapter

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.historyRv.layoutManager = layoutManager

        binding.historyRv.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Adding 1 turns the zero-based index into the number of items shown up to and
                    // including the last visible one.
                    val lastVisiblePosition: Int = layoutManager.findLastVisibleItemPosition() + 1
                    Log.d("HistoryFragment", lastVisiblePosition.toString())
                    // Request the next page shortly before the end of the loaded pages (20 items per page)
                    if (
                        lastVisiblePosition >= presenter.page * 20 + 20 - 5 && !presenter.isLoading
                    ) {
                        presenter.loadNextPage()
                    }

                    // While a page loads, the bottom spinner is shown only when the list cannot
                    // scroll further down, meaning the user has reached its end.
                    if (presenter.isLoading) {
                        if (!binding.historyRv.canScrollVertically(1))
                            showLoadingView()
                        else
                            hideLoadingView()
                    }
                }
            }
        )
    }

    private fun configureBackBtn() {
        binding.backBtn.setOnClickListener {
            // Navigation runs after a 70 ms timer on the computation scheduler, then switches to
            // the main thread before touching the stack and router.
            Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    NavigationStack.popDestination()
                    router.exit()
                }
        }
    }

    private fun configureClearBtn() {
        binding.btnClear.setOnClickListener {
            // When offline, nothing is deleted and the error dialog appears instead. When online,
            // the adapter is cleared at once without waiting for the presenter's result.
            if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
                presenter.deleteWatched()
                adapter.clearData()

                // The same event name, with no parameters, is sent to both AppMetrica and Firebase
                // Analytics.
                AppMetrica.reportEvent("clear_history", mapOf())
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "clear_history", ParametersBuilder().bundle
                )
            } else
                showClearHistoryErrorDialog()
        }
    }

    private fun showClearHistoryErrorDialog() {
        // Depends on currentTheme, so updateTheme must already have run in onViewCreated.
        val builder = CustomAlertDialog(requireContext(), currentTheme)
        // Title, message and button text are applied in the show listener, once the dialog is
        // being displayed; the positive button only dismisses it.
        builder.setOnShowListener {
            builder.setDialogTitle(R.string.error)
            builder.setMessage(R.string.cant_clear_history)
            builder.setPositiveButtonText(R.string.ok)

            builder.btnPositive.setOnClickListener {
                builder.dismiss()
            }
        }
        builder.show()
    }

    private fun updateTheme() {
        // Read once for each created view and stored so later dialogs use the same theme.
        currentTheme = themeManager.getCurrentTheme()

        binding.root.background.setTint(currentTheme.detailsBackgroundColor())
        binding.loadingViewFirstLoading.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.title.setTextColor(currentTheme.textPrimaryColor())
        binding.btnClear.setTextColor(currentTheme.textDateColor())
        // Puts the trash icon at the start of the button; the zeros leave the other three
        // positions empty.
        binding.btnClear.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_trash,
            0,
            0,
            0
        )
        binding.backBtnContainer.background.setTint(currentTheme.dialogBackgroundColor())
        binding.backBtn.setImageResource(currentTheme.iconNavBackDrawable())
        binding.divider.setBackgroundColor(currentTheme.dividerColor())
    }

    private fun loadData() {
        // An empty adapter gets a full first load under the full-screen overlay. Otherwise, as on
        // a refresh after an error, the next page is requested, the list is shown, the bottom
        // spinner appears only at the end of the list, and the error view is hidden.
        if (adapter.isWatchedListEmpty()) {
            presenter.loadData()
            showFirstLoadingView()
        } else {
            presenter.loadNextPage()
            binding.historyRv.visibility = View.VISIBLE
            if (!binding.historyRv.canScrollVertically(1))
                showLoadingView()

            hideConnectErrorWindow()
        }
    }

    companion object {
        /**
         * A getter property rather than a stored value, so each access builds a new fragment.
         */
        val newInstance: HistoryFragment get() {
            return HistoryFragment()
        }
    }
}
