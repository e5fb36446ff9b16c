/*
 * Provides an abstract bottom-sheet dialog for picking a location source. It inflates the
 * set-source-category layout, filters the injected LocationSourceContainerAdapter as the user
 * types, hides the progress bar and styles the search field from the current theme. Unlike the
 * city picker, this base attaches no list, observer or sheet callbacks, and its search logs no
 * analytics.
 */
package name.lifelines.app.fragments.settings

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.squareup.otto.Bus
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import name.lifelines.app.base.MvpBottomDialogFragment
import name.lifelines.app.databinding.IncludeSetSourceCategoryBinding
import name.lifelines.app.fragments.settings.adapter.LocationSourceContainerAdapter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

abstract class BaseSelectLocationFragment : MvpBottomDialogFragment() {

    lateinit var currentTheme: BaseTheme
    /**
     * Set in onCreateView; nothing here clears it when the fragment is destroyed.
     */
    lateinit var binding: IncludeSetSourceCategoryBinding

    @Inject lateinit var bus: Bus
    @Inject lateinit var router: Router
    @Inject lateinit var adapter: LocationSourceContainerAdapter
    @Inject lateinit var themeManager: ThemeManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IncludeSetSourceCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureSearch()
        // The progress bar is hidden as soon as the view exists, before any data arrives.
        binding.progressBar.visibility = View.GONE
        updateTheme()

        // This uses the same open_geo_dialog event name as the city picker, so opening either
        // dialog counts under one event.
        AppMetrica.reportEvent("open_geo_dialog", mapOf())
        FirebaseAnalytics.getInstance(requireContext()).logEvent("open_geo_dialog", ParametersBuilder().bundle)
    }

    private fun configureSearch() {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change refilters the adapter with the full current query.
                adapter.search(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Any IME action hides the keyboard and consumes the event.
        binding.search.setOnEditorActionListener { textView, _, _ ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(textView.windowToken, 0)
            true
        }
    }

    private fun updateTheme() {
        // The theme is read once per view creation; only the search field is restyled from it.
        currentTheme = themeManager.getCurrentTheme()

        binding.search.setBackgroundResource(currentTheme.editTextBackgroundDrawable())
        binding.search.setCompoundDrawablesWithIntrinsicBounds(currentTheme.iconNavSearchDrawable(), 0, 0, 0)
        binding.search.setTextColor(currentTheme.textPrimaryColor())
    }
}
