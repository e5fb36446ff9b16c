/*
 * Loads the user's bookmarks from UserRepository page by page on an IO thread and pushes the
 * accumulated list to the view on the main thread. loadData resets to page 0 and replaces the
 * list, while loadNextPage advances the page, appends to the list, and rolls the page back if the
 * request fails. isLoading is true while a request is pending. Between onCreateFragment and
 * onDestroyFragment the presenter is registered on the Otto bus, so posted bookmark removals also
 * drop entries from the list. Pending subscriptions are disposed in onDestroy.
 */
package name.lifelines.app.fragments.favorites.presenter

import com.dornetia.app.models.UserBookmarkEntry
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.favorites.view.FavoritesFragmentView
import name.lifelines.app.utils.UpdateBookmarkData
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class FavoritesFragmentPresenter @Inject constructor(private val userRepository: UserRepository,
                                                     private val bus: Bus) : MvpPresenter<FavoritesFragmentView>() {

    /**
     * Holds every bookmark request; disposing it in onDestroy stops late callbacks from touching a
     * destroyed presenter's view state.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Entries accumulated across all loaded pages; setData sends this same list to the view each
     * time.
     */
    private val favoritesList = mutableListOf<UserBookmarkEntry>()
    private val pageSize = 20
    /**
     * Index of the last page requested, passed to getBookmarks with pageSize 20; loadData sets it
     * to 0.
     */
    var page = 0
    var isLoading = false
    var dataChanged = false

    fun onCreateFragment() {
        // Needed for updateBookmark to receive UpdateBookmarkData events; onDestroyFragment must
        // undo it.
        bus.register(this)
    }

    fun onDestroyFragment() {
        bus.unregister(this)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    fun loadData() {
        // Resets paging so the next loadNextPage asks for page 1, not a page after the old
        // position.
        page = 0
        isLoading = true
        compositeDisposable.add(
                userRepository
                        .getBookmarks(0, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { result ->
                                    addNewFavoritesData(result)
                                    // The list was replaced rather than appended, so a reload
                                    // after paging shows only the first page's entries.
                                    setData()
                                    viewState.hideLoadingView()
                                    viewState.hideConnectionErrorWindow()
                                    isLoading = false
                                },
                                { throwable ->
                                    viewState.hideLoadingView()
                                    // page is still 0 on failure, so unlike loadNextPage there is
                                    // nothing to roll back.
                                    viewState.showConnectionErrorWindow(ConnectionError.getByException(throwable))
                                    isLoading = false
                                }
                        )
        )
    }

    fun loadNextPage() {
        isLoading = true
        // Advanced before the request so getBookmarks receives the new index; for example, right
        // after loadData this requests page 1.
        ++page
        compositeDisposable.add(
                userRepository
                        .getBookmarks(page, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { result ->
                                    addFavoritesData(result)
                                    setData()
                                    viewState.hideBottomLoadingView()
                                    viewState.hideConnectionErrorWindow()
                                    isLoading = false
                                },
                                { throwable ->
                                    viewState.hideBottomLoadingView()
                                    viewState.showConnectionErrorWindow(ConnectionError.getByException(throwable))
                                    // Undoes the increment so the next loadNextPage retries the
                                    // same page instead of skipping it; for example, a failed page
                                    // 2 leaves page at 1.
                                    --page
                                    isLoading = false
                                }
                        )
        )
    }

    /**
     * The adapter drops a removed bookmark's row and posts this. The entry leaves favoritesList as
     * well, or the next page's setData would show it again.
     */
    @Subscribe
    fun updateBookmark(updateData: UpdateBookmarkData) {
        // Events with bookmark true are ignored; a removal deletes every entry whose documentId
        // equals feedId, duplicates included.
        if (!updateData.bookmark) {
            favoritesList.removeAll { it.documentId == updateData.feedId }
        }
    }

    private fun addNewFavoritesData(favoritesData: List<UserBookmarkEntry>) {
        favoritesList.clear()
        favoritesList.addAll(favoritesData)
    }

    private fun addFavoritesData(favoritesData: List<UserBookmarkEntry>) {
        favoritesList.addAll(favoritesData)
    }

    private fun setData() {
        viewState.showData(favoritesList)
    }
}
