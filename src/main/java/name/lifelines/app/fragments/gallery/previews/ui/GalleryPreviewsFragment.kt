/*
 * Shows a list of document media as a three-column grid of previews inside a bottom sheet that can
 * be dragged down to dismiss. The list arrives as a JSON string in the fragment arguments and is
 * parsed in onViewCreated before being handed to the presenter. The presenter talks back through
 * the view methods: setData fills the grid, and openMedia opens a gallery screen at a position.
 * Every way of closing (the close icon, the back button while the fragment is resumed, or dragging
 * the sheet fully down) pops NavigationStack and then exits the router. Opening a preview pushes
 * the new screen onto both NavigationStack and the router.
 */
package name.lifelines.app.fragments.gallery.previews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornetia.app.JSON
import com.dornetia.app.models.DocumentMedia
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentMediaGalleryPreviewsBinding
import name.lifelines.app.extensions.navigateTo
import name.lifelines.app.fragments.gallery.previews.adapter.MediaPreviewAdapter
import name.lifelines.app.fragments.gallery.previews.decorator.GalleryPreviewGridItemDecorator
import name.lifelines.app.fragments.gallery.previews.presenter.GalleryPreviewsPresenter
import name.lifelines.app.fragments.gallery.previews.view.GalleryPreviewsFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpAppCompatFragment::class)
class GalleryPreviewsFragment : Hilt_GalleryPreviewsFragment(), GalleryPreviewsFragmentView, OnBackClickListener {

    companion object {
        const val MEDIA_LIST = "MEDIA_LIST"
        /**
         * The list is stored as a gson JSON string in the arguments Bundle, and onViewCreated
         * parses it back as an array.
         */
        fun getNewInstance(mediaList: List<DocumentMedia>): GalleryPreviewsFragment {
            val gson = JSON().gson
            return GalleryPreviewsFragment().apply {
                val args = Bundle()
                args.putString(MEDIA_LIST, gson.toJson(mediaList))
                arguments = args
            }
        }
    }

    /**
     * onDestroy checks isInitialized because the binding only exists once onCreateView has run.
     */
    internal lateinit var binding: FragmentMediaGalleryPreviewsBinding

    private var backButtonHandler: BackButtonHandler? = null

    @Inject
    lateinit var presenterProvider: Provider<GalleryPreviewsPresenter>

    @Inject
    lateinit var previewAdapter: MediaPreviewAdapter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * The presenter is built lazily from the injected provider when moxy first needs one.
     */
    val presenter
            by moxyPresenter { presenterProvider.get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMediaGalleryPreviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This cast assumes the host activity implements BackButtonHandler. Registering here and
        // removing in onPause means back presses reach this fragment only while it is resumed.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView()
        configureBottomSheet()
        binding.iconClose.setOnClickListener {
            onBackClick()
        }

        // The theme is applied only when a media list was passed in.
        arguments?.let { args ->
            if (args.containsKey(MEDIA_LIST)) {
                val gson = JSON().gson
                val list = gson.fromJson(
                    this.arguments?.getString(MEDIA_LIST, ""),
                    Array<DocumentMedia>::class.java
                ).asList()
                presenter.setMedia(list)
                updateTheme()
            }

        }
    }

    override fun onDestroy() {
        if (this::binding.isInitialized) {
            // Clearing the adapter detaches the injected previewAdapter from the RecyclerView
            // before the fragment goes away.
            binding.previewsRv.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun openMedia(data: List<DocumentMedia>, position: Int) {
        // Navigation waits 70 ms on the computation scheduler, and observeOn makes the router
        // calls run on the main thread.
        Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val screen = Screens.Gallery(data, position)
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)
            }
    }

    private fun configureBottomSheet() {

        // This flag is shared by both callbacks. The first state change to anything other than
        // expanded sets the dimmed background to alpha 192 once, and a full hide resets the flag.
        var opened = false
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.swipeContainer)
        // The peek height is set to the display height, so the collapsed state shows the whole
        // sheet.
        bottomSheetBehavior.peekHeight = activity?.windowManager?.defaultDisplay!!.height
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    opened = true
                    binding.root.background.alpha = 192
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // A slideOffset of -1 means the sheet is fully hidden, which closes the screen the
                // same way onBackClick does.
                if (slideOffset == -1f) {
                    opened = false
                    NavigationStack.popDestination()
                    router.exit()

                } else {
                    // The background alpha scales with the drag. For example, an offset of 0 gives
                    // 192 and an offset of -0.5 gives 96.
                    val alpha = (192 * (slideOffset + 1)).toInt()
                    binding.root.background.alpha = alpha

                }
            }
        })

    }

    private fun configureRecyclerView() {
        val mLayoutManager = GridLayoutManager(
            requireContext(),
            3
        )

        binding.previewsRv.layoutManager = mLayoutManager
        binding.previewsRv.adapter = previewAdapter
        // The adapter reports the tapped item's id, which the presenter turns into an openMedia
        // call.
        previewAdapter.onClick = {
            mediaPreviewItemTapped(it)
        }
    }

    private fun mediaPreviewItemTapped(id: String) {
        presenter.openMedia(id)
    }

    override fun setData(mediaList: MutableList<DocumentMedia>) {
        previewAdapter.setData(mediaList)
        (binding.previewsRv.layoutManager as GridLayoutManager).spanCount = 3
        // Any previous decorator is removed first so that repeated setData calls do not stack
        // spacing.
        if (binding.previewsRv.itemDecorationCount > 0) {
            binding.previewsRv.removeItemDecorationAt(0)
        }
        binding.previewsRv.addItemDecoration(
            GalleryPreviewGridItemDecorator(
                3,
                6,
                16
            )
        )

        previewAdapter.notifyDataSetChanged()
    }

    override fun onBackClick(): Boolean {
        // The NavigationStack is popped before the router exits. Returning true marks the back
        // press as handled.
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    private fun updateTheme() {
        // The colors of the current theme tint the existing background drawables rather than
        // replacing them.
        val theme = themeManager.getCurrentTheme()
        binding.root.background.setTint(theme.detailsBackgroundColor())
        binding.mainContainer.background.setTint(theme.dialogBackgroundColor())
        binding.innerContainer.background.setTint(theme.dialogBackgroundColor())
        binding.topContainer.background.setTint(theme.dialogBackgroundColor())
        binding.iconClose.setBackgroundResource(theme.commentCancelReplyBackground())
        binding.iconClose.setColorFilter(theme.textPrimaryColor())
        binding.title.setTextColor(theme.textPrimaryColor())
    }
}
