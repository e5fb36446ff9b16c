/*
 * Runs the login screen: the typed login and password are checked for blanks and then handed to
 * the presenter, while the Google and VK buttons open an AppAuth authorization flow whose result
 * returns through onActivityResult as a token exchange request for the presenter. The presenter
 * answers through the LoginFragmentView methods, which close the screen, open other screens or
 * show an error dialog. Each navigation also updates NavigationStack alongside the Cicerone
 * router. Colours come from the current ThemeManager theme, which is cached in currentTheme.
 */
package name.lifelines.app.fragments.settings.profile.login.ui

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
import name.lifelines.app.databinding.FragmentLoginBinding
import name.lifelines.app.fragments.settings.profile.auth.GoogleOAuth
import name.lifelines.app.fragments.settings.profile.auth.VkOAuth
import name.lifelines.app.fragments.settings.profile.login.presenter.LoginPresenter
import name.lifelines.app.fragments.settings.profile.login.view.LoginFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.ThemeManager
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import name.lifelines.app.extensions.navigateTo

/**
 * Hilt generates Hilt_LoginFragment on top of MvpAppCompatFragment, so the injected fields are
 * filled before the presenter is first built.
 */
@AndroidEntryPoint(MvpAppCompatFragment::class)
class LoginFragment : Hilt_LoginFragment(), LoginFragmentView {

    /**
     * The lambda builds the presenter through the injected Provider, so presenterProvider must
     * already be injected when Moxy first asks for the presenter.
     */
    val presenter by moxyPresenter { 
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<LoginPresenter>

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Set by updateTheme; showErrorDialog and updateInputLayoutColors read it, so updateTheme has
     * to run first, as it does at the end of onViewCreated.
     */
    lateinit var currentTheme: BaseTheme

    private lateinit var binding: FragmentLoginBinding

    /**
     * A new service is created on every social-login click and replaces the previous one.
     */
    private lateinit var authService: AuthorizationService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnResetPassword.setOnClickListener {

            openResetPassword()
        }

        binding.btnLogin.setOnClickListener {

            // Only the login is trimmed, so spaces around the password are kept and sent as typed.
            val login = binding.loginTextField.text.toString().trim()
            val password = binding.passwordTextField.text.toString()

            // A login of only spaces trims to empty, so the dialog is shown and the presenter is
            // not called.
            if (login.isEmpty() || password.isEmpty()){

                showErrorDialog("Не все поля заполнены")
            }
            else {

                presenter.login(login, password)
            }
        }

        binding.btnGoogle.setOnClickListener {

            // Blocks another social flow from starting until onActivityResult turns the buttons
            // back on.
            disableButtons()
            authService = AuthorizationService(requireContext())
            val authRequest = GoogleOAuth.authRequestBuilder().build()
            startActivityForResult(authService.getAuthorizationRequestIntent(authRequest), GoogleOAuth.REQUEST_CODE)
            authService.dispose()
        }

        binding.btnVk.setOnClickListener {

            disableButtons()
            val builder = VkOAuth.authRequestBuilder()
            // Clearing the code verifier makes AppAuth build the VK request without PKCE
            // parameters.
            builder.setCodeVerifier(null)
            authService = AuthorizationService(requireContext())
            val authRequest = builder.build()
            startActivityForResult(authService.getAuthorizationRequestIntent(authRequest), VkOAuth.REQUEST_CODE)
            authService.dispose()
        }

        updateTheme()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A null result skips both branches, but the buttons are still re-enabled below.
        data?.let {

            val authException = AuthorizationException.fromIntent(it)
            // An authorization error is only logged, and the user sees no dialog.
            if (authException != null){

                val exception = authException.error ?: "Unknown Exception"
                Log.d("RegistrationFragment", exception)
            }
            else {

                val authResponse = AuthorizationResponse.fromIntent(data)
                val tokenRequest = authResponse?.createTokenExchangeRequest()
                // The presenter is called only when a response was parsed and carries an
                // authorization code; otherwise nothing further happens.
                if (tokenRequest != null && !tokenRequest.authorizationCode.isNullOrEmpty()){

                    // requestCode is not consulted, so Google and VK results both reach the
                    // presenter here, together with the redirect URI's "method" query parameter.
                    presenter.performTokenRequest(tokenRequest, data.data!!.getQueryParameter("method"))
                }
            }
        }

        // Runs for every result, including a cancelled flow.
        enableButtons()
    }

    override fun close() {

        binding.root.clearFocus()
        // The NavigationStack entry is popped before the router leaves, so the two change
        // together.
        NavigationStack.popDestination()
        router.exit()
    }

    override fun openProfilePage() {

        // apply records the screen in NavigationStack before the router navigates to it.
        router.navigateTo(Screens.ProfileMain().apply { NavigationStack.addDestination(this) }, false)
    }

    override fun openResetPassword() {

        router.navigateTo(Screens.ResetPassword().apply { NavigationStack.addDestination(this) }, false)
    }

    override fun showErrorDialog(message: String) {

        val dialog = CustomAlertDialog(requireContext(), currentTheme)

        dialog.setOnShowListener {
            dialog.setDialogTitle(R.string.error)
            dialog.setMessage(message)
            dialog.setPositiveButtonText(R.string.ok)
            dialog.getBtnPositive().setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    override fun updateTheme() {

        // The theme is refreshed first because updateInputLayoutColors reads currentTheme.
        currentTheme = themeManager.getCurrentTheme()

        updateInputLayoutColors(binding.loginInputLayout)
        updateInputLayoutColors(binding.passwordInputLayout)

        binding.loginTextField.setTextColor(currentTheme.textPrimaryColor())
        binding.passwordTextField.setTextColor(currentTheme.textPrimaryColor())

        binding.signInTitle.setTextColor(currentTheme.textTimeColor())
    }

    private fun updateInputLayoutColors(textInputLayout: TextInputLayout) {
        textInputLayout.setBoxStrokeColorStateList(currentTheme.registrationInputLayoutOutlineColor())
        textInputLayout.setBoxStrokeColor(currentTheme.userCommentRatedColor())
        textInputLayout.setBoxBackgroundColor(currentTheme.dialogBackgroundColor())
        // The unfocused hint uses the text time colour and the focused hint uses the user comment
        // rated colour.
        textInputLayout.defaultHintTextColor =
            ColorStateList.valueOf(currentTheme.textTimeColor())
        textInputLayout.hintTextColor =
            ColorStateList.valueOf(currentTheme.userCommentRatedColor())
    }

    /**
     * Only the social-login buttons are affected, so the password login and reset buttons stay
     * usable during a flow.
     */
    private fun disableButtons(){
        binding.btnVk.isEnabled = false
        binding.btnGoogle.isEnabled = false
        binding.btnOdnoklassniki.isEnabled = false
    }

    private fun enableButtons(){
        binding.btnVk.isEnabled = true
        binding.btnGoogle.isEnabled = true
        binding.btnOdnoklassniki.isEnabled = true
    }
}
