/*
 * Implements the search view on the presenter side as a Moxy view state. Each method wraps its
 * arguments in a command, lets the command queue apply that command's strategy, and then forwards
 * the call to every attached view. Commands with AddToEndSingleStrategy stay in the queue, so Moxy
 * replays them to a view that attaches later. SkipStrategy commands are dropped and reach only
 * views present at call time. Each inner command class carries a tag, a strategy and the call's
 * arguments, and its apply repeats the same call.
 */
package name.lifelines.app.fragments.search.view

import com.dornetia.app.models.DocumentTag
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.domain.data.SearchHistoryItem
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.error.ConnectionError

/**
 * Presenters call this object instead of the fragment. views holds the attached fragments, and
 * viewCommands holds the queue that restores the screen when a fragment attaches again.
 */
class `SearchFragmentView$$State`: MvpViewState<SearchFragmentView>(), SearchFragmentView {

    /**
     * ClearFeeds uses SkipStrategy, so a clear issued while no fragment is attached is lost.
     * Stored showFeed or showNewFeed commands stay in the queue and are still replayed.
     */
    override fun clearFeeds() {
        val command = ClearFeedsCommand()
        // beforeApply runs the strategy on the queue before any view sees the call, so the stored
        // state is updated even when no view exists.
        viewCommands.beforeApply(command)
        // With no view attached, the call ends here. An AddToEndSingle command is already queued
        // and will be applied on attach, while a Skip command is discarded. afterApply is not
        // reached in this case.
        if(hasNotView())
            return
        views.forEach {it.clearFeeds()}
        // afterApply lets the strategy change the queue again once the views have run the call.
        viewCommands.afterApply(command)
    }

    override fun showBottomLoadingView() {
        val command = ShowBottomLoadingViewCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach {it.showBottomLoadingView()}
        viewCommands.afterApply(command)
    }

    override fun hideBottomLoadingView() {
        val command = HideBottomLoadingViewCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach {it.hideBottomLoadingView()}
        viewCommands.afterApply(command)
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        val command = ShowConnectionErrorDialogCommand(errorType)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach {it.showConnectionErrorDialog(errorType)}
        viewCommands.afterApply(command)
    }

    override fun showAddToBookmarkErrorDialog() {
        val command = ShowAddToBookmarkErrorDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach {it.showAddToBookmarkErrorDialog()}
        viewCommands.afterApply(command)
    }

