/*
 * Provides an abstract full-height bottom-sheet dialog for choosing cities. A search field filters
 * the injected CitiesAdapter, the list shows the results, and the cities picked so far appear as
 * removable tags above the list. onViewCreated wires the sheet, list, search and clear button,
 * then applies the theme. It then registers an adapter observer so that each full data change
 * rebuilds the tags and posts the new summary text on the Otto bus. Dragging the sheet fades its
 * backdrop and hides the keyboard, and dragging it fully closed exits through the Cicerone router.
 */
package name.lifelines.app.fragments.settings

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.logEvent
import com.squareup.otto.Bus
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.base.MvpBottomDialogFragment
import name.lifelines.app.databinding.FragmentCitiesBinding
import name.lifelines.app.extensions.getDp
import name.lifelines.app.extensions.getPx
import name.lifelines.app.fragments.settings.adapter.CitiesAdapter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateCurrentCitiesText
import name.lifelines.app.utils.Utils

abstract class BaseSelectCityFragment : MvpBottomDialogFragment() {

    /**
     * Assigned in updateTheme and read by configureTags, so updateTheme must run before the first
     * adapter change; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentTheme: BaseTheme
    /**
     * Set in onCreateView; onDestroy checks isInitialized because the view may never have been
     * created.
     */
    lateinit var binding: FragmentCitiesBinding

    @Inject lateinit var bus: Bus
    @Inject lateinit var router: Router
    @Inject lateinit var adapter: CitiesAdapter
    @Inject lateinit var themeManager: ThemeManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCitiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureBottomSheet()
        configureRecyclerView()
        configureSearch()
        configureClearBtn()
        updateTheme()

        // onChanged fires only for full-data notifications such as notifyDataSetChanged, not for
        // item-range notifications, so tags and the posted text refresh only on those.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                configureTags()
                bus.post(UpdateCurrentCitiesText(getCurrentCitiesText()))
            }
        })

        // The open event is reported once per view creation, to both analytics services, with no
        // parameters.
        AppMetrica.reportEvent("open_geo_dialog", mapOf())
        FirebaseAnalytics.getInstance(requireContext()).logEvent("open_geo_dialog", ParametersBuilder().bundle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme here is the DialogFragment's theme resource id, so subclasses can style the dialog
        // through it.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // On show, the Material sheet container is stretched to MATCH_PARENT and expanded, so the
        // dialog opens at full height instead of at its peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(name.lifelines.app.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                setupFullHeight(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun configureBottomSheet() {
        // Shared by both callbacks: it is set on the first state change away from EXPANDED and
        // reset when the sheet is fully hidden.
        var opened = false
        val behavior = BottomSheetBehavior.from(binding.swipeContainer)
        // A peek height equal to the display height keeps even the collapsed state covering the
        // screen; the !! requires the fragment to be attached to an activity.
        behavior.peekHeight = activity?.windowManager?.defaultDisplay!!.height
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the first state change away from EXPANDED sets the backdrop to alpha 192 of
                // 255; later changes leave it to onSlide until opened is reset.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    if (!opened) {
                        opened = true
                        if (binding.root.background != null)
                            binding.root.background.alpha = 192
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The keyboard is hidden on every slide step so it does not stay open over a
                // moving sheet.
                val view = requireActivity().currentFocus
                if (view != null) {
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }
                // Fully hidden sheet closes the screen; otherwise the backdrop fades with the slide
                if (slideOffset == -1f) {
                    opened = false
                    router.exit()
                } else if (binding.root.background != null) {
                    // Alpha scales with how far the sheet is hidden: slideOffset 0 gives 192, -0.5
                    // gives 96, and values near -1 approach 0.
                    binding.root.background.alpha = (192 * (1 + slideOffset)).toInt()
                }
            }
        })
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // Reassigning layoutParams, rather than only mutating them, makes the view request a new
        // layout with the new height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun configureRecyclerView() {
        binding.rvCities.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvCities.layoutManager = linearLayoutManager
    }

    private fun configureSearch() {
        binding.searchCities.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke refilters the adapter and logs the raw query to both analytics
                // services.
                adapter.search(charSequence.toString())

                AppMetrica.reportEvent("search_city", mapOf("query" to charSequence.toString()))
                FirebaseAnalytics.getInstance(requireContext()).logEvent("search_city") { param("query", charSequence.toString()) }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Any IME action closes the keyboard, and returning true consumes the event.
        binding.searchCities.setOnEditorActionListener { textView, _, _ ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(textView.windowToken, 0)
            true
        }
    }

    private fun configureClearBtn() {
        binding.btnClear.setOnClickListener {
            adapter.clearList()
            // The full notification makes the observer fire, which clears the tags and posts the
            // empty-selection text.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the summary text: 0 cities gives the select_city string, 1 gives that city's name,
     * and 3 gives Utils.getCitiesText(3).
     */
    private fun getCurrentCitiesText(): String {
        return when (val size = adapter.userCitiesToSetList.size) {
            0 -> resources.getString(R.string.select_city)
            1 -> adapter.userCitiesToSetList[0].name
            else -> Utils.getCitiesText(size)
        }
    }

    private fun configureTags() {
        val tagsCities = binding.tagsCities
        // Tags are rebuilt from scratch, so the old views are removed first to avoid duplicates.
        tagsCities.removeAllViews()

        for (location in adapter.userCitiesToSetList) {
            val textView = TextView(context).apply {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, currentTheme.btnCloseTagsDrawable(), 0)
                compoundDrawablePadding = getDp(4)
                background.setColorFilter(currentTheme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
                setPadding(getPx(16), getPx(6), getPx(12), getPx(6))
                setTextColor(currentTheme.textCityTagsColor())
                typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text = location.name
                // The view is added before its layoutParams are read, because an unattached
                // TextView has none; the cast needs the container to supply margin params.
                tagsCities.addView(this)

                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(getPx(4), getPx(0), getPx(4), getPx(10))
                // A tap removes this tag view at once and tells the adapter to drop the same
                // location.
                setOnClickListener {
                    tagsCities.removeView(it)
                    adapter.removeItem(location)
                }
            }
        }
    }

    private fun updateTheme() {
        // The theme is read once per view creation, and the views are styled only here.
        currentTheme = themeManager.getCurrentTheme()

        binding.swipeContainer.background.setTint(currentTheme.dialogBackgroundColor())
        binding.line.background.setColorFilter(currentTheme.dialogPullLineColor(), PorterDuff.Mode.SRC_IN)
        binding.textSelectCity.setTextColor(currentTheme.textPrimaryColor())
        binding.searchCities.setBackgroundResource(currentTheme.editTextBackgroundDrawable())
        binding.searchCities.setTextColor(currentTheme.textPrimaryColor())
        binding.btnClear.setTextColor(currentTheme.textDateColor())
        binding.btnClear.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trash, 0, 0, 0)
        binding.loadingView.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.connectionError.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
    }

    override fun onDestroy() {
        if (this::binding.isInitialized) {
            // Detaching the adapter also removes the RecyclerView's own observer from the injected
            // adapter.
            binding.rvCities.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }
}
