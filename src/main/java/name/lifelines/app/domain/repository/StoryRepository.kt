package name.lifelines.app.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.domain.data.StoryItem
import name.lifelines.app.domain.data.StoryPreviewItem

/**
 * Operations on today's stories, keyed by story UUID. The mutating calls return Completable, so
 * callers only see success or error, never a response body.
 */
interface StoryRepository {
    fun getTodayStories(): Observable<List<StoryPreviewItem>>
    fun getTodayStory(storyId: UUID): Observable<StoryItem>
    fun getTodayStoriesDetailed(): Observable<List<StoryItem>>
    fun deleteReaction(storyId: UUID): Completable
    fun setReaction(reaction: Reaction, storyId: UUID): Completable
    fun setWatched(storyId: UUID): Completable
    fun addBookmark(storyId: UUID): Completable
    fun removeBookmark(storyId: UUID): Completable
}
