/*
 * Shows a full-height bottom sheet where the user picks a feedback reason from a two-item
 * dropdown, types a message and sends both through the Moxy presenter. onViewCreated reads the
 * current theme once and then configures the sheet, dropdown, text fields and send button, all of
 * which read that theme. Two text watchers share local empty flags so the send button is enabled
 * only while both fields hold text. setLoading and feedbackSuccess are the view callbacks that
 * swap the button for a progress bar and close the screen or show a toast.
 */
package name.lifelines.app.fragments.settings.feedback.ui

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.otto.Bus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFeedbackBinding
import name.lifelines.app.fragments.settings.feedback.presenter.FeedbackFragmentPresenter
import name.lifelines.app.fragments.settings.feedback.view.FeedbackFragmentView
import name.lifelines.app.utils.AddBackButtonListener
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpBottomSheetDialogFragment::class)
class FeedbackFragment : Hilt_FeedbackFragment(), FeedbackFragmentView, OnBackClickListener {

    internal lateinit var binding: FragmentFeedbackBinding
    private var backButtonHandler: BackButtonHandler? = null
    /**
     * Set in onViewCreated before any configure call; updateTheme and every configure method read
     * it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentTheme: BaseTheme

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var presenterProvider: Provider<FeedbackFragmentPresenter>
    /**
     * Moxy creates the presenter lazily through the injected provider, so injection must have run
     * before the first access.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    companion object {
        private const val TAG = "FeedbackFragment"
        /**
         * A getter, not a stored value, so each access builds a new fragment.
         */
        val newInstance get() = FeedbackFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the configure calls below, which all read currentTheme.
        currentTheme = themeManager.getCurrentTheme()

        configureBottomSheet()
        configureDropDownInEditTextView()
        configureEditTextViews()
        configureSendButton()

