/*
 * Puts a document source or tag on the user's blacklist through UserRepository. The request runs
 * on an IO thread and its result is handled on the main thread. On success it posts UpdateFeeds
 * and then DismissHideFragment on the Otto bus. On failure it asks the view state for an error
 * dialog that differs between sources and tags. Both subscriptions go into one
 * CompositeDisposable.
 */
package name.lifelines.app.fragments.main.presenter

import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.DocumentTag
import com.squareup.otto.Bus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.main.view.HideFragmentView
import name.lifelines.app.utils.DismissHideFragment
import name.lifelines.app.utils.UpdateFeeds

@InjectViewState
class HideFragmentPresenter @Inject constructor(
        private val userRepository: UserRepository,
        private val bus: Bus
    ): MvpPresenter<HideFragmentView>() {

    private val compositeDisposable = CompositeDisposable()

    fun addSourceToBlackList(source: DocumentSource) {
        compositeDisposable.add(userRepository.addSourceToBlackList(source.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The feed refresh request is posted before the dismiss event.
                    bus.post(UpdateFeeds())
                    bus.post(DismissHideFragment())
                }, { e ->
                    viewState.showAddSourceToBlackListErrorDialog()
                }))
    }

    fun addTagToBlackList(tag: DocumentTag) {
        // Same flow as addSourceToBlackList, keyed by the tag id and with its own error dialog.
        compositeDisposable.add(userRepository.addTagToBlackList(tag.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bus.post(UpdateFeeds())
                    bus.post(DismissHideFragment())
                }, { e ->
                    viewState.showAddTagToBlackListErrorDialog()
                }))
    }

}
