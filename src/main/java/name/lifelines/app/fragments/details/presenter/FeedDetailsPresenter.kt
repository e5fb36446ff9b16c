/*
 * Drives a document details screen through Moxy's viewState: it gets a document's content,
 * knowledge items, alternate versions, top comments, opinion previews and related foreign
 * documents from repositories, and pushes each result to the view. Each Rx request is subscribed
 * on the IO scheduler and observed on the main thread, and results are kept in public fields that
 * restoreState and the tap handlers reuse. One of the loadData or initFrom* entry points must run
 * first, because they set feedId, which the reaction, report, bookmark, watched and save calls all
 * read. All subscriptions go into one CompositeDisposable, which onDestroy disposes when it
 * unregisters from the Otto bus.
 */
package name.lifelines.app.fragments.details.presenter

import android.util.Log

import com.dornetia.app.models.DocumentAlternateVersions
import com.dornetia.app.models.DocumentKnowledge
import com.dornetia.app.models.DocumentMedia
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.PhenomenaResponse
import com.dornetia.app.models.Response
import com.dornetia.app.models.TimelineItem
import com.dornetia.app.models.UserBookmarkEntry
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.data.Document
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.domain.data.ForeignDocument
import name.lifelines.app.domain.data.ImageDTO
import name.lifelines.app.domain.data.PostPreview
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.domain.repository.CommentRepository
import name.lifelines.app.domain.repository.FeedRepository
import name.lifelines.app.domain.repository.OpinionsRepository
import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.extensions.toCommentModel
import name.lifelines.app.fragments.comments.cellmodel.CommentModel
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.UpdateBookmarkData
import name.lifelines.app.utils.UpdateComments
import name.lifelines.app.utils.UpdateReactions
import name.lifelines.app.utils.error.ConnectionError

/**
 * Moxy routes every viewState call in this presenter through a view state object, so commands
 * reach whichever view is currently attached instead of a stored view reference.
 */
