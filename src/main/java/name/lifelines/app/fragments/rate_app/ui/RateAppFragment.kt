/*
 * Shows an in-app prompt asking the user to rate the app, with its colours taken from the current
 * theme. The layout is inflated and the preferences are opened in onCreateView, and the theme is
 * applied once the view exists. onStart builds the drag helper, the gesture-dismiss listener and
 * the button handlers. While the screen is resumed it registers with the host activity for back
 * presses. The positive button starts the Google Play review flow and stores the IS_RATED flag
 * when that flow ends; every way out pops NavigationStack and then calls router.exit.
 */
package name.lifelines.app.fragments.rate_app.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.customview.widget.ViewDragHelper

import com.github.terrakok.cicerone.Router
import com.google.android.play.core.review.ReviewManagerFactory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentRateAppBinding
import name.lifelines.app.fragments.rate_app.presenter.RateAppFragmentPresenter
import name.lifelines.app.fragments.rate_app.view.RateAppFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

import ru.rustore.sdk.core.tasks.OnCompletionListener
import ru.rustore.sdk.review.RuStoreReviewManagerFactory

@AndroidEntryPoint(MvpAppCompatFragment::class)
class RateAppFragment : Hilt_RateAppFragment(), RateAppFragmentView, OnBackClickListener {

    @Inject
    lateinit var presenterProvider: Provider<RateAppFragmentPresenter>

    /**
     * Moxy runs this factory only when it needs a new presenter, so the injected Provider supplies
     * the instance that Moxy then keeps.
     */
    private val presenter: RateAppFragmentPresenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var themeManager: ThemeManager
    private lateinit var currentTheme: BaseTheme
    private lateinit var binding: FragmentRateAppBinding

    lateinit var prefs: SharedPreferences

    private var mDragHelper: ViewDragHelper? = null
    private var backButtonHandler: BackButtonHandler? = null

    @Inject
    lateinit var router: Router

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRateAppBinding.inflate(inflater, container, false)

        // Preferences use the private "ResonantFragment" file and are opened here so they are
        // ready before a review callback writes the IS_RATED flag into them.
        prefs = requireActivity().getSharedPreferences("ResonantFragment", Context.MODE_PRIVATE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme is applied only after onCreateView has assigned binding, because updateTheme
        // tints views held by it.
        updateTheme()
    }

    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.dialog.background.setTint(currentTheme.dialogBackgroundColor())
        binding.titleRate.setTextColor(currentTheme.textPrimaryColor())
        binding.textRate.setTextColor(currentTheme.textPrimaryColor())

        binding.btnNegative.background.setTint(currentTheme.tagsBackgroundColor())
        binding.btnNegative.setTextColor(currentTheme.textPrimaryColor())
        binding.line.background.setTint(currentTheme.dialogPullLineColor())
    }

    override fun onStart() {
        super.onStart()

        val vg = binding.root as ViewGroup

        // A new drag helper is built on every start, with sensitivity 1.0 and the callback below,
        // which limits dragging to binding.container.
        mDragHelper = ViewDragHelper.create(vg, 1.0f, DragHelperCallback())

        // Dismissing the container by gesture leaves the same way as the negative button does: it
        // pops the NavigationStack entry, then exits the router.
        binding.mainContainer.dismissListener = {
            NavigationStack.popDestination()
            router.exit()
        }
        configureButtons()

    }

    override fun onResume() {
        super.onResume()
        // The host activity must implement BackButtonHandler, or this cast throws. Adding the
        // listener here and removing it in onPause means back presses reach this screen only while
        // it is resumed.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    /** The system back closes the prompt as «Не сейчас» does. */
    override fun onBackClick(): Boolean {
        // Back reuses the negative button's handler, and this method always returns true.
        binding.btnNegative.performClick()
        return true
    }

    private fun configureButtons() {
        binding.btnNegative.setOnClickListener {
            NavigationStack.popDestination()
            router.exit()
        }

        binding.btnPositive.setOnClickListener {
            // The button is disabled so that more taps cannot start a second review request while
            // the first one runs.
            binding.btnPositive.isEnabled = false
            val activity = requireActivity()
            showPlayRateDialog(activity = activity)
        }
    }

    private fun showPlayRateDialog(
        activity: Activity
    ) {
        val reviewManager = ReviewManagerFactory.create(activity)
        val requestReviewFlow = reviewManager.requestReviewFlow()
        requestReviewFlow.addOnCompleteListener { request ->
            if (!isAdded) return@addOnCompleteListener
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                // The end of the launched flow counts as rated whatever its outcome: the flag is
                // stored, then the screen closes.
                flow.addOnCompleteListener {
                    Log.d("DEBUG_RATE", "Success")
                    prefs.edit().putBoolean(IS_RATED, true).apply()
                    NavigationStack.popDestination()
                    router.exit()
                }
            } else {
                // A failed request closes the screen without storing IS_RATED, so the prompt's
                // rated flag stays unset.
                Log.d("DEBUG_RATE", "Error")
                NavigationStack.popDestination()
                router.exit()
            }

        }
    }

    private fun showRustoreRateDialog(
        activity: Activity,
        onError: () -> Unit = {}
    ) {
        val reviewManager = RuStoreReviewManagerFactory.create(activity)
        reviewManager
            .requestReviewFlow()
            .addOnCompletionListener(object : OnCompletionListener {
                override fun onComplete(cause: Throwable?) {
                    if (cause != null) {
                        Log.d("DEBUG_RATE", "Error")
                        onError.invoke()
                    } else {
                        prefs.edit().putBoolean(IS_RATED, true).apply()
                        NavigationStack.popDestination()
                        router.exit()
                    }
                }
            })
    }

    /**
     * Lets only binding.container be captured for dragging and bounds its vertical position.
     */
    inner class DragHelperCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == binding.container
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // The lower bound is applied first and the upper bound last, so when container.height
            // minus root.height falls below paddingTop, the upper bound wins.
            return top.coerceAtLeast(binding.container.paddingTop)
                .coerceAtMost(binding.container.height - binding.root.height)
        }
    }

    companion object {
        const val IS_RATED = "IsShown"
        /**
         * This is a getter property, so each access builds a new fragment rather than returning a
         * shared one.
         */
        val newInstance: RateAppFragment get() {
            return RateAppFragment()
        }
    }

}
