/*
 * Shows a full-height bottom-sheet dialog where the user picks a reason for reporting a comment,
 * optionally types a description, and passes both to a Moxy presenter. The document UUID and
 * comment id travel as string arguments from getNewInstance and are parsed in onViewCreated before
 * the presenter is used. The reasons list is shared state: each adapter click rewrites every
 * isSelected flag and pushes the same list back, and the report button reads the chosen reason
 * from the adapter. Both close paths, the presenter calling close and the sheet sliding fully
 * hidden, pop NavigationStack before exiting the router. Back presses are routed through the host
 * activity's BackButtonHandler only between onResume and onPause.
 */
package name.lifelines.app.fragments.comment_report.ui

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentCommentReportBinding
import name.lifelines.app.extensions.hideKeyboard
import name.lifelines.app.fragments.comment_report.adapter.CommentReportAdapter
import name.lifelines.app.fragments.comment_report.model.CommentReportReasonCellModel
import name.lifelines.app.fragments.comment_report.presenter.CommentReportPresenter
import name.lifelines.app.fragments.comment_report.view.CommentReportFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpAppCompatDialogFragment::class)
class CommentReportFragment : Hilt_CommentReportFragment(), CommentReportFragmentView, OnBackClickListener {

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var commentReportAdapter: CommentReportAdapter

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Created lazily on first access, so the injected presenterProvider must already be set; the
     * first access is in onViewCreated, after Hilt injection.
     */
    val presenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<CommentReportPresenter>

    private lateinit var currentTheme: BaseTheme
    private var backButtonHandler: BackButtonHandler? = null
    companion object {
        val DOCUMENT_ID  = "DOCUMENT_ID"
        val COMMENT_ID = "COMMENT_ID"
        /**
         * The comment id is stored as a string, so 42L becomes "42" and onViewCreated turns it
         * back into 42 with toLong.
         */
        fun getNewInstance(documentId: UUID, commentId: Long): CommentReportFragment {
            val fragment = CommentReportFragment()
            val bundle = Bundle()
            bundle.putString(DOCUMENT_ID, documentId.toString())
            bundle.putString(COMMENT_ID, commentId.toString())
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The list is changed in place by the click callback in configureRecyclerView and handed to
     * the adapter again each time, so its order is the order shown.
     */
    val reasons = mutableListOf(
        CommentReportReasonCellModel("Spam", R.drawable.ic_trash, "Спам", false),
        CommentReportReasonCellModel("Incitement of hatred", R.drawable.ic_droplet, "Разжигание ненависти", false),
        CommentReportReasonCellModel("Disclosure of personal data", R.drawable.ic_personal_data, "Личные данные", false),
        CommentReportReasonCellModel("Other", R.drawable.ic_attention, "Другое", true),
    )

    internal lateinit var binding: FragmentCommentReportBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UUID.fromString throws if the argument is missing or malformed, so the fragment has to
        // be built through getNewInstance.
        val uuid = UUID.fromString(requireArguments().getString(DOCUMENT_ID))
        // The !! throws if the argument is absent, and toLong throws on a non-numeric string.
        val commentIdString = requireArguments().getString(COMMENT_ID)!!
        val commentId = commentIdString.toLong()
        // Both ids are set before the click listener exists, so sendReport never runs without
        // them.
        presenter.commentId = commentId
        presenter.documentId = uuid
        configureBottomSheet()
        configureRecyclerView()
        addDataToRecyclerView(reasons)
        updateTheme()
        binding.btnReport.setOnClickListener {
            hideKeyboard()
            // Turned off before sending so repeated taps cannot send duplicates;
            // enableReportButton is the view method that turns it back on, and a reason click also
            // calls it.
            disableReportButton()
            val reason = commentReportAdapter.getSelectedReason()
            val description = binding.inputTextField.text.toString()
            presenter.sendReport(reason, description)
        }
    }


    override fun close() {
        NavigationStack.popDestination()
        router.exit()
    }

    override fun enableReportButton() {
        binding.btnReport.isEnabled = true
    }

    override fun disableReportButton() {
        binding.btnReport.isEnabled = false
    }

    override fun setData(reasons: List<CommentReportReasonCellModel>) {
        commentReportAdapter.setData(reasons)
    }

    private fun addDataToRecyclerView(newAnimals: MutableList<CommentReportReasonCellModel>) {
        setData(newAnimals)
    }

    override fun onPause() {
        super.onPause()
        // Removing and clearing here pairs with onResume, so the listener is registered at most
        // once while the fragment is visible.
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if the host activity does not implement
        // BackButtonHandler, so the safe call on the next line never sees null.
        backButtonHandler = this.activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onDestroy() {
        // The binding is only set once onCreateView has run; the check avoids
        // UninitializedPropertyAccessException when the view was never created.
        if (::binding.isInitialized) {
            binding.reportReasonRv.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the dialog fragment adds the returned root itself.
        binding = FragmentCommentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The document under the comments pops the report's NavigationStack entry and closes it. */
    override fun onBackClick(): Boolean {
        return true
    }

    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        val fragmentLayout = binding.fragmentCommentReport.background
        fragmentLayout.setTint(currentTheme.dialogBackgroundColor())

        val line = binding.line.background
        line.setColorFilter(currentTheme.dialogPullLineColor(), PorterDuff.Mode.SRC_IN)

        binding.commentsTitle.setTextColor(currentTheme.textSecondaryColor())
        binding.commentsSubtitle.setTextColor(currentTheme.textSecondaryColor())

        binding.inputTextLayout.setBoxStrokeColor(currentTheme.purple())
        binding.inputTextLayout.setBoxBackgroundColor(currentTheme.commentTextInputBackground())
        binding.inputTextField.setTextColor(currentTheme.textPrimaryColor())
        binding.inputTextLayout.setHintTextColor(ColorStateList.valueOf(currentTheme.purple()))
    }

    private fun configureRecyclerView() {
        binding.reportReasonRv.adapter = commentReportAdapter
        val manager: LinearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.reportReasonRv.layoutManager = manager
        // On a click the button is enabled and every reason whose category equals the clicked
        // value becomes selected while all others are cleared; clicking "Spam" leaves only the
        // Spam row selected.
        commentReportAdapter.onItemClicked = {
            enableReportButton()
            for (item in reasons) {
                item.isSelected = item.category == it
            }
            commentReportAdapter.setData(reasons)
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet container fill the window instead of wrapping its content.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheetInternal = (dialog as BottomSheetDialog).findViewById<View>(name.lifelines.app.R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                setupFullHeight(bottomSheetInternal)
                // Expanding straight away makes the sheet open at full height rather than at its
                // peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    private fun configureBottomSheet() {
        val bottomSheet = binding.swipeContainer
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val display = activity?.windowManager?.defaultDisplay

        // The peek height is set to the whole display height; the !! throws if the fragment has no
        // activity at this point.
        behavior.peekHeight = display!!.height
        var closingInProgress = false
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any state other than expanded starts a close; the flag makes the 0xC0 backdrop
                // alpha apply only once per close.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    if (!closingInProgress) {
                        closingInProgress = true
                        binding.root.background.alpha = 0xC0
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // An offset of -1 means the sheet is fully hidden, so the flag is reset and the
                // same pop-then-exit order as close() runs.
                if (slideOffset == -1f) {
                    closingInProgress = false
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    // Fades the backdrop as the sheet moves: an offset of -0.5 gives 0.5 × 192 =
                    // 96, and 0 gives the full 192.
                    binding.root.background.alpha = ((slideOffset + 1) * 0xC0).toInt()
                }
            }

        })
    }
}
