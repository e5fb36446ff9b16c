/*
 * Sits between the presenter and FavoritesFragmentView. Each method wraps its call in a
 * ViewCommand, passes it to the command queue under that method's strategy, then forwards it to
 * every attached view. AddToEndSingleStrategy keeps only the newest command of each type, so a
 * view that attaches later gets the last showData, loadData and showLoadingView replayed.
 * SkipStrategy commands are never stored. The queue must get each command before the no-view
 * check, or calls made while detached would be lost.
 */
package name.lifelines.app.fragments.favorites.view

import com.dornetia.app.models.UserBookmarkEntry
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.utils.error.ConnectionError

class `FavoritesFragmentView$$State` : MvpViewState<FavoritesFragmentView>(), FavoritesFragmentView {
    /**
     * For example, two showData calls while no view is attached leave one ShowDataCommand holding
     * the second list, and only that list is applied when a view attaches.
     */
    override fun showData(userBookmarkEntry: List<UserBookmarkEntry>) {
        ShowDataCommand(
            userBookmarkEntry
        ).apply {
            // Lets the strategy update the queue first: AddToEndSingle drops the older command of
            // this type and appends this one, while Skip stores nothing.
            viewCommands.beforeApply(this)

            // apply is inline, so this return leaves showData itself and also skips afterApply.
            if (hasNotView()) {
                return
            }
            views.forEach {
                it.showData(userBookmarkEntry)
            }

            // The strategy's hook after delivery, reached only when at least one view got the
            // call.
            viewCommands.afterApply(this)
        }
    }

    override fun loadData() {
        LoadDataCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach {
                it.loadData()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Under Skip, the error window appears only if a view is attached right now, and it is not
     * shown again when the view is recreated.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        ShowConnectionErrorWindowCommand(
            errorType
        ).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach {
                it.showConnectionErrorWindow(errorType)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideConnectionErrorWindow() {
        HideConnectionErrorWindowCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach {
                it.hideConnectionErrorWindow()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Queued like showData, so the loading view is shown again to any view that attaches later.
     */
    override fun showLoadingView() {
        ShowLoadingViewCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach {
                it.showLoadingView()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * A Skip command, so it is not queued and reaches only the views attached when it is called.
     */
    override fun hideLoadingView() {
        HideLoadingViewCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach {
                it.hideLoadingView()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The bottom loading indicator is never stored, so a view that attaches later does not get
     * this call.
     */
    override fun showBottomLoadingView() {
        ShowBottomLoadingViewCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach {
                it.showBottomLoadingView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideBottomLoadingView() {
        HideBottomLoadingViewCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach {
                it.hideBottomLoadingView()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the list reference so the queue can replay the same entries later. The string is the
     * command's tag, and each command below uses its method name.
     */
    inner class ShowDataCommand(val userBookmarkEntry: List<UserBookmarkEntry>) : ViewCommand<FavoritesFragmentView>(
        "showData",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesFragmentView) {
            view.showData(userBookmarkEntry)
        }
    }

    /**
     * Takes no arguments. AddToEndSingle still keeps one of these so loadData is replayed on
     * attach.
     */
    inner class LoadDataCommand : ViewCommand<FavoritesFragmentView>(
        "loadData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesFragmentView) {
            view.loadData()
        }
    }

    /**
     * Captures the error type so apply can pass it on to the view.
     */
    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError) : ViewCommand<FavoritesFragmentView>(
        "showConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: FavoritesFragmentView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    inner class HideConnectionErrorWindowCommand : ViewCommand<FavoritesFragmentView>(
        "hideConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: FavoritesFragmentView) {
            view.hideConnectionErrorWindow()
        }
    }

    inner class ShowLoadingViewCommand : ViewCommand<FavoritesFragmentView>(
        "showLoadingView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesFragmentView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand : ViewCommand<FavoritesFragmentView>(
        "hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: FavoritesFragmentView) {
            view.hideLoadingView()
        }
    }

    inner class ShowBottomLoadingViewCommand : ViewCommand<FavoritesFragmentView>(
        "showBottomLoadingView", SkipStrategy::class.java) {
        override fun apply(view: FavoritesFragmentView) {
            view.showBottomLoadingView()
        }
    }

    inner class HideBottomLoadingViewCommand : ViewCommand<FavoritesFragmentView>(
        "hideBottomLoadingView", SkipStrategy::class.java) {
        override fun apply(view: FavoritesFragmentView) {
            view.hideBottomLoadingView()
        }
    }
}
