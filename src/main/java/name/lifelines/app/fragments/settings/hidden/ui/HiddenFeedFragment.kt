/*
 * Shows the hidden entries in a full-height bottom sheet dialog driven by a Moxy presenter that
 * Hilt supplies. onViewCreated wires the RecyclerView, the inner sheet's swipe behaviour and the
 * theme colours, then asks the presenter for page 0. The scroll listener then requests further
 * pages as the user nears the end. Both a back press while resumed and swiping the sheet fully
 * away pop NavigationStack and exit through the router, and onDestroy posts AddBackButtonListener
 * on the bus.
 */
package name.lifelines.app.fragments.settings.hidden.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornetia.app.models.WatchedEntry
import com.squareup.otto.Bus

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentHiddenBinding
import name.lifelines.app.fragments.settings.hidden.adapters.HiddenFeedAdapter
import name.lifelines.app.fragments.settings.hidden.presenter.HiddenFeedFragmentPresenter
import name.lifelines.app.fragments.settings.hidden.view.HiddenFeedFragmentView
import name.lifelines.app.utils.AddBackButtonListener
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(MvpBottomSheetDialogFragment::class)
class HiddenFeedFragment : Hilt_HiddenFeedFragment(), HiddenFeedFragmentView, OnBackClickListener {

    private lateinit var binding: FragmentHiddenBinding

    @Inject
    lateinit var adapter: HiddenFeedAdapter

    private lateinit var currentTheme: BaseTheme

    @Inject
    lateinit var presenterProvider: Provider<HiddenFeedFragmentPresenter>

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var bus: Bus

    private var backButtonHandler: BackButtonHandler? = null

    /**
     * Moxy calls the provider only when it holds no presenter for this view, so page and the
     * loaded entries survive recreation of the fragment view.
     */
    internal val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHiddenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reassigning layoutParams, rather than only changing height, makes the view request a new
     * layout with the MATCH_PARENT height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet container exists only once the dialog is shown, so sizing and expanding run in
        // the show listener; if it is not found, the dialog keeps its default height.
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet: View? = bottomSheetDialog.findViewById(
                R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(
                    bottomSheet
                )
                setupFullHeight(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBackBtn()
        configureRecyclerView()
        configureBottomSheet()
        updateTheme()
        loadData()
    }

    private fun configureBackBtn() {
    }

    private fun loadData() {
        presenter.loadData()
    }

    override fun showFirstLoadingView() {
    }

    override fun hideFirstLoadingView() {
    }

    override fun showHidden(hiddenFeedList: List<WatchedEntry>) {
        // hiddenFeedList is the presenter's full accumulated list, not only the newest page.
        adapter.addData(hiddenFeedList)
    }

    override fun hideConnectErrorWindow() {
        binding.hiddenRv.visibility = View.VISIBLE
    }

    override fun showConnectErrorWindow() {
    }

    override fun showConnectionErrorDialog(connectionError: ConnectionError) {
    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onResume() {
        super.onResume()
        // The host activity must implement BackButtonHandler, or this cast throws. The listener is
        // held only while resumed and removed in onPause.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onBackClick(): Boolean {
        // A document opened from this list alone takes the press.
        if (parentFragmentManager.findFragmentById(id) !== this) return false
        // Pop the navigation stack before exiting, in the same order as the swipe-away path in
        // onSlide.
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    override fun onDestroy() {
        // binding is set only in onCreateView, which may not have run if the fragment is destroyed
        // early.
        if (this::binding.isInitialized) {
            binding.hiddenRv.adapter = null
            binding.root.removeAllViews()
        }
        // Settings, which dropped its back listener when it opened this screen, takes it back.
        bus.post(AddBackButtonListener())
        super.onDestroy()
    }

    private fun configureRecyclerView() {
        binding.hiddenRv.adapter = adapter
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.hiddenRv.layoutManager = layoutManager
        binding.hiddenRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Turns the last visible position into a count of items reached, e.g. position 14
                // gives 15.
                val totalItemPosition = layoutManager.findLastVisibleItemPosition() + 1
                Log.d("HiddenFeedFragment", totalItemPosition.toString())
                // Loads the next page once within five items of the end of the pages requested so
                // far: on page 0 the threshold is 20*1-5 = 15, on page 1 it is 35. The 20 repeats
                // the presenter's private page size and must change with it.
                if (totalItemPosition >= 20 * (presenter.page + 1) - 5 &&
                    !presenter.isLoading
                ) {
                    presenter.loadNextPage()
                }
                // While a request is pending, the loading view shows only when the list can no
                // longer scroll down.
                if (presenter.isLoading) {
                    if (!binding.hiddenRv.canScrollVertically(1)) {
                        showLoadingView()
                    } else {
                        hideLoadingView()
                    }
                }
            }
        })
    }

    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
        binding.root.background.setTint(currentTheme.detailsBackgroundColor())
        binding.swipeContainer.background.setTint(currentTheme.dialogBackgroundColor())
        binding.title.setTextColor(currentTheme.textPrimaryColor())
        binding.divider.setBackgroundColor(currentTheme.dividerColor())
    }

    private fun hideKeyboard() {
        // currentFocus is null when no view has focus, and then there is no keyboard to hide.
        var view = requireActivity().currentFocus
        if (view != null) {
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun configureBottomSheet() {
        // Set on the first move out of STATE_EXPANDED so the dim is reset to 192 once per drag,
        // and cleared when the sheet is fully hidden.
        var dialogClose = false
        val bottomSheetBehavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(binding.swipeContainer)
        // The peek height equals the display height, so the collapsed state is as tall as the
        // screen; the !! throws if the fragment has no activity.
        bottomSheetBehavior.peekHeight = activity?.windowManager?.defaultDisplay?.height!!

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                        if (!dialogClose) {
                            dialogClose = true
                            binding.root.background.alpha = 192
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Every slide callback hides the soft keyboard, so it does not stay open over
                    // a sheet being dragged away.
                    hideKeyboard()
                    // slideOffset -1 means the sheet is fully hidden, so the screen leaves the
                    // navigation stack and the router.
                    if (slideOffset == -1.0f) {
                        dialogClose = false
                        NavigationStack.popDestination()
                        router.exit()
                    } else {
                        // Fades the backdrop with the drag: slideOffset -0.5 gives 0.5*192 = 96,
                        // and 0 gives 192.
                        binding.root.background.alpha = ((slideOffset + 1) * 192).toInt()
                    }
                }
            }
        )
    }

    companion object {
        /**
         * A getter, so every read builds a fresh fragment with no arguments.
         */
        val newInstance: HiddenFeedFragment get() {
            return HiddenFeedFragment()
        }
    }
}
