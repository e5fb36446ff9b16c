/*
 * Shows a full-screen, themed alert dialog built from AlertDialogBinding, with an optional title,
 * message and two buttons, taking its colours and system bars from the BaseTheme passed in. The
 * binding and button fields are filled only in onCreate, which Dialog runs on the first show() or
 * create(). The setters and button fields can therefore be used only after that point. Callers
 * fill in text through the setters, each of which also makes its view visible, and attach their
 * own listeners to btnNegative and btnPositive, while the close button dismisses.
 */
package name.lifelines.app.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager

import name.lifelines.app.databinding.AlertDialogBinding

/**
 * Covers the status bar colour, navigation bar colour and systemUiVisibility calls in updateTheme.
 */
@Suppress("DEPRECATION")
class CustomAlertDialog(context: Context, private val currentTheme: BaseTheme) : Dialog(context) {
    private lateinit var binding: AlertDialogBinding
    /**
     * Exposed so callers can set click listeners; reading either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btnNegative: View
    lateinit var btnPositive: View

    /** The positive button, for callers that ask for it as a function. */
    @JvmName("btnPositiveOf")
    fun getBtnPositive(): View = btnPositive

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // A full-size window with a transparent background, so the window adds no frame of its own
        // around the layout.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        updateTheme()

        // Initialize buttons
        btnNegative = binding.btnNegative
        btnPositive = binding.btnPositive
        // Set the listener for the close button using dismiss() (Dialog method)
        binding.btnClose.setOnClickListener { dismiss() }
    }

    fun setDialogTitle(titleText: Int) {
        binding.dialogTitle.setText(titleText)
        binding.dialogTitle.visibility = VISIBLE
    }

    fun setMessage(messageText: Int) {
        binding.dialogMessage.setText(messageText)
        binding.dialogMessage.visibility = VISIBLE
    }

    fun setMessage(messageText: String) {
        binding.dialogMessage.text = messageText
        binding.dialogMessage.visibility = VISIBLE
    }

    fun setNegativeButtonText(buttonText: Int) {
        binding.btnNegative.setText(buttonText)
        binding.btnNegative.visibility = VISIBLE
    }

    fun setPositiveButtonText(buttonText: Int) {
        binding.btnPositive.setText(buttonText)
        binding.btnPositive.visibility = VISIBLE
    }

    /**
     * Only hides the close button when cancelling is turned off; passing true later does not show
     * it again. It touches binding, so it must also follow onCreate.
     */
    override fun setCancelable(isCancelable: Boolean) {
        super.setCancelable(isCancelable)
        if (!isCancelable) {
            binding.btnClose.visibility = GONE
        }
    }

    private fun updateTheme() {
        // --- Dialog background ---
        binding.alertDialog.setBackgroundResource(currentTheme.alertDialogBackgroundDrawable())

        // --- Dialog texts ---
        binding.dialogTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.dialogMessage.setTextColor(currentTheme.textPrimaryColor())

        // --- Buttons ---
        binding.btnNegative.background.setTint(currentTheme.tagsBackgroundColor())
        binding.btnNegative.setTextColor(currentTheme.textPrimaryColor())

        // --- Close button ---
        binding.btnClose.setImageResource(currentTheme.btnCloseTagsDrawable())

        // --- Buttons ---
        binding.btnNegative.background.setTint(currentTheme.tagsBackgroundColor())

        // --- System bars ---
        val window = window
        // The bar colours set below take effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on and
        // FLAG_TRANSLUCENT_STATUS off.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window?.statusBarColor = currentTheme.topPanelBackGroundColor()
        window?.navigationBarColor = currentTheme.topPanelBackGroundColor()
        if (window != null) {
            val decorView = window.decorView
            // The dark theme leaves the light-status-bar flag off, which gives light status icons,
            // while other themes set it. The assignment below replaces any visibility flags set
            // earlier.
            val flags = if (currentTheme is DarkTheme) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = if (currentTheme is DarkTheme) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }
}
