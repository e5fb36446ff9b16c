/*
 * Shows a feed's story in a full-screen bottom-sheet dialog whose dimmed backdrop fades as the
 * sheet is dragged down, and leaves the screen through the router once the sheet slides fully
 * away. Hilt injects the router, theme manager and presenter provider, and Moxy builds the
 * presenter from that provider. onViewCreated reads the feed id from the arguments and then sets
 * up the sheet, so the binding inflated in onCreateView must exist before configureBottomSheet
 * runs.
 */
package name.lifelines.app.fragments.media.ui

import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.databinding.FragmentDialogMediaBinding
import name.lifelines.app.fragments.media.presenter.StoryDialogPresenter
import name.lifelines.app.fragments.media.view.StoryDialogView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpAppCompatDialogFragment::class)
class StoryDialogFragment : Hilt_StoryDialogFragment(), StoryDialogView {

    private var currentTheme: BaseTheme? = null
    private lateinit var binding: FragmentDialogMediaBinding
    private var feedId: UUID? = null

    @Inject
    lateinit var presenterProvider: Provider<StoryDialogPresenter>

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Moxy calls this factory when it needs a presenter instance, and each call draws a new one
     * from the injected provider.
     */
    private val presenter: StoryDialogPresenter by moxyPresenter {
        presenterProvider.get()
    }


    companion object {

        const val FEED_KEY = "FEED"
        /**
         * The UUID is stored as a string under FEED_KEY, and onViewCreated parses it back.
         */
        fun getNewInstance(feedId: UUID) =
            StoryDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(FEED_KEY, feedId.toString())
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogMediaBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no argument, feedId stays null; a malformed string makes UUID.fromString throw
        // IllegalArgumentException.
        arguments?.getString(FEED_KEY)?.let {
            feedId = UUID.fromString(it)
        }

        configureBottomSheet()
    }

    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
    }

    private fun configureBottomSheet() {
        var opened = false
        val behavior = BottomSheetBehavior.from(binding.swipeContainer)

        val display: Display? = activity?.windowManager?.defaultDisplay
        // A peek height equal to the display height makes the collapsed sheet fill the screen.
        behavior.peekHeight = display!!.height
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {


            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The opened flag limits this to the first non-expanded state, which sets the
                // backdrop to alpha 192 out of 255; onSlide clears the flag when the sheet leaves.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    if (!opened) {
                        opened = true
                        binding.root.background.alpha = 192
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Sheet slid fully out of view: close the screen
                if (slideOffset == -1f) {
                    opened = false
                    router.exit()

                } else {
                    // The offset runs from -1 (hidden) to 0 (peek), so the alpha fades linearly,
                    // for example -0.5 gives 96 and 0 gives 192.
                    binding.root.background.alpha = ((slideOffset + 1) * 192).toInt()
                }
            }
        })
    }
}
