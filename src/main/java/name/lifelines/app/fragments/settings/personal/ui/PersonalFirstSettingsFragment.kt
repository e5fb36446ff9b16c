/*
 * Runs a three-step personal-settings flow (topics, then sources with a search list, then
 * geographic scales) inside one full-height bottom-sheet dialog, moving between steps by switching
 * which of three included layout sections is visible. Hilt fills the adapters, router and
 * presenter provider, and Moxy builds the presenter from that provider. The presenter sends lists
 * and progress-bar state back through the view-interface overrides, while this fragment reads and
 * changes the presenter's loading flags, page counter and selection lists directly. The last
 * Continue asks the presenter to save the settings and leaves through the router, and dragging the
 * sheet fully down also leaves through the router.
 */
package name.lifelines.app.fragments.settings.personal.ui

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornetia.app.models.DocumentSource
import com.squareup.otto.Bus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.databinding.FragmentPersonalSettingsBinding
import name.lifelines.app.domain.GeoScaleType
import name.lifelines.app.fragments.settings.adapter.CategorySettingsAdapter
import name.lifelines.app.fragments.settings.adapter.SourceSearchFirstAdapter
import name.lifelines.app.fragments.settings.adapter.SourceSettingsFirstAdapter
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel
import name.lifelines.app.fragments.settings.personal.presenter.PersonalFirstSettingsFragmentPresenter
import name.lifelines.app.fragments.settings.personal.view.PersonalFirstSettingsFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpBottomSheetDialogFragment::class)
class PersonalFirstSettingsFragment : Hilt_PersonalFirstSettingsFragment(), PersonalFirstSettingsFragmentView {

    companion object {
        private const val TAG = "PersonalSettings"
        /**
         * A property getter rather than a function, so each read builds a new fragment with no
         * arguments bundle.
         */
        val newInstance: PersonalFirstSettingsFragment get() {
            val fragment = PersonalFirstSettingsFragment()
            return fragment
        }
    }
    @Inject
    lateinit var categoriesAdapter: CategorySettingsAdapter

    @Inject
    lateinit var sourceAdapter: SourceSettingsFirstAdapter

    @Inject
    lateinit var sourceSearchAdapter: SourceSearchFirstAdapter


    @Inject
    lateinit var router: Router

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var presenterProviderFirstSettings: Provider<PersonalFirstSettingsFragmentPresenter>


    /**
     * The delegate calls the provider only when Moxy needs a new presenter instance. Because the
     * provider is a lateinit injected field, the presenter must not be touched before injection
     * has run.
     */
    private val presenterFirstSettings by moxyPresenter { presenterProviderFirstSettings.get() }


    /**
     * Set in onCreateView and reached by onDestroy through an isInitialized check, because
     * onDestroy can run without a view ever having been created.
     */
    lateinit var binding: FragmentPersonalSettingsBinding
    private lateinit var currentTheme: BaseTheme
    /**
     * The query currently shown in the search list. The search scroll listener reuses it to fetch
     * further pages, so it must match the results on screen.
     */
    var searchText = ""

