/*
 * Shows a bottom-sheet dialog where the user previews small, default or large text and saves one
 * as the app font size. On view creation it applies theme colours, sets up the sheet, reads the
 * saved size from ThemeManager, then renders a sample title and a sample paragraph in a WebView.
 * Each size button replaces currentFontSize, recomputes the sizes, restyles the buttons and
 * rebuilds the HTML. Nothing is persisted until Save, which stores the size, posts UpdateFontText
 * on the bus and leaves through the router. Tearing down the view posts AddBackButtonListener and
 * pops NavigationStack.
 */
package name.lifelines.app.fragments.settings.main.ui

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.squareup.otto.Bus
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFontSizeBinding
import name.lifelines.app.fragments.settings.main.presenter.FontSizeFragmentPresenter
import name.lifelines.app.fragments.settings.main.view.FontSizeFragmentView
import name.lifelines.app.utils.AddBackButtonListener
import name.lifelines.app.utils.BaseFontSize
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.DefaultFontSize
import name.lifelines.app.utils.LargeFontSize
import name.lifelines.app.utils.SmallFontSize
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateFontText

@AndroidEntryPoint(MvpBottomSheetDialogFragment::class)
class FontSizeFragment : Hilt_FontSizeFragment(), FontSizeFragmentView {

    companion object {
        /**
         * A getter, so each read builds a new fragment rather than returning a shared one.
         */
        val newInstance: FontSizeFragment get() {
            return FontSizeFragment()
        }
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var smallFontSize: SmallFontSize

    @Inject
    lateinit var defaultFontSize: DefaultFontSize

    @Inject
    lateinit var largeFontSize: LargeFontSize

    /**
     * The previewed size, first copied from ThemeManager and then replaced by the size buttons;
     * ThemeManager only sees it on Save.
     */
    private lateinit var currentFontSize: BaseFontSize
    /**
     * Pixel values pulled from currentFontSize by updateFontSize and interpolated into the CSS, so
     * they must be refreshed before setHttpText runs.
     */
    private var webContentSize: Int = 0
    private var webContentLine: Int = 0
    private var headerSize: Int = 0

    /**
     * Stays null until a size button is tapped, so saving the size that was already active reports
     * no analytics event.
     */
    private var currentFontType: String? = null

    @Inject
    lateinit var bus: Bus

    private lateinit var binding: FragmentFontSizeBinding

    /**
     * Must be set by updateTheme before updateButtons or setHttpText run, since both read colours
     * from it.
     */
    private lateinit var currentTheme: BaseTheme

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var presenterProvider: Provider<FontSizeFragmentPresenter>

    /**
     * Moxy creates the presenter once from the Hilt provider and keeps it across configuration
     * changes.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFontSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the theme must exist before the buttons and HTML use it, and
        // currentFontSize must be set before updateFontSize, configureButtons and setContentView
        // read it.
        updateTheme()
        configureBottomSheet()
        currentFontSize = themeManager.currentFontSize
        updateFontSize()
        configureButtons()
        setContentView()
    }

    /**
     * When the dialog is shown it finds the Material sheet container, stretches it to MATCH_PARENT
     * and expands it, so the sheet opens full height instead of at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * The back-button listener is posted before the navigation entry is popped and before the
     * superclass tears the view down.
     */
    override fun onDestroyView() {
        bus.post(AddBackButtonListener())
        NavigationStack.popDestination()
        super.onDestroyView()
    }

    /**
     * Rebuilds the HTML from the current sizes and theme and reloads the WebView with it.
     */
    private fun setContentView() {
        setHttpText()
        binding.webView.loadHtml(html)
    }

    private fun configureButtons() {
        updateButtons()
        // Each size button runs the same sequence: update the sizes and title, restyle all three
        // buttons, then reload the sample text.
        binding.btnSmallText.setOnClickListener {
            currentFontSize = smallFontSize
            currentFontType = "small"
            updateFontSize()
            updateButtons()
            setContentView()
        }

        binding.btnDefaultText.setOnClickListener {
            currentFontSize = defaultFontSize
            currentFontType = "default"
            updateFontSize()
            updateButtons()
            setContentView()
        }

        binding.btnLargeText.setOnClickListener {
            currentFontSize = largeFontSize
            currentFontType = "large"
            updateFontSize()
            updateButtons()
            setContentView()
        }

        // Persists the previewed size and tells bus subscribers to refresh their text before the
        // delayed exit closes the sheet.
        binding.btnSave.setOnClickListener {
            themeManager.setFontSize(currentFontSize)
            bus.post(UpdateFontText())
            // router.exit runs 200 ms after saving, on the main thread; onDestroyView then pops
            // this screen's NavigationStack entry. The subscription is not stored anywhere.
            Completable.timer(
                200,
                TimeUnit
                    .MILLISECONDS,
                Schedulers.computation()
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    router.exit()
                }
            // Sends the chosen size name, such as "large", to both AppMetrica and Firebase under
            // the event name change_font.
            currentFontType?.let {
                AppMetrica.reportEvent("change_font", mapOf("size" to it))
                FirebaseAnalytics.getInstance(requireContext()).logEvent("change_font") {
                    param("size", currentFontType.toString())
                }
            }
        }
    }

    /**
     * Checked state comes from the runtime type of currentFontSize, so exactly one button is
     * checked when it is one of the three injected sizes. The checked button gets the purple check
     * mark, purple text and bold font; the others lose their check mark and use primary colour
     * with the regular font.
     */
    private fun updateButtons() {
        binding.btnSmallText.isChecked = currentFontSize is SmallFontSize

        binding.btnDefaultText.isChecked = currentFontSize is DefaultFontSize

        binding.btnLargeText.isChecked = currentFontSize is LargeFontSize

        // Both typefaces are loaded again on every call, which happens once at start and once per
        // size tap.
        val fontMedium = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_bold)
        val fontRegular = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_regular)

