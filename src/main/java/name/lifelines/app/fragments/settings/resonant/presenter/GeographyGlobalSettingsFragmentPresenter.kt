/*
 * Loads the user's geographic scales and chosen locations for the view, and saves the scales back
 * when a save event arrives on the Otto bus. Scales are fetched on an IO thread and delivered on
 * the main thread into two parallel lists, one of scale objects and one of their ids;
 * setUserScales sends the id list. onAttach must run before bus events can reach
 * updateCurrentCitiesText or onSaveSettings. onDetach disposes pending reads and unregisters from
 * the bus.
 */
package name.lifelines.app.fragments.settings.resonant.presenter

import com.dornetia.app.models.GeoScale
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.domain.repository.UserGlobalFeedRepository
import name.lifelines.app.fragments.settings.GeographyPresenter
import name.lifelines.app.fragments.settings.GeographySettingsFragmentView
import name.lifelines.app.utils.SaveResonantSettings
import name.lifelines.app.utils.UpdateCurrentCitiesText
import name.lifelines.app.utils.UpdateGlobalFeeds
import name.lifelines.app.utils.Utils

@InjectViewState
class GeographyGlobalSettingsFragmentPresenter @Inject constructor(
        private val globalRepository: UserGlobalFeedRepository,
        private val bus: Bus
) : MvpPresenter<GeographySettingsFragmentView>(), GeographyPresenter {

    override val userGeoScales: MutableList<GeoScale> = ArrayList()
    override val userGeoScalesStrings: MutableList<String> = ArrayList()
    /**
     * isUserScalesLoading is true while a getScales request is in flight. isUserScalesLoaded
     * becomes true only after a successful response.
     */
    override var isUserScalesLoaded = false
    override var isUserScalesLoading = false

    private val compositeDisposableForGet = CompositeDisposable()
    /**
     * This is kept apart from the read disposable, so disposing reads in onDetach does not cancel
     * a save already under way.
     */
    private val compositeDisposableForSet = CompositeDisposable()

    override fun getUserScales() {
        isUserScalesLoading = true
        compositeDisposableForGet.add(
                globalRepository.getScales()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            isUserScalesLoaded = true
                            isUserScalesLoading = false
                            // Nothing clears either list first, so each successful call appends
                            // the returned scales again to what the lists already hold.
                            userGeoScales.addAll(it)
                            userGeoScales.forEach {
                                userGeoScalesStrings.add(it.id)
                            }
                            // The view is asked to set its switches only after both lists are
                            // filled.
                            viewState.setSwitches()

                        }, {
                            // On error only the loading flag is reset; isUserScalesLoaded stays
                            // false and both lists keep their earlier contents.
                            isUserScalesLoading = false
                        })
        )
    }

    override fun onAttach() {
        bus.register(this)
    }

    override fun getUserLocations() {
        compositeDisposableForGet.add(globalRepository.getLocations().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // With exactly one location, its own name is shown. With zero or several
                    // locations, for example 3, the view gets the text Utils.getCitiesText returns
                    // for that count.
                    if (it.size == 1) {
                        val name = it[0].name
                        viewState.setCurrentCitiesText(name)
                    } else viewState.setCurrentCitiesText(Utils.getCitiesText(it.size))
                    // The progress bar is hidden on success and on error.
                    viewState.hideProgressBar()


                }, {
                    viewState.hideProgressBar()
                })
        )
    }

    /**
     * Otto calls this for each UpdateCurrentCitiesText post while the presenter is registered,
     * which holds between onAttach and onDetach.
     */
    @Subscribe
    override fun updateCurrentCitiesText(updateCurrentCitiesText: UpdateCurrentCitiesText) {
        viewState.setCurrentCitiesText(updateCurrentCitiesText.text)
    }

    override fun onDetach() {
        // A disposed CompositeDisposable immediately disposes anything added later, so
        // getUserScales or getUserLocations called after this never deliver results.
        compositeDisposableForGet.dispose()
        bus.unregister(this)
    }

    /**
     * On completion it posts UpdateGlobalFeeds(GEO) so listeners on the bus can react to the new
     * scales.
     */
    override  fun setUserScales() {
        // The empty Consumer swallows errors, so a failed save posts nothing and the view is not
        // told.
        compositeDisposableForSet.add(
                globalRepository.setUserScales(userGeoScalesStrings)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action { bus.post(UpdateGlobalFeeds(UpdateGlobalFeeds.GEO)) }, Consumer {}))
    }

    /**
     * Each SaveResonantSettings event saves the current id list, whether or not the scales have
     * finished loading.
     */
    @Subscribe
    fun onSaveSettings(saveSettings: SaveResonantSettings) {
        setUserScales()
    }
}
