package name.lifelines.app.domain.repository

import com.dornetia.app.api.StoriesApi
import com.dornetia.app.models.SetTodayStoryReactionDataV1
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.domain.data.StoryItem
import name.lifelines.app.domain.data.StoryPreviewItem

@Singleton
class StoryRepositoryImpl @Inject constructor(private val storiesApi: StoriesApi): StoryRepository{
    /**
     * fromArray receives the whole mapped list as one argument, so it emits one List per response
     * rather than one item per story.
     */
    override fun getTodayStories() = storiesApi.todayStoriesV1
        .flatMap{ Observable.fromArray(it.stories.map{StoryPreviewItem(it.id, it.cover, it.isWatched)}) }
    /**
     * Each response becomes a domain StoryItem, so callers never handle the api model directly.
     */
    override fun getTodayStory(storyId: UUID) = storiesApi.getTodayStoryV1(storyId).map { StoryItem(it) }
    override fun getTodayStoriesDetailed() = storiesApi.todayStoriesDetailedV1.map{ it.stories.map{ StoryItem(it) } }
    /**
     * ignoreElements drops any response body and keeps only completion or error.
     */
    override fun deleteReaction(storyId: UUID) = storiesApi.deleteTodayStoryReactionV1(storyId).ignoreElements()
    override fun setReaction(reaction: Reaction, storyId: UUID) = storiesApi.setTodayStoryReactionV1(
        SetTodayStoryReactionDataV1().apply { reactionId = reaction.id }, storyId).ignoreElements()
    override fun setWatched(storyId: UUID) = storiesApi.setTodayStoryWatchedV1(storyId).ignoreElements()
    override fun addBookmark(storyId: UUID) = storiesApi.putTodayStoryBookmarkV1(storyId).ignoreElements()
    override fun removeBookmark(storyId: UUID) = storiesApi.deleteTodayStoryBookmarkV1(storyId).ignoreElements()

}
