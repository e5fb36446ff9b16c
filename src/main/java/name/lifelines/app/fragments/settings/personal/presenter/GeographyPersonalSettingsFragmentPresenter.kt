/*
 * Loads the user's geographic scales and locations from a personal-feed repository, shows them in
 * a Moxy view, and saves the chosen scale ids when an event bus asks. Loading is chained:
 * getUserScales fills both scale lists and then calls getUserLocations, which sets the city text
 * and hides the progress bar. Bus events reach this presenter only between onAttach and onDetach.
 * A save event sends the id list to the repository and posts UpdatePersonalFeeds with GEO or
 * ERROR. Repository calls run on the io scheduler and their results are handled on the main
 * thread.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import com.dornetia.app.models.GeoScale
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.fragments.settings.GeographyPresenter
import name.lifelines.app.fragments.settings.GeographySettingsFragmentView
import name.lifelines.app.utils.DismissPersonalSettingsOnSwipe
import name.lifelines.app.utils.SavePersonalSettings
import name.lifelines.app.utils.UpdateCurrentCitiesText
import name.lifelines.app.utils.UpdatePersonalFeeds
import name.lifelines.app.utils.Utils

@InjectViewState
class GeographyPersonalSettingsFragmentPresenter @Inject constructor(private val personalRepository: UserPersonalFeedRepository, private val bus: Bus) : MvpPresenter<GeographySettingsFragmentView>(), GeographyPresenter {

    /**
     * Reads and saves are held in separate containers, so onDetach cancels only reads and a swipe
     * dismiss cancels only saves.
     */
    private val compositeDisposableForGet = CompositeDisposable()
    private val compositeDisposableForSet = CompositeDisposable()

    override val userGeoScales: MutableList<GeoScale> = ArrayList()
    /**
     * Holds the id of each scale in userGeoScales, in the same order; setUserScales sends this
     * list.
     */
    override val userGeoScalesStrings: MutableList<String> = ArrayList()
    override var isUserScalesLoaded = false
    override var isUserScalesLoading = false

    override fun getUserScales() {
        isUserScalesLoading = true
        compositeDisposableForGet.add(
                personalRepository.getScales()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( {
                            isUserScalesLoaded = true
                            isUserScalesLoading = false
                            userGeoScales.addAll(it)
                            userGeoScales.forEach {
                                userGeoScalesStrings.add(it.id)
                            }
                            isUserScalesLoading = false
                            // Locations are requested only after scales arrive; on success the
                            // progress bar is hidden once the locations load.
                            getUserLocations()
                            // This runs as soon as the location request is subscribed, not after
                            // locations arrive, so the switches depend on scales alone.
                            viewState.setSwitches()
                        }) {
                            // On failure isUserScalesLoaded stays false and locations are never
                            // requested, so the progress bar must be hidden here.
                            isUserScalesLoading = false
                            viewState.hideProgressBar()
                        })
    }

    override fun onAttach() {
        bus.register(this)
    }

    override fun getUserLocations() {
        compositeDisposableForGet.add(
                personalRepository.getLocations()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( {
                            // A single location shows its name; any other count, including zero,
                            // goes to Utils.getCitiesText, e.g. three locations give
                            // getCitiesText(3).
                            if (it.size == 1) {
                                viewState.setCurrentCitiesText(it[0].name)
                            } else {
                                viewState.setCurrentCitiesText(Utils.getCitiesText(it.size))
                            }

                            viewState.hideProgressBar()
                        }) {
                            // The bar is hidden on error as well, so a failed request does not
                            // leave it spinning.
                            viewState.hideProgressBar()
                        })
    }

    @Subscribe
    override fun updateCurrentCitiesText(updateCurrentCitiesText: UpdateCurrentCitiesText) {
        // Lets another screen replace the city text through the bus without reloading locations.
        viewState.setCurrentCitiesText(updateCurrentCitiesText.text)
    }

    @Subscribe
    fun onSaveSettings(saveSettings: SavePersonalSettings) {
         setUserScales()
    }

    @Subscribe
    fun onDismissOnSwipe(dismiss: DismissPersonalSettingsOnSwipe) {
        compositeDisposableForSet.dispose()
    }

    override fun onDetach() {
        compositeDisposableForGet.dispose()
        // Unregistering stops save and text events from reaching this presenter once it is
        // detached.
        bus.unregister(this)
    }

    override fun setUserScales() {
        compositeDisposableForSet.add(personalRepository.setUserScales(userGeoScalesStrings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.GEO))
                }) {
                    bus.post(UpdatePersonalFeeds(UpdatePersonalFeeds.ERROR))
                })
    }
}
