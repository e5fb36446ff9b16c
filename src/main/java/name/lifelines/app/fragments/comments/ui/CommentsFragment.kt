/*
 * Shows a feed's comments in a full-height bottom-sheet dialog and passes user actions to a Moxy
 * presenter, which calls back through the view methods to fill the list, toggle loading and empty
 * states, set the reply banner and show errors. onViewCreated reads the arguments from
 * getNewInstance, gives the feed id to the presenter, wires the keyboard, sheet and list, starts
 * loading and applies the theme last. Sliding the sheet fully closed pops the NavigationStack
 * entry and exits the router; delete and report push their screens onto that same stack. A layout
 * listener on the activity's content view lifts the input bar above the soft keyboard and is
 * removed in onDestroy.
 */
package name.lifelines.app.fragments.comments.ui

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentCommentsBinding
import name.lifelines.app.extensions.hideKeyboard
import name.lifelines.app.extensions.navigateTo
import name.lifelines.app.fragments.comments.adapter.CommentsAdapter
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.fragments.comments.presenter.CommentsPresenter
import name.lifelines.app.fragments.comments.view.CommentsFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.NestedScrollBottomSheetBehavior
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OutlineCircle
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(MvpAppCompatDialogFragment::class)
class CommentsFragment : Hilt_CommentsFragment(), CommentsFragmentView, OnBackClickListener {
    @Inject lateinit var commentsAdapter: CommentsAdapter
    @Inject lateinit var themeManager: ThemeManager

    /**
     * Set only while the fragment is resumed, so back presses reach onBackClick only while it is
     * in the foreground.
     */
    private var backButtonHandler: BackButtonHandler? = null
    /**
     * Kept with keyboardLayoutListener so onDestroy can unregister the listener from the
     * activity's content view, which outlives this fragment.
     */
    private var keyboardRootView: View? = null
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * First assigned in updateTheme; the alert dialogs and updateInputContainerBackground read it.
     */
    private lateinit var currentTheme: BaseTheme

    lateinit var commentsLayoutManager: LinearLayoutManager
    /**
     * Assigned only when the FEED_ID argument is present; showCommentReportDialog reads it, so it
     * throws UninitializedPropertyAccessException if the fragment was built without a feed id.
     */
    lateinit var feedId: UUID
    lateinit var binding: FragmentCommentsBinding

    @Inject lateinit var router: Router

    @Inject lateinit var presenterProvider: Provider<CommentsPresenter>

    /**
     * Moxy creates and keeps the presenter through the Hilt provider, so the same instance can
     * survive a configuration change.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    companion object {
        const val FEED_ID = "feed_id"
        const val COMMENT_ID = "comment_id"

        /**
         * The comment id is stored as a string and parsed back with toLong in onViewCreated, e.g.
         * 42L becomes "42" and then 42 again; a null id adds no key, so the whole list loads
         * without scrolling.
         */
        fun getNewInstance(feedId: String, commentId: Long?): CommentsFragment {
            val fragment = CommentsFragment()
            val args = Bundle()
            args.putString(FEED_ID, feedId)
            commentId?.let { args.putString(COMMENT_ID, commentId.toString()) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: the feed id must reach the presenter before loadComments, and
     * setupKeyboardListener needs the fragment's view, which exists from this point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.containsKey(FEED_ID) == true) {
            // The !! cannot fail because the key was checked, but UUID.fromString throws if the
            // stored string is not a valid UUID.
            feedId = UUID.fromString(requireArguments().getString(FEED_ID)!!)
            presenter.setFeedId(feedId)
        }

        setupKeyboardListener()
        configureBottomSheet()

        configureRecyclerView()

        // The button is disabled before posting so a second tap cannot send the same text again;
        // it stays disabled until setSendButtonEnabled(true) is called.
        binding.send.setOnClickListener {
            hideKeyboard()
            setSendButtonEnabled(false)
            // Surrounding whitespace is dropped, so "  hi  " is posted as "hi".
            presenter.postComment(binding.inputTextField.text.toString().trim())
        }

        binding.iconClose.setOnClickListener {
            hideKeyboard()
            // Clears the presenter's reply target, which then clears the reply banner and the
            // rounded input background.
            presenter.setReplyTarget(null)
        }

        if (arguments?.containsKey(COMMENT_ID) == true) {
            val commentToScroll = requireArguments().getString(COMMENT_ID)!!.toLong()

            // The callback's value is converted with toInt and used as the adapter position to
            // smooth-scroll to.
            presenter.loadComments(commentToScroll) { item ->
                scrollToPosition(item.toInt())
            }
        } else {
            presenter.loadComments()
        }

        updateTheme()

    }

