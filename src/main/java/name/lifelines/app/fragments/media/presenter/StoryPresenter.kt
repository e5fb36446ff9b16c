/*
 * Presents one story in a Moxy view. setStory stores the item, seeds local reaction tallies and
 * pushes the story, tags, reactions and bookmark state to the view. Reaction and bookmark changes
 * call the repository on the io scheduler. On success they update the stored item and the counts
 * on the main thread, then refresh the view. Otto bus events carry track navigation out and media
 * position and reaction-panel requests in. setStory must run before the reaction or bookmark
 * calls, which dereference storyItem with !!.
 */
package name.lifelines.app.fragments.media.presenter

import android.util.Log

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.domain.data.StoryItem
import name.lifelines.app.domain.repository.StoryRepository
import name.lifelines.app.fragments.media.view.StoryFragmentView
import name.lifelines.app.utils.NextTrack
import name.lifelines.app.utils.PrevTrack
import name.lifelines.app.utils.ShowReactionPanel
import name.lifelines.app.utils.UpdateMediaPosition

@InjectViewState
class StoryPresenter @Inject constructor(private val storyRepository: StoryRepository) :
    MvpPresenter<StoryFragmentView>() {

    /**
     * Field-injected, so it must be set before onFirstViewAttach registers with it.
     */
    @Inject
    lateinit var bus: Bus

    var isWatched = false

    /**
     * Null until setStory. Methods guarded by ?.let do nothing before then, and those using !!
     * throw.
     */
    var storyItem: StoryItem? = null

    /**
     * Per-type tallies, filled once from the server counts and then adjusted in place as the
     * user's own reaction changes.
     */
    var reactions: MutableList<Reaction> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bus.register(this)
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    fun nextTrack() {
        bus.post(NextTrack())
    }

    fun prevTrack() {
        bus.post(PrevTrack())
    }

    fun setStory(storyItem: StoryItem) {
        this.storyItem = storyItem

        // Seeds only while the list is empty, so a repeated setStory keeps the adjusted counts
        // instead of appending duplicates.
        if (storyItem.reactionCount != null && reactions.size == 0) {
            reactions.addAll(Reaction.serverToLocalReaction(storyItem.reactionCount!!))
        }

        viewState.setStory(storyItem)
        viewState.configureTags(storyItem.tags)
        viewState.configureReactions(reactions)
        // Throws if the item carries no bookmark flag.
        viewState.updateBookmark(storyItem.bookmark!!)
    }

    fun openFullScreen() {
        storyItem?.let {
            viewState.openFullScreen(it)
        }
    }

    fun removeReaction() {
        // Nothing is sent when the user has no reaction. reactionId is captured so its count can
        // be lowered after the delete succeeds.
        storyItem?.userReaction?.let { reactionId ->
            storyRepository.deleteReaction(this.storyItem!!.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    decreaseReactionCountById(reactionId)
                    this.storyItem?.userReaction = null
                    viewState.updateReaction(Reaction.getReactionById(this.storyItem!!.userReaction))
                    viewState.configureReactions(reactions)
                }, {

                })
        }
    }

    fun setNewReaction(reaction: Reaction) {
        // Local counts change only in the success callback, so a failed request leaves the item
        // and tallies as they were.
        storyRepository.setReaction(reaction, this.storyItem!!.id!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // When switching, the old reaction's count drops before the new one rises. For
                // example, going from id 3 to 5 takes heart-eyes from 10 to 9 and shocked from 2
                // to 3.
                storyItem?.userReaction?.let {
                    decreaseReactionCountById(it)
                }

                this.storyItem?.userReaction = reaction.id
                increaseReactionCountById(reaction.id)
                viewState.updateReaction(Reaction.getReactionById(this.storyItem!!.userReaction))
                viewState.configureReactions(reactions)
            }, {

            })
    }

    // Choosing the current reaction again removes it; any other reaction replaces it.
    fun updateReaction(reaction: Reaction) {
        val newReactionId = reaction.id
        val oldReactionId = this.storyItem!!.userReaction

        if (oldReactionId != null && newReactionId == oldReactionId) {
            removeReaction()
        } else {
            // With no previous reaction the new one is added. With a different previous one it is
            // replaced through the same setNewReaction path.
            if (this.storyItem!!.userReaction == null) {
                setNewReaction(reaction)
            } else {
                if (reaction.id != this.storyItem!!.userReaction) {
                    if (this.storyItem!!.userReaction != null) {
                        setNewReaction(reaction)
                    }
                }
            }
        }
    }

    private fun increaseReactionCountById(id: Int) {
        // Matches list entries by subclass, not by their id field. An id outside 0 to 6, or a type
        // absent from the list, changes nothing.
        when (id) {
            4 -> reactions.find { it is Reaction.SadTearReaction }?.let { it.count++ }
            3 -> reactions.find { it is Reaction.HeartEyesReaction }?.let { it.count++ }
            6 -> reactions.find { it is Reaction.ThumbsDownReaction }?.let { it.count++ }
            2 -> reactions.find { it is Reaction.CussingReaction }?.let { it.count++ }
            1 -> reactions.find { it is Reaction.LaughingTearsReaction }?.let { it.count++ }
            5 -> reactions.find { it is Reaction.ShockedReaction }?.let { it.count++ }
            0 -> reactions.find { it is Reaction.LikeReaction }?.let { it.count++ }
        }

        for (r in reactions) {
            Log.d("StoryPresenter", "increased ${r.id}, count = ${r.count}")
        }
    }

    private fun decreaseReactionCountById(id: Int) {
        // Uses the same id-to-subclass mapping as increaseReactionCountById.
        when (id) {
            4 -> reactions.find { it is Reaction.SadTearReaction }?.let { it.count-- }
            3 -> reactions.find { it is Reaction.HeartEyesReaction }?.let { it.count-- }
            6 -> reactions.find { it is Reaction.ThumbsDownReaction }?.let { it.count-- }
            2 -> reactions.find { it is Reaction.CussingReaction }?.let { it.count-- }
            1 -> reactions.find { it is Reaction.LaughingTearsReaction }?.let { it.count-- }
            5 -> reactions.find { it is Reaction.ShockedReaction }?.let { it.count-- }
            0 -> reactions.find { it is Reaction.LikeReaction }?.let { it.count-- }
        }

        for (r in reactions) {
            Log.d("StoryPresenter", "decreased ${r.id}, count = ${r.count}")
        }
    }

    fun updateBookmark() {
        // A true flag removes the bookmark and false adds it. A null flag or missing story does
        // nothing, and the local flag flips only after the server call succeeds.
        storyItem?.bookmark?.let {
            if (it) {
                storyRepository.removeBookmark(this.storyItem!!.id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewState.updateBookmark(false)
                        this.storyItem!!.bookmark = false
                    }, {

                    })
            } else {
                storyRepository.addBookmark(this.storyItem!!.id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewState.updateBookmark(true)
                        this.storyItem!!.bookmark = true
                    }, {

                    })
            }
        }
    }

    /**
     * Position events may come for any playing media. Only those whose path equals this story's
     * mediaUrl move the view's position.
     */
    @Subscribe
    fun updateMediaPosition(event: UpdateMediaPosition) {
        storyItem?.let {
            if (it.mediaUrl == event.path) {
                viewState.updateMediaPosition(event.currentPosition, event.isPlaying)
            }
        }
    }

    @Subscribe
    fun showReactionsPanel(event: ShowReactionPanel) {
        // Filters by story id, so only the presenter holding the matching story opens its
        // dropdown, passing the current reaction.
        storyItem?.let { story ->
            if (story.id == event.storyId) {
                viewState?.let {
                    it.showReactionsDropdown(story.userReaction)
                }
            }
        }
    }

    /**
     * Unlike the bus event, this opens the dropdown even when no story is set, passing null in
     * that case.
     */
    fun videoScreenDoubleTap() {
        viewState?.let {
            it.showReactionsDropdown(storyItem?.userReaction)
        }
    }

    fun moreButtonTapped() {
        storyItem?.let { viewState.showMoreMenu(it) }
    }
}
