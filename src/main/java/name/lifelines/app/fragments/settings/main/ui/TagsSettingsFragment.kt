/*
 * Shows the user's blacklisted tags as a searchable list, acting as the view that a Moxy presenter
 * calls back into. A load starts in attemptLoadData, which checks the network, asks the presenter
 * for the blacklist and empties the adapter. The presenter then pushes results through showData
 * and toggles the loading and connection-error views. The injected adapter shares the presenter
 * and filters its rows as search text changes. Colours come from the current theme, which
 * updateTheme stores in currentTheme and which showAlertDialog later reads, so onViewCreated must
 * run before any dialog is shown.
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
import com.dornetia.app.models.BlacklistTagEntry

import dagger.hilt.android.AndroidEntryPoint

import io.appmetrica.analytics.AppMetrica

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.databinding.FragmentSettingsTagsBinding
import name.lifelines.app.fragments.settings.main.adapters.TagsAdapter
import name.lifelines.app.fragments.settings.main.presenter.TagsSettingsFragmentPresenter
import name.lifelines.app.fragments.settings.main.view.TagsSettingsFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(MvpAppCompatFragment::class)
class TagsSettingsFragment : Hilt_TagsSettingsFragment(), TagsSettingsFragmentView {

    private lateinit var binding: FragmentSettingsTagsBinding

    @Inject
    lateinit var presenterProvider: Provider<TagsSettingsFragmentPresenter>

    /**
     * Moxy builds the presenter lazily from the Provider and keeps it in its own store, so a
     * recreated fragment can reattach to the same presenter.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var adapter: TagsAdapter

    /**
     * This is only assigned by updateTheme in onViewCreated, and showAlertDialog reads it.
     */
    private lateinit var currentTheme: BaseTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsTagsBinding.inflate(inflater, container, false)
        // The binding has to be assigned first, because the offline branch of attemptLoadData
        // writes straight into the binding's views.
        attemptLoadData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView()
        // This hands the presenter to the adapter so that row actions can reach it.
        adapter.setPresenter(presenter)
        configureSearch()
        updateTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Each resume rebuilds the error and loading views from the presenter's flags and from the
        // current network state.
        updateConnectionState()
        // The same event name goes to both AppMetrica and Firebase, and neither carries any
        // parameters.
        AppMetrica.reportEvent("open_tag_blacklist_tab", emptyMap<String, Any>())
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("open_tag_blacklist_tab", ParametersBuilder().bundle)
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.rvTags.visibility = View.GONE
        binding.connectionError.message.setText(errorType.message)
        binding.connectionError.title.setText(errorType.title)
        binding.connectionError.icon.setImageResource(errorType.icon)
        binding.connectionErrorContainer.visibility = View.VISIBLE
        // Refresh retries through attemptLoadData, which shows this window again if the device is
        // still offline.
        binding.connectionError.btnRefresh.setOnClickListener {
            attemptLoadData()
        }
    }

    override fun hideConnectionErrorWindow() {
        binding.rvTags.visibility = View.VISIBLE
        binding.connectionErrorContainer.visibility = View.GONE
    }

    /**
     * The alert always carries the fixed cannot-delete-tag text, whatever errorType is passed.
     */
    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        showAlertDialog()
    }

    override fun showLoadingView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Tags are appended to the adapter's list, which attemptLoadData empties when a load starts.
     */
    override fun showData(tags: List<BlacklistTagEntry>) {
        adapter.addData(tags)
    }

    private fun updateConnectionState() {
        // Either the presenter's flag or the system network check is enough on its own to show the
        // network error window.
        if (!presenter.isConnected) showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
        if (!Utils.isNetworkConnected(requireActivity().applicationContext)) {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
        }
        if (presenter.isLoading) showLoadingView()
    }

    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.searchTags.setTextColor(currentTheme.textPrimaryColor())
        binding.searchTags.setBackgroundResource(currentTheme.editTextBackgroundDrawable())
        binding.textTagsOff.setTextColor(currentTheme.textDateColor())
        binding.progressBar.setBackgroundColor(currentTheme.dialogBackgroundColor())
    }

    private fun configureRecyclerView() {
        binding.rvTags.adapter = adapter
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvTags.layoutManager = layoutManager
    }

    private fun configureSearch() {
        binding.searchTags.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The adapter is filtered on every keystroke, using the whole current text of the
                // field.
                adapter.search(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onDestroy() {
        // The view may never have been created, so the binding is guarded. Detaching the adapter
        // drops the RecyclerView's hold on the injected adapter.
        if (this::binding.isInitialized) {
            binding.rvTags.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    private fun showAlertDialog() {
        val title: CharSequence = resources.getText(R.string.error)
        val spannableTitle = SpannableString(title)
        // Flag 0 applies the colour span across the whole title, from index 0 to its length.
        spannableTitle.setSpan(
            ForegroundColorSpan(currentTheme.textPrimaryColor()),
            0,
            spannableTitle.length,
            0
        )

        val msg: CharSequence = resources.getText(R.string.cant_delete_tag)
        val spannableMsg = SpannableString(msg)
        spannableMsg.setSpan(
            ForegroundColorSpan(currentTheme.textPrimaryColor()),
            0,
            spannableMsg.length,
            0
        )

        val alertDialog = AlertDialog.Builder(activity as Context)
            .setTitle(spannableTitle)
            .setMessage(spannableMsg)
            .setPositiveButton(R.string.ok) { dialog, id -> dialog.cancel() }.create()
        // The dialog's buttons exist only once it is shown, so the button and window colours are
        // applied in the show listener.
        alertDialog.setOnShowListener {
            val buttonOk = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            buttonOk.setTextColor(currentTheme.textPrimaryColor())
            alertDialog.window?.setTitleColor(currentTheme.textPrimaryColor())
            alertDialog.window?.setBackgroundDrawableResource(currentTheme.alertDialogBackgroundDrawable())
        }
        // The dialog can't be cancelled, so only the OK button, which calls cancel, can close it.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun attemptLoadData() {
        // When the device is offline, no request reaches the presenter and the adapter keeps its
        // rows behind the error window.
        if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
            presenter.getTagsBlackList()
            adapter.clearList()
        } else showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
    }
}
