/*
 * Loads and saves the user's geo scales and shows how many locations the user has. Each repository
 * call runs on the io scheduler and reports back on the main thread through the view state.
 * getUserScales fills userScales, and setUserScales later compares against that list to decide
 * whether to post UpdateFeeds on the Otto bus. The presenter is registered on the bus from
 * attachView until detachView, and in that time it passes UpdateCurrentCitiesText events on to the
 * view.
 */
package name.lifelines.app.fragments.settings.main.presenter

import android.util.Log

import com.dornetia.app.models.GeoScale
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.settings.main.view.GeographyFragmentView
import name.lifelines.app.utils.UpdateCurrentCitiesText
import name.lifelines.app.utils.UpdateFeeds
import name.lifelines.app.utils.Utils

@Deprecated(message = "We don't use this anymore.")
@InjectViewState
class GeographyFragmentPresenter @Inject constructor(private val userRepository: UserRepository,
                                                     private val bus: Bus) : MvpPresenter<GeographyFragmentView>() {

    /**
     * Scales as loaded by getUserScales; setUserScales compares the saved ids against these ids to
     * detect a change.
     */
    private val userScales = mutableListOf<GeoScale>()
    private val compositeDisposable = CompositeDisposable()

    override fun attachView(view: GeographyFragmentView?) {
        bus.register(this)
        super.attachView(view)
    }

    fun getUserScales() {
        compositeDisposable.add(userRepository.getUserScales()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    userScales.addAll(it)
                    // Only the ids go to the view, and a null id throws here because of !!.
                    viewState.configureScales(it.map { scale -> scale.id!! })
                    // The loading view is hidden 200 ms after the scales arrive, and the timer
                    // fires on the main thread.
                    Completable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe { viewState.hideLoadingView() }
                }, { viewState.showConnectErrorDialog() }))
    }

    fun setUserScales(scales: List<String>) {
        compositeDisposable.add(userRepository.setUserScales(scales)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                // Order is ignored because both id lists are sorted first: saving ["b","a"] over
                // loaded ["a","b"] posts nothing, while adding or dropping an id posts
                // UpdateFeeds.
                if (scales.sorted() != userScales.map { it.id }.sorted()) {
                    bus.post(UpdateFeeds())
                }
            }, { Log.d("GeographyFragmentPresenter", it.localizedMessage ?: it.toString()) }))
    }

    fun getUserCitiesCount() {
        compositeDisposable.add(userRepository.getUserLocations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    // Exactly one location shows that location's name; any other count, including
                    // 0, shows Utils.getCitiesText of the count, for example getCitiesText(3) for
                    // three locations.
                    when (it.size) {
                        1 -> viewState.setCurrentCitiesText(it[0].name!!)
                        else -> viewState.setCurrentCitiesText(Utils.getCitiesText(it.size))
                    }
                }, {}))
    }

    /**
     * Passes the text from the bus event straight to the view state.
     */
    @Subscribe fun updateCurrentCitiesText(updateCurrentCitiesText: UpdateCurrentCitiesText) {
        viewState.setCurrentCitiesText(updateCurrentCitiesText.text)
    }

    /**
     * Unregisters before super.detachView, pairing with the register call in attachView.
     */
    override fun detachView(view: GeographyFragmentView?) {
        bus.unregister(this)
        super.detachView(view)
    }
}
