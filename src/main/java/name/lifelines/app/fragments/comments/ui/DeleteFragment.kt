/*
 * Shows a bottom sheet that asks the user to confirm deleting one comment, which arrives as JSON
 * in the fragment arguments. onViewCreated sets up the sheet's drag behaviour, then reads the
 * comment and wires the buttons, then applies the theme colours. Confirming checks connectivity
 * and hands the comment to the presenter. Most ways out of the sheet call
 * NavigationStack.popDestination followed by router.exit. While resumed, the fragment registers
 * with the host activity's back handler.
 */
package name.lifelines.app.fragments.comments.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornetia.app.JSON
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.BaseDialogFragment
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.HideDialogBinding
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.fragments.comments.presenter.DeletePresenter
import name.lifelines.app.fragments.comments.view.DeleteView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils

@AndroidEntryPoint(BaseDialogFragment::class)
class DeleteFragment : Hilt_DeleteFragment(), DeleteView, OnBackClickListener {

  companion object {
    const val COMMENT_KEY = "COMMENT_KEY"

    /**
     * Gson turns the model into a string stored under COMMENT_KEY, and configureDialog parses it
     * back with the same key and type, so the two must change together.
     */
    fun getNewInstance(commentModel: CommentModel): DeleteFragment {
      val newHideFragment = DeleteFragment()
      val bundle = Bundle()
      bundle.putString(COMMENT_KEY, JSON().gson.toJson(commentModel))
      newHideFragment.arguments = bundle
      return newHideFragment
    }
  }

  private lateinit var binding: HideDialogBinding

  @Inject
  lateinit var presenterProvider: Provider<DeletePresenter>
  /**
   * moxy creates the presenter through the injected provider on first access, so injection must
   * have happened by then.
   */
  val presenter: DeletePresenter by moxyPresenter { presenterProvider.get() }
  @Inject
  lateinit var themeManager: ThemeManager
  @Inject
  lateinit var router: Router
  /**
   * Stays null when no JSON was stored, because the argument defaults to an empty string, which
   * Gson parses to null; the prompt text is then left unset and confirming only closes the sheet.
   */
  private var comment: CommentModel? = null
  /**
   * Assigned only in updateTheme, and showDeleteError reads it, so an error dialog can only be
   * built after onViewCreated has run.
   */
  private lateinit var currentTheme: BaseTheme
  private var backButtonHandler: BackButtonHandler? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = HideDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    configureBottomSheet()
    configureDialog()
    updateTheme()
  }

  override fun onResume() {
    super.onResume()
    // The cast throws if the host activity does not implement BackButtonHandler. Registering here
    // and removing in onPause keeps back handling active only while the sheet is in the
    // foreground.
    backButtonHandler = activity as BackButtonHandler
    backButtonHandler?.addBackClickListener(this)
  }

  override fun onPause() {
    super.onPause()
    backButtonHandler?.removeBackClickListener(this)
    backButtonHandler = null
  }

  /** The system back closes the sheet as its cancel button does. */
  override fun onBackClick(): Boolean {
    NavigationStack.popDestination()
    router.exit()
    return true
  }

  override fun showDeleteErrorDialog() {
    showDeleteError()
  }

  /**
   * Unlike the button handlers, this path dismisses the dialog itself and does not pop
   * NavigationStack.
   */
  override fun closeDialog() {
    dismiss()
    router.exit()
  }

  override fun showDeleteError() {
    val alertDialog = CustomAlertDialog(requireContext(), currentTheme)
    // The title, message and button are set in the show listener. The OK button closes the alert
    // and then leaves this screen as well.
    alertDialog.setOnShowListener {
      alertDialog.apply {
        setDialogTitle(R.string.error)
        setMessage(resources.getString(R.string.delete_comment_failed))
        setPositiveButtonText(R.string.ok)
        btnPositive.setOnClickListener {
          dismiss()
          NavigationStack.popDestination()
          router.exit()
        }
      }
    }
    alertDialog.show()
  }

  private fun updateTheme() {
    currentTheme = themeManager.currentTheme
    binding.hideFragment.background.setTint(currentTheme.dialogBackgroundColor())
    // SRC_IN keeps each drawable's shape and alpha but paints it in the theme colour.
    binding.line.background.setColorFilter(currentTheme.dialogPullLineColor(), PorterDuff.Mode.SRC_IN)
    binding.hideText.setTextColor(currentTheme.textPrimaryColor())
    binding.btnCancel.background.setColorFilter(currentTheme.btnCancelHideDialogBackground(), PorterDuff.Mode.SRC_IN)
    binding.btnHide.background.setColorFilter(currentTheme.btnHideHideDialogBackground(), PorterDuff.Mode.SRC_IN)
    binding.btnCancel.setTextColor(currentTheme.btnCancelHideDialogTextColor())
    binding.btnHide.setTextColor(currentTheme.btnHideHideDialogTextColor())
  }

  private fun configureDialog() {
    val commentStringJson = arguments?.getString(COMMENT_KEY, "")
    comment = JSON().gson.fromJson(commentStringJson, CommentModel::class.java)
    comment?.let {
      // `!!` throws if the comment has no text. A 100-character comment shows its first 70
      // characters followed by "..", and a 70-character one is shown whole.
      binding.hideText.text = resources.getString(R.string.delete_comment_text,
          if (it.text!!.length > 70) it.text!!.take(70) + ".." else it.text)
    }
    binding.btnHide.text = resources.getString(R.string.delete_comment)
    binding.btnHide.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View) {
        // Both buttons wait 70 ms on the computation scheduler and then act on the main thread,
        // where the views and the router are used.
        Completable
            .timer(70L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              // With a connection, the delete is requested and the sheet closes at once, without
              // waiting for the presenter's result. Without one, no request is made and the error
              // dialog takes over closing the sheet.
              if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
                comment?.let { comment ->
                  presenter.deleteComment(comment)
                }
                NavigationStack.popDestination()
                router.exit()
              } else showDeleteErrorDialog()
            }
      }
    })
    binding.btnCancel.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(v: View) {
        Completable
            .timer(70L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              NavigationStack.popDestination()
              router.exit()
            }
      }
    })
  }

  private fun configureBottomSheet() {
    var opened = false
    val bottomSheetBehavior = BottomSheetBehavior.from(binding.swipeContainer)
    // A peek height equal to the display height makes the collapsed sheet show at full size.
    bottomSheetBehavior.peekHeight = activity?.windowManager?.defaultDisplay!!.height
    bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The opened flag makes the first state change away from expanded set the backdrop alpha
        // to 192 only once.
        if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
          opened = true
          binding.root.background.alpha = 192
        }
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Fully hidden sheet closes the screen; otherwise the dim follows the drag
        if (slideOffset == -1f) {
          // Resetting the flag lets the backdrop alpha be set again if the sheet is shown once
          // more.
          opened = false
          NavigationStack.popDestination()
          router.exit()
        } else binding.root.background.alpha = ((slideOffset + 1) * 192).toInt()
      }
    })
  }
}
