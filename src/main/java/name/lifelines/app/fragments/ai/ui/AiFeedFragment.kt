/*
 * Shows one document's AI command wheel, runs the chosen command and streams its answer as
 * Markdown. getNewInstance puts the document id and title into the arguments, and onCreate copies
 * them to the presenter. onViewCreated then builds the blur layers, the wheel, the touch and click
 * listeners and the buttons before it asks the presenter for commands. The AiFeedView callbacks
 * (setCommands, showAnswer, modifyAnswer, showErrorView and the others) switch between the main
 * wheel panel and the answer panel. They share the isMainScreen and autoScroll flags with the back
 * handler and the scroll listener.
 */
package name.lifelines.app.fragments.ai.ui

import android.content.Context
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.JSON

import dagger.hilt.android.AndroidEntryPoint

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import io.appmetrica.analytics.AppMetrica
import io.noties.markwon.Markwon

import java.util.UUID

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFeedAiBinding
import name.lifelines.app.domain.data.DocumentAiCommand
import name.lifelines.app.extensions.getDp
import name.lifelines.app.fragments.ai.happywheel.WheelRecyclerAdapter
import name.lifelines.app.fragments.ai.presenter.AiFeedPresenter
import name.lifelines.app.fragments.ai.view.AiFeedView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.animation.CircularRevealAnimation

@AndroidEntryPoint(MvpAppCompatFragment::class)
class AiFeedFragment : Hilt_AiFeedFragment(), AiFeedView, OnBackClickListener {
    /**
     * Built lazily by the moxyPresenter delegate from the injected provider, so it is first
     * created when this property is first read.
     */
    val presenter: AiFeedPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Set only in onCreate from the DOCUMENT_ID argument. It stays null when that argument is
     * missing, and then a click on the centred wheel item does nothing.
     */
    private var documentId: UUID? = null

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var presenterProvider: Provider<AiFeedPresenter>

    @Inject
    lateinit var wheelAdapter: WheelRecyclerAdapter

    private lateinit var binding: FragmentFeedAiBinding
    private lateinit var markwon: Markwon
    private lateinit var currentTheme: BaseTheme
    private lateinit var vibrator: Vibrator

    /**
     * Set to true by showMain and to false by showAnswer and showErrorView; onBackClick reads it
     * to decide whether back is consumed.
     */
    private var isMainScreen = true
    /**
     * Controls whether modifyAnswer scrolls to the end of the answer. The answer scroll listener
     * turns it off while the user touches and turns it back on at release only if the end is
     * visible.
     */
    private var autoScroll = true

    /**
     * Both branches reset the presenter and return to the wheel. Only the result differs: true
     * consumes back when the answer or error panel was open, and false on the main screen leaves
     * back to the caller.
     */
    override fun onBackClick(): Boolean {
        return if (!isMainScreen) {
            presenter.cleanUp()
            showMain()
            true
        } else {
            presenter.cleanUp()
            showMain()
            false
        }
    }

    override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFeedAiBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Uses the answer container to show the error. The answer text, loading view and wheel are
     * hidden, and isMainScreen is cleared so back returns to the wheel.
     */
    override fun showErrorView() {
        isMainScreen = false
        binding.aiContainerMain.visibility = View.GONE
        binding.shadowBottomNavRight.visibility = View.GONE
        binding.aiContainerAnswer.visibility = View.VISIBLE
        binding.shadowBottomNavLeft.visibility = View.VISIBLE
        binding.wheelRecycler.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.aiAnswer.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
    }

    /**
     * Resets the status to the default string but leaves loadingView and aiAnswer as they are;
     * they only become visible again inside the answer container.
     */
    override fun showMain() {
        binding.status.text = context?.resources?.getString(R.string.ai_status_default) ?: ""
        isMainScreen = true
        binding.aiContainerMain.visibility = View.VISIBLE
        binding.aiContainerAnswer.visibility = View.GONE
        binding.shadowBottomNavRight.visibility = View.GONE
        binding.shadowBottomNavLeft.visibility = View.GONE
        binding.wheelRecycler.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
    }

    /**
     * Does not hide errorView; hideErrorView does that separately.
     */
    override fun showAnswer() {
        isMainScreen = false
        binding.aiContainerMain.visibility = View.GONE
        binding.shadowBottomNavRight.visibility = View.GONE
        binding.aiContainerAnswer.visibility = View.VISIBLE
        binding.shadowBottomNavLeft.visibility = View.VISIBLE
        binding.aiAnswer.visibility = View.VISIBLE
        binding.wheelRecycler.visibility = View.GONE
    }

