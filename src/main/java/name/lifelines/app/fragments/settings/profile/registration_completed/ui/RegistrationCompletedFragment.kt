/*
 * Shows the last step of account registration in a bottom sheet. When the arguments carry an
 * activation id that parses as a UUID, the presenter completes the activation, and this view then
 * hides the email-sent panel and shows the success panel. The buttons and the swipe-down gesture
 * leave the screen through the Cicerone Router and keep NavigationStack in step with it. While
 * resumed, the fragment registers with the host activity's BackButtonHandler, and updateTheme
 * tints every panel from ThemeManager's current theme once the view exists.
 */
package name.lifelines.app.fragments.settings.profile.registration_completed.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentRegistrationCompletedBinding
import name.lifelines.app.fragments.settings.profile.registration_completed.presenter.RegistrationCompletedPresenter
import name.lifelines.app.fragments.settings.profile.registration_completed.view.RegistrationCompletedFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.extensions.navigateTo

@AndroidEntryPoint(MvpAppCompatFragment::class)
class RegistrationCompletedFragment : Hilt_RegistrationCompletedFragment(),  RegistrationCompletedFragmentView, OnBackClickListener {
    /**
     * Non-null only between onResume and onPause, so the activity stops sending back presses to
     * this fragment once it is paused.
     */
    private var backButtonHandler: BackButtonHandler? = null
    private lateinit var binding: FragmentRegistrationCompletedBinding

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Assigned by updateTheme; reading it before the first updateTheme call throws.
     */
    lateinit var currentTheme: BaseTheme

    @Inject
    lateinit var presenterProvider: Provider<RegistrationCompletedPresenter>
    /**
     * moxyPresenter asks presenterProvider for a presenter only when Moxy has none stored for this
     * fragment.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var router: Router

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }


    override fun onResume() {
        super.onResume()
        // The cast throws if the host activity does not implement BackButtonHandler.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun addBackButtonListener() {
        // Repeats the onResume registration when it is called through the view interface.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun showEmailSent() {
        binding.registrationLinkSent.root.visibility = View.VISIBLE
    }

    override fun hideEmailSent() {
        binding.registrationLinkSent.root.visibility = View.GONE
    }

    override fun showActivated() {
        binding.registrationSuccess.root.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = FragmentRegistrationCompletedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the activation id key, no request is sent, the buttons and bottom sheet stay
        // unconfigured, and only the theme is applied.
        if (arguments != null && arguments!!.containsKey(ACTIVATION_ID)) {
            var activationId: UUID?

            try {
                // A missing or malformed string makes fromString throw; the catch turns that into
                // null, so no activation request is sent. For example, "abc" yields null.
                activationId = UUID.fromString(requireArguments().getString(ACTIVATION_ID))
            } catch (e: Exception) {
                activationId = null
            }
            if(activationId != null) {
                presenter.completeActivation(activationId)
            }

            binding.registrationSuccess.btnMainScreen.setOnClickListener {
                // Clearing NavigationStack before exit leaves it empty when the flow returns to
                // the main screen.
                NavigationStack.clearStack()
                router.exit()
            }

            binding.registrationSuccess.btnEditProfile.setOnClickListener {
                // The stack is reset so that ProfileDetails is its only entry before navigating.
                val screen = Screens.ProfileDetails()
                NavigationStack.clearStack()
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)
            }

            binding.registrationLinkSent.btnClose.setOnClickListener {
                NavigationStack.clearStack()
                router.exit()
            }

            configureBottomSheet()
        }

        updateTheme()
    }

    override fun onBackClick(): Boolean {
        // Back pops one NavigationStack entry and closes the screen.
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    companion object {
        const val ACTIVATION_ID = "activation_id"
        /**
         * A null activationId is still stored under the key, so containsKey is true later, but
         * parsing fails and no activation runs.
         */
        fun getNewInstance(activationId: String?): RegistrationCompletedFragment {
            val fragment = RegistrationCompletedFragment()

            val args = Bundle()
            args.putString(ACTIVATION_ID, activationId)
            fragment.arguments = args

            return fragment

        }
    }

    private fun configureBottomSheet() {
        // Shared by both callbacks: set on the first state change to anything other than expanded,
        // and cleared when the sheet slides fully hidden.
        var opened = false
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(binding.swipeContainer)
        // Peek height equals the display height, so the collapsed sheet shows its full content;
        // the !! throws if the fragment has no activity.
        behavior.setPeekHeight(activity?.windowManager?.defaultDisplay!!.height)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // React to state change
                if (BottomSheetBehavior.STATE_EXPANDED != newState && !opened) {
                    opened = true
                    // An alpha of 192 out of 255 makes the backdrop about three-quarters opaque.
                    binding.root.background.alpha = 192
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
                // React to dragging events
                if (slideOffset == -1f) {
                    // A slide offset of -1 means the sheet is fully hidden, so the screen pops its
                    // NavigationStack entry and exits, just as a back press does.
                    opened = false
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    // Backdrop alpha follows the slide between hidden and collapsed: an offset of
                    // -1 gives 0, -0.5 gives 96 and 0 (collapsed) gives 192.
                    binding.root.background.alpha = ((slideOffset + 1) * 192).toInt()
                }
            }
        })
    }

    /**
     * Caches the theme in currentTheme, then applies its colors; onViewCreated calls it last, so
     * binding is already inflated.
     */
    fun updateTheme() {
        currentTheme = themeManager.currentTheme
        // The three containers share the dialog background tint, so the sheet reads as one
        // surface.
        binding.mainContainer.background.setTint(currentTheme.dialogBackgroundColor())
        binding.line.background.setTint(currentTheme.dialogPullLineColor())
        binding.fragmentRegistrationCompleted.background.setTint(currentTheme.dialogBackgroundColor())

        binding.topContainer.background.setTint(currentTheme.dialogBackgroundColor())

        binding.title.setTextColor(currentTheme.textPrimaryColor())

        binding.registrationLinkSent.text.setTextColor(currentTheme.textPrimaryColor())
        binding.registrationSuccess.text.setTextColor(currentTheme.textPrimaryColor())

        binding.registrationLinkSent.image.setColorFilter(currentTheme.noCommentsChatBubbleColor())
        binding.registrationSuccess.image.setColorFilter(currentTheme.noCommentsChatBubbleColor())

        // Both action buttons take the same background and text color, so the two panels look
        // alike.
        binding.registrationSuccess.btnMainScreen.setBackgroundResource(currentTheme.writeCommentsBackground())
        binding.registrationSuccess.btnMainScreen.setTextColor(currentTheme.writeCommentsTextColor())

        binding.registrationLinkSent.btnClose.setBackgroundResource(currentTheme.writeCommentsBackground())
        binding.registrationLinkSent.btnClose.setTextColor(currentTheme.writeCommentsTextColor())

    }
}