        if (!binding.btnSmallText.isChecked) {
            binding.btnSmallText.checkMarkDrawable = null
            binding.btnSmallText.setTextColor(currentTheme.textPrimaryColor())
            binding.btnSmallText.typeface = fontRegular
        } else {
            binding.btnSmallText.setCheckMarkDrawable(currentTheme.iconCheckPurpleDrawable())
            binding.btnSmallText.setTextColor(currentTheme.purple())
            binding.btnSmallText.typeface = fontMedium
        }

        if (!binding.btnDefaultText.isChecked) {
            binding.btnDefaultText.checkMarkDrawable = null
            binding.btnDefaultText.setTextColor(currentTheme.textPrimaryColor())
            binding.btnDefaultText.typeface = fontRegular
        } else {
            binding.btnDefaultText.setCheckMarkDrawable(currentTheme.iconCheckPurpleDrawable())
            binding.btnDefaultText.setTextColor(currentTheme.purple())
            binding.btnDefaultText.typeface = fontMedium
        }

        if (!binding.btnLargeText.isChecked) {
            binding.btnLargeText.checkMarkDrawable = null
            binding.btnLargeText.setTextColor(currentTheme.textPrimaryColor())
            binding.btnLargeText.typeface = fontRegular
        } else {
            binding.btnLargeText.setCheckMarkDrawable(currentTheme.iconCheckPurpleDrawable())
            binding.btnLargeText.setTextColor(currentTheme.purple())
            binding.btnLargeText.typeface = fontMedium
        }
    }

    /**
     * Copies the body size, line height and title size from the selected size object and applies
     * the title size right away; the WebView only changes when setContentView runs afterwards.
     */
    private fun updateFontSize() {
        webContentSize = currentFontSize.textSize()
        webContentLine = currentFontSize.textLineSize()
        headerSize = currentFontSize.titleSize()
        updateHeaderSize()
    }

    private fun updateHeaderSize() {
        // TextView.textSize is set in scaled pixels, while the same size values in the HTML are
        // used as CSS px.
        binding.titleExample.textSize = headerSize.toFloat()
    }

    /**
     * Tints the sheet background and the pull line with the theme colours and sets text, divider
     * and WebView colours, so the sheet follows the current theme when it opens.
     */
    private fun updateTheme() {
        currentTheme = themeManager.currentTheme

        // SRC_IN keeps the shape of the background drawable and replaces its colour with the theme
        // colour.
        binding.fragmentFontSize.background.setColorFilter(
            currentTheme.dialogBackgroundColor(),
            PorterDuff.Mode.SRC_IN
        )
        binding.line.background.setColorFilter(
            currentTheme.dialogPullLineColor(),
            PorterDuff.Mode.SRC_IN
        )
        binding.titleFontSize.setTextColor(currentTheme.textPrimaryColor())
        binding.example.setTextColor(currentTheme.textDateColor())
        binding.titleExample.setTextColor(currentTheme.textPrimaryColor())
        binding.divider.setBackgroundColor(currentTheme.dividerColor())
        binding.webView.setBackgroundColor(currentTheme.dialogBackgroundColor())
    }

    /**
     * Layout params are changed and assigned back so the sheet view picks up the new height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Works on the inner swipeContainer's own BottomSheetBehavior, separate from the dialog sheet
     * expanded in onCreateDialog.
     */
    private fun configureBottomSheet() {
        var opened = false
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.swipeContainer)
        // Needs the fragment attached to an activity; the peek height is set to the full display
        // height so the collapsed state still shows the whole sheet.
        val display = activity?.windowManager?.defaultDisplay!!
        bottomSheetBehavior.peekHeight = display.height

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The first time the state leaves EXPANDED, the root background is dimmed to alpha
                // 192. The opened flag stops this from repeating until onSlide resets it.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    if (!opened) {
                        opened = true
                        binding.root.background.alpha = 192
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // An offset of -1 means the sheet has been dragged fully hidden, so the screen is
                // closed through the router. Otherwise alpha = 192 × (offset + 1), for example 192
                // at offset 0 and 96 at offset -0.5.
                if (slideOffset == -1f) {
                    opened = false
                    router.exit()
                } else {
                    // Fade the background out as the sheet is dragged down
                    val someColor = 192.times(slideOffset + 1).toInt()
                    binding.root.background.alpha = someColor
                }
            }
        })
    }

    /**
     * Assigned only by setHttpText, which setContentView always calls before reading it.
     */
    private lateinit var html: String

    /**
     * Builds the sample page. The p, blockquote and body rules share the Roboto Slab face, loaded
     * from the app's font resources through android_res, together with the current size, line
     * height and theme text colour.
     */
    private fun setHttpText() {

        val textPrimary = currentTheme.textPrimaryColorHex()
        val textPrimary2 = currentTheme.textPrimaryColorHex()

        // trimIndent removes the common leading whitespace from the template after the values are
        // interpolated.
        html = """<html>

                <head>

                    <meta name="viewport"  content="width=device-width, initial-scale=1, maximum-scale=1, shrink-to-fit=no"/>

                    <style>
                       @font-face {
                           font-family: Roboto Slab;
                           src: url("file:///android_res/font/robotoslab_regular.ttf")
                       }

                        blockquote {

                            font-family: Roboto Slab;

                            font-style: normal;

                            font-weight: 400;

                            font-size: ${webContentSize}px;

                            line-height: ${webContentLine}px;

                            color: $textPrimary;

                        }

                        p {

                            width: 100%;

                            min-width: 100%;

                            font-family: Roboto Slab;

                            font-style: normal;

                            font-weight: 400;

                            font-size: ${webContentSize}px;

                            line-height: ${webContentLine}px;

                            color: $textPrimary2;

                        }

                        iframe {

                                min-width: 100%;

                                width: 100px;

                                *width: 100%;

                                height: \(self.webView.bounds.width * 0.563);

                                *height: \(self.webView.bounds.width * 0.563);

                        }

                        img {

                            width:auto;

                            height:auto;

                            max-width:100%;

                            max-height:90vh;

                        }

                        body {

                            font-family: Roboto Slab;

                            font-style: normal;

                            font-weight: 400;

                            font-size: ${webContentSize}px;

                            line-height: ${webContentLine}px;

                            color: ${currentTheme.textPrimaryColorHex()};

                        }

                    </style>

                </head>

                <body>

                   <p>Во время эпидемии коронавируса в Интернете значительно увеличилось количество рекламы от мошенников, которая предлагает заработок без уточнения какой-либо конкретики. Об этом «РИА Новости» сообщил глава департамента противодействия</p>

                </body>

            </html>""".trimIndent()


    }

}