    override fun setSendButtonEnabled(value: Boolean) {
        binding.send.isEnabled = value
    }

    override fun emptyInputField() {
        binding.inputTextField.setText("")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the dialog shows, the standard design_bottom_sheet container is stretched to
        // MATCH_PARENT and forced to STATE_EXPANDED, so the sheet opens at full height rather than
        // at its peek height.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                    bottomSheetDialog.findViewById<View>(
                            name.lifelines.app.R.id.design_bottom_sheet
                    )
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onResume() {
        super.onResume()
        // The hosting activity must implement BackButtonHandler; otherwise this cast throws
        // ClassCastException.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onDestroy() {
        keyboardLayoutListener?.let { keyboardRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        keyboardRootView = null

        // Checked because onDestroy can run without onCreateView having assigned the binding.
        // Detaching the adapter and clearing the root's children drops the views' references to
        // the injected adapter.
        if (this@CommentsFragment::binding.isInitialized) {
            binding.commentsRv.adapter = null
            binding.root.removeAllViews()
        }

        super.onDestroy()
    }

    /** The document under the comments pops their NavigationStack entry and closes them. */
    override fun onBackClick(): Boolean {
        return true
    }

    override fun addBackButtonListener() {
        // Registers the back listener the same way onResume does, for callers that need it outside
        // the resume path.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun setCommentItems(commentModels: List<CommentModel>) {
        commentsAdapter.setData(commentModels)
    }

    /**
     * With a target, shows the author's name, or the anonymous string formatted with authorId when
     * the name is null, plus the quoted text, and focuses the input. With null, it clears and
     * hides the banner.
     */
    override fun setReplyTarget(commentModel: CommentModel?) {
        if (commentModel != null) {
            binding.replyTo.text = commentModel.authorName ?: context?.getString(R.string.anonymous_id, commentModel.authorId)
            binding.replyText.text = commentModel.text
            binding.replyToContainer.visibility = View.VISIBLE
            binding.inputTextField.requestFocus()
        } else {
            binding.replyTo.text = ""
            binding.replyText.text = ""
            binding.replyToContainer.visibility = View.GONE
        }
        // The background follows the presenter's reply state (isReplyNotNull), not this method's
        // argument.
        updateInputContainerBackground()
    }

    override fun updateComment(commentModel: CommentModel) {
        commentsAdapter.updateData(commentModel)
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError?) {
        // The same load-failure dialog is shown for every errorType.
        showAlertDialog()
    }

    private fun showAlertDialog() {
        // The dialog's texts and button are set in the show listener, after its views exist; the
        // positive button only dismisses it.
        val builder = CustomAlertDialog(requireContext(), currentTheme)
        builder.setOnShowListener {
            builder.setDialogTitle(R.string.error)
            builder.setMessage(R.string.cant_load_comment)
            builder.setPositiveButtonText(R.string.ok)
            builder.getBtnPositive().setOnClickListener { builder.dismiss() }
        }
        builder.show()
    }

    override fun showErrorSendComment() {
        val builder = CustomAlertDialog(requireContext(), currentTheme)
        builder.setOnShowListener {
            builder.setDialogTitle(R.string.error)
            builder.setMessage(R.string.cant_send_comment)
            builder.setPositiveButtonText(R.string.ok)
            builder.getBtnPositive().setOnClickListener { builder.dismiss() }
        }
        builder.show()
    }

    override fun showNoCommentsView() {
        binding.noComments.root.visibility = View.VISIBLE
    }

    override fun hideNoCommentsView() {
        binding.noComments.root.visibility = View.GONE
    }

    override fun showCommentDeleteConfirmation(commentModel: CommentModel) {
        // The destination is pushed before navigating so the stack holds this screen while it is
        // shown.
        val screen = Screens.DeleteComment(commentModel)
        NavigationStack.addDestination(screen)
        router.navigateTo(screen, false)
    }

    override fun showCommentReportDialog(commentId: Long?) {
         // A null comment id opens nothing.
         commentId?.let {
             val screen = Screens.CommentReport(feedId, it)
             NavigationStack.addDestination(screen)
             router.navigateTo(screen, false)
         }

    }

    override fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    override fun scrollToPosition(position: Int) {
        binding.commentsRv.smoothScrollToPosition(position)
    }

    /**
     * A reply banner sits above the input when a target is set, so the container then takes the
     * rounded variant of the theme background.
     */
    private fun updateInputContainerBackground() {
        val replyNotNull = presenter.isReplyNotNull()
        if (replyNotNull) {
            binding.inputGroupContainer.setBackgroundResource(currentTheme.commentInputContainerRoundedBackground())
        } else
            binding.inputGroupContainer.setBackgroundResource(currentTheme.commentInputContainerBackground())
    }

    /**
     * Reads the current theme once and tints every themed view; it runs after loadComments has
     * started, so it also sets the input background for any reply target already present.
     */
    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.iconClose.setBackgroundResource(currentTheme.commentCancelReplyBackground())
        binding.iconClose.setColorFilter(currentTheme.textSecondaryColor())
        binding.iconClose.outlineProvider = OutlineCircle()
        binding.send.outlineProvider = OutlineCircle()
        binding.commentsTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.replyTo.setTextColor(currentTheme.purple())
        binding.replyIcon.setColorFilter(currentTheme.purple())
        binding.replyText.setTextColor(currentTheme.commentReplyColor())
        binding.fragmentComments.background.setTint(currentTheme.dialogBackgroundColor())
        binding.topContainer.background.setTint(currentTheme.dialogBackgroundColor())
        binding.commentsRv.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.replyToContainer.setBackgroundResource(currentTheme.commentReplyContainerBackground())
        updateInputContainerBackground()
        binding.inputTextLayout.boxBackgroundColor = currentTheme.commentTextInputBackground()
        binding.inputTextLayout.setBoxStrokeColor(currentTheme.purple())
        binding.inputTextLayout.setHintTextColor(ColorStateList.valueOf(currentTheme.purple()))
        binding.inputTextField.setTextColor(currentTheme.textPrimaryColor())
        binding.noComments.image.setColorFilter(currentTheme.noCommentsChatBubbleColor())
        binding.noComments.text.setTextColor(currentTheme.personalSettingsTitleText())
        binding.noComments.subText.setTextColor(currentTheme.textSecondaryColor())
    }

