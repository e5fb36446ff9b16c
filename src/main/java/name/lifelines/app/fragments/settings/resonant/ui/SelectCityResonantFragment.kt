/*
 * Shows a city picker for this settings section. A Moxy presenter loads all cities and the user's
 * cities, and the base fragment's adapter displays them. When the view goes away, the chosen ids
 * go back to the presenter. attemptLoadCities starts loading when the view is created and again
 * from the error window's refresh button, and shows the error window when there is no network. The
 * presenter reports results through addCities and addUserCities, and addUserCities sets the flag
 * that onDestroyView checks before saving.
 */
package name.lifelines.app.fragments.settings.resonant.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import com.dornetia.app.models.DocumentLocation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.fragments.settings.BaseSelectCityFragment
import name.lifelines.app.fragments.settings.SelectCityFragmentView
import name.lifelines.app.fragments.settings.resonant.presenter.SelectCityResonantFragmentPresenter
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(BaseSelectCityFragment::class)
class SelectCityResonantFragment : SelectCityFragmentView, Hilt_SelectCityResonantFragment() {

    @Inject
    lateinit var presenterProviderPersonal: Provider<SelectCityResonantFragmentPresenter>
    /**
     * moxyPresenter takes the presenter from the injected provider only when Moxy needs a new one,
     * so the provider must be injected before first access.
     */
    private val presenterPersonal by moxyPresenter { presenterProviderPersonal.get() }

    /**
     * Stays false until the user's cities have arrived, so leaving before they load, or after they
     * never arrive, does not replace the saved cities with ids from an empty adapter.
     */
    private var userCitiesLoaded = false


    companion object {
        /**
         * A getter, not a stored value: each read builds a new fragment.
         */
        val newInstance get() = SelectCityResonantFragment()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attemptLoadCities()
    }

    /**
     * Leaving the screen saves the selection. The ids are read from the adapter before
     * super.onDestroyView(), and once the user cities have loaded the presenter gets them even
     * when the list is empty.
     */
    override fun onDestroyView() {
        val ids = adapter.userCitiesToSetList.map {
            it.id
        }
        Log.i("SelectCityFragment", ids.toString())
        if (userCitiesLoaded) {
            presenterPersonal.setUserCities(ids)
        }
        NavigationStack.popDestination()
        super.onDestroyView()
    }

    override fun addCities(cities: List<DocumentLocation>) {
        adapter.addCities(cities)
    }

    override fun addUserCities(userCities: List<DocumentLocation>) {
        adapter.addUserCities(userCities)
        // Set only after the adapter holds the user's cities, so a later save reads ids from them.
        userCitiesLoaded = true
    }

    override fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.rvCities.visibility = View.GONE
        binding.searchCities.visibility = View.GONE
        binding.connectionError.apply {
            message.text = errorType.message
            title.text = errorType.title
            icon.setImageResource(errorType.icon)
            root.visibility = View.VISIBLE
            // Refresh reruns the same network check, so with no connection the window stays up.
            btnRefresh.setOnClickListener { attemptLoadCities() }
        }
    }

    override fun hideConnectionErrorWindow() {
        binding.rvCities.visibility = View.VISIBLE
        binding.searchCities.visibility = View.VISIBLE
        binding.connectionError.root.visibility = View.GONE
    }

    private fun attemptLoadCities() {
        if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
            presenterPersonal.loadCities()
            presenterPersonal.loadUserCities()
        } else {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
            // The loading view is hidden here because, with no network, no presenter call is made
            // that could hide it.
            hideLoadingView()
        }
    }
}
