/*
 * Shows topic categories in a RecyclerView. It loads both the full list and the excluded list
 * through a Moxy presenter as soon as the layout is inflated. The presenter calls back through the
 * view interface to fill the injected adapter, toggle the progress bar, and show or hide a
 * connection error panel whose refresh button reruns the load. Connectivity is checked again on
 * every resume. On destroy the presenter's setCategories runs before the binding's views are
 * detached.
 */
package name.lifelines.app.fragments.settings.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.terrakok.cicerone.Router
import com.squareup.otto.Bus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.databinding.FragmentSettingsTopicsBinding
import name.lifelines.app.fragments.settings.main.adapters.TopicAdapter
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.main.presenter.TopicSettingsFragmentPresenter
import name.lifelines.app.fragments.settings.main.view.TopicSettingsFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

@Deprecated("We don't use this anymore.")
@AndroidEntryPoint(MvpAppCompatFragment::class)
class TopicSettingsFragment : Hilt_TopicSettingsFragment(), TopicSettingsFragmentView {

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var adapter: TopicAdapter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager
    private lateinit var currentTheme: BaseTheme

    private lateinit var binding: FragmentSettingsTopicsBinding

    @Inject
    lateinit var presenterProvider: Provider<TopicSettingsFragmentPresenter>
    /**
     * Moxy calls the Hilt provider only when it needs a presenter instance, so Hilt builds the
     * presenter but Moxy owns it.
     */
    val presenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before attemptLoadData, because the offline branch and the
        // presenter callbacks read it.
        binding = FragmentSettingsTopicsBinding.inflate(inflater, container, false)
        attemptLoadData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView()
        // The adapter receives the presenter only after configureRecyclerView has attached the
        // adapter.
        adapter.setPresenter(presenter)
        updateTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Repeats the checks on each resume, so losing the network while paused shows the error
        // panel.
        updateConnectionState()
    }

    override fun onDestroy() {
        // This runs on every destroy, even when the view was never inflated.
        presenter.setCategories()
        // The guard covers a destroy that happens before onCreateView has assigned the binding.
        if (::binding.isInitialized) {
            // Detaches the injected adapter from the RecyclerView so the list no longer holds it.
            binding.rvTopicsSettings.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun addCategories(categories: List<TopicCellModel>) {
        adapter.addCategories(categories)
        // Only the full category list hides the progress bar; addUserCategories leaves it
        // unchanged.
        binding.progressBar.visibility = View.GONE
    }

    override fun addUserCategories(categories: List<TopicCellModel>) {
        adapter.addExcludedCategories(categories)
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        hideLoadingView()
        binding.rvTopicsSettings.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title
        binding.connectionError.icon.setImageResource(errorType.icon)
        binding.connectionError.root.visibility = View.VISIBLE
        // Each call replaces the listener rather than adding one. Refresh goes back through
        // attemptLoadData, which shows this panel again while offline.
        binding.connectionError.btnRefresh.setOnClickListener {
            attemptLoadData()
        }
    }

    override fun hideConnectionErrorWindow() {
        binding.rvTopicsSettings.visibility = View.VISIBLE
        binding.connectionError.root.visibility = View.GONE
    }

    override fun showLoadingView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.progressBar.visibility = View.GONE
    }

    fun isTopicFragmentCancelable(): Boolean {
        return presenter.isTopicFragmentCancelable()
    }


    /**
     * The checks are independent, so more than one can fire. For example, with no connection while
     * presenter.isLoading is true, the error panel is shown and then the progress bar is made
     * visible over it.
     */
    private fun updateConnectionState() {
        if (!presenter.isConnected) {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
        }
        if (!Utils.isNetworkConnected(requireActivity().applicationContext)) {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
        }
        if (presenter.isLoading) {
            showLoadingView()
        }
    }

    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
        // Only the progress bar's background follows the theme, using the dialog background
        // colour.
        binding.progressBar.setBackgroundColor(currentTheme.dialogBackgroundColor())
    }

    private fun configureRecyclerView() {
        binding.rvTopicsSettings.adapter = adapter
        val manager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvTopicsSettings.layoutManager = manager
    }

    private fun attemptLoadData() {

        // Only the device connection is checked here. The error panel is not hidden on success, so
        // hiding it is left to the presenter.
        if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
            presenter.loadCategories()
            presenter.loadExcludedCategories()
        } else {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
        }
    }
}