    private fun configureRecyclerView() {
        binding.commentsRv.adapter = commentsAdapter
        (binding.commentsRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding.commentsRv.layoutManager = layoutManager
        commentsAdapter.setPresenter(presenter)
        // A like sends +1 and a dislike sends -1 for the same comment id.
        commentsAdapter.setOnLikeClicked { commentId -> presenter.rateComment(commentId, 1) }
        commentsAdapter.setOnDislikeClicked { commentId -> presenter.rateComment(commentId, -1) }
        commentsAdapter.setOnReplyClickListener { commentId ->
            presenter.setReplyTarget(commentId)
        }
        commentsAdapter.setOnExpandClickListener { commentId -> presenter.toggleExpand(commentId) }
        commentsAdapter.setOnDeleteClickListener { commentId -> presenter.deleteComment(commentId) }
        commentsAdapter.setOnReportClicked { commentId -> presenter.reportClicked(commentId) }

        // This is the same manager object created above, kept in a field for outside access.
        commentsLayoutManager = binding.commentsRv.layoutManager as LinearLayoutManager

        binding.commentsRv.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val scrollOffset = recyclerView.computeVerticalScrollOffset()
                        // The header gains a shadow once the list has scrolled more than 10 px: an
                        // offset of 25 gives elevation 4, and scrolling back to 0 removes it.
                        if (scrollOffset > 10) {
                            binding.topContainer.elevation = 4f
                        } else binding.topContainer.elevation = 0f
                    }
                }
        )
        binding.commentsRv.overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun configureBottomSheet() {
        var opened = false
        // The layout must attach NestedScrollBottomSheetBehavior to swipeContainer; otherwise this
        // cast throws. The `opened` flag is shared by both callbacks below.
        val bottomSheetBehavior =
                BottomSheetBehavior.from(binding.swipeContainer) as NestedScrollBottomSheetBehavior
        bottomSheetBehavior.addScrollable(TextInputEditText::class.java)
        // A peek height equal to the display height keeps the collapsed state as tall as the
        // screen; the !! throws if the fragment has no activity.
        bottomSheetBehavior.peekHeight = activity?.windowManager?.defaultDisplay!!.height

        bottomSheetBehavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // The first time the sheet leaves STATE_EXPANDED, the scrim is set to
                        // alpha 192; `opened` stops this from repeating until the sheet is fully
                        // hidden.
                        if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                            opened = true
                            binding.root.background.alpha = 192
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // BottomSheetBehavior reports -1 when the sheet is fully hidden; only then
                        // is the stack entry popped and the screen closed.
                        if (slideOffset == -1f) {
                            opened = false
                            NavigationStack.popDestination()
                            router.exit() // Exit the fragment when fully closed
                        } else {
                            // The scrim fades with the slide: an offset of -0.5 gives alpha 96 and
                            // an offset of 0 gives 192.
                            binding.root.background.alpha = ((slideOffset + 1) * 192).toInt()
                        }
                    }
                }
        )
    }

    internal fun getNavigationBarHeight(): Int {
        // Looks up the system navigation bar dimension by name; getIdentifier returns 0 when it
        // does not exist, and 0 px is used then.
        val resourceId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    private fun setupKeyboardListener() {
        val rootView = requireActivity().findViewById<View>(android.R.id.content)
        val inputGroupContainer = view?.findViewById<LinearLayout>(R.id.input_group_container)
        keyboardRootView = rootView

        rootView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    private var wasKeyboardVisible = false

                    override fun onGlobalLayout() {
                        val rect = Rect()
                        rootView.getWindowVisibleDisplayFrame(rect)
                        val screenHeight = rootView.height
                        val keypadHeight = screenHeight - rect.bottom
                        // The keyboard counts as shown when the hidden part exceeds 15% of the
                        // root height: with a root of 2000 px and a visible bottom of 1200, 800 px
                        // is hidden, which is more than 300, so it is visible.
                        val isKeyboardVisible = keypadHeight > screenHeight * 0.15

                        // The input bar is animated only when visibility changes, not on every
                        // layout pass.
                        if (isKeyboardVisible != wasKeyboardVisible) {
                            wasKeyboardVisible = isKeyboardVisible
                            if (inputGroupContainer != null) {
                                val navigationBarHeight = getNavigationBarHeight()
                                // Two thirds of the navigation bar is added to the keyboard
                                // height: with 800 px and a 144 px bar, the bar moves up by 896
                                // px, and it returns to 0 when the keyboard hides.
                                val keypadHeightWithNav = keypadHeight + navigationBarHeight / 1.5
                                val translation =
                                        if (isKeyboardVisible) -keypadHeightWithNav.toFloat() else 0f
                                inputGroupContainer
                                        .animate()
                                        .translationY(translation)
                                        .setDuration(150)
                                        .setInterpolator(DecelerateInterpolator())
                                        .start()
                            }
                        }
                    }
                }.also { keyboardLayoutListener = it }
        )
    }
}
