/*
 * Shows a list of sources with a search field and keeps two lists in step: the main list and a
 * list of search results. The presenter loads data and calls back into the view methods here,
 * which pass each result on to one of two injected adapters. Typing or pressing search calls
 * presenter.searchSource, and scroll listeners either request further pages or toggle a bottom
 * progress bar. The field searchText holds the current query and is shared by the editor action,
 * the text watcher and the search-list scroll listener. The bus is registered in onCreate and
 * unregistered in onDestroy, and binding exists only after onCreateView.
 */
package name.lifelines.app.fragments.settings.personal.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.JSON
import com.dornetia.app.models.DocumentSource
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import dagger.hilt.android.AndroidEntryPoint

import io.appmetrica.analytics.AppMetrica

import java.util.UUID

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.databinding.IncludeSetSourcesBinding
import name.lifelines.app.extensions.toDocumentSource
import name.lifelines.app.fragments.settings.adapter.SourceSearchAdapter
import name.lifelines.app.fragments.settings.adapter.SourceSettingsAdapter
import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourceModel
import name.lifelines.app.fragments.settings.personal.presenter.SourcePersonalSettingsFragmentPresenter
import name.lifelines.app.fragments.settings.personal.view.SourcePersonalSettingsView
import name.lifelines.app.utils.AddUserSource
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.RemoveUserSource
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpAppCompatFragment::class)
class SourcePersonalSettingsFragment :
    Hilt_SourcePersonalSettingsFragment(),
    SourcePersonalSettingsView {
    /**
     * Arguments carry the user source ids as one JSON string under this key, and onCreate reads it
     * back with the same key.
     */
    companion object {
        private const val TAG_USER_SOURCE_IDS = "userSourceIds"

        /**
         * The ids are written by Gson as a JSON array, which onCreate parses back as Array<UUID>.
         */
        fun getNewInstance(userSourceIds: List<UUID>): SourcePersonalSettingsFragment {
            val fragment = SourcePersonalSettingsFragment()
            val bundle = Bundle()
            bundle.putString(TAG_USER_SOURCE_IDS, JSON().gson.toJson(userSourceIds))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Moxy runs this lambda only when it needs a new presenter instance. Hilt injects fields
     * before onCreate, so presenterProvider is ready by the first access.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Assigned in onCreateView, so any view callback that runs earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: IncludeSetSourcesBinding

    @Inject lateinit var sourceAdapter: SourceSettingsAdapter

    @Inject lateinit var searchSourceAdapter: SourceSearchAdapter

    @Inject lateinit var presenterProvider: Provider<SourcePersonalSettingsFragmentPresenter>

    @Inject lateinit var bus: Bus

    /**
     * The query from the latest edit or search action, kept so the search-list scroll listener can
     * request more pages for it.
     */
    private var searchText = ""
    private lateinit var currentTheme: BaseTheme

    @Inject
    lateinit var themeManager: ThemeManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, Gson returns null for a null string, so the result falls
        // back to an empty list.
        val userSourceIds =
            JSON().gson.fromJson(arguments?.getString(TAG_USER_SOURCE_IDS), Array<UUID>::class.java)?.asList() ?: listOf()
        // onAttach here is paired with onDetach in onDestroy. Registering the bus here lets the
        // @Subscribe handlers receive events for the whole life of the fragment.
        presenter.onAttach()
        bus.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = IncludeSetSourcesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Order: hide unused header views, attach adapters and listeners, start with the main list
        // visible and the search list hidden, then apply colours.
        hideUsableViews()
        configureRecyclerView()
        configureSourceSearchScreen()
        hideSourceSearchScreen()
        updateTheme()
    }

    override fun onResume() {
        super.onResume()
        // Sources are requested only when neither popular nor user sources are loaded yet. On a
        // later resume the spinner is just hidden.
        if (!presenter.isPopularSourcesLoaded && !presenter.isUserSourcesLoaded) {
            presenter.getSources()
        } else {
            hideSourceProgressBar()
        }
    }

    override fun onDestroy() {
        bus.unregister(this)
        presenter.onDetach()
        // Guarded because onCreateView may never have run. Clearing the adapters lets them drop
        // their references to these views.
        if (::binding.isInitialized) {
            binding.rvSources.adapter = null
            binding.rvSourcesSearch.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun hideSourceProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showSourceProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideBottomProgressBar() {
        binding.bottomProgressBar.visibility = View.GONE
    }

    override fun showBottomProgressBar() {
        binding.bottomProgressBar.visibility = View.VISIBLE
    }

    /**
     * Presenter results are forwarded straight to the adapters, which own the list data.
     */
    override fun addSources(sources: List<BaseSourceModel>) {
        sourceAdapter.addSources(sources)
    }

    override fun addUserSourceIds(sourcesIds: Set<UUID>) {
        sourceAdapter.addUserSourceIds(sourcesIds)
    }

    override fun addSearchedSources(sources: List<DocumentSource>) {
        searchSourceAdapter.addSources(sources)
    }

    private fun configureRecyclerView() {
        binding.rvSources.adapter = sourceAdapter
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvSources.layoutManager = linearLayoutManager
        // The main adapter also gets the presenter, the layout manager and the RecyclerView, so it
        // can act on them from its own code.
        sourceAdapter.setPresenter(presenter)
        sourceAdapter.setLayoutManager(linearLayoutManager)
        sourceAdapter.setRecyclerView(binding.rvSources)
        binding.rvSources.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    linearLayoutManager.findLastVisibleItemPosition()

                    // While the presenter loads, the bottom spinner shows only once the list
                    // cannot scroll further down (direction 1), and hides again when it can.
                    if (presenter.isSourcesLoading) {
                        if (!binding.rvSources.canScrollVertically(1)) {
                            showBottomProgressBar()
                        } else {
                            hideBottomProgressBar()
                        }
                    }
                }
            },
        )

        binding.rvSourcesSearch.adapter = searchSourceAdapter
        val linearLayoutManagerSource = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvSourcesSearch.layoutManager = linearLayoutManagerSource
        searchSourceAdapter.setPresenter(presenter)
        binding.rvSourcesSearch.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Runs on every scroll. With searchedSourceListSize 20, a request goes out once
                // position 15 or later is visible, unless a load is running or
                // isSearchedSourcesLoaded is true.
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // Load the next page of search results when nearing the end of the list
                    if (linearLayoutManagerSource.findLastVisibleItemPosition() >=
                        presenter.searchedSourceListSize - 5 &&
                        !presenter.isSearchedSourcesLoading &&
                        !presenter.isSearchedSourcesLoaded
                    ) {
                        // Called without the second argument, unlike the fresh searches started
                        // from the search field.
                        presenter.searchSource(searchText)
                    }
                    if (presenter.isSourcesLoading) {
                        if (!binding.rvSources.canScrollVertically(1)) {
                            showBottomProgressBar()
                        } else {
                            hideBottomProgressBar()
                        }
                    }
                }
            },
        )
    }

    private fun configureSourceSearchScreen() {
        // The keyboard is hidden for every editor action, not only for search.
        binding.searchSources.setOnEditorActionListener { v, actionId, _ ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            var handled = false
            // Only IME_ACTION_SEARCH with non-empty text starts a fresh search: realtime mode off,
            // page reset to 0, results cleared, then a search for the text. An empty search still
            // returns true, and any other action returns false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.text.isNotEmpty()) {
                    presenter.isRealtimeSearch = false
                    searchText = v.text.toString()
                    presenter.searchedSourcesPage = 0
                    presenter.clearSearchList()
                    presenter.searchSource(searchText, true)
                }
                handled = true
            }
            handled
        }
        binding.searchSources.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Runs after every edit. It switches to the search list, and when the field
                // becomes empty it resets the loaded flag, switches back to the main list and asks
                // the presenter to createSources. In every case it then stores the text and calls
                // searchSource.
                override fun afterTextChanged(s: Editable?) {
                    presenter.isRealtimeSearch = true
                    showSourceSearchScreen()
                    if (binding.searchSources.text.isEmpty()) {
                        presenter.isSearchedSourcesLoaded = false
                        hideSourceSearchScreen()
                        presenter.createSources()
                    }
                    searchText = s.toString()
                    presenter.searchSource(searchText, true)
                    // The raw query is reported on each edit to both AppMetrica and Firebase under
                    // the same event name, "search_site".
                    val reportData = mapOf("query" to s.toString())
                    AppMetrica.reportEvent("search_site", reportData)

                    FirebaseAnalytics.getInstance(requireContext()).logEvent(
                        "search_site",
                        ParametersBuilder().apply { param("query", s.toString()) }.bundle,
                    )
                }
            },
        )
    }

    /**
     * Nested scrolling is enabled only on whichever list is visible, so the hidden list takes no
     * part in nested scrolling.
     */
    private fun showSourceSearchScreen() {
        binding.rvSources.visibility = View.GONE
        binding.rvSources.isNestedScrollingEnabled = false
        binding.rvSourcesSearch.visibility = View.VISIBLE
        binding.rvSourcesSearch.isNestedScrollingEnabled = true
    }

    private fun hideSourceSearchScreen() {
        binding.rvSourcesSearch.visibility = View.GONE
        binding.rvSourcesSearch.isNestedScrollingEnabled = false
        binding.rvSources.visibility = View.VISIBLE
        binding.rvSources.isNestedScrollingEnabled = true
    }

    /**
     * The title, back and continue controls of the included layout are not shown on this screen.
     */
    private fun hideUsableViews() {
        binding.titleContainer.visibility = View.GONE
        binding.btnBack.visibility = View.GONE
        binding.btnContinue.visibility = View.GONE
    }

    /**
     * The source from the event is converted once, then added to the presenter's list and to both
     * adapters. The main adapter gets it wrapped in SourceModel.
     */
    @Subscribe
    fun addUserSource(event: AddUserSource) {
        val documentSource = event.source.toDocumentSource()
        presenter.userSourcesList.add(documentSource)
        searchSourceAdapter.addUserSource(documentSource)
        sourceAdapter.addUserSource(SourceModel(documentSource))
    }

    @Subscribe
    fun removeUserSource(event: RemoveUserSource) {
        val documentSource = event.source.toDocumentSource()
        presenter.removeUserSource(event.source.id)
        searchSourceAdapter.removeUserSource(documentSource)
        sourceAdapter.removeUserSource(SourceModel(documentSource))
    }

    /**
     * The theme is read once per view creation, so colours apply to newly created views only. Both
     * lists and the progress bar share the dialog background colour.
     */
    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.rvSources.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.rvSourcesSearch.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.searchSources.setBackgroundResource(currentTheme.editTextBackgroundDrawable())
        binding.searchSources.setCompoundDrawablesWithIntrinsicBounds(currentTheme.iconNavSearchDrawable(), 0, 0, 0)
        binding.searchSources.setTextColor(currentTheme.textPrimaryColor())
        binding.progressBar.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.textFindSourceInBase.setTextColor(currentTheme.textPrimaryColor())
        binding.iconsContainer.setBackgroundResource(currentTheme.iconsContainerBackground())
    }
}
