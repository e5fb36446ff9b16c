/*
 * Shows a full-height bottom sheet for picking sources, with a searchable vertical list fed by the
 * injected SourceAdapter, a horizontal tag strip from SourceTagsAdapter, and a clear button that
 * empties the list. onViewCreated must call updateTheme first, because configureRecyclerView tints
 * its divider from currentTheme, which updateTheme assigns. The sheet closes either by the system
 * back, through the activity's BackButtonHandler, or by dragging it fully down; both paths pop
 * NavigationStack and then call router.exit(). Opening the sheet and each change to the search
 * text are reported to both AppMetrica and Firebase Analytics.
 */
package name.lifelines.app.fragments.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.squareup.otto.Bus
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.base.MvpBottomDialogFragment
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentSourcesBinding
import name.lifelines.app.fragments.settings.adapter.SourceAdapter
import name.lifelines.app.fragments.settings.adapter.SourceTagsAdapter
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

/**
 * The injected lateinit fields must be set before onViewCreated runs, since the configure methods
 * read them there and an unset one throws UninitializedPropertyAccessException.
 */
abstract class BaseSelectSourceFragment : MvpBottomDialogFragment(), OnBackClickListener {

    @Inject
    lateinit var adapter: SourceAdapter

    @Inject
    lateinit var tagsAdapter: SourceTagsAdapter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Assigned in onCreateView; onDestroy checks isInitialized because that method may never have
     * run.
     */
    lateinit var binding: FragmentSourcesBinding

    lateinit var currentTheme: BaseTheme
    /**
     * Held only between onResume and onPause, so the listener is registered exactly while the
     * fragment is resumed.
     */
    private var backButtonHandler: BackButtonHandler? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSourcesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTheme()
        configureBottomSheet()
        configureRecyclerView()
        configureSearch()
        configureClearBtn()
        configureTagsRecycleView()

        AppMetrica.reportEvent("open_source_dialog", emptyMap<String, Any>())
        FirebaseAnalytics.getInstance(requireContext()).logEvent("open_source_dialog", ParametersBuilder().bundle)
    }

    override fun onResume() {
        super.onResume()
        // The host activity must implement BackButtonHandler; the hard cast throws
        // ClassCastException for any other activity.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    /** The system back closes the sheet and pops its NavigationStack entry, as a swipe does. */
    override fun onBackClick(): Boolean {
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    override fun onDestroy() {
        // Detaching both adapters stops the RecyclerViews from keeping references to the injected
        // adapters after the fragment is gone.
        if (this::binding.isInitialized) {
            binding.rvSources.adapter = null
            binding.rvTags.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            BottomSheetDialog(requireContext(), theme)
        // The sheet's container view only exists once the dialog is shown, so height and state are
        // set here; if design_bottom_sheet is not found, the sheet keeps its default height and
        // state.
        dialog.setOnShowListener(DialogInterface.OnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
                // Full height has to be set before expanding, so the expanded state fills the
                // window instead of wrapping the content.
                setupFullHeight(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        return dialog
    }

    private fun configureRecyclerView() {
        binding.rvSources.let { rv ->
            rv.adapter = adapter
            // SRC_ATOP keeps the divider drawable's shape but paints it in the theme's divider
            // colour; a null drawable is left untinted.
            val did = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    currentTheme.dividerColor(),
                    BlendModeCompat.SRC_ATOP
                )
            }
            rv.addItemDecoration(did)
            rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
    }

    private fun configureTagsRecycleView() {
        binding.rvTags.let { rv ->
            rv.adapter = tagsAdapter
            rv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }
    }

    private fun configureSearch() {
        binding.searchSources.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every keystroke filters the adapter and logs the whole current text, so typing "abc"
            // sends three events with the queries "a", "ab" and "abc".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.search(s.toString())
                AppMetrica.reportEvent("search_source", mapOf("query" to s.toString()))
                val analytics = FirebaseAnalytics.getInstance(requireContext())
                val builder = ParametersBuilder()
                builder.param("query", s.toString())
                analytics.logEvent("search_source", builder.bundle)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Every editor action, whatever its id, hides the keyboard, and returning true marks the
        // action as handled.
        binding.searchSources.setOnEditorActionListener { v, _, _ ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            true
        }
    }

    /**
     * The view must already have layout params from its parent; writing MATCH_PARENT back through
     * the setter makes the view lay out again.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun configureBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless swipeContainer's layout
        // params carry a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(binding.swipeContainer)
        // The peek height is the full display height in pixels, so the collapsed state still shows
        // the whole sheet; the !! throws if the fragment has no activity.
        behavior.peekHeight =
            activity?.windowManager?.run { defaultDisplay }?.run { height }!!

        // Shared by both callbacks below: it makes the alpha reset to 192 happen only once after
        // leaving the expanded state, until a full hide clears it.
        var isAnimation = false

        // Dims the background while the sheet is dragged and closes the screen once it is fully hidden.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any state other than expanded counts, including dragging, settling, collapsed
                // and hidden.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    if (!isAnimation) {
                        isAnimation = true
                        binding.root.background?.alpha = 192
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The keyboard is hidden on every slide step, so it never stays open over a moving
                // sheet.
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                val view = requireActivity().currentFocus
                if (view != null) {
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }
                // An offset of -1 means fully hidden, so the screen's NavigationStack entry is
                // popped and it is closed through the router. Other offsets scale the dimming: 0
                // gives 192 and -0.5 gives 96.
                if (slideOffset == -1f) {
                    isAnimation = false
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    if (binding.root.background != null) {
                        binding.root.background?.alpha = (192 * (slideOffset + 1)).toInt()
                    }
                }
            }
        })
    }

    private fun configureClearBtn() {
        binding.btnClear.setOnClickListener {
            // notifyDataSetChanged follows clearList, so every row is rebound to whatever the
            // adapter now holds.
            adapter.clearList()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets the theme colours on the static views; currentTheme is cached here for later readers
     * such as configureRecyclerView.
     */
    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
        binding.swipeContainer.background.setTint(currentTheme.dialogBackgroundColor())
        // SRC_IN replaces the pull line's colour while keeping its alpha shape.
        binding.line.background.setColorFilter(
            currentTheme.dialogPullLineColor(),
            PorterDuff.Mode.SRC_IN
        )
        binding.textSelectSource.setTextColor(currentTheme.textPrimaryColor())
        binding.searchSources.setBackgroundResource(currentTheme.editTextBackgroundDrawable())
        binding.searchSources.setTextColor(currentTheme.textPrimaryColor())
        binding.textSubtitle.setTextColor(currentTheme.textPrimaryColor())
        binding.btnClear.setTextColor(currentTheme.textDateColor())
        binding.btnClear.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trash, 0, 0, 0)

        // The loading and connection-error overlays get the same colour as the sheet, so they
        // cover the content without a visible seam.
        binding.loadingView.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.connectionError.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
    }
}
