/*
 * Loads location groups of sources on a background thread, wraps each group in a cell model, marks
 * the sources the user already selected, and hands the list to the view on the main thread. Two
 * pairs of flags tie this load to a second load of the user's own cities, which sets its flags
 * from outside: the loading view hides only when both loads have finished, and the loaded flags
 * reset only once both have succeeded. The presenter is registered on the Otto bus only while a
 * view is attached. Call setUserSourceIds before loadCities so the marks reflect the current
 * selection.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import com.dornetia.app.models.SourcesContainer
import com.squareup.otto.Bus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.fragments.settings.SelectLocationFragmentView
import name.lifelines.app.fragments.settings.personal.SelectCityPersonalPresenter
import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class SelectLocationPresenter @Inject constructor(
    private val systemRepository: SystemRepository,
    private val userPersonalFeedRepository: UserPersonalFeedRepository,
    private val bus: Bus
) : MvpPresenter<SelectLocationFragmentView>(), SelectCityPersonalPresenter {

    /**
     * The Loaded flag is set only on success, while LoadingOver is set on success and on failure.
     */
    override var isCitiesLoaded: Boolean = false
    override var isCitiesLoadingOver: Boolean = false

    override var isUserCitiesLoaded: Boolean = false
    override var isUserCitiesLoadingOver: Boolean = false

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read while loadCities marks the cells, so replacing it afterwards does not change cells that
     * were already built.
     */
    override val userSourceIds: MutableSet<UUID> = mutableSetOf()

    /**
     * Cleared at the start of each load so that repeated calls do not append duplicate cells.
     */
    override val locationsList: MutableList<SourcesContainerModel> = mutableListOf()

    override fun attachView(view: SelectLocationFragmentView?) {
        super.attachView(view)
        // Paired with unregister in detachView, so the bus holds this presenter only between
        // attach and detach.
        bus.register(this)
    }

    override fun loadCities() {
        viewState.showLoadingView()
        locationsList.clear()
        // Because observeOn comes before map, the null-name filter runs on the main thread; for
        // example, five containers with one unnamed container give four cells.
        val disposable = systemRepository.sourcesByLocations
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.filter { it.name != null } }
                .subscribe({ cities ->
                    isCitiesLoadingOver = true
                    isCitiesLoaded = true
                    val cellModels = convertToCellModel(cities)
                    // Mark the sources the user has already selected in each location
                    cellModels.forEach { locationCellModel ->
                        locationCellModel.sources.forEach { source ->
                            if (userSourceIds.contains(source.id)) {
                                // Example: if userSourceIds is {a, b} and the location holds
                                // sources a and c, only a is added to userIds.
                                locationCellModel.userIds.add(source.id)
                            }
                        }
                    }
                    locationsList.addAll(cellModels)
                    // The view receives this same mutable list instance, not a copy.
                    viewState.addLocations(locationsList)
                    showData()
                    // The spinner stays visible if the user-cities load has not also reported that
                    // it is over.
                    hideLoading()
                    viewState.hideConnectionErrorWindow()
                }, {
                    // Only the LoadingOver flag is set here, so a failed load never satisfies the
                    // both-loaded check in showData.
                    isCitiesLoadingOver = true
                    hideLoading()
                    viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                })
        compositeDisposable.add(disposable)
    }

    override fun setUserSourceIds(userSourceIds: Set<UUID>) {
        // Replaces the whole set rather than merging with earlier ids.
        this.userSourceIds.clear()
        this.userSourceIds.addAll(userSourceIds)
    }

    fun convertToCellModel(defaultList: List<SourcesContainer>): MutableList<SourcesContainerModel> {
        val resultList = mutableListOf<SourcesContainerModel>()

        defaultList.forEach { sources ->
            resultList.add(SourcesContainerModel(sources))
        }

        return resultList
    }

    override fun showData() {
        // Has no effect until both loads have succeeded; after that, both flags return to false
        // for the next round.
        if (isCitiesLoaded && isUserCitiesLoaded) {
            isCitiesLoaded = false
            isUserCitiesLoaded = false
        }
    }

    override fun hideLoading() {
        // Example: the cities finish first, so one flag is true and the other false and the
        // spinner stays; when the other load sets its flag and calls this, both are true, the view
        // hides the spinner, and the flags reset.
        if (isCitiesLoadingOver && isUserCitiesLoadingOver) {
            viewState.hideLoadingView()
            isCitiesLoadingOver = false
            isUserCitiesLoadingOver = false
        }
    }

    override fun detachView(view: SelectLocationFragmentView?) {
        bus.unregister(this)
        super.detachView(view)
    }
}
