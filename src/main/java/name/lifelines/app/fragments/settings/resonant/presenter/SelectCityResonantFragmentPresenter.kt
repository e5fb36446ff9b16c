/*
 * Loads all available cities and the user's chosen cities in two independent requests, and hands
 * both lists to the view together. Each request sets two flags when it ends: a Loaded flag on
 * success only, and a LoadingOver flag on success or error. showData and hideLoading act only when
 * both flags of their pair are set, and then reset them. So whichever response arrives second
 * triggers the view update. setUserCities saves a list of location ids without reporting the
 * outcome to the view.
 */
package name.lifelines.app.fragments.settings.resonant.presenter

import android.util.Log
import com.dornetia.app.models.DocumentLocation
import com.squareup.otto.Bus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserGlobalFeedRepository
import name.lifelines.app.fragments.settings.SelectCityFragmentView
import name.lifelines.app.fragments.settings.SelectCityPresenter
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class SelectCityResonantFragmentPresenter @Inject constructor(
        private val systemRepository: SystemRepository,
        private val globalRepository: UserGlobalFeedRepository,
        private val bus: Bus
) : MvpPresenter<SelectCityFragmentView>(), SelectCityPresenter {

    override val userCitiesList: MutableList<Int> = ArrayList()
    override val citiesListDocumentLocation: MutableList<DocumentLocation> = ArrayList()
    override val userCitiesListDocumentLocation: MutableList<DocumentLocation> = ArrayList()
    /**
     * The LoadingOver pair records that each request has ended, whether or not it failed. The
     * Loaded pair records success only.
     */
    override var isCitiesLoadingOver = false
    override var isUserCitiesLoadingOver = false
    override var isCitiesLoaded = false
    override var isUserCitiesLoaded = false


    private val compositeDisposableForGet = CompositeDisposable()
    private val compositeDisposableForSet = CompositeDisposable()

    override fun loadCities() {
        viewState.showLoadingView()
        // The list is cleared before the request, so a reload replaces the cities rather than
        // adding to them.
        citiesListDocumentLocation.clear()

        compositeDisposableForGet.add (
                systemRepository.getLocations()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { list -> list.filter { it.name != null } }
                        .subscribe ({
                            isCitiesLoadingOver = true
                            isCitiesLoaded = true
                            citiesListDocumentLocation.addAll(it)
                            // Example: if the user-city request has already succeeded, both Loaded
                            // flags are now set and both lists go to the view. Otherwise this call
                            // does nothing and waits for loadUserCities to finish.
                            showData()
                            hideLoading()
                            viewState.hideConnectionErrorWindow()
                        }, {
                            isCitiesLoadingOver = true
                            // A failed request still counts as ended, so the loading view can hide
                            // once the other request finishes. showData will not fire for this
                            // round.
                            hideLoading()
                            viewState.showConnectionErrorWindow(ConnectionError.getByException(it))

                        })
        )
    }

    override fun loadUserCities() {
        userCitiesList.clear()
        userCitiesListDocumentLocation.clear()

        viewState.showLoadingView()

        compositeDisposableForGet.add(
        globalRepository.getLocations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isUserCitiesLoadingOver = true
                            // userCitiesList holds only the ids, in the same order as
                            // userCitiesListDocumentLocation.
                            it.forEach { location -> userCitiesList.add(location.id)

                            }
                    isUserCitiesLoaded = true
                    userCitiesListDocumentLocation.addAll(it)
                    showData()
                    hideLoading()
                    viewState.hideConnectionErrorWindow()
                }, {
                    isUserCitiesLoadingOver = true
                    hideLoading()
                    viewState.showConnectionErrorWindow(ConnectionError.getByException(it))

                })
        )
    }

    override fun setUserCities(locations: List<Int>) {

        compositeDisposableForSet.add(
                globalRepository.setUserLocation(locations)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // nothing to do on success
                        }, {  Log.d("SelectCityResonantFragmentPresenter", "error setUserCities")})

        )
    }

    override fun showData() {
        if (isCitiesLoaded && isUserCitiesLoaded) {
            viewState.addCities(citiesListDocumentLocation)
            viewState.addUserCities(userCitiesListDocumentLocation)
            // The flags are reset so that both lists are sent only after a later pair of loads has
            // again succeeded.
            isCitiesLoaded = false
            isUserCitiesLoaded = false
        }
    }

    /**
     * If one request fails and the other succeeds, the loading view still hides, but showData
     * sends nothing because one Loaded flag stays false.
     */
    override fun hideLoading() {
        if (isCitiesLoadingOver && isUserCitiesLoadingOver){
            viewState.hideLoadingView()
            isCitiesLoadingOver = false
            isUserCitiesLoadingOver = false
        }

    }



}