    /**
     * Blurs the content of targetView behind blurView. The outline is recomputed from the view's
     * current size on every request, so the rounding follows resizes. cornerRadius is in pixels: a
     * value of 20 gives a 20 px radius, and clipToOutline clips both the blur and the children to
     * it.
     */
    private fun setupBlur(
        blurView: BlurView,
        blurRadius: Float,
        targetView: ViewGroup,
        cornerRadius: Int = 0,
    ) {
        blurView
            .setupWith(targetView)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(blurRadius)
            .setHasFixedTransformationMatrix(false)

        // Apply rounded corners if cornerRadius > 0
        if (cornerRadius > 0) {
            blurView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                }
            }
            blurView.clipToOutline = true
        }
    }

    /**
     * Same as setupBlur, but the blur source is the activity's android.R.id.content view, so the
     * blur covers the whole screen content.
     */
    private fun setupMainBlur(
        blurView: BlurView,
        blurRadius: Float,
        cornerRadius: Int = 0,
    ) {
        val decorView = requireActivity().window.decorView
        val rootView = decorView.findViewById<ViewGroup>(android.R.id.content)
        blurView
            .setupWith(rootView)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setBlurRadius(blurRadius)
            .setHasFixedTransformationMatrix(false)

        // Apply rounded corners if cornerRadius > 0
        if (cornerRadius > 0) {
            blurView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                }
            }
            blurView.clipToOutline = true
        }
    }

    /**
     * Appends a fixed suffix, so a subtitle "Report" is shown as "Report | AI". It clears the
     * answer text so the next modifyAnswer starts from empty.
     */
    override fun setAnswerScreen(
        title: String,
        subtitle: String,
    ) {
        binding.aiAnswerTitle.text = title
        binding.aiAnswerSubtitle.text = "$subtitle | AI"
        binding.aiAnswer.text = ""
    }

    /**
     * Runs on the UI thread through runOnUiThread, so it can be called from any thread; setStatus
     * below does the same.
     */
    override fun hideLoadingView() {
        requireActivity().runOnUiThread {
            binding.loadingView.visibility = View.GONE
        }
    }

    override fun showLoadingView() {
        binding.status.text = context?.resources?.getString(R.string.ai_status_default) ?: ""
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * Returns true once the scroll offset reaches the text height minus the viewport height. With
     * text 1500, viewport 600 and scrollY 900 the result is true; at scrollY 800 it is false. Text
     * shorter than the viewport gives a negative bound, so the result is always true.
     */
    fun isLastLineVisible(
        scrollView: ScrollView,
        textView: TextView,
    ): Boolean {
        val textHeight = textView.height
        val scrollY = scrollView.scrollY
        val height = scrollView.height
        return scrollY >= textHeight - height
    }

    override fun setStatus(status: String) {
        requireActivity().runOnUiThread {
            binding.status.text = status
        }
    }

    /**
     * Retries the last command when the screen comes back after that command ended with an error.
     */
    override fun onResume() {
        super.onResume()
        if (presenter.commandCompletedWithError) {
            presenter.repeatChatBotCommand()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Renders the full answer again on each call after collapsing double newlines. The replacement
     * does not overlap: "a\n\nb" becomes "a\nb", and three newlines become two. The scroll is
     * posted so that it runs after the layout gives aiAnswer its new bottom.
     */
    override fun modifyAnswer(answer: String) {
        markwon.setMarkdown(binding.aiAnswer, answer.replace("\n\n", "\n"))
        if (autoScroll) {
            binding.aiAnswerScrollContainer.post {
                binding.aiAnswerScrollContainer.scrollTo(
                    0,
                    binding.aiAnswer.bottom,
                )
            }
        }
        binding.aiAnswer.invalidate()
        binding.aiAnswerScrollContainer.invalidate()
    }

    override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
    ) {
        // The order below matters: markwon, the vibrator and the adapter's backgroundView are set
        // before the listeners and the adapter that use them, and loadCommands runs only after the
        // wheel is configured.
        super.onViewCreated(view, savedInstanceState)

        // Инициализация компонентов
        currentTheme = LightTheme(requireContext())

        // Настройка blur эффектов
        setupMainBlur( binding.mainContainer, 2F)

        setupBlur(binding.aiContainerMainBlur, 18F, binding.mainContainer, 20)
        setupBlur(binding.aiContainerAnswerBlur, 18F, binding.mainContainer, 20)

        // Инициализация Markwon
        markwon = Markwon.builder(requireContext()).build()

        // Инициализация вибратора
        vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Обновляем фон для WheelRecyclerAdapter
        wheelAdapter.backgroundView = binding.mainContainer

        // Настройка RecyclerView
        binding.wheelRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.wheelRecycler.adapter = wheelAdapter

        // Добавляем listener для скрытия loadingView при появлении RecyclerView
        binding.wheelRecycler.setOnVisibilityChangeListener {
          // Hides the recycler loading view each time the wheel reports a visibility change, in
          // either direction.
          hideRecyclerLoadingView()
        }

        // Настраиваем listener для обратной связи при центре колеса
        binding.wheelRecycler.setOnCenteredItemListener { position, item ->
          performHapticFeedback()
        }

        // Настраиваем listener для клика по центральному элементу
        binding.wheelRecycler.setOnCenterItemClickListener { position, item ->
            item.id?.let { commandId ->
                if (documentId != null) {
                    AppMetrica.reportEvent(
                        "run_document_ai_command",
                        mapOf<String?, Any?>(
                            "command" to item.id,
                            "document" to documentId,
                        ),
                    )
                    FirebaseAnalytics.getInstance(requireContext()).logEvent(
                        "run_document_ai_command",
                        ParametersBuilder().apply {
                            param("command", item.id ?: "")
                            param("document", documentId.toString())
                        }.bundle,
                    )
                    presenter.executeChatBotCommand(commandId)
                }
            }
        }

        // Загружаем команды через presenter
        presenter.loadCommands()

        // Every branch returns false, so the ScrollView still scrolls itself. While a finger is
        // down the parent may not intercept the gesture; up or cancel releases it and sets
        // autoScroll from whether the end is visible.
        binding.aiAnswerScrollContainer.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    autoScroll = false
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    autoScroll = isLastLineVisible(binding.aiAnswerScrollContainer, binding.aiAnswer)
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    false
                }

                MotionEvent.ACTION_MOVE -> {
                    autoScroll = false
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    false
                }

                else -> false
            }
        }

        // Настройка свайпового контейнера
        binding.swipeContainer.setOnTouchListener(
            object : View.OnTouchListener {
                // Returning true consumes every touch on the swipe container, so no touch reaches
                // the views beneath it.
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return true
                }
            },
        )
        configureButtons()

        // Настройка анимации
        configureAnimation(savedInstanceState)

        // Обновляем тему
        updateTheme()
    }

  /**
   * Gives a 30 ms buzz. On API 26+ it uses a VibrationEffect; older versions use the deprecated
   * duration overload. Any exception is logged and ignored.
   */
  private fun performHapticFeedback() {
    try {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        vibrator.vibrate(
            VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE),
        )
      } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(30)
      }
    } catch (e: Exception) {
      Log.d("WheelPicker", "Vibration not available: ${e.message}")
    }
  }

    /**
     * Pops the app's NavigationStack before leaving through the router, the same as the close
     * button.
     */
    override fun close() {
        NavigationStack.popDestination()
        router.exit()
    }

    /**
     * Logs each title, then gives the items to the wheel. applyInitialStates waits for the next
     * layout pass and is then posted, so that the child views exist. The listener removes itself,
     * so it runs once per setCommands call.
     */
    override fun setCommands(wheelItems: List<DocumentAiCommand>) {
        Log.d("AiFeedFragment", "setCommands called with ${wheelItems.size} items")
        wheelItems.forEachIndexed { index, item ->
            Log.d("AiFeedFragment", "Item $index: ${item.title}")
        }
        binding.wheelRecycler.setItems(wheelItems)

        // Apply the initial item states after layout is ready
        binding.wheelRecycler.getViewTreeObserver().addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.wheelRecycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.wheelRecycler.post {
                        binding.wheelRecycler.applyInitialStates()
                    }
                }
            },
        )
    }

    /**
     * Runs only on first creation. The root stays invisible until the first layout. Then the
     * reveal starts at the centre of shadowBottomNavMiddle, moved up by 135 dp: with x 300 and
     * width 120 the x is 360. The listener then removes itself.
     */
    private fun configureAnimation(savedInstanceState: Bundle?) {
      val circularRevealAnimation =
          CircularRevealAnimation(requireActivity(), binding.root, resources)

      if (savedInstanceState == null) {
        binding.root.visibility = View.INVISIBLE
        val viewTreeObserver = binding.root.viewTreeObserver
        if (viewTreeObserver.isAlive) {
          viewTreeObserver.addOnGlobalLayoutListener(
              object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                  val (sx, sy) = IntArray(2).apply { binding.shadowBottomNavMiddle.getLocationOnScreen(this) }
                  val saw = sx + binding.shadowBottomNavMiddle.width / 2
                  val sah = sy + binding.shadowBottomNavMiddle.height / 2
                  circularRevealAnimation.animateOpening(400, saw, sah - 135.getDp())
                  binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
              },
          )
        }
      }
    }

    /**
     * Only hides the error view; the panel and isMainScreen stay as they were.
     */
    override fun hideErrorView() {
        binding.errorView.visibility = View.GONE
    }

    /**
     * The back button does the same as a consumed back press. The error button retries the last
     * command through the presenter.
     */
    private fun configureButtons() {
        binding.btnClose.setOnClickListener {
            NavigationStack.popDestination()
            router.exit()
        }
        binding.backBtn.setOnClickListener {
            presenter.cleanUp()
            showMain()
        }
        binding.errorBtn.setOnClickListener {
            presenter.repeatChatBotCommand()
        }
    }

    /**
     * Copies the arguments into both this fragment and the presenter. UUID.fromString throws
     * IllegalArgumentException on a malformed id string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: Bundle? = arguments
        if (args != null) {
            args.getString(DOCUMENT_ID)?.let {
                documentId = UUID.fromString(it)
                presenter.documentId = UUID.fromString(it)
            }
        }
        if (args != null) {
            args.getString(DOCUMENT_TITLE)?.let { presenter.documentTitle = it }
        }
    }

    companion object {
        const val DOCUMENT_ID = "DOCUMENT_ID"
        const val DOCUMENT_TITLE = "DOCUMENT_TITLE"

        /**
         * Stores the id as a string because the arguments Bundle holds it that way; onCreate
         * parses it back.
         */
        fun getNewInstance(
            documentId: UUID,
            documentTitle: String,
        ): AiFeedFragment {
            val args = Bundle()
            JSON()
            args.putString(DOCUMENT_ID, documentId.toString())
            args.putString(DOCUMENT_TITLE, documentTitle)
            val fragment = AiFeedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns the width in pixels of text drawn with a default Paint at the given size, not its
     * height.
     */
    private fun getTextSize(
        text: String,
        textSize: Float = 16f,
    ): Float {
        val paint = Paint()
        paint.textSize = textSize
        return paint.measureText(text)
    }

    override fun showRecyclerLoadingView() {
        binding.recyclerLoadingView.visibility = android.view.View.VISIBLE
    }

    override fun hideRecyclerLoadingView() {
        binding.recyclerLoadingView.visibility = android.view.View.GONE
    }

    /**
     * Tints the three nav bar backgrounds with the theme's dialog colour. SRC_IN keeps each
     * drawable's shape and alpha but replaces its colour. currentTheme must already be set, which
     * onViewCreated does before calling this.
     */
    private fun updateTheme() {
        with(binding) {
            binding.bottomNavRight.background.setColorFilter(
                currentTheme.dialogBackgroundColor(),
                PorterDuff.Mode.SRC_IN,
            )
            binding.bottomNavLeft.background.setColorFilter(
                currentTheme.dialogBackgroundColor(),
                PorterDuff.Mode.SRC_IN,
            )
            binding.bottomNavMiddle.background.setColorFilter(
                currentTheme.dialogBackgroundColor(),
                PorterDuff.Mode.SRC_IN,
            )
            binding.errorBtn.setTextColor(currentTheme.aiButtonTextColor())
        }
    }


    /**
     * Releases the wheel and clears the adapter's reference to mainContainer before the view goes
     * away. The injected adapter is a fragment field and outlives the view hierarchy.
     */
    override fun onDestroyView() {
        binding.wheelRecycler.cleanup()
        binding.wheelRecycler.adapter = null
        wheelAdapter.backgroundView = null
        super.onDestroyView()
    }
}