    @Inject
    lateinit var themeManager: ThemeManager
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPersonalSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * On show, finds the Material sheet container by its design_bottom_sheet id, stretches it to
     * match its parent and forces it expanded, so the dialog opens at full height rather than at a
     * peek height. If no such view is found, the let block is skipped and the dialog keeps its
     * default sizing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)

                setupFullHeight(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * configureBottomSheet needs the binding inflated in onCreateView. configureTopicScreen
     * already asks the presenter for categories before configureRecyclers attaches the adapters,
     * and updateTheme runs last so it colours views that are already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet()
        configureTopicScreen()
        configureRecyclers()
        configureNavigation()
        configureSourceSearchScreen()
        updateTheme()
    }

    /**
     * These three callbacks only hand the presenter's lists to the matching adapter, and how new
     * items merge with old ones is decided inside each adapter.
     */
    override fun addCategories(categories: List<TopicCellModel>) {
        categoriesAdapter.addCategories(categories)
    }
    override fun addSources(sources: List<BaseSourceModel>) {
        sourceAdapter.addSources(sources)
    }

    override fun addSearchedSources(sources: List<DocumentSource>) {
        sourceSearchAdapter.addSources(sources)
    }

    override fun showCategoriesProgressBar() {
        binding.topicsSettings.progressBar.visibility = View.VISIBLE
    }

    override fun hideCategoriesProgressBar() {
        binding.topicsSettings.progressBar.visibility = View.GONE
    }

    /**
     * The bottom bar is separate from the full-list progress bar and is meant for paging; the
     * scroll listeners in configureRecyclers toggle it while the list sits at its end.
     */
    override fun showBottomProgressBar() {
        binding.sourceSettings.bottomProgressBar.visibility = View.VISIBLE
    }

    override fun showSourceProgressBar() {
        binding.sourceSettings.progressBar.visibility = View.VISIBLE
    }

    override fun hideSourceProgressBar() {
        binding.sourceSettings.progressBar.visibility = View.GONE
    }

    override fun hideBottomProgressBar() {
        binding.sourceSettings.bottomProgressBar.visibility = View.GONE
    }

    override fun setCurrentCitiesText(text: String) {
        binding.geoSettings.geoList.apply {
            btnSelectCity.text = text
        }
    }

    /**
     * Detaching the adapters drops the RecyclerViews' hold on the injected adapters, and
     * removeAllViews empties the root before the fragment goes away.
     */
    override fun onDestroy() {
        if (::binding.isInitialized) {
            binding.apply {
                topicsSettings.rvTop.adapter = null
                topicsSettings.rvSources.adapter = null
                sourceSettings.rvSources.adapter = null
                sourceSettings.rvSourcesSearch.adapter = null
                root.removeAllViews()
            }
        }
        super.onDestroy()
    }




    /**
     * Each list gets a vertical LinearLayoutManager and shares the same presenter, so item taps in
     * any adapter update the one set of selections that setPersonalSettings later saves.
     */
    private fun configureRecyclers() {
        binding.topicsSettings.rvTop.adapter = categoriesAdapter
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.topicsSettings.rvTop.layoutManager = layoutManager
        categoriesAdapter.setPresenter(presenterFirstSettings)



        binding.sourceSettings.rvSources.apply {
            adapter = sourceAdapter
            val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            binding.sourceSettings.rvSources.layoutManager = layoutManager
            sourceAdapter.setPresenter(presenterFirstSettings)
            // The source adapter is handed its layout manager and RecyclerView, so it can use them
            // itself for positions and scrolling.
            sourceAdapter.setLayoutManager(layoutManager)
            sourceAdapter.setRecyclerView(binding.sourceSettings.rvSources)
            binding.sourceSettings.rvSources.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    layoutManager.findLastVisibleItemPosition()
                    // This listener only drives the indicator and requests no pages. While the
                    // presenter reports a source load in progress, canScrollVertically(1)
                    // returning false means the list is at its bottom, so the bottom bar is shown;
                    // otherwise it is hidden.
                    if (presenterFirstSettings.isSourcesLoading) {
                        if (!binding.sourceSettings.rvSources.canScrollVertically(1)){
                            showBottomProgressBar()
                        }else{
                            hideBottomProgressBar()
                        }
                    }
                }
            })
        }



        binding.sourceSettings.rvSourcesSearch.apply {
            adapter = sourceSearchAdapter
            val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            binding.sourceSettings.rvSourcesSearch.layoutManager = layoutManager
            sourceSearchAdapter.setPresenter(presenterFirstSettings)
            binding.sourceSettings.rvSourcesSearch.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Load the next page when close to the end of the search results
                    if (layoutManager.findLastVisibleItemPosition() >= presenterFirstSettings.searchedSourceListSize - 5 &&
                        !presenterFirstSettings.isSearchedSourcesLoading && !presenterFirstSettings.isSearchedSourcesLoaded) {
                        // Example: with searchedSourceListSize 20, a next page is requested once
                        // the last visible position reaches 15, but only if no page is in flight
                        // and the presenter has not flagged the results as fully loaded. This call
                        // omits the second argument that the new-query calls pass as true.
                        presenterFirstSettings.searchSource(searchText)
                    }
                    // Same bottom-bar rule as the source list, keyed to the presenter's
                    // source-loading flag.
                    if (presenterFirstSettings.isSourcesLoading) {
                        if (!binding.sourceSettings.rvSources.canScrollVertically(1)){
                            showBottomProgressBar()
                        }else{
                            hideBottomProgressBar()
                        }
                    }
                }
            })
        }
    }


    /**
     * Topics Continue leads to sources, sources Back to topics, sources Continue to geo, and geo
     * Back to sources. Each move calls the target step's configure method again, so the
     * presenter's data requests for that step are repeated on every visit.
     */
    private fun configureNavigation() {
        binding.topicsSettings.btnContinue.setOnClickListener {
            configureSourceScreen()
            Log.i(TAG, presenterFirstSettings.userExcludedCategories.toString())
        }
        binding.sourceSettings.btnBack.setOnClickListener {
            configureTopicScreen()
        }
        binding.sourceSettings.btnContinue.setOnClickListener {
            configureGeoScreen()
            Log.i(TAG, presenterFirstSettings.userSourcesList.toString())
        }
        binding.geoSettings.btnBack.setOnClickListener {
            configureSourceScreen()
        }
        binding.geoSettings.btnContinue.setOnClickListener {
            Log.i(TAG, presenterFirstSettings.userScalesList.toString())
            // Saving is started and the router exits straight away; nothing here waits for the
            // save to finish.
            presenterFirstSettings.apply {
                setPersonalSettings()
            }
            router.exit()
        }
    }


    /**
     * Only the visible step's list keeps nested scrolling, so dragging inside it scrolls the list
     * instead of the sheet. The isCategoriesLoaded flag picks the presenter call: getCategories
     * once categories have been loaded, such as on return through Back, and loadCategories
     * otherwise.
     */
    private fun configureTopicScreen() {
        binding.topicsSettings.rvTop.isNestedScrollingEnabled = true
        binding.sourceSettings.rvSourcesSearch.isNestedScrollingEnabled = false
        binding.sourceSettings.rvSources.isNestedScrollingEnabled = false
        binding.topicsSettings.root.visibility = View.VISIBLE
        binding.sourceSettings.root.visibility = View.GONE
        binding.geoSettings.root.visibility = View.GONE

        if (presenterFirstSettings.isCategoriesLoaded) {
            presenterFirstSettings.getCategories()
        } else presenterFirstSettings.loadCategories()
    }




    /**
     * Each entry resets the step to the plain source list through hideSourceSearchScreen, even if
     * text is still in the search field, and then asks the presenter for sources.
     */
    private fun configureSourceScreen() {
        binding.topicsSettings.rvTop.isNestedScrollingEnabled = false
        binding.sourceSettings.root.visibility = View.VISIBLE
        binding.topicsSettings.root.visibility = View.GONE
        binding.geoSettings.root.visibility = View.GONE
        hideSourceSearchScreen()

        presenterFirstSettings.getSources()
    }

    /**
     * setOnClickListener replaces any earlier listener, so registering the row handlers on every
     * visit does not stack them. Each row's checkbox decides whether its scale is added to or
     * removed from userScalesList, so the list and the checkboxes only stay in step while nothing
     * else changes either one.
     */
    private fun configureGeoScreen() {
        presenterFirstSettings.getUserLocations()
        binding.geoSettings.root.visibility = View.VISIBLE
        binding.sourceSettings.root.visibility = View.GONE
        binding.topicsSettings.root.visibility = View.GONE
        binding.geoSettings.geoList.liWorld.setOnClickListener {
            // Example: with World unchecked, a tap checks it and adds GeoScaleType.WORLD.scale,
            // and a second tap unchecks it and removes that value again.
            if (binding.geoSettings.geoList.checkboxWorld.isChecked) {
                binding.geoSettings.geoList.checkboxWorld.isChecked = false
                presenterFirstSettings.userScalesList.remove(GeoScaleType.WORLD.scale)
            } else {
                binding.geoSettings.geoList.checkboxWorld.isChecked = true
                presenterFirstSettings.userScalesList.add(GeoScaleType.WORLD.scale)
            }
        }
        binding.geoSettings.geoList.liFederal.setOnClickListener {
            if (binding.geoSettings.geoList.checkboxFederal.isChecked) {
                binding.geoSettings.geoList.checkboxFederal.isChecked = false
                presenterFirstSettings.userScalesList.remove(GeoScaleType.FEDERAL.scale)
            } else {
                binding.geoSettings.geoList.checkboxFederal.isChecked = true
                presenterFirstSettings.userScalesList.add(GeoScaleType.FEDERAL.scale)
            }
        }
        binding.geoSettings.geoList.liLocal.setOnClickListener {
            if (binding.geoSettings.geoList.checkboxLocal.isChecked) {
                binding.geoSettings.geoList.checkboxLocal.isChecked = false
                presenterFirstSettings.userScalesList.remove(GeoScaleType.LOCAL.scale)
                // The city button is shown only while the Local scale is checked.
                binding.geoSettings.geoList.btnSelectCity.visibility = View.GONE
            } else {
                binding.geoSettings.geoList.checkboxLocal.isChecked = true
                presenterFirstSettings.userScalesList.add(GeoScaleType.LOCAL.scale)
                binding.geoSettings.geoList.btnSelectCity.visibility = View.VISIBLE
            }
        }
        binding.geoSettings.geoList.btnSelectCity.setOnClickListener {
        }
    }

    /**
     * The editor action hides the keyboard for any IME action, but only a Search action with
     * non-empty text starts a new query. That query turns real-time mode off, saves the text,
     * resets the page to 0, clears the old results and searches with the second argument true.
     * Returning true only for Search leaves the default handling of other actions in place.
     */
    private fun configureSourceSearchScreen() {
        binding.sourceSettings.searchSources.setOnEditorActionListener { v, actionId, _ ->
            var handled = false
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.text.isNotEmpty()){
                    presenterFirstSettings.apply {
                        isRealtimeSearch = false
                        this@PersonalFirstSettingsFragment.searchText = v.text.toString()
                        searchedSourcesPage = 0
                        clearSearchList()
                        searchSource(this@PersonalFirstSettingsFragment.searchText, true)
                    }
                }
                handled = true
            }
            handled
        }
        binding.sourceSettings.searchSources.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Fires on every edit and switches to the search list in real-time mode. When the
            // field becomes empty, the loaded flag is reset, the plain list returns and
            // createSources is called. Then, for empty text as well, the text is stored and a
            // search with the second argument true is requested.
            override fun afterTextChanged(s: Editable?) {
                presenterFirstSettings.isRealtimeSearch = true
                showSourceSearchScreen()
                if (binding.sourceSettings.searchSources.text.isEmpty()) {
                    presenterFirstSettings.isSearchedSourcesLoaded = false
                    hideSourceSearchScreen()
                    presenterFirstSettings.createSources()
                }
                searchText = s.toString()
               presenterFirstSettings.searchSource(searchText, true)
            }
        })
    }

    /**
     * The two lists swap both visibility and nested scrolling, so only the list on screen scrolls
     * inside the sheet.
     */
    private fun showSourceSearchScreen() {
        binding.sourceSettings.rvSources.visibility = View.GONE
        binding.sourceSettings.rvSources.isNestedScrollingEnabled = false
        binding.sourceSettings.rvSourcesSearch.visibility = View.VISIBLE
        binding.sourceSettings.rvSourcesSearch.isNestedScrollingEnabled = true
    }

    private fun hideSourceSearchScreen() {
        binding.sourceSettings.rvSourcesSearch.visibility = View.GONE
        binding.sourceSettings.rvSourcesSearch.isNestedScrollingEnabled = false
        binding.sourceSettings.rvSources.visibility = View.VISIBLE
        binding.sourceSettings.rvSources.isNestedScrollingEnabled = true
    }

    /**
     * Sets the container's layout height to MATCH_PARENT so that the expanded state fills the
     * screen.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless swipeContainer's layout
     * params carry a BottomSheetBehavior. The peek height is set to the display height in pixels,
     * so the collapsed state already shows the whole sheet.
     */
    private fun configureBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.swipeContainer)
        val display =
            activity?.windowManager?.defaultDisplay!!
        behavior.peekHeight = display.height

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Any drag of the sheet hides the soft keyboard, so it does not stay over the sheet
            // while it moves.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val currentFocus = requireActivity().currentFocus
                if (currentFocus != null) {
                    val inputMethodManager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(
                        currentFocus.windowToken,
                        0
                    )
                }

                // An offset of -1 is the fully hidden position; offsets from -1 to 0 run between
                // hidden and collapsed. Closing here through the router stops an empty dialog window
                // from staying open and takes the sheet's back-stack entry with it.
                if (slideOffset == -1.0f) {
                    router.exit()
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })
    }
    /**
     * The theme is read once, and in this file only onViewCreated calls this method, so a theme
     * change made while the sheet is open shows up only after the view is rebuilt. Tints, text
     * colours and drawables from the theme are applied to all three steps.
     */
    private fun updateTheme(){
        currentTheme = themeManager.getCurrentTheme()

        binding.mainContainer.background.setTint(currentTheme.dialogBackgroundColor())
        binding.line.background.setTint(currentTheme.dialogPullLineColor())
        binding.topicsSettings.title.setTextColor(currentTheme.personalSettingsTitleText())
        binding.topicsSettings.page.background.setTint(currentTheme.tagsBackgroundColor())
        binding.topicsSettings.page.setTextColor(currentTheme.textPrimaryColor())
        binding.topicsSettings.progressBar.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.topicsSettings.rvTop.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.topicsSettings.gradient.setBackgroundResource(currentTheme.personalSettingsGradient())
        binding.sourceSettings.gradient.setBackgroundResource(currentTheme.personalSettingsGradient())
        binding.sourceSettings.rvSources.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.sourceSettings.rvSourcesSearch.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.sourceSettings.searchSources.setBackgroundResource(currentTheme.editTextBackgroundDrawable())
        binding.sourceSettings.searchSources.setCompoundDrawablesWithIntrinsicBounds(currentTheme.iconNavSearchDrawable(), 0, 0, 0)
        binding.sourceSettings.title.setTextColor(currentTheme.personalSettingsTitleText())
        binding.sourceSettings.page.background.setTint(currentTheme.tagsBackgroundColor())
        binding.sourceSettings.page.setTextColor(currentTheme.textPrimaryColor())
        binding.sourceSettings.btnBack.background.setTint(currentTheme.personalSettingsBtnBackColor())
        binding.sourceSettings.btnBack.setImageResource(currentTheme.iconNavBackDrawable())
        binding.sourceSettings.progressBar.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.geoSettings.title.setTextColor(currentTheme.personalSettingsTitleText())
        binding.geoSettings.page.setTextColor(currentTheme.textPrimaryColor())
        binding.geoSettings.page.background.setTint(currentTheme.tagsBackgroundColor())
        binding.geoSettings.btnBack.background.setTint(currentTheme.personalSettingsBtnBackColor())
        binding.geoSettings.btnBack.setImageResource(currentTheme.iconNavBackDrawable())
        binding.geoSettings.gradient.setBackgroundResource(currentTheme.personalSettingsGradient())
        binding.geoSettings.geoList.textFederal.setTextColor(currentTheme.textPrimaryColor())
        binding.geoSettings.geoList.textLocal.setTextColor(currentTheme.textPrimaryColor())
        binding.geoSettings.geoList.textWorld.setTextColor(currentTheme.textPrimaryColor())
        binding.geoSettings.geoList.btnSelectCity.setTextColor(currentTheme.textChooseCityColor())
        // Tinting the city button with the dialog background colour makes it blend into the sheet,
        // leaving only its text and chevron visible.
        binding.geoSettings.geoList.btnSelectCity.backgroundTintList = ColorStateList.valueOf(currentTheme.dialogBackgroundColor())
        binding.geoSettings.geoList.btnSelectCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, currentTheme.chevronGeoRight(), 0)
        binding.sourceSettings.searchSources.setTextColor(currentTheme.textPrimaryColor())
        binding.sourceSettings.iconsContainer.setBackgroundResource(currentTheme.iconsContainerBackground())
        binding.sourceSettings.textFindSourceInBase.setTextColor(currentTheme.textPrimaryColor())
    }

}
