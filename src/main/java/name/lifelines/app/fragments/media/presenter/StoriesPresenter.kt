/*
 * Loads today's stories, pairs each with a player MediaItem, and hands the list to the view
 * through Moxy's view state. If a requested story is not in the loaded list, loadAdditionalStory
 * fetches it and puts it first. setWatched marks a story as watched and announces it on the Otto
 * bus. The bus also passes previous and next track events to the view. The bus registration lasts
 * from the first view attach until onDestroy.
 */
package name.lifelines.app.fragments.media.presenter

import androidx.media3.common.MediaItem

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.StoryRepository
import name.lifelines.app.fragments.media.data.StoryMediaItem
import name.lifelines.app.fragments.media.view.StoriesFragmentView
import name.lifelines.app.utils.NextTrack
import name.lifelines.app.utils.PrevTrack
import name.lifelines.app.utils.ReloadStoriesPreview
import name.lifelines.app.utils.StoryWatched
import name.lifelines.app.utils.VideoUtils

@InjectViewState
class StoriesPresenter @Inject constructor(
    private val storyRepository: StoryRepository
) : MvpPresenter<StoriesFragmentView>() {

    @Inject
    lateinit var bus: Bus

    /**
     * Mirror of the list most recently loaded. setWatched's index refers to positions in it, and
     * loadAdditionalStory inserts at index 0.
     */
    private var storyMediaItems = mutableListOf<StoryMediaItem>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bus.register(this)
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    fun setWatched(storyIndex: Int) {
        val story = storyMediaItems[storyIndex].storyItem
        // The local flag is set at once rather than on success, so repeated calls for one story
        // send only one request. A failed request is not retried.
        if (!story.watched!!) {
            storyRepository.setWatched(story.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        bus.post(StoryWatched(story.id!!))
                    },
                    {
                        // errors are ignored
                    }
                )
            story.watched = true
        }
    }

    /**
     * A selectedStory that is not in the fetched list is loaded separately, so it is still shown.
     */
    fun loadStories(selectedStory: UUID? = null) {
        storyRepository.getTodayStoriesDetailed()
            .map {
                it.map { storyItem ->
                    if (storyItem.duration == null) {
                        // This runs on the io scheduler, because subscribeOn also covers this map
                        // step. The file's milliseconds become seconds, the unit of duration.
                        storyItem.duration = VideoUtils.getVideoDuration(storyItem.mediaUrl!!) / 1000f
                    }
                    val mediaItem = MediaItem.fromUri(storyItem.mediaUrl!!)
                    StoryMediaItem(storyItem, mediaItem)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The list is replaced, not merged, so a reload drops any story that
                    // loadAdditionalStory added earlier.
                    storyMediaItems.clear()
                    storyMediaItems.addAll(it)
                    if (selectedStory == null ||
                        it.find { it.storyItem.id == selectedStory } != null) {
                        viewState.setStoryMediaItems(it)
                    }  else {
                        // The view is updated once the extra story has loaded or failed.
                        loadAdditionalStory(selectedStory)
                    }
                },
                {
                    // On failure the view gets no list, and only the loading view is hidden.
                    viewState.hideLoadingView()
                }
            )
    }

    fun loadAdditionalStory(storyId: UUID) {
        storyRepository.getTodayStory(storyId)
            .map {
                if (it.duration == null) {
                    it.duration = VideoUtils.getVideoDuration(it.mediaUrl!!) / 1000f
                }
                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val  mediaItem =  MediaItem.fromUri(it.mediaUrl!!)
                    val storyMediaItem = StoryMediaItem(it, mediaItem)
                    // Example: with three stories already loaded, the extra story becomes index 0
                    // and the others move to indexes 1 to 3.
                    storyMediaItems.add(0, storyMediaItem)
                    viewState.setStoryMediaItems(storyMediaItems)
                    bus.post(ReloadStoriesPreview())
                },
                {
                    // If the extra story fails to load, the stories already loaded are still
                    // shown, unless there are none.
                    if (storyMediaItems.isNotEmpty()) viewState.setStoryMediaItems(storyMediaItems)
                    viewState.hideLoadingView()
                }
            )
    }

    @Subscribe
    fun prevTrackEvent(prevTrack: PrevTrack) {
        viewState.prevTrack()
    }

    @Subscribe
    fun nextTrackEvent(nextTrack: NextTrack) {
        viewState.nextTrack()
    }
}
