/*
 * Shows a static placeholder screen made of an icon, a title and a subtitle, all coloured from the
 * app's current theme. getNewInstance stores the three values in the fragment arguments, and
 * onViewCreated reads them back. configureScreen then binds the views and fills them, and only
 * after that does updateTheme colour them, because it uses the views configureScreen assigns. The
 * presenter is built lazily by moxyPresenter from the injected provider, and since updateTheme is
 * part of NotDoneFragmentView the presenter can ask for a recolour later.
 */
package name.lifelines.app.fragments.settings.profile.overview.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.databinding.FragmentNotDoneBinding
import name.lifelines.app.fragments.settings.profile.overview.presenter.NotDonePresenter
import name.lifelines.app.fragments.settings.profile.overview.view.NotDoneFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpAppCompatFragment::class)
class NotDoneFragment : Hilt_NotDoneFragment(), NotDoneFragmentView {

    companion object {
        const val TAG = "NotDoneFragment"
        const val TITLE_KEY = "TITLE"
        const val SUBTITLE_KEY = "SUBTITLE"
        const val ICON_KEY = "ICON"

        /**
         * The values go into a Bundle rather than fields, so they are still there when the system
         * recreates the fragment. icon must be a drawable resource id, since configureScreen
         * passes it to setImageResource.
         */
        fun getNewInstance(icon: Int, title: String, subtitle: String): NotDoneFragment {
            val fragment = NotDoneFragment()
            fragment.arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(SUBTITLE_KEY, subtitle)
                putInt(ICON_KEY, icon)
            }
            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<NotDonePresenter>
    /**
     * Moxy runs this lambda only when it holds no presenter for this fragment, so
     * presenterProvider must already be injected by the time presenter is first read.
     */
    private val presenter: NotDonePresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Assigned on each updateTheme call; reading it before the first call throws.
     */
    lateinit var currentTheme: BaseTheme

    private var title: String? = null
    private var subtitle: String? = null
    private var icon: Int? = null

    private lateinit var binding: FragmentNotDoneBinding

    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var iconImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotDoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = arguments?.getString(TITLE_KEY)
        subtitle = arguments?.getString(SUBTITLE_KEY)
        // getInt yields 0 when the key is absent; if arguments itself is null, icon stays null and
        // the icon!! in configureScreen throws.
        icon = arguments?.getInt(ICON_KEY)
        configureScreen()
        updateTheme()
    }

    private fun configureScreen() {
        val root = requireView()
        titleTextView = root.findViewById(R.id.title)
        subtitleTextView = root.findViewById(R.id.message)
        iconImageView = root.findViewById(R.id.icon)

        titleTextView.text = title
        titleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        subtitleTextView.text = subtitle
        subtitleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER

        // The null check skips hiding when the layout has no btn_refresh view.
        val button = root.findViewById<AppCompatButton>(R.id.btn_refresh)
        button?.let {
            button.visibility = View.GONE
        }

        iconImageView.setImageResource(icon!!)
    }

    override fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        // The theme is looked up again on every call, so a later updateTheme from the presenter
        // applies whatever theme is current at that moment.
        binding.root.setBackgroundColor(currentTheme.overviewBackgroundColor())
        binding.connectionError.root.setBackgroundColor(currentTheme.detailsBackgroundColor())

        titleTextView.setTextColor(currentTheme.textSecondaryColor())
        subtitleTextView.setTextColor(currentTheme.textSecondaryColor())
        // SRC_IN paints the icon's visible pixels in the same secondary text colour as the two
        // labels.
        iconImageView.setColorFilter(currentTheme.textSecondaryColor(), PorterDuff.Mode.SRC_IN)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
