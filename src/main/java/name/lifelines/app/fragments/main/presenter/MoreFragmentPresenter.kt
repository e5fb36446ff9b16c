/*
 * Handles the actions offered for one feed item: saving it for later reading, toggling its
 * bookmark, and adding or removing its source from the user's personal sources. Each action starts
 * a repository request on the io scheduler and handles the result on the main thread. On success
 * it updates local state (the item's isBookmark flag or personalSourcesManager), posts an Otto bus
 * event so other screens can refresh, and then updates or closes the view. The presenter is
 * registered on the bus from the first view attach until onDestroy, so a DismissHideFragment event
 * closes the view while the presenter lives.
 */
package name.lifelines.app.fragments.main.presenter

import android.util.Log

import com.dornetia.app.models.FeedItem
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.FeedRepository
import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.main.view.MoreFragmentView
import name.lifelines.app.utils.DismissHideFragment
import name.lifelines.app.utils.PersonalSourcesManager
import name.lifelines.app.utils.RemovePersonalFeedsBySourceId
import name.lifelines.app.utils.UpdateBookmarkData
import name.lifelines.app.utils.UpdatePersonalFeeds

/**
 * Moxy injects viewState through MoreFragmentPresenter$$ViewStateProvider, so view commands go to
 * MoreFragmentView$$State.
 */
@InjectViewState
class MoreFragmentPresenter @Inject constructor(
    private val picasso: Picasso,
    private val userRepository: UserRepository,
    private val feedRepository: FeedRepository,
    private val personalFeedRepository: UserPersonalFeedRepository,
    private val bus: Bus,
    private val personalSourcesManager: PersonalSourcesManager,
    private val realm: Realm
): MvpPresenter<MoreFragmentView>() {

    companion object {
        const val TAG = "MoreFragmentPresenter"
    }

    /**
     * Holds the outer subscriptions started below; the nested phenomena request in loadData is not
     * added to it.
     */
    private val compositeDisposable = CompositeDisposable()

    fun saveFeed(feedItem: FeedItem) {
        loadData(feedItem)
    }

    /**
     * Received only while the presenter is registered on the bus, from onFirstViewAttach until
     * onDestroy.
     */
    @Subscribe
    fun dismiss(dismiss: DismissHideFragment) {
        viewState.closeDialog()
    }

    fun addSourceToPersonal(sourceId:String){
        // A malformed id makes UUID.fromString throw here, before any request is sent.
        val uuid = UUID.fromString(sourceId)
        // The repository receives the raw string in a one-element list, while the local manager
        // below gets the parsed UUID.
        compositeDisposable.add(
            personalFeedRepository.setUserSource(listOf(sourceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs only on success; on failure the error handler does nothing, so local
                    // state is unchanged and the view stays open.
                    Log.i(TAG, "Source added")
                    personalSourcesManager.addPersonalSource(uuid)
                    // forceUpdate = true asks listeners to refresh personal feeds after the source
                    // is added.
                    bus.post(UpdatePersonalFeeds(forceUpdate = true))
                    viewState.closeDialog()
                }, {

                })
        )
    }

    fun removeSourceFromPersonal(sourceId:String){
        val uuid = UUID.fromString(sourceId)
        compositeDisposable.add(
            personalFeedRepository.removeSourceFromPersonal(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.i(TAG, "Source removed")
                    personalSourcesManager.removePersonalSource(uuid)
                    // Unlike an addition, a removal posts the source UUID so that listeners can
                    // drop feeds belonging to that source.
                    bus.post(RemovePersonalFeedsBySourceId(uuid))
                    viewState.closeDialog()
                }, {

                })
        )
    }

    fun addToBookmarks(feedItem: FeedItem) {
        // The current flag picks the request: for example, with isBookmark false the item is
        // added, and on success the flag becomes true and UpdateBookmarkData(id, true) is posted.
        if(!feedItem.isBookmark) {
            compositeDisposable.add(
                userRepository.addToBookmarks(feedItem.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The flag is flipped only after the server succeeds, so on failure it
                        // keeps its old value and an error dialog is shown instead.
                        feedItem.isBookmark = true
                        Log.d(TAG, "success adding to bookmarks")
                        bus.post(UpdateBookmarkData(feedItem.id, feedItem.isBookmark))
                        viewState.updateBookmark(feedItem.isBookmark)
                    },{ e->
                        viewState.showAddToBookmarkErrorDialog()

                    }))
        } else {
            compositeDisposable.add(
                userRepository.deleteFromBookmarks(feedItem.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        feedItem.isBookmark = false
                        Log.d(TAG, "success delete from bookmarks")
                        bus.post(UpdateBookmarkData(feedItem.id, feedItem.isBookmark))
                        viewState.updateBookmark(feedItem.isBookmark)
                    }, { e->
                        viewState.showDeleteBookmarkErrorDialog()

                    }))

        }

    }

    /**
     * Chains two requests for the same id: first the feed details, then its phenomena. Both
     * results go to userRepository.saveFeed. A failure at either step is only logged and the view
     * stays open.
     */
    private fun loadData(feedItem: FeedItem) {
        val feedId = feedItem.id
        val task = feedRepository.getFeedDetails(feedId)
        compositeDisposable.add(task
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // The phenomena request is not tracked by compositeDisposable
                feedRepository.getPhenomena(feedId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ phenomenaResponse ->
                            userRepository.saveFeed(result.content, phenomenaResponse) {
                                // The view closes only when saveFeed calls back, after both
                                // responses have been handed over.
                                viewState.closeDialog()
                            }
                    }, { e ->
                        Log.d(TAG, e.localizedMessage.toString())
                    })

            }, { e ->
                Log.d(TAG, e.localizedMessage.toString())
            })
        )
    }

    /**
     * The presenter registers once for its whole lifetime rather than on each view attach. This
     * pairing matches the unregister in onDestroy.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bus.register(this)
    }

    fun onDetach() {
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

}