        updateTheme()
    }

    fun updateTheme() {
        binding.swipeContainer.background.setTint(currentTheme.dialogBackgroundColor())
        binding.textSendMessageToDevs.setTextColor(currentTheme.textPrimaryColor())
        binding.emailTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.email.setLinkTextColor(currentTheme.purple())
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if the hosting activity does not implement
        // BackButtonHandler; the listener is only registered while the fragment is resumed.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler!!.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume so the activity holds no reference to this fragment while it is paused.
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onDestroyView() {
        // Runs before super so the activity's focused view and window token are still available.
        hideKeyboard()
        bus.post(AddBackButtonListener())
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        NavigationStack.popDestination()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's dialog theme for the BottomSheetDialog.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // On show, the dialog's design_bottom_sheet container is stretched to MATCH_PARENT and
        // expanded, so it opens at full height instead of the peek height; if the container is not
        // found, the defaults stay.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d: BottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }

    /**
     * While loading, the send button is hidden and the progress bar takes its place, so the button
     * cannot be tapped during a request.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btnSend.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.btnSend.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun feedbackSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // On failure the screen stays open with the typed text kept, and only a short toast
            // appears.
            router.exit()
        } else {
            Toast.makeText(requireContext(), "Что-то пошло не так...", Toast.LENGTH_SHORT).show()
        }
    }

    private fun configureEditTextViews() {
        // Both flags start true, matching the empty fields. Typing "a" into the message makes
        // feedbackTextEditTextEmpty false, but the reason is still empty, so the button stays
        // disabled until a reason is also picked.
        var reasonEditTextEmpty = true
        var feedbackTextEditTextEmpty = true

        binding.feedbackEditText.setTextColor(currentTheme.textPrimaryColor())
        binding.feedbackTextInputLayout.setDefaultHintTextColor(
            ColorStateList.valueOf(currentTheme.textPrimaryColor())
        )
        binding.feedbackTextInputLayout.setHintTextColor(
            ColorStateList.valueOf(
                currentTheme.purple()
            )
        )

        binding.dropdownEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Picking a dropdown item fills this field, which fires the watcher just like
                // typing.
                reasonEditTextEmpty = s == null || s.isEmpty()
                val enabled = !reasonEditTextEmpty && !feedbackTextEditTextEmpty
                setSendButtonEnabled(enabled)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.feedbackEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                feedbackTextEditTextEmpty = s == null || s.isEmpty()
                val enabled = !feedbackTextEditTextEmpty && !reasonEditTextEmpty
                setSendButtonEnabled(enabled)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun configureSendButton() {
        // Starts disabled because both fields start empty.
        setSendButtonEnabled(false)
        binding.btnSend.setOnClickListener {
            val reasonText: String = binding.dropdownEditText.text.toString()
            val feedback: String? = binding.feedbackEditText.text?.toString()

            // Checks both fields again at click time, so an empty reason or message is never
            // posted even if the button is enabled.
            if (!feedback.isNullOrEmpty() && reasonText.isNotEmpty()) {
                presenter.postFeedback(reasonText, feedback)
            }
        }
    }

    /**
     * Enabled state uses opaque white text; disabled uses the same white with a lower alpha over
     * the disabled drawable.
     */
    internal fun setSendButtonEnabled(enabled: Boolean) {
        binding.btnSend.isEnabled = enabled
        if (enabled) {
            binding.btnSend.setBackgroundResource(R.drawable.purple_button_ripple)
            binding.btnSend.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.btnSend.setBackgroundResource(R.drawable.purple_button_ripple_disabled)
            binding.btnSend.setTextColor(Color.parseColor("#52FFFFFF"))
        }
    }

    private fun configureDropDownInEditTextView() {
        val items =
            arrayListOf(getString(R.string.problems_in_app), getString(R.string.suggestions_from_user))
        // The item layout is picked by theme type: LightTheme gets the light row, any other theme
        // gets the dark row.
        val adapter: ArrayAdapter<String> =
            ArrayAdapter(
                requireContext(),
                if (currentTheme is LightTheme) R.layout.li_dropdown_menu_item else R.layout.li_dropdown_menu_item_dark,
                items
            )

        binding.dropdownTextInputLayout.setDefaultHintTextColor(
            ColorStateList.valueOf(currentTheme.textPrimaryColor())
        )
        binding.dropdownTextInputLayout.boxBackgroundColor  = currentTheme.textInputLayoutBoxBackground()

        binding.dropdownEditText.setDropDownBackgroundResource(currentTheme.alertDialogBackgroundDrawable())

        binding.dropdownEditText.setTextColor(currentTheme.textPrimaryColor())
        binding.dropdownEditText.setAdapter(adapter)
    }

    internal fun hideKeyboard() {
        // If no view has focus, there is no window token to use and nothing is done.
        val view: View? = requireActivity().currentFocus
        if (view != null) {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun configureBottomSheet() {
        // Peek height is set to the full display height, so even the collapsed state shows the
        // whole sheet; the !! throws if the fragment has no activity.
        val bottomSheetBehavior: BottomSheetBehavior<View> =
            BottomSheetBehavior.from(binding.swipeContainer)
        val height: Int =
            (activity?.windowManager?.defaultDisplay)!!.height
        bottomSheetBehavior.peekHeight = height
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Ensures the first non-expanded state change sets the backdrop alpha to 192 only
            // once; it is reset when the sheet is fully hidden.
            private var opened = false
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    opened = true
                    binding.root.background.alpha = 192
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Any drag of the sheet hides the keyboard first.
                hideKeyboard()
                // A fully hidden sheet closes the screen; otherwise the backdrop fades with the slide
                if (slideOffset == -1f) {
                    opened = false
                    router.exit()
                } else {
                    // Scales the backdrop alpha with the slide: slideOffset 0 gives 192, -0.5
                    // gives 96, and values near -1 approach 0.
                    binding.root.background.alpha = ((slideOffset + 1) * 192).toInt()
                }
            }

        })
    }

    /**
     * Always returns false and does nothing else.
     */
    override fun onBackClick(): Boolean {
        return false
    }
}
