/*
 * Loads the user's personal sources from the repository on the io scheduler, stores their ids and,
 * on the main thread, passes those ids to the view to configure its pager. A failed load is only
 * logged at debug level, so the view and userSourceIds keep whatever they held before.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import android.util.Log

import com.squareup.otto.Bus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.fragments.settings.personal.view.PersonalSettingsBottomFragmentView

@InjectViewState
class PersonalSettingsBottomFragmentPresenter @Inject constructor(
    private val personalRepository: UserPersonalFeedRepository,
    private val bus: Bus,
) : MvpPresenter<PersonalSettingsBottomFragmentView>() {

    private val compositeDisposable = CompositeDisposable()

    var userSourceIds = mutableListOf<UUID>()

    fun loadPersonalSources() {
        personalRepository.getSources()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { observable ->
                compositeDisposable.add(observable.subscribe({ list ->
                    val ids = (list.map { it.id })
                    // Clearing first makes each successful load replace the stored ids instead of
                    // appending to them.
                    userSourceIds.clear()
                    userSourceIds.addAll(ids)
                    viewState.configureViewPager(ids)
                }, {
                    // Falls back to an empty message when the error has no localized message.
                    Log.d("Main", it.localizedMessage ?: "")
                }))
            }
    }
}
