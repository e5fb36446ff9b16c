/*
 * Shows a searchable list of blacklisted sources, with loading, offline and error states driven by
 * a Moxy presenter. Loading starts in onCreateView with a network check, and the presenter then
 * calls back through the view methods (showData, showLoadingView, showConnectionErrorWindow and
 * the rest) to change which panels are visible. onViewCreated must wire the adapter, search and
 * theme before any dialog is shown, because the dialog reads the theme set there. Each resume
 * re-checks connectivity and reports an analytics event.
 */
package name.lifelines.app.fragments.settings.main.ui

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.models.BlacklistSourceEntry
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.databinding.FragmentSettingsSourceBinding
import name.lifelines.app.fragments.settings.main.adapters.SourceAdapter
import name.lifelines.app.fragments.settings.main.presenter.SourceSettingsFragmentPresenter
import name.lifelines.app.fragments.settings.main.view.SourceSettingsFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(MvpAppCompatFragment::class)
class SourceSettingsFragment : Hilt_SourceSettingsFragment(),
    SourceSettingsFragmentView {

    @Inject
    lateinit var adapter: SourceAdapter

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var presenterProvider: Provider<SourceSettingsFragmentPresenter>

    /**
     * Created through the injected provider only when Moxy has no presenter stored for this view,
     * so loading and connection flags can outlive recreation of the fragment.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var currentTheme: BaseTheme

    lateinit var binding: FragmentSettingsSourceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsSourceBinding.inflate(inflater, container, false)
        // Runs before onViewCreated, so a presenter callback that arrives synchronously already
        // finds the binding set but the adapter not yet attached to the RecyclerView.
        attemptLoadData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView()
        adapter.setPresenter(presenter)
        configureSearch()
        updateTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies state the presenter may have kept while the view was gone, such as a load
        // that is still running.
        updateConnectionState()
        val openBlacklistMap = mapOf<String, Any>()
        AppMetrica.reportEvent("open_site_blacklist_tab", openBlacklistMap)
        // Both analytics services get the same event name with no parameters, so every resume is
        // counted once in each.
        val bundle = ParametersBuilder().bundle
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent("open_site_blacklist_tab", bundle)
    }

    override fun showData(sourceList: List<BlacklistSourceEntry>) {
        // The progress bar is hidden here too, so a data callback does not depend on a separate
        // hideLoadingView call.
        adapter.addData(sourceList)
        binding.progressBar.visibility = View.GONE
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {

        binding.connectionError.message.setText(errorType.message)
        binding.connectionError.title.setText(errorType.title)
        binding.connectionError.icon.setImageResource(errorType.icon)

        binding.connectionErrorContainer.visibility = View.VISIBLE
        binding.rvSources.visibility = View.GONE
        // The listener is set again each time the window is shown. Retrying does not hide the
        // container itself; it stays visible until hideConnectionErrorWindow runs.
        binding.connectionError.btnRefresh.setOnClickListener {
            attemptLoadData()
        }
    }

    override fun hideConnectionErrorWindow() {
        binding.rvSources.visibility = View.VISIBLE
        binding.connectionErrorContainer.visibility = View.GONE
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        // The dialog text comes only from the delete-failure string, so errorType does not change
        // what is shown.
        showAlertDialog()
    }

    override fun showLoadingView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.progressBar.visibility = View.GONE
    }

    private fun updateConnectionState() {
        // Either a presenter-side disconnect or the device having no network shows the same
        // window; if both are true, the same window is filled in twice.
        if (!presenter.isConnected) {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
        }
        if (!Utils.isNetworkConnected(requireActivity().applicationContext)) {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
        }
        // The spinner is only turned on here, never off, so hiding it is left to hideLoadingView
        // or showData.
        if (presenter.isLoading) {
            showLoadingView()
        }
    }

    private fun attemptLoadData() {
        // Offline, no load is started and the current list is left untouched.
        if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
            presenter.loadSourceBlackList()
            adapter.clearList()
        } else showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
    }

    override fun onDestroy() {
        // binding is lateinit and onDestroy can run without onCreateView ever having run, so this
        // guard avoids an access error.
        if (this::binding.isInitialized) {
            // Detaching the adapter drops the RecyclerView's reference to the injected adapter.
            binding.rvSources.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.searchSources.setTextColor(currentTheme.textPrimaryColor())
        binding.searchSources.setBackgroundResource(currentTheme.editTextBackgroundDrawable())
        binding.textSourcesOff.setTextColor(currentTheme.textDateColor())
        binding.progressBar.setBackgroundColor(currentTheme.dialogBackgroundColor())
    }

    private fun configureRecyclerView() {
        binding.rvSources.adapter = adapter
        val layoutManager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
        binding.rvSources.layoutManager = layoutManager
    }

    private fun configureSearch() {
        binding.searchSources.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke sends the whole current text to the adapter, so the filter
                // always matches what is in the field and does not build on the previous search.
                adapter.search(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * currentTheme must already be set by updateTheme in onViewCreated; otherwise reading it
     * throws.
     */
    private fun showAlertDialog() {
        val title = SpannableString(resources.getText(R.string.error))
        // Spans from 0 to length with flags 0 recolor the whole title in the theme's primary text
        // color.
        title.setSpan(
            ForegroundColorSpan(currentTheme.textPrimaryColor()),
            0,
            title.length,
            0
        )

        val message = SpannableString(resources.getText(R.string.cant_delete_source))
        message.setSpan(
            ForegroundColorSpan(currentTheme.textPrimaryColor()),
            0,
            message.length,
            0
        )
        val builder = AlertDialog.Builder(activity as Context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.cancel()
            }
        val alertDialog = builder.create()

        // Button and window colors are applied in the show listener because the positive button
        // and window are only usable once the dialog is shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(currentTheme.textPrimaryColor())
            alertDialog.window?.setTitleColor(currentTheme.textPrimaryColor())
            alertDialog.window?.setBackgroundDrawableResource(currentTheme.alertDialogBackgroundDrawable())
        }

        // With cancel disabled, back or an outside tap cannot close the dialog; only the OK button
        // does.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