    override fun showDeleteBookmarkErrorDialog() {
        val command = ShowDeleteBookmarkErrorDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.showDeleteBookmarkErrorDialog() }
        viewCommands.afterApply(command)
    }

    override fun showFeedRvAndHideHistoryRv() {
        val command = ShowFeedRvAndHideHistoryRvCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.showFeedRvAndHideHistoryRv() }
        viewCommands.afterApply(command)
    }

    override fun showHistoryRvAndHideFeedRv() {
        val command = ShowHistoryRvAndHideFeedRvCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.showHistoryRvAndHideFeedRv() }
        viewCommands.afterApply(command)
    }

    /**
     * query and empty are captured in the command so that its apply passes the same values. Under
     * SkipStrategy they are not stored past this call.
     */
    override fun notifySearchComplete(query: String, empty: Boolean) {
        val command = NotifySearchCompleteCommand(query, empty)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.notifySearchComplete(query, empty) }
        viewCommands.afterApply(command)
    }

    override fun showTopTags(tags: List<DocumentTag>) {
        val command = ShowTopTagsCommand(tags)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.showTopTags(tags) }
        viewCommands.afterApply(command)
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.showConnectionErrorWindow(errorType) }
        viewCommands.afterApply(command)
    }

    override fun hideConnectionErrorWindow() {
        val command = HideConnectionErrorWindowCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.hideConnectionErrorWindow() }
        viewCommands.afterApply(command)
    }

    override fun showSearchNullView() {
        val command = ShowSearchNullViewCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.showSearchNullView() }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last history list survives in the queue. Two calls with lists A and B leave one
     * AddHistoryDataCommand holding B, so a reattached view receives B alone.
     */
    override fun addHistoryData(data: List<SearchHistoryItem>) {
        val command = AddHistoryDataCommand(data)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.addHistoryData(data) }
        viewCommands.afterApply(command)
    }

    /**
     * Three calls with updateIndex 0, 20 and 40 leave only the call with 40 in the queue. A
     * reattached view receives that single call and not the first two.
     */
    override fun showFeed(feedList: List<BaseCellModel>, updateIndex: Int, count: Int) {
        val command = ShowFeedCommand(feedList, updateIndex, count)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.showFeed(feedList, updateIndex, count) }
        viewCommands.afterApply(command)
    }

    /**
     * showNewFeed has its own tag, so its stored call and the last showFeed call can both sit in
     * the queue. They are replayed in the order they were last made.
     */
    override fun showNewFeed(feedList: List<BaseCellModel>) {
        val command = ShowNewFeedCommand(feedList)
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.showNewFeed(feedList) }
        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.hideLoadingView() }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide loading have different tags, so AddToEndSingle keeps one of each. The calls
     * show, hide, show leave hide then show in the queue, so a reattached view ends with the
     * loader visible.
     */
    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)
        if(hasNotView())
            return
        views.forEach { it.showLoadingView() }
        viewCommands.afterApply(command)
    }



    /**
     * AddToEndSingleStrategy matches on the tag string to drop the older command, so each command
     * class needs its own tag. Two classes sharing one tag would replace each other.
     */
    inner class ShowFeedCommand(val feedList: List<BaseCellModel>, val updateIndex: Int, val count: Int)
        : ViewCommand<SearchFragmentView>("showFeed", AddToEndSingleStrategy::class.java){
        /**
         * The queue calls apply when replaying to a view attached later, repeating the call with
         * the saved arguments.
         */
        override fun apply(view: SearchFragmentView) {
            view.showFeed(feedList, updateIndex, count)
        }
    }

    inner class ShowNewFeedCommand(val feedList: List<BaseCellModel>)
        : ViewCommand<SearchFragmentView>("showNewFeed", AddToEndSingleStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showNewFeed(feedList)
        }
    }

    inner class HideLoadingViewCommand
        : ViewCommand<SearchFragmentView>("hideLoadingView", AddToEndSingleStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.hideLoadingView()
        }
    }

    inner class ShowLoadingViewCommand
        : ViewCommand<SearchFragmentView>("showLoadingView", AddToEndSingleStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showLoadingView()
        }
    }

    inner class AddHistoryDataCommand(val data: List<SearchHistoryItem>)
        : ViewCommand<SearchFragmentView>("addHistoryData", AddToEndSingleStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.addHistoryData(data)
        }
    }

    /**
     * SkipStrategy never keeps this command, so fragments attached afterwards get no tags until
     * the presenter calls showTopTags again.
     */
    inner class ShowTopTagsCommand(val tags: List<DocumentTag>)
        : ViewCommand<SearchFragmentView>("showTopTags", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showTopTags(tags)
        }
    }

    /**
     * The empty-result screen is stored with AddToEndSingle and replayed on attach. A later
     * showFeed does not remove it, because the tags differ.
     */
    inner class ShowSearchNullViewCommand
        : ViewCommand<SearchFragmentView>("showSearchNullView", AddToEndSingleStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showSearchNullView()
        }
    }

    /**
     * Both the show and the hide window commands use SkipStrategy, so neither is kept for views
     * attached later.
     */
    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError)
        : ViewCommand<SearchFragmentView>("showConnectionErrorWindow", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    inner class HideConnectionErrorWindowCommand
        : ViewCommand<SearchFragmentView>("hideConnectionErrorWindow", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.hideConnectionErrorWindow()
        }
    }

    inner class ClearFeedsCommand
        : ViewCommand<SearchFragmentView>("clearFeeds", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.clearFeeds()
        }
    }

    /**
     * Unlike the main loading pair, both bottom loading commands are Skip, so a view attaching
     * mid-load receives neither.
     */
    inner class ShowBottomLoadingViewCommand
        : ViewCommand<SearchFragmentView>("showBottomLoadingView", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showBottomLoadingView()
        }
    }

    inner class HideBottomLoadingViewCommand
        : ViewCommand<SearchFragmentView>("hideBottomLoadingView", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.hideBottomLoadingView()
        }
    }

    inner class ShowConnectionErrorDialogCommand(val errorType: ConnectionError)
        : ViewCommand<SearchFragmentView>("showConnectionErrorDialog", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showConnectionErrorDialog(errorType)
        }
    }

    inner class ShowAddToBookmarkErrorDialogCommand
        : ViewCommand<SearchFragmentView>("showAddToBookmarkErrorDialog", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showAddToBookmarkErrorDialog()
        }
    }

    inner class ShowDeleteBookmarkErrorDialogCommand
        : ViewCommand<SearchFragmentView>("showDeleteBookmarkErrorDialog", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showDeleteBookmarkErrorDialog()
        }
    }

    /**
     * Switching between the feed and history lists is Skip, so a reattached view gets no record of
     * which list was last shown, even though the feed data itself is replayed.
     */
    inner class ShowFeedRvAndHideHistoryRvCommand
        : ViewCommand<SearchFragmentView>("showFeedRvAndHideHistoryRv", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showFeedRvAndHideHistoryRv()
        }
    }

    inner class ShowHistoryRvAndHideFeedRvCommand
        : ViewCommand<SearchFragmentView>("showHistoryRvAndHideFeedRv", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.showHistoryRvAndHideFeedRv()
        }
    }

    inner class NotifySearchCompleteCommand(val query: String, val empty: Boolean)
        : ViewCommand<SearchFragmentView>("notifySearchComplete", SkipStrategy::class.java){
        override fun apply(view: SearchFragmentView) {
            view.notifySearchComplete(query, empty)
        }
    }

}
