/*
 * Shows a list of posts for one document and its author, driven by a Moxy presenter that calls
 * back through the view interface. On view creation it applies the theme, shows the loading
 * overlay and sets up the list. It then reads the author and document IDs from the arguments and
 * asks the presenter to load. The presenter's callbacks toggle the loading and error overlays and
 * hand posts to the adapter, along with the author's name and logo.
 */
package name.lifelines.app.fragments.opinions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.databinding.FragmentTgCommentsBinding
import name.lifelines.app.domain.data.Post
import name.lifelines.app.fragments.gallery.decorator.VerticalMarginItemDecorator
import name.lifelines.app.fragments.opinions.adapters.OpinionsAdapter
import name.lifelines.app.fragments.opinions.presenter.OpinionsPresenter
import name.lifelines.app.fragments.opinions.view.OpinionsFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(MvpAppCompatFragment::class)
class OpinionsFragment: Hilt_OpinionsFragment(), OpinionsFragmentView {

    /**
     * Argument keys; AUTHOR_ID and DOCUMENT_ID must hold UUID strings, while the logo and name are
     * optional.
     */
    companion object {
        const val AUTHOR_LOGO = "AUTHOR_LOGO"
        const val AUTHOR_NAME = "AUTHOR_NAME"
        const val DOCUMENT_ID = "DOCUMENT_ID"
        const val AUTHOR_ID = "AUTHOR_ID"
    }


    private lateinit var binding: FragmentTgCommentsBinding

    @Inject
    lateinit var adapter: OpinionsAdapter

    @Inject
    lateinit var presenterProvider: Provider<OpinionsPresenter>

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager
    private lateinit var currentTheme: BaseTheme

    /**
     * Moxy runs this factory only when it has to create the presenter, so the injected provider is
     * not asked on every view recreation.
     */
    private val presenter: OpinionsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    lateinit var documentId: UUID
    lateinit var authorId: UUID

    lateinit var authorLogo: String
    lateinit var authorName: String

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTgCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs binding, so it can only run after onCreateView has inflated the layout.
        updateTheme()

        showLoadingView()
        configureRecycler()

        // UUID.fromString throws on a missing (null) or malformed argument, so both IDs are
        // mandatory.
        authorId = UUID.fromString(arguments?.getString(AUTHOR_ID))

        documentId = UUID.fromString(arguments?.getString(DOCUMENT_ID))

        // The elvis fallback covers a null arguments bundle, which the default parameter alone
        // does not.
        authorLogo = arguments?.getString(AUTHOR_LOGO, "") ?: ""

        authorName = arguments?.getString(AUTHOR_NAME, "Аноним") ?: "Аноним"

        // Must come after the IDs are assigned; the retry button reads the same fields later.
        presenter.loadData(documentId, authorId)
    }

    fun configureRecycler() {
        binding.commentsRv.layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.VERTICAL, false)
        binding.commentsRv.addItemDecoration(VerticalMarginItemDecorator(8))

        binding.commentsRv.adapter = adapter
    }



    /**
     * The guard skips cleanup when onCreateView never ran; detaching the adapter drops the
     * RecyclerView's hold on the injected adapter.
     */
    override fun onDestroy() {
        if (this::binding.isInitialized) {
            binding.commentsRv.adapter = null

            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }


    override fun setData(data: List<Post>) {
        // Uses authorName and authorLogo set in onViewCreated, so the presenter must not deliver
        // data before that.
        adapter.setData(data, authorName, authorLogo)
    }

    override fun hideErrorView() {
        binding.connectionErrorContainer.visibility = View.GONE
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title
        binding.connectionError.icon.setImageResource(errorType.icon)
        binding.connectionErrorContainer.visibility = View.VISIBLE

        // Setting the listener replaces any earlier one, so repeated errors don't stack reload
        // handlers.
        binding.connectionError.btnRefresh.setOnClickListener {
            presenter.loadData(documentId, authorId)
        }
    }

    fun scrollToTheTop() {
        binding.commentsRv.scrollToPosition(0)
    }

    /**
     * Reads the theme fresh on each call and paints both overlays with its details background
     * colour.
     */
    fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()

        binding.loadingView.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.connectionErrorContainer.setBackgroundColor(currentTheme.detailsBackgroundColor())
    }
}
