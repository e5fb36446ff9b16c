/*
 * A Moxy fragment that runs the password-reset flow inside a bottom sheet. It either asks for an
 * email and sends a reset request, or, when opened with a RESET_ID argument that parses as a UUID,
 * shows the new-password form. Button taps go to ResetPasswordPresenter, and the show and hide
 * methods that swap the email, check-email, new-password and password-changed panels are overrides
 * of ResetPasswordFragmentView. The fragment listens to the activity's BackButtonHandler only
 * while resumed. Each way of closing (back, the check-email button, or swiping the sheet fully
 * away) pops NavigationStack before calling router.exit().
 */
package name.lifelines.app.fragments.settings.profile.reset_password.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentResetPasswordBinding
import name.lifelines.app.extensions.hideKeyboard
import name.lifelines.app.fragments.settings.profile.reset_password.presenter.ResetPasswordPresenter
import name.lifelines.app.fragments.settings.profile.reset_password.view.ResetPasswordFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.extensions.navigateTo

@AndroidEntryPoint(MvpAppCompatFragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment(), ResetPasswordFragmentView, OnBackClickListener {

    companion object {
        const val RESET_ID = "RESET_ID"

        /**
         * The id is stored under RESET_ID even when null, and onViewCreated then treats a null or
         * malformed id as email mode.
         */
        fun getNewInstance(id: String?): ResetPasswordFragment {
            return ResetPasswordFragment().apply {
                val bundle = Bundle()
                bundle.putString(RESET_ID, id)
                arguments = bundle
            }
        }
    }

    /**
     * Moxy creates the presenter lazily from the injected provider, so it must not be touched
     * before Hilt has injected presenterProvider.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var binding: FragmentResetPasswordBinding

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager

    private var backButtonHandler: BackButtonHandler? = null

    private lateinit var currentTheme: BaseTheme

    /**
     * This is non-null only when RESET_ID parsed as a UUID; it selects new-password mode and
     * guards the save button.
     */
    private var resetPasswordRequestId: UUID? = null

    @Inject
    lateinit var presenterProvider: Provider<ResetPasswordPresenter>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet()

        // UUID.fromString throws for a null or badly formed string, for example "abc", and any
        // such failure leaves the id null so the screen keeps its email-entry layout.
        if (this.arguments != null && requireArguments().containsKey(RESET_ID)) {
            try {
                resetPasswordRequestId = UUID.fromString(requireArguments().getString(RESET_ID))
            } catch (e: Exception) {
                resetPasswordRequestId = null
            }

            // The other panels are hidden explicitly so that only the new-password group is
            // visible in this mode.
            if(resetPasswordRequestId != null){
                hideEmailInputLayout()
                hidePasswordChanged()
                hidePasswordSent()
                showInputNewPassword()
            }
        }

        binding.btnSendResetPassword.setOnClickListener {
            hideKeyboard()
            sendRequestPasswordReset()
        }

        binding.passwordChanged.btnOpenProfile.setOnClickListener {
            showProfile()
        }

        binding.passwordChanged.btnReturnToFeeds.setOnClickListener {
            showFeeds()
        }

        // This button closes the screen the same way onBackClick does.
        binding.checkEmail.btnCheckEmail.setOnClickListener {
            NavigationStack.popDestination()
            router.exit()
        }

        // Without a parsed reset id the tap does nothing; the password is passed on without any
        // length or emptiness check here.
        binding.btnSavePassword.setOnClickListener {
            val password = binding.passwordTextField.text.toString()
            if(resetPasswordRequestId != null)
                presenter.requestPasswordComplete(password, resetPasswordRequestId!!)

        }

        updateTheme()
    }

    /**
     * The cast requires the host activity to implement BackButtonHandler; otherwise it throws
     * instead of yielding null.
     */
    override fun addBackButtonListener() {
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun hideEmailInputLayout(){
        binding.resetPasswordGroup.visibility = GONE
    }

    override fun showPasswordSent() {
        binding.checkEmail.root.visibility = VISIBLE
    }

    override fun hidePasswordSent(){
        binding.checkEmail.root.visibility = GONE
    }

    override fun showInputNewPassword() {
        binding.newPasswordGroup.visibility = VISIBLE
    }

    override fun hideInputNewPassword() {
        binding.newPasswordGroup.visibility = GONE
    }

    override fun showPasswordChanged() {
        binding.passwordChanged.root.visibility = VISIBLE
    }

    override fun hidePasswordChanged(){
        binding.passwordChanged.root.visibility = GONE
    }

    override fun sendRequestPasswordReset() {
        // Trimming makes a whitespace-only entry count as empty, so it raises the error dialog and
        // no request is sent.
        val userEmail = binding.emailTextField.text.toString().trim()

        if (userEmail.isEmpty()) {
            showErrorDialog( "Не все поля заполнены")
            return
        }

        presenter.sendRequestPassword(userEmail)
    }

    override fun showFeeds(){
        Screens.Main().let {
            router.navigateTo(it, true)
        }
    }

    override fun showProfile(){
        Screens.ProfileMain().let {
            router.navigateTo(it, false)
        }
    }

    /**
     * Returning true reports the back press as handled after the screen has closed itself.
     */
    override fun onBackClick(): Boolean {
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    /**
     * Unregistering on pause and re-registering in onResume keeps exactly one registration while
     * the fragment is visible and none while it is in the background.
     */
    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onResume() {
        super.onResume()
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onDestroy() {
        // The view is only inflated if onCreateView ran, so the check avoids an
        // UninitializedPropertyAccessException for a fragment destroyed without a view.
        if(::binding.isInitialized ){
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    private fun configureBottomSheet(){
        val sheetBehavior = BottomSheetBehavior.from(binding.swipeContainer)
        // A peek height equal to the display height makes the collapsed sheet fill the screen.
        sheetBehavior.peekHeight = getActivity()!!.windowManager.defaultDisplay.height
        var opened = false

        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // On the first state change that is not STATE_EXPANDED, the backdrop is set to
                // alpha 192 out of 255; the flag stops this from repeating until the sheet is
                // hidden.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    binding.root.background.alpha = 192
                    opened = true
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // A fully hidden sheet closes the screen; otherwise the dimmed backdrop follows the slide
                if(slideOffset == -1f){
                    opened = false
                    NavigationStack.popDestination()
                    router.exit()
                }else{
                    // Between hidden (-1) and collapsed (0) the alpha scales linearly from 0 to
                    // 192; for example, an offset of -0.5 gives (0.5 × 192) = 96.
                    binding.root.background.alpha = ((slideOffset + 1) * 192).toInt()
                }
            }
        })
    }

    override fun showErrorDialog(message: String) {
        val errorDialog = CustomAlertDialog(
            requireContext(),
            currentTheme
        ).apply {
            // Title, message and button text are applied from the show listener, and the positive
            // button only dismisses the dialog.
            setOnShowListener {
                setDialogTitle(R.string.error)
                setMessage(message)
                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener { dismiss() }
            }
        }
        errorDialog.show()
    }

    private fun updateTheme() {
        // The theme is cached here because showErrorDialog and updateInputLayoutColors read
        // currentTheme, which is lateinit and must be set before either runs.
        currentTheme = themeManager.currentTheme

        binding.passwordTextInputlayout.updateInputLayoutColors()
        binding.emailTextInputLayout.updateInputLayoutColors()

        binding.mainContainer.background.setTint(currentTheme.dialogBackgroundColor())
        binding.fragmentResetPassword.background.setTint(currentTheme.dialogBackgroundColor())
        binding.resetPasswordTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.emailTextField.setTextColor(currentTheme.textPrimaryColor())
        binding.checkEmail.text.setTextColor(currentTheme.personalSettingsTitleText())
        binding.checkEmail.image.setColorFilter(currentTheme.noCommentsChatBubbleColor())
        binding.passwordTextField.setTextColor(currentTheme.textPrimaryColor())
        binding.passwordChanged.text.setTextColor(currentTheme.personalSettingsTitleText())
        binding.passwordChanged.checkImage.setColorFilter(currentTheme.noCommentsChatBubbleColor())
    }

    /**
     * The outline, background and both hint colours come from the cached theme, so this extension
     * must only be called after currentTheme is assigned.
     */
    private fun TextInputLayout.updateInputLayoutColors() {
        setBoxStrokeColorStateList(currentTheme.inputLayoutOutlineColor())
        setBoxBackgroundColor(currentTheme.commentTextInputBackground())
        setHintTextColor(ColorStateList.valueOf(currentTheme.purple()))
        setDefaultHintTextColor(ColorStateList.valueOf(currentTheme.purple()))
    }
}
