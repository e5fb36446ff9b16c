/*
 * Fetches the signed-in user's comments page by page from UserRepository on an IO thread and
 * builds a flat list of date headers and comment cells for the view. loadData resets all state and
 * fetches page 0. loadNextPage advances the page counter and sends results through the same
 * createModels, so rawComments and commentModels keep growing across pages. Otto bus events
 * refresh author names, avatars or the theme. Bus registration and the first fetch start on the
 * first view attach, and onDestroy cancels both.
 */
package name.lifelines.app.fragments.settings.profile.overview.presenter

import android.util.Log
import com.dornetia.app.models.Comment
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.settings.profile.overview.cellmodels.UserCommentCellModel
import name.lifelines.app.fragments.settings.profile.overview.view.CommentsOverviewFragmentView
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.UpdateTheme
import name.lifelines.app.utils.UpdateUser
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class CommentsOverviewPresenter @Inject constructor(
    val userRepository: UserRepository,
    var bus: Bus,
    var sessionManager: SessionManager
) : MvpPresenter<CommentsOverviewFragmentView>() {

    /**
     * Zero-based page index sent to getUserComments. It is rolled back when a next-page load
     * fails.
     */
    private var page = 0
    var isAlertShown = false

    companion object {
        const val TAG = "CommentsOverviewPresenter"
    }

    private var rawComments = arrayListOf<Comment>()
    private var commentModels = arrayListOf<BaseCellModel>()
    private var pageSize = 20
    private val compositeDisposable = CompositeDisposable()
    var hasMoreItems = true
    var isRefreshing = false

    private fun createModels(comments: List<Comment>) {
        val user = sessionManager.user
        // A full page means more may follow, while a short one such as 7 of 20 ends paging. An
        // exactly full final page still reports true, so the next request returns nothing and sets
        // it false.
        hasMoreItems = comments.size == pageSize
        comments.forEachIndexed { i, comment ->
            rawComments.add(comment)
            // The very first comment of page 0 has no earlier comment cell to compare dates with,
            // so it always gets a header.
            if (i == 0 && page == 0) commentModels.add(
                HeaderCellModel(comment.timestamp.toLocalDate())
            )
            // The comparison is with the latest comment cell, which may come from an earlier page,
            // so a day split across two pages gets one header. A date that reappears after a
            // different date gets a new header.
            val lastComment = commentModels.findLast { it is UserCommentCellModel } as UserCommentCellModel?
            if (lastComment != null && lastComment.localDate != comment.timestamp.toLocalDate())
                commentModels.add(HeaderCellModel(comment.timestamp.toLocalDate()))
            commentModels.add(
                UserCommentCellModel(
                    comment,
                    user?.username,
                    user?.photo
                )
            )
        }
        // Page 0 replaces the list. Later pages pass the whole accumulated list together with the
        // page number.
        if (page == 0) viewState.showComments(commentModels)
        else viewState.showComments(commentModels, page)
        viewState.hideLoading()
    }

    fun loadData() {
        rawComments.clear()
        commentModels.clear()
        page = 0
        isRefreshing = true
        hasMoreItems = true
        val disposable = userRepository
            .getUserComments(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.d(TAG, "Comments: ${it.size}")
                    // An empty first page shows the placeholder view instead of an empty list.
                    if (it.isEmpty()) {
                        viewState.showNoCommentsView()
                        viewState.hideLoading()
                    } else {
                        createModels(it)
                        viewState.hideLoading()
                    }
                    viewState.hideRefreshing()
                    isRefreshing = false
                },
                {
                    isRefreshing = false
                    viewState.hideRefreshing()
                    viewState.showConnectionErrorWindow(ConnectionError.getByException(it))
                    Log.d(TAG, it.message.toString())
                }
            )
        // The subscription is kept so onDestroy can cancel a request that is still running.
        compositeDisposable.add(disposable)
    }

    fun getLastIndex(): Int {
        // Returns -1 while the list is empty.
        return commentModels.size - 1
    }

    fun loadNextPage() {
        // The page is incremented before the request so the repository gets the new page. The
        // error handler decrements it so a retry asks for the same page.
        page++
        isRefreshing = true
        val disposable = userRepository
            .getUserComments(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    createModels(it)
                    isRefreshing = false
                },
                {
                    page--
                    isRefreshing = false
                    viewState.showConnectionErrorDialog(ConnectionError.getByException(it))
                }
            )
        compositeDisposable.add(disposable)
    }

    @Subscribe
    fun updateUser(event: UpdateUser) {
        // Edits the existing models in place, then republishes the list so visible rows rebind.
        commentModels.forEach {
            if (it is UserCommentCellModel) {
                it.username = event.user.username
                it.userAvatarUrl = event.user.photo
            }
        }
        if (page == 0) viewState.showComments(commentModels)
        else viewState.showComments(commentModels, page)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        bus.unregister(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registering before loadData lets profile updates that arrive during the first fetch
        // still be applied.
        bus.register(this)
        loadData()
    }

    @Subscribe
    fun updateTheme(updateTheme: UpdateTheme) {
        viewState.updateTheme()
    }
}
