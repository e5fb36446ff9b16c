/*
 * Declares the contract for current-user data: account and profile, comments, source and tag
 * blacklists, hidden, watched and bookmarked documents, notification settings, scales, locations
 * and excluded categories, plus locally kept feeds. Reads return Observable and writes return
 * Completable, for callers to compose with RxJava. The last two members break that pattern:
 * getSavedFeeds returns a plain list and saveFeed reports completion through a callback.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.models.BlacklistSourceEntry
import com.dornetia.app.models.BlacklistTagEntry
import com.dornetia.app.models.Comment
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.GeoScale
import com.dornetia.app.models.GetNotificationsConfigResponseV1
import com.dornetia.app.models.PhenomenaResponse
import com.dornetia.app.models.Profile
import com.dornetia.app.models.UpdateNotificationsConfigResponseV1
import com.dornetia.app.models.User
import com.dornetia.app.models.UserBookmarkEntry
import com.dornetia.app.models.WatchedEntry

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.UUID

import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.domain.data.WatchedDocument

interface UserRepository {

    fun getUser(): Observable<User>

    fun getProfile(): Observable<Profile>

    /**
     * Paged lists take a page index and a page size, and the same pair recurs for hidden, watched
     * and bookmarked documents.
     */
    fun getUserComments(page: Int, pageSize: Int): Observable<List<Comment>>

    fun getSourcesBlackList(): Observable<List<BlacklistSourceEntry>>

    fun getHidden(page: Int, pageSize: Int): Observable<List<WatchedEntry>>

    /**
     * Returns the domain type WatchedDocument, whereas getHidden returns the API model
     * WatchedEntry.
     */
    fun getWatched(page: Int, pageSize: Int): Observable<List<WatchedDocument>>

    fun getTagsBlackList(): Observable<List<BlacklistTagEntry>>

    fun getBookmarks(page: Int, pageSize: Int): Observable<List<UserBookmarkEntry>>

    fun addDocumentWatched(feedId: UUID, shallow: Boolean): Completable

    fun deleteSourceFromBlackList(sourceId: UUID): Completable

    fun deleteFromBookmarks(documentId: UUID): Completable

    fun addToBookmarks(documentId: UUID): Completable

    fun addSourceToBlackList(sourceId: UUID): Completable

    fun addTagToBlackList(tagId: String): Completable

    fun deleteTagFromBlackList(tagId: String): Completable

    fun updateProfile(profile: Profile): Completable

    fun deleteWatched(): Completable

    fun deleteAccount(): Completable

    fun addHiddenDocument(documentId: UUID): Completable

    /**
     * Batch form of addDocumentWatched, where one shallow flag applies to every id in the list.
     */
    fun addWatchedDocuments(documents: List<UUID>, isShallow: Boolean): Completable

    fun getNotificationsConfig(): Observable<GetNotificationsConfigResponseV1>

    fun getUserScales(): Observable<List<GeoScale>>

    fun getUserLocations(): Observable<List<DocumentLocation>>

    /**
     * Both arguments default to null, so a caller may pass just one; unlike the other writes, it
     * yields a response object instead of a Completable.
     */
    fun updateNotificationConfig(
        isNotificationsEnabled: Boolean? = null,
        excludedCategories: List<Long>? = null
    ): Observable<UpdateNotificationsConfigResponseV1>

    fun sendPushToken(pushToken: String, timezoneOffset: Int): Completable

    fun getUserExcludedCategories(): Observable<List<DocumentCategory>>

    fun setUserLocations(locations: List<Int>): Completable

    fun setUserScales(scales: List<String>): Completable

    fun setUserExcludedCategories(categories: List<Long>): Completable

    /**
     * Plain return value rather than an Observable, so the work happens on the caller's thread.
     */
    fun getSavedFeeds(): List<FeedDetailsDTO>

    fun saveFeed(
        documentContent: DocumentContent,
        phenomenaResponse: PhenomenaResponse,
        onComplete: () -> Unit
    )
}