@InjectViewState
class FeedDetailsPresenter @Inject constructor(
        private val feedRepository: FeedRepository,
        private val userRepository: UserRepository,
        private val commentRepository: CommentRepository,
        private val opinionsRepository: OpinionsRepository,
        private val systemRepository: SystemRepository,
        private val sessionManager: SessionManager,
        private val realm: Realm,
        val bus: Bus
) : MvpPresenter<FeedDetailsView>() {

    /**
     * Holds each Rx subscription this presenter starts, including ones created inside another
     * request's success callback, so that a single dispose in onDestroy cancels them.
     */
    private val compositeDisposable = CompositeDisposable()
    private val authToken = sessionManager.authToken
    /**
     * Precondition for most public methods: loadData(UUID), loadData(DocumentContent) and every
     * initFrom* method assign it before sending any request. Reaction, report, bookmark, watched
     * and save requests read it, and updateComments compares bus events with it. Because it is
     * lateinit, reading it before any of those methods has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedId: UUID
    /**
     * Set by getSavedImage even when nothing is found, and read by onDestroyView to delete that
     * cached image row from Realm. It stays null if no saved image was requested.
     */
    private var imageUrl: String? = null

    /**
     * This class reads it, for the bookmark fallback in isFavorites and setFavorites and in
     * restoreState, and writes only its bookmark flag. Any value therefore comes from whoever sets
     * this public property.
     */
    var feedDetailsDTO: FeedDetailsDTO? = null
    /**
     * Turns true once document content is shown. It is passed to actionBottomButtonEnabled, so
     * bottom actions stay disabled until then, and onDestroyView sets it back to false.
     */
    var isLoaded: Boolean = false
    var title: String? = null
    var url: String? = null
    var isWebviewLoaded: Boolean = false
    /**
     * The current user's reaction as a numeric id that increase/decreaseReactionCountById map to a
     * Reaction subtype (0 to 6), or null when there is none. updateReaction compares against it to
     * choose between set, remove and replace.
     */
    var userReactionId: Int? = null
    /**
     * Per-type reaction counts converted from the server's counts. The Reaction objects inside are
     * changed in place by increase/decreaseReactionCountById, and the list is converted back with
     * localToServerReaction before it is posted on the bus.
     */
    var reactions: MutableList<Reaction>? = null
    var commentCount: Int? = null
    var viewCount: Int? = null
    var documentContent: DocumentContent? = null
    var commentModels: MutableList<CommentModel>? = null
    /**
     * Besides the opinions section, opinionTapped falls back to the author of the first entry
     * here.
     */
    var opinions: List<PostPreview>? = null
    /**
     * Only initFromDocumentContent assigns this. The loadData(UUID) path shows foreign documents
     * without storing them.
     */
    var foreignDocuments: List<ForeignDocument>? = null
    var documentKnowledge: DocumentKnowledge? = null
    var documentAlternateVersions: DocumentAlternateVersions? = null
    var documentTimelines: List<TimelineItem>? = null
    /**
     * The full media list, hidden items included. Previews and the popup receive only the items
     * with isHidden == false, while mediaPreviewItemTapped opens the gallery on this full list.
     */
    var documentMediaList: List<DocumentMedia>? = null


    /**
     * Moxy runs this once, for the first view only, not again when a view re-attaches. The bus
     * registration made here is undone in onDestroy, so updateComments receives events for the
     * presenter's whole life.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.onPresenterAttached()
        bus.register(this)
    }

    /**
     * A null id does nothing. Otherwise six independent requests start together, and their results
     * arrive in any order, each updating only its own section. Only a failed content request is
     * shown to the user, through the connection error window. Failed opinions hide that section,
     * failed foreign documents become an empty list, failed knowledge falls back to an empty
     * object, and failed alternates or comments are only logged.
     */
    fun loadData(feedId: UUID?) {
        feedId?.let {
            //Save feedId
            this.feedId = feedId
            // Create repository calls
            val feedContentObservable: Observable<DocumentContent> = feedRepository.getFeedContent(feedId)
            val feedKnowledgeObservable = feedRepository.getFeedKnowledge(feedId)
            val alternateVersionsObservable: Observable<DocumentAlternateVersions> = feedRepository.getFeedAlternatives(feedId)
            val feedCommentsObservable: Observable<Response> = commentRepository.getTopComments(feedId)
            val relatedForeignFeedsObservable: Observable<List<ForeignDocument>> = feedRepository.getRelatedForeignDocuments(feedId)
            val opinionsPreviewObservable: Observable<List<PostPreview>> = opinionsRepository.getOpinionsPreview(feedId)

            // Feed Knowledge
            val knowledgeSubscription = feedKnowledgeObservable
                .onErrorResumeNext(Function { _: Throwable -> Observable.just(DocumentKnowledge()) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { knowledge: DocumentKnowledge? ->
                        knowledge?.knowledgeDocuments?.let {
                            // A failed knowledge request has been replaced by a default
                            // DocumentKnowledge(), which passes through this same check. Only a
                            // non-empty list is stored and shown, so otherwise documentKnowledge
                            // keeps its earlier value and the view gets no knowledge call.
                            if (it.isNotEmpty()) {
                                //keeps knowledge in the presenter
                                documentKnowledge = knowledge
                                viewState.setKnowledgeItems(it)
                            }
                        }
                    },
                    { }
                )
            compositeDisposable.add(knowledgeSubscription)

            // Feed Main Data
            val feedContentSubscription = feedContentObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { contentResponse ->
                                this.documentContent = contentResponse
                                // Copies out the fields that sharing (title, url), the reaction
                                // logic and the counters use later, before the view is updated.
                                title = contentResponse.title
                                url = contentResponse.sourceUrl
                                userReactionId = contentResponse.userReaction
                                commentCount = contentResponse.commentCount
                                viewCount = contentResponse.viewCount
                                // Server counts become local Reaction objects. toMutableList gives
                                // the presenter its own list, whose elements the reaction methods
                                // then change.
                                reactions = Reaction.serverToLocalReaction(contentResponse.reactionCount).toMutableList()
                                viewState.setFeed(contentResponse)
                                documentMediaList = contentResponse.media
                                // Only media whose isHidden equals false are previewed. If the
                                // response has no media list, the view receives null.
                                viewState.setMediaPreviews(contentResponse.media?.filter { previewMedia -> previewMedia.isHidden == false })
                                // The only place on this path where loading is marked complete, so
                                // bottom actions are enabled only after content has actually
                                // arrived.
                                isLoaded = true
                                viewState.actionBottomButtonEnabled(isLoaded)
                                viewState.updateBottomNavigationReactionIcon()
                                viewState.hideLoadingView()
                                viewState.hideConnectionErrorWindow()
                            },
                            { error ->
                                Log.d("FeedDetails", error.localizedMessage ?: error.toString())
                                // ConnectionError.getByException turns the throwable into the
                                // error kind that the window shows. The success branch above hides
                                // the window again if content later loads.
                                viewState.showConnectionErrorWindow(ConnectionError.getByException(error))
                            }
                    )
            compositeDisposable.add(feedContentSubscription)

            // Additional Versions
            val alternatesSubscription = alternateVersionsObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { document: DocumentAlternateVersions ->
                                documentAlternateVersions = document
                                // Alternate versions of the document are shown through
                                // setRelatedItems, and the whole object is kept in
                                // documentAlternateVersions.
                                viewState.setRelatedItems(document.versions)
                            },
                            { error -> Log.d("FeedDetails", "Alternatives error: " + error.localizedMessage) }
                    )
            compositeDisposable.add(alternatesSubscription)

            // Top Comments
            val commentsSubscribe = feedCommentsObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { comments ->
                                commentModels = comments.comments.map { it.toCommentModel() }.toMutableList()
                                viewState.setCommentItems(commentModels!!)
                                // The count comes from the response's totalComments, not from the
                                // size of the list, because only the top comments are fetched.
                                viewState.setCommentsCount(comments.totalComments!!)
                            },
                            { error -> Log.d("FeedDetails", "Comments error: " + error.localizedMessage) }
                    )
            compositeDisposable.add(commentsSubscribe)

            // Related Opinions Preview
            val opinionsSubscribe = opinionsPreviewObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { opinions: List<PostPreview> ->
                                this.opinions = opinions
                                viewState.setOpinions(opinions)
                            },
                            { error ->
                                Log.d("FeedDetails", "Opinions error: " + error.localizedMessage)
                                // On this path a failure hides the opinions section rather than
                                // showing it empty.
                                viewState.hideOpinions()
                            }
                    )
            compositeDisposable.add(opinionsSubscribe)

            //Foreign Feeds
            val relatedForeignFeedsSubscribe = relatedForeignFeedsObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { foreignFeeds: List<ForeignDocument> -> viewState.setForeignDocuments(foreignFeeds) },
                    { error ->
                        Log.d("FeedDetails", "Foreign documents error: " + error.localizedMessage)
                        // A failure still calls setForeignDocuments with an empty list, so the
                        // view always gets a call for this section.
                        viewState.setForeignDocuments(listOf())
                    }
                )
            compositeDisposable.add(relatedForeignFeedsSubscribe)
        }
    }

    /**
     * Shows content the caller already has, without any request, and does nothing for null. It
     * sets the same fields as the network success branch of loadData(UUID), but refreshes the
     * reaction icon before setFeed. It loads only the main content: initFromDocumentContent calls
     * it first and then fetches the other sections.
     */
    fun loadData(content: DocumentContent?) {
        content?.let {
            this.feedId = it.id
            this.documentContent = it
            title = it.title
            url = it.sourceUrl
            userReactionId = it.userReaction
            commentCount = it.commentCount
            viewCount = it.viewCount
            reactions = Reaction.serverToLocalReaction(it.reactionCount).toMutableList()
            viewState.updateBottomNavigationReactionIcon()
            viewState.setFeed(it)

            documentMediaList = it.media
            viewState.setMediaPreviews(it.media?.filter { previewMedia -> previewMedia.isHidden == false })

            viewState.hideLoadingView()
            viewState.hideConnectionErrorWindow()
            isLoaded = true
            viewState.actionBottomButtonEnabled(isLoaded)
        }
    }

    /**
     * Chooses an action by comparing with userReactionId. For example, current 2 and tap 2 removes
     * it; current null and tap 4 sets 4; current 2 and tap 4 removes 2 and then sets 4.
     * playAnimation is passed on only to the paths that set a reaction.
     */
    fun updateReaction(reactionId: Int, playAnimation: Boolean = false) {
        if (userReactionId != null && reactionId == userReactionId) {
            //If we have reaction and we click on it means we remove it
            removeReaction()
        } else if (userReactionId == null) {
            //If we dont have reaction we set it
            setReaction(reactionId, playAnimation)
        } else {
            //If we have another reaction we remove previous and set new reaction
            setNewReaction(reactionId, playAnimation)
        }
    }

    /**
     * Local state changes only after the server accepts the reaction. userReactionId is set, the
     * count for that id goes up by one, and the list is sent to the view and posted on the bus as
     * UpdateReactions in server format. On error only the icon is refreshed, so it shows the
     * unchanged reaction again.
     */
    private fun setReaction(reactionId: Int, playAnimation: Boolean = false) {
        val setReactionSubscribe = feedRepository.setReaction(feedId, reactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            userReactionId = reactionId
                            increaseReactionCountById(reactionId)
                            reactions?.let {
                                // Each call receives a new list, but the Reaction objects inside
                                // it are the same ones this presenter goes on changing.
                                viewState.configureReactions(it.toList())
                                val localToServerReaction = Reaction.localToServerReaction(it)
                                // The bus event carries feedId, so a subscriber can match it
                                // against the document it is showing.
                                bus.post(UpdateReactions(feedId, localToServerReaction))
                            }
                            viewState.updateBottomNavigationReactionIcon(playAnimation)
                        },
                        { error ->
                            viewState.updateBottomNavigationReactionIcon()
                        }
                )
        compositeDisposable.add(setReactionSubscribe)
    }

    private fun removeReaction() {
        val removeReactionSubscribe = feedRepository.removeReaction(feedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                    // Must run before userReactionId is cleared, because the decrement needs the
                    // id of the reaction being removed.
                    userReactionId?.let { it -> decreaseReactionCountById(it) }
                    userReactionId = null
                    reactions?.let {
                        viewState.configureReactions(it.toList())
                        val localToServerReaction = Reaction.localToServerReaction(it)
                        bus.post(UpdateReactions(feedId, localToServerReaction))
                    }
                    viewState.updateBottomNavigationReactionIcon()
                },
                { error ->
                    viewState.updateBottomNavigationReactionIcon()
                }
        )
        compositeDisposable.add(removeReactionSubscribe)
    }

    /**
     * Sends two requests in order: the set request starts only inside the remove request's success
     * callback, so the server gets the new reaction only after the old one is gone. The old count
     * is decremented as soon as the remove succeeds, while userReactionId keeps the old id until
     * the set succeeds. If the remove fails, nothing changes and the error is ignored.
     */
    private fun setNewReaction(newReactionId: Int, playAnimation: Boolean = false) {
        val removeReactionSubscribe = feedRepository.removeReaction(feedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            userReactionId?.let { it -> decreaseReactionCountById(it) }
                            val setReactionSubscribe = feedRepository.setReaction(feedId, newReactionId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            {
                                                userReactionId = newReactionId
                                                increaseReactionCountById(newReactionId)
                                                reactions?.let {
                                                    viewState.configureReactions(it.toList())
                                                    val localToServerReaction = Reaction.localToServerReaction(it)
                                                    bus.post(UpdateReactions(feedId, localToServerReaction))
                                                }
                                                viewState.updateBottomNavigationReactionIcon(playAnimation)
                                            },
                                            { error ->
                                                Log.d("FeedDetails", error.localizedMessage ?: error.toString())
                                            }
                                    )
                            // The inner subscription joins the same composite, so onDestroy also
                            // cancels a set request still running.
                            compositeDisposable.add(setReactionSubscribe)
                        },
                        { }
                )
        compositeDisposable.add(removeReactionSubscribe)
    }

    /**
     * Maps the numeric id to its Reaction subtype and increments that element's count in place.
     * For example, id 1 finds the LaughingTearsReaction and raises its count from 3 to 4. An id
     * outside 0 to 6, or a subtype missing from the list, changes nothing. Afterwards every count
     * is logged.
     */
    private fun increaseReactionCountById(id: Int) {
        if (reactions != null) {
            when(id) {
                0 -> reactions?.find { it is Reaction.LikeReaction }?.run { count++ }
                1 -> reactions?.find { it is Reaction.LaughingTearsReaction }?.run { count++ }
                2 -> reactions?.find { it is Reaction.CussingReaction }?.run { count++ }
                3 -> reactions?.find { it is Reaction.HeartEyesReaction }?.run { count++ }
                4 -> reactions?.find { it is Reaction.SadTearReaction }?.run { count++ }
                5 -> reactions?.find { it is Reaction.ShockedReaction }?.run { count++ }
                6 -> reactions?.find { it is Reaction.ThumbsDownReaction }?.run { count++ }
            }
            reactions?.forEach {
                Log.d("FeedDetailsPresenter", "increased ${it.id}, count = ${it.count}")
            }
        }
    }

    /**
     * Uses the same id-to-subtype mapping as increaseReactionCountById but decrements. For
     * example, id 6 lowers the ThumbsDownReaction count by one.
     */
    private fun decreaseReactionCountById(id: Int) {
        if (reactions != null) {
            when(id) {
                0 -> reactions?.find { it is Reaction.LikeReaction }?.run { count-- }
                1 -> reactions?.find { it is Reaction.LaughingTearsReaction }?.run { count-- }
                2 -> reactions?.find { it is Reaction.CussingReaction }?.run { count-- }
                3 -> reactions?.find { it is Reaction.HeartEyesReaction }?.run { count-- }
                4 -> reactions?.find { it is Reaction.SadTearReaction }?.run { count-- }
                5 -> reactions?.find { it is Reaction.ShockedReaction }?.run { count-- }
                6 -> reactions?.find { it is Reaction.ThumbsDownReaction }?.run { count-- }
            }
            reactions?.forEach {
                Log.d("FeedDetailsPresenter", "decreased ${it.id}, count = ${it.count}")
            }
        }
    }

    /**
     * Only success changes the UI, by changing the report text; an error is only logged.
     */
    fun report() {
        val reportSubscribe = systemRepository.report(feedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewState.changeReportText()
                            Log.d("FeedDetailsPresenter", "Reported")
                        },
                        { error ->
                            Log.d("FeedDetailsPresenter", "Report error " + error.localizedMessage)
                        }
                )
        compositeDisposable.add(reportSubscribe)
    }

    /**
     * Public and separate from Moxy's onDestroy, so it runs per view and not per presenter. It
     * clears isLoaded and deletes the cached ImageDTO whose imageUrl matches the last URL given to
     * getSavedImage.
     */
    fun onDestroyView() {
        isLoaded = false
        if (imageUrl != null) {
            // Realm accepts writes only inside a write transaction. If no row matches, findFirst
            // returns null, nothing is deleted and an empty transaction is committed.
            realm.beginTransaction()
            //deletes image
            realm.where(ImageDTO::class.java).equalTo("imageUrl", imageUrl).findFirst()?.deleteFromRealm()
            realm.commitTransaction()
        }
    }

    /**
     * Runs when Moxy destroys the presenter. dispose cancels every request still running, so none
     * of their callbacks reach viewState afterwards.
     */
    override fun onDestroy() {
        bus.unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    fun addDocumentWatched() {
        // Sends the watched mark with the flag argument set to false; both outcomes are only
        // logged.
        val subscription = userRepository.addDocumentWatched(feedId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            Log.d("FeedDetailsPresenter", "Document Watched Add Successful")
                        },
                        { error ->
                            Log.d("FeedDetailsPresenter", error.localizedMessage ?: error.toString())
                        }
                )
        compositeDisposable.add(subscription)
    }

    fun isFavorites(): Boolean {
        // documentContent's flag comes first, then feedDetailsDTO's, then false. For example,
        // content bookmark null and DTO bookmark true gives true.
        return documentContent?.bookmark ?: feedDetailsDTO?.bookmark ?: false
    }

    /**
     * Sends two requests in order: the phenomena come first, and only inside their success is the
     * full document fetched. userRepository.saveFeed then receives the document's content with the
     * phenomena, and its completion callback closes the loading dialog. A failure at either step
     * logs the error and closes the dialog too.
     */
    fun saveFeed() {
        viewState.showLoadingDialog()

        val phenomenaObservable: Observable<PhenomenaResponse> = feedRepository.getPhenomena(feedId)

        val phenomenaSubscription = phenomenaObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { phenomenaResponse ->
                    val feedDetailsObservable: Observable<Document> = feedRepository.getFeedDetails(feedId)
                    // Started only once the phenomena have arrived, because saveFeed takes both
                    // results together.
                    val feedDetailsSubscription = feedDetailsObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { documentFeedDetails: Document? ->
                                userRepository.saveFeed(documentFeedDetails!!.content, phenomenaResponse) {
                                    viewState.hideLoadingDialog()
                                }
                            },
                            { error ->
                                Log.d("FeedDetails", error.localizedMessage ?: error.toString())
                                viewState.hideLoadingDialog()
                            }
                    )
                },
                { error ->
                    Log.d("FeedDetails", error.localizedMessage ?: error.toString())
                    viewState.hideLoadingDialog()
                }
            )

        compositeDisposable.add(phenomenaSubscription)
    }





    /**
     * Reads the current flag in the same order as isFavorites and sends add when it is false and
     * delete when it is true. Only after the server succeeds is the flag flipped, written back to
     * documentContent and feedDetailsDTO, shown on the button and posted as UpdateBookmarkData.
     * For example, false sends addToBookmarks, and success sets it to true everywhere. On error
     * the flag stays as it was and an error dialog appears.
     */
    fun setFavorites() {
        var bookmark = documentContent?.bookmark ?: feedDetailsDTO?.bookmark ?: false

        var bookmarksSubscribe = (if (!bookmark) userRepository.addToBookmarks(feedId) else userRepository.deleteFromBookmarks(feedId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            bookmark = !bookmark
                            documentContent?.bookmark = bookmark
                            feedDetailsDTO?.bookmark = bookmark
                            viewState.updateBookmarkButton(bookmark)
                            bus.post(UpdateBookmarkData(feedId, bookmark))
                        },
                        { error ->
                            viewState.showAddToFavoritesErrorDialog()
                            Log.d("FeedDetailsPresenter", error.localizedMessage ?: error.toString())
                        }
                )
        compositeDisposable.add(bookmarksSubscribe)
    }



    /**
     * Uses the saved copy first. It looks for a saved entry whose id string equals the UUID's
     * string; if found, it shows that entry with no request and builds a minimal DocumentContent
     * so that isFavorites and restoreState have content. Null title, url and content become "". If
     * nothing is saved it falls back to loadData(UUID); a null id does nothing.
     */
    fun initFromSaved(feedDetailsId: UUID?) {
        feedDetailsId?.let {
            feedId = it
            val savedFeedDetails: FeedDetailsDTO? = userRepository.getSavedFeeds()
                .find { it.id == feedDetailsId.toString() }
            if (savedFeedDetails != null) {
                savedFeedDetails.apply {
                    this@FeedDetailsPresenter.title = title ?: ""
                    this@FeedDetailsPresenter.url = sourceUrl ?: ""
                    // Here id equals feedDetailsId.toString(), so UUID.fromString always parses it
                    // back to that same UUID.
                    this@FeedDetailsPresenter.documentContent = DocumentContent(UUID.fromString(id),
                            title = title ?: "", content = content ?: "", sourceUrl = sourceUrl ?: "")
                }

                viewState.setFeed(savedFeedDetails)
                isLoaded = true
                viewState.actionBottomButtonEnabled(isLoaded)
                viewState.hideLoadingView()
            } else {
                loadData(feedDetailsId)
            }
        }
    }

    /**
     * Shows the bookmark entry's summary at once and hides the loader, then calls loadData to
     * fetch the full document. When the content response arrives it calls setFeed again.
     */
    fun initFromBookmark(userBookmarkEntry: UserBookmarkEntry?) {
        userBookmarkEntry?.let {
            feedId = it.documentId
            viewState.setFeed(it)
            viewState.hideLoadingView()
            loadData(it.documentId)
        }
    }

    /**
     * Same two-step display as initFromBookmark, starting from a feed list item instead.
     */
    fun initFromItem(feedItem: FeedItem?) {
        feedItem?.let {
            feedId = it.id
            viewState.setFeed(it)
            viewState.hideLoadingView()
            loadData(it.id)
        }
    }

    /**
     * Shows content the caller already has through loadData(DocumentContent), then fetches the
     * five secondary sections, but not the content itself. It differs from loadData(UUID) in three
     * ways: failed opinions show an empty list, foreign documents are stored, and the loaded state
     * is applied again when the foreign documents arrive.
     */
    fun initFromDocumentContent(documentContent: DocumentContent?) {
        documentContent?.let {
            feedId = it.id
            loadData(it)
            // Create repository calls
            val subscribeFeedKnowledge = feedRepository.getFeedKnowledge(feedId)
            val subscribeFeedAlternatives: Observable<DocumentAlternateVersions> = feedRepository.getFeedAlternatives(feedId)
            val subscribeFeedComments: Observable<Response> = commentRepository.getTopComments(feedId)
            val subscribeRelatedForeignFeeds: Observable<List<ForeignDocument>> = feedRepository.getRelatedForeignDocuments(feedId)
            val subscribeFeedOpinionsPreview: Observable<List<PostPreview>> = opinionsRepository.getOpinionsPreview(feedId)

            documentMediaList = it.media
            viewState.setMediaPreviews(it.media?.filter { previewMedia -> previewMedia.isHidden == false })

            // Feed Knowledge
            val knowledgeSubscribe = subscribeFeedKnowledge
                .onErrorResumeNext(Function { _: Throwable -> Observable.just(DocumentKnowledge()) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { documentKnowledge: DocumentKnowledge? ->
                        documentKnowledge?.knowledgeDocuments?.let {
                            if (it.isNotEmpty()) {
                                //keeps knowledge in the presenter
                                this.documentKnowledge = documentKnowledge
                                viewState.setKnowledgeItems(it)
                            }
                        }
                    },
                    { }
                )
            compositeDisposable.add(knowledgeSubscribe)

            // Additional versions
            val alternateVersionsSubscribe = subscribeFeedAlternatives
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { document: DocumentAlternateVersions ->
                                documentAlternateVersions = document
                                viewState.setRelatedItems(document.versions)
                            },
                            { error -> Log.d("FeedDetails", "Alternatives error: " + error.localizedMessage) }
                    )
            compositeDisposable.add(alternateVersionsSubscribe)

            val commentsSubscribe = subscribeFeedComments
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { comments ->
                                commentModels = comments.comments.map { it.toCommentModel() }.toMutableList()
                                viewState.setCommentItems(commentModels!!)
                                viewState.setCommentsCount(comments.totalComments!!)
                            },
                            { error -> Log.d("FeedDetails", "Comments error: " + error.localizedMessage) }
                    )
            compositeDisposable.add(commentsSubscribe)

            val opinionsSubscribe = subscribeFeedOpinionsPreview
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { opinions: List<PostPreview> ->
                                this@FeedDetailsPresenter.opinions = opinions
                                viewState.setOpinions(opinions)
                            },
                            { error ->
                                Log.d("FeedDetails", "Opinions error: " + error.localizedMessage)
                                // A failure here shows an empty opinions list, whereas
                                // loadData(UUID) hides the section.
                                viewState.setOpinions(listOf())
                            }
                    )
            compositeDisposable.add(opinionsSubscribe)

            val relatedForeignFeedsSubscribe = subscribeRelatedForeignFeeds
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                    { foreignFeeds: List<ForeignDocument> ->
                        foreignDocuments = foreignFeeds
                        viewState.setForeignDocuments(foreignFeeds)

                        // Repeats the loaded-state updates that loadData(it) already made, now
                        // tied to the arrival of the foreign documents.
                        isLoaded = true
                        viewState.actionBottomButtonEnabled(isLoaded)
                        viewState.updateBottomNavigationReactionIcon()
                        viewState.hideLoadingView()
                        viewState.hideConnectionErrorWindow()
                    },
                    { error ->
                        Log.d("FeedDetails", "Foreign documents error: " + error.localizedMessage)
                        viewState.setForeignDocuments(listOf())
                    }
            )
            compositeDisposable.add(relatedForeignFeedsSubscribe)
        }
    }

    /**
     * Sends stored content back to the view without any request. When both fields are set, setFeed
     * is called twice and documentContent is applied last; when both are null nothing happens.
     */
    fun restoreState() {
        feedDetailsDTO?.let {
            viewState.setFeed(it)
            viewState.hideLoadingView()
        }

        documentContent?.let {
            viewState.setFeed(it)
            viewState.hideLoadingView()
        }
    }

    fun shareFeed() {
        // Shares only when both title and url are set. Content loads and initFromSaved set them,
        // and initFromSaved turns null values into "".
        if (url != null && title != null) {
            viewState.showShareFeed(title!!, url!!)
        }
    }

    /**
     * Sets the document from a full Document without any request. It copies only id, title,
     * content and sourceUrl into a new DocumentContent, keeps the timeline, shows the document and
     * marks the screen as loaded.
     */
    fun initFromDocument(feedItem: Document?) {
        feedItem?.let {
            documentContent = DocumentContent(it.content.id, title = it.content.title,
                    content = it.content.content, sourceUrl = it.content.sourceUrl)

            documentTimelines = it.timeline

            feedId = it.content.id
            viewState.setFeed(it)

            documentMediaList = documentContent?.media
            viewState.setMediaPreviews(documentContent?.media?.filter { previewMedia -> previewMedia.isHidden == false })

            isLoaded = true
            viewState.actionBottomButtonEnabled(isLoaded)
            viewState.hideLoadingView()
        }
    }

    /**
     * Reads the cached image bytes for a URL from Realm, or returns null when there are none. The
     * URL is recorded even when nothing is found, so onDestroyView will later try to delete that
     * row.
     */
    fun getSavedImage(imageUrl: String): ByteArray? {
        this.imageUrl = imageUrl
        return realm.where(ImageDTO::class.java).equalTo("imageUrl", imageUrl).findFirst()?.image
    }

    @Subscribe
    fun updateComments(updateComments: UpdateComments) {
        // Otto delivers every UpdateComments event while the presenter is registered, and this
        // check ignores events for other documents. Unlike the first load, a failure here opens
        // the connection error window.
        if (updateComments.feedId == feedId) {
            val commentsSubscribe = commentRepository.getTopComments(feedId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { comments: Response ->
                                commentModels = comments.comments.map { it.toCommentModel() }.toMutableList()
                                viewState.setCommentsCount(comments.totalComments!!)
                                viewState.setCommentItems(commentModels!!)
                            },
                            { error ->
                                viewState.showConnectionErrorWindow(ConnectionError.getByException(error))
                            }
                    )
            compositeDisposable.add(commentsSubscribe)
        }
    }

    /**
     * Called when media preview was tapped
     * */
    fun mediaPreviewItemTapped(id: String){
        // The index counts hidden items too, which matches the full list handed to the gallery.
        val previewIndex = documentMediaList?.indexOfFirst { it.id == id }
        previewIndex?.let {
            viewState.openMediaGallery(documentMediaList!!, it)
        }
    }

    /**
     * Called when MORE button on media preview was tapped
     * */
    fun mediaMoreItemTapped(){
        // The popup receives only non-hidden media. Nothing opens if no media list has been
        // loaded.
        documentMediaList?.let {
            viewState.openMediaPreviewsPopup(it.filter { previewMedia -> previewMedia.isHidden == false })
        }
    }

    /**
     * An explicit author wins. Otherwise the author of the first loaded opinion is opened. With
     * neither, nothing opens.
     */
    fun opinionTapped(authorId: UUID?){
        authorId?.let {
            viewState.openOpinions(it)
        }?:opinions?.firstOrNull()?.let {
            viewState.openOpinions(it.postAuthor.id)
        }
    }

}
