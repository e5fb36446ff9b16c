/*
 * Shows the user's bookmarks in a full-height bottom sheet, paging them in from a Moxy presenter
 * that calls back through the FavoritesFragmentView methods. Each resume clears the adapter, so
 * loadData takes its empty-list branch into presenter.loadData; rows arrive through showData and
 * are appended. A scroll listener reads the presenter's page and isLoading to request further
 * pages near the end of the loaded rows and to toggle the bottom spinner. A connection error hides
 * the list and offers a refresh button that runs loadData again.
 */
package name.lifelines.app.fragments.favorites.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.models.UserBookmarkEntry

import dagger.hilt.android.AndroidEntryPoint

import io.appmetrica.analytics.AppMetrica

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.base.BaseMvpBottomSheetFragment
import name.lifelines.app.databinding.FragmentFavoritesBinding
import name.lifelines.app.fragments.favorites.adapters.FavoritesAdapter
import name.lifelines.app.fragments.favorites.presenter.FavoritesFragmentPresenter
import name.lifelines.app.fragments.favorites.view.FavoritesFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(BaseMvpBottomSheetFragment::class)
class FavoritesFragment : Hilt_FavoritesFragment(), FavoritesFragmentView {
    private lateinit var binding: FragmentFavoritesBinding
    @Inject
    lateinit var presenterProvider: Provider<FavoritesFragmentPresenter>

    @Inject
    lateinit var adapter: FavoritesAdapter

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var router: Router

    private lateinit var currentTheme: BaseTheme

    private var page: Int = 0
    /**
     * Rows per page, used only by the scroll threshold in configureRecyclerView.
     */
    private val pageSize: Int = 20

    /**
     * Moxy keeps the presenter across configuration changes, so the Hilt provider is asked for an
     * instance only when Moxy creates one.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreateFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecyclerView()
        // The list is loaded in onResume, which follows; a load here too raced it.
        updateTheme()
    }

    override fun onResume() {
        super.onResume()
        // Clearing first makes loadData see an empty list and start a full load, instead of
        // appending the same bookmarks again after showData.
        adapter.clearBookmarkList()
        loadData()
        // The same event name goes to AppMetrica and Firebase on every resume, both without
        // parameters.
        AppMetrica.reportEvent(FIREBASE_AND_METRICA_EVENT_NAME, mapOf())
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent(FIREBASE_AND_METRICA_EVENT_NAME, ParametersBuilder().bundle)
    }

    override fun onDestroy() {
        presenter.onDestroyFragment()

        // onDestroy can run without onCreateView having run, so the lateinit binding is checked
        // before use to avoid an exception; detaching the adapter unhooks the injected adapter
        // from this view tree.
        if (this::binding.isInitialized) {
            binding.favoritesRv.adapter = null
            binding.root.removeAllViews()
        }

        super.onDestroy()
    }

    override fun loadData() {
        // An empty adapter means a first load with the centre spinner; otherwise the next page is
        // requested and the list is made visible again.
        if (adapter.isFavoritesListEmpty()) {
            presenter.loadData()
            showLoadingView()
        } else {
            presenter.loadNextPage()
            binding.favoritesRv.visibility = View.VISIBLE

            // canScrollVertically(1) is false when the list is at its bottom or fits on screen,
            // which is when the bottom spinner can be seen.
            if (!binding.favoritesRv.canScrollVertically(1)) {
                showBottomLoadingView()
            }

            hideConnectionErrorWindow()
        }
    }

    override fun showData(userBookmarkEntry: List<UserBookmarkEntry>) {
        adapter.addData(userBookmarkEntry)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view only exists once the dialog is shown, so sizing and expanding happen in
        // the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                // Setting MATCH_PARENT height before expanding makes the sheet fill the screen
                // rather than stop at its peek height.
                setupFullHeight(it)

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun showLoadingView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showBottomLoadingView() {
        binding.bottomLoadingView.visibility = View.VISIBLE
    }

    override fun hideBottomLoadingView() {
        binding.bottomLoadingView.visibility = View.GONE
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.favoritesRv.visibility = View.GONE

        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title
        binding.connectionError.icon.setImageResource(errorType.icon)

        binding.connectionError.root.visibility = View.VISIBLE

        // The listener is replaced on each error, so repeated errors leave one refresh action.
        binding.connectionError.btnRefresh.setOnClickListener { loadData() }
    }

    override fun hideConnectionErrorWindow() {
        binding.favoritesRv.visibility = View.VISIBLE
        binding.connectionError.root.visibility = View.GONE
    }

    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
        // The theme is read once per view creation; a theme change while the view exists does not
        // reach the progress bar.
        binding.progressBar.setBackgroundColor(currentTheme.dialogBackgroundColor())
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun configureRecyclerView() {
        binding.favoritesRv.adapter = adapter

        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding.favoritesRv.layoutManager = manager

        binding.favoritesRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleItem = manager.findLastVisibleItemPosition()

                // One-based count of rows seen so far, e.g. last visible position 14 gives 15.
                val currentPage = lastVisibleItem + 1
                val totalPages = presenter.page

                // Request the next page when within 5 items of the end of the loaded pages
                if (currentPage >= (totalPages + 1) * pageSize - 5) {
                    // onScrolled fires many times per gesture, so isLoading keeps one request in
                    // flight.
                    if (!presenter.isLoading) {
                        presenter.loadNextPage()
                    }
                }

                // The bottom spinner is shown only while a load is running and the list cannot
                // scroll further down.
                if (presenter.isLoading) {
                    if (!recyclerView.canScrollVertically(1)) {
                        showBottomLoadingView()
                    } else {
                        hideBottomLoadingView()
                    }
                }
            }
        })
    }

    companion object {
        const val FIREBASE_AND_METRICA_EVENT_NAME = "open_bookmarks_tab"
    }
}
