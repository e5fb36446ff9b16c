/*
 * Shows a registration form that sends email, password and user name to a Moxy presenter, or
 * starts Google or VK sign-in through AppAuth and hands the returned token request to that
 * presenter. A social-button click disables both social buttons and launches the authorization
 * activity. onActivityResult parses the result, forwards a non-empty authorization code with its
 * "method" platform, and then re-enables the buttons. The presenter calls back through the view
 * methods, which navigate with NavigationStack and the Cicerone router. updateTheme must run
 * before anything reads currentTheme.
 */
package name.lifelines.app.fragments.settings.profile.registration.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.terrakok.cicerone.Router
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentRegistrationBinding
import name.lifelines.app.fragments.settings.profile.auth.GoogleOAuth
import name.lifelines.app.fragments.settings.profile.auth.VkOAuth
import name.lifelines.app.fragments.settings.profile.registration.presenter.RegistrationPresenter
import name.lifelines.app.fragments.settings.profile.registration.view.RegistrationFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.ThemeManager

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService

@AndroidEntryPoint(MvpAppCompatFragment::class)
class RegistrationFragment : Hilt_RegistrationFragment(), RegistrationFragmentView {

    @Inject
    lateinit var presenterProvider: Provider<RegistrationPresenter>

    /**
     * Moxy keeps this presenter across recreation of the same fragment and calls the provider only
     * when it needs a new instance.
     */
    val presenter: RegistrationPresenter by moxyPresenter { presenterProvider.get() }

    @Inject lateinit var router: Router
    @Inject lateinit var themeManager: ThemeManager
    /**
     * Only updateTheme assigns this field, so showErrorDialog or updateInputLayoutColors running
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentTheme: BaseTheme

    private lateinit var binding: FragmentRegistrationBinding
    private lateinit var authService : AuthorizationService
    private var scrolledToTheTop: Boolean = true

    override fun showErrorDialog(message: String) {
        // Title, message and OK button are set inside the show listener, so they are applied each
        // time the dialog is shown.
        CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener {
                setDialogTitle(R.string.error)
                setMessage(message)
                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener {
                    dismiss()
                }
            }
        }.show()
    }

    override fun showRegistrationRequestSent() {
        // Popping the current destination and then adding RegistrationCompleted makes
        // NavigationStack match replaceScreen, which swaps the top screen instead of stacking a
        // new one, so Back does not return to this form.
        val screen = Screens.RegistrationCompleted(null)
        NavigationStack.popDestination()
        NavigationStack.addDestination(screen)
        router.replaceScreen(screen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            btnRegister.setOnClickListener {
                // Email and user name are trimmed but the password is not, so " a " is sent with
                // its spaces while an all-space password fails isNotBlank.
                val email = emailTextField.text.toString().trim()
                val password = passwordTextField.text.toString()
                val userName = usernameTextField.text.toString().trim()

                if (email.isNotBlank()
                    && password.isNotBlank()
                    && userName.isNotBlank()
                    ) {
                    presenter.register(email, password, userName)
                } else {
                    showErrorDialog("Не все поля заполнены")
                }
            }

            btnGoogle.setOnClickListener {
                // Both social buttons stay disabled until onActivityResult, so the other provider
                // cannot start a second flow while one is pending.
                disableButtons()
                authService = AuthorizationService(requireContext())
                val googleAuthRequest = GoogleOAuth.authRequestBuilder().build()
                startActivityForResult(
                    authService.getAuthorizationRequestIntent(googleAuthRequest),
                    GoogleOAuth.REQUEST_CODE
                )
                authService.dispose()
            }

            btnVk.setOnClickListener {
                disableButtons()
                val vkIdRequest = VkOAuth.authRequestBuilder()
                // With a null code verifier, AppAuth builds the VK request without a PKCE code
                // challenge.
                vkIdRequest.setCodeVerifier(null)
                authService = AuthorizationService(requireContext())
                startActivityForResult(
                    authService.getAuthorizationRequestIntent(vkIdRequest.build()),
                    VkOAuth.REQUEST_CODE
                )
                authService.dispose()
            }
        }
        updateTheme()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            // An authorization error is only logged, with "Unknown Exception" when it has no error
            // code, and no dialog is shown.
            val ex = AuthorizationException.fromIntent(data)
            if (ex != null) {
                Log.d("RegistrationFragment", ex.error ?: "Unknown Exception")
            } else {
                val response = AuthorizationResponse.fromIntent(data)
                // createTokenExchangeRequest wraps the returned authorization code into a token
                // request, which is forwarded only when that code is non-empty.
                val authCode = response?.createTokenExchangeRequest()
                if (authCode != null) {
                    if (authCode.authorizationCode?.isNotEmpty() == true) {
                        // The provider is taken from the "method" query parameter of the returned
                        // URI, not from requestCode, and is null when that parameter is absent.
                        val oAuthPlatform = data.data!!.getQueryParameter("method")
                        presenter.performTokenRequest(authCode, oAuthPlatform)
                    }
                }
            }
        }
        // This runs for every result, including cancellation with null data, so the buttons come
        // back however the flow ends.
        enableButtons()
    }

    override fun close() {
        // The destination is popped before router.exit so NavigationStack stays in step with the
        // router's back stack.
        binding.root.clearFocus()
        NavigationStack.popDestination()
        router.exit()
    }

    override fun updateTheme() {
        // The theme is read again on each call, so calling this after a theme change repaints
        // every field and label below.
        currentTheme = themeManager.currentTheme

        binding.apply {
            updateInputLayoutColors(usernameInputLayout)
            updateInputLayoutColors(emailInputLayout)
            updateInputLayoutColors(passwordInputLayout)

            registrationContainer.setBackgroundColor(currentTheme.dialogBackgroundColor())

            usernameTextField.setTextColor(currentTheme.textPrimaryColor())
            emailTextField.setTextColor(currentTheme.textPrimaryColor())
            passwordTextField.setTextColor(currentTheme.textPrimaryColor())
            fastRegisterTitle.setTextColor(currentTheme.textTimeColor())
        }
    }

    private fun updateInputLayoutColors(inputLayout: TextInputLayout) {
        // The first call sets the stroke state list, and setBoxStrokeColor then overrides the
        // focused stroke with the rated color.
        inputLayout.setBoxStrokeColorStateList(currentTheme.registrationInputLayoutOutlineColor())
        inputLayout.setBoxStrokeColor(currentTheme.userCommentRatedColor())
        inputLayout.setBoxBackgroundColor(currentTheme.dialogBackgroundColor())
        // The hint uses the text-time color at rest and the focused stroke color while its field
        // is focused.
        inputLayout.defaultHintTextColor = ColorStateList.valueOf(currentTheme.textTimeColor())
        inputLayout.hintTextColor = ColorStateList.valueOf(currentTheme.userCommentRatedColor())
    }

    private fun disableButtons() {
        binding.btnVk.isEnabled = false
        binding.btnGoogle.isEnabled = false
    }

    private fun enableButtons() {
        binding.btnVk.isEnabled = true
        binding.btnGoogle.isEnabled = true
    }

    companion object {
        const val ACTIVATION_ID = "activation_id"

        /**
         * The activation id goes into the arguments bundle under ACTIVATION_ID, so it is restored
         * with the fragment after recreation.
         */
        fun getNewInstance(
            activationId: String
        ): RegistrationFragment {
            return RegistrationFragment().also {
                it.arguments = Bundle().apply {
                    putString(ACTIVATION_ID, activationId)
                }
            }
        }
    }
}
