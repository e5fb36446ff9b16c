/*
 * Shows the location page of the personal settings pager and keeps its selected source ids in step
 * with bus events. The ids arrive as JSON in the arguments and are parsed in onCreate into the
 * presenter's list. City loading also starts in onCreate, before any view exists. The presenter
 * returns locations through addLocations into the inherited adapter. Add and remove source events
 * update the adapter's selected ids, and bus registration spans onCreate to onDestroy.
 */
package name.lifelines.app.fragments.settings.personal.ui

import android.os.Bundle
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornetia.app.JSON
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import name.lifelines.app.fragments.settings.BaseSelectLocationFragment
import name.lifelines.app.fragments.settings.SelectLocationFragmentView
import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel
import name.lifelines.app.fragments.settings.personal.presenter.SelectLocationPresenter
import name.lifelines.app.utils.AddUserSource
import name.lifelines.app.utils.ChangeUserSourceIdsFromSources
import name.lifelines.app.utils.RemoveUserSource
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(BaseSelectLocationFragment::class)
class SelectLocationFragment : Hilt_SelectLocationFragment(),
    SelectLocationFragmentView {

    @Inject
    lateinit var presenterProviderPersonal: Provider<SelectLocationPresenter>
    private val presenter: SelectLocationPresenter by moxyPresenter { presenterProviderPersonal.get() }

    companion object {
        /**
         * Gson writes the id list as a JSON array string under "userSourceIds", the same key
         * onCreate reads.
         */
        fun getNewInstance(userSourceIds: List<UUID>): SelectLocationFragment {
            val fragment = SelectLocationFragment()
            val args = Bundle()
            args.putString("userSourceIds", JSON().gson.toJson(userSourceIds))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gson returns null for a null input string, so missing arguments give a null array. The
        // next line turns that into an empty list.
        val userSourceIds = JSON().gson.fromJson(
            arguments?.getString("userSourceIds"),
            Array<UUID>::class.java
        )

        presenter.userSourceIds.addAll(userSourceIds?.asList() ?: listOf())
        // The title goes on the inherited adapter, which is already usable here, before the
        // recycler view is attached.
        adapter.setTitle("Персональное / География")

        attemptLoadCities()
        bus.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so a recreated view still gets the bus events.
        bus.unregister(this)
        // Both lists release their adapters before the base teardown.
        binding.rvSources.adapter = null
        binding.rvTop.adapter = null
        binding.root.removeAllViews()

        super.onDestroy()
    }

    /**
     * Loading state has no visual on this page, so both calls do nothing, including the one in
     * attemptLoadCities.
     */
    override fun hideLoadingView() {}

    override fun showLoadingView() {}

    /**
     * Every error type is handled alike: the list is hidden until hideConnectionErrorWindow shows
     * it again.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.rvTop.isVisible = false
    }

    override fun hideConnectionErrorWindow() {
        binding.rvTop.isVisible = true
    }

    override fun addLocations(locationsList: List<SourcesContainerModel>) {
        adapter.addCategories(locationsList)
    }

    /**
     * Cities are requested only when a network is connected. Otherwise the error goes to the view
     * state, as the presenter's own errors do: onCreate runs before the view exists, and the Skip
     * command reaches only an attached view. Nothing here retries.
     */
    private fun attemptLoadCities() {
        if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
            presenter.loadCities()
        } else {
            presenter.viewState.showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
            hideLoadingView()
        }
    }

    private fun configureRecyclerView() {
        binding.rvTop.adapter = adapter
        binding.rvTop.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The divider drawable may be null, hence the safe call. SRC_ATOP paints the
                // theme's divider colour over the drawable's own pixels.
                drawable?.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        currentTheme.dividerColor(),
                        BlendModeCompat.SRC_ATOP
                    )
                )
            }
        )

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the same presenter that loads cities into it.
        adapter.setPresenter(presenter)
        binding.rvTop.layoutManager = layoutManager
    }

    @Subscribe
    fun addUserSource(event: AddUserSource) {
        // An added source marks its id in the adapter; removeUserSource below does the reverse.
        adapter.addUserSourceId(event.source.id)
    }

    @Subscribe
    fun removeUserSource(event: RemoveUserSource) {
        adapter.removeUserSourceId(event.source.id)
    }

    @Subscribe
    fun changeSourceIdsFromSources(event: ChangeUserSourceIdsFromSources) {
        // isToAdd picks the direction. For example, an event with isToAdd false and id X clears X,
        // just as a RemoveUserSource for X would.
        if (event.isToAdd) {
            adapter.addUserSourceId(event.id)
        } else {
            adapter.removeUserSourceId(event.id)
        }
    }
}
