/*
 * Serves user account, preference and document-list operations by forwarding each call to one of
 * two generated API clients, and turns their results into what callers expect: responses are
 * mapped to app models, or reduced to a bare Completable with ignoreElements. Separately, it keeps
 * document details offline in the injected Realm: saveFeed builds a FeedDetailsDTO graph through
 * configureRealmDetails and writes it once per id, and getSavedFeeds reads every stored entry back
 * as detached copies. Realm instances are confined to the thread that opened them, so the
 * Realm-backed methods must run on that thread.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.UserApi
import com.dornetia.app.api.UserControllerApi
import com.dornetia.app.models.AddWatchedDocumentsDataV1
import com.dornetia.app.models.AuthType
import com.dornetia.app.models.BlacklistSourceEntry
import com.dornetia.app.models.BlacklistTagEntry
import com.dornetia.app.models.Comment
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.GeoScale
import com.dornetia.app.models.GetNotificationsConfigResponseV1
import com.dornetia.app.models.PhenomenaResponse
import com.dornetia.app.models.Profile
import com.dornetia.app.models.SetPushTokenRequestDataV5
import com.dornetia.app.models.UpdateNotificationsConfigDataV1
import com.dornetia.app.models.UpdateNotificationsConfigResponseV1
import com.dornetia.app.models.UpdateUserProfileBodyV1
import com.dornetia.app.models.User
import com.dornetia.app.models.UserBookmarkEntry
import com.dornetia.app.models.WatchedEntry

import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

import java.time.ZoneId
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.Unit

import name.lifelines.app.domain.data.DocumentCategoryDTO
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.DocumentLocationDTO
import name.lifelines.app.domain.data.DocumentSourceDTO
import name.lifelines.app.domain.data.DocumentTagDTO
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.domain.data.PhenomenaItemDTO
import name.lifelines.app.domain.data.PhenomenaResponseDTO
import name.lifelines.app.domain.data.RelatedFeedDTO
import name.lifelines.app.domain.data.WatchedDocument
import name.lifelines.app.extensions.savesFormat

@Singleton
class UserRepositoryImpl @Inject constructor(
    private val userControllerApi: UserControllerApi,
    private val userApi: UserApi,
    private val realm: Realm
) : UserRepository {

    override fun addToBookmarks(documentId: UUID): Completable {
        return userControllerApi.addToBookmarks(documentId)
    }

    override fun deleteFromBookmarks(documentId: UUID): Completable {
        return userControllerApi.deleteFromBookmarks(documentId)
    }

    override fun getBookmarks(
        page: Int,
        pageSize: Int
    ): Observable<List<UserBookmarkEntry>> {
        return userControllerApi.getBookmarks(page, pageSize)
    }

    override fun addSourceToBlackList(sourceId: UUID): Completable =
        userControllerApi.addSourceToBlacklist(sourceId)

    /**
     * Observable.fromArray with a single List argument emits that list as one item, so each
     * upstream list passes through unchanged as one emission.
     */
    override fun getUserLocations(): Observable<List<DocumentLocation>> = userControllerApi
        .userLocations.flatMap { Observable.fromArray(it) }

    override fun setUserLocations(locations: List<Int>): Completable =
        userControllerApi.setUserLocations(locations)

    override fun getUserScales(): Observable<List<GeoScale>> =
        userControllerApi.userScales.flatMap { Observable.fromArray(it) }

    override fun setUserScales(scales: List<String>): Completable =
        userControllerApi.setUserScales(scales)

    override fun getSourcesBlackList(): Observable<List<BlacklistSourceEntry>> =
        userControllerApi.sourcesBlacklist

    override fun getUserExcludedCategories(): Observable<List<DocumentCategory>> =
        userControllerApi.userExcludedCategories

    override fun getTagsBlackList(): Observable<List<BlacklistTagEntry>> =
        userControllerApi.tagsBlacklist

    override fun deleteSourceFromBlackList(sourceId: UUID) =
        userControllerApi.deleteSourceFromBlacklist(sourceId)

    override fun addTagToBlackList(tagId: String) = userControllerApi.addTagToBlacklist(tagId)

    override fun deleteTagFromBlackList(tagId: String) =
        userControllerApi.deleteTagFromBlacklist(tagId)

    override fun setUserExcludedCategories(categories: List<Long>): Completable =
        userControllerApi.setUserExcludedCategories(categories)

    /**
     * ignoreElements discards any response body; the Completable only signals completion or the
     * request's error.
     */
    override fun addDocumentWatched(feedId: UUID, shallow: Boolean) =
        userControllerApi.addWatchedDocument(feedId, shallow).ignoreElements()

    override fun getNotificationsConfig(): Observable<GetNotificationsConfigResponseV1> =
        userApi.notificationsConfigV1

    override fun deleteAccount(): Completable = userApi.deleteUserV1().ignoreElements()

    /**
     * Only the comments field of the response reaches callers.
     */
    override fun getUserComments(page: Int, pageSize: Int): Observable<List<Comment>> =
        userApi.getUserCommentsV1(page, pageSize).map { it.comments }

    /**
     * Both nullable arguments are copied into the request body as they are, null included.
     */
    override fun updateNotificationConfig(
        isNotificationsEnabled: Boolean?,
        excludedCategories: List<Long>?,
    ): Observable<UpdateNotificationsConfigResponseV1> =
        userApi.updateNotificationsConfigV1(
        UpdateNotificationsConfigDataV1().apply {
            notificationsEnabled = isNotificationsEnabled
            // The explicit receiver is needed because the parameter shadows the property of the
            // same name.
            this.excludedCategories = excludedCategories
        }
    )

    /**
     * Each returned document is reduced to its id, title, timestamp and source name and logo;
     * nothing is cached locally.
     */
    override fun getWatched(page: Int, pageSize: Int): Observable<List<WatchedDocument>> =
        userControllerApi.getWatchedDocumentsV5(page, pageSize)
            .map { response -> response.documents.map { document ->
                WatchedDocument(
                    document.documentId,
                    document.title,
                    document.timestamp,
                    document.source.name,
                    document.source.logoUrl,
                )
            } }

    override fun deleteWatched(): Completable = userControllerApi.deleteWatched()

    override fun saveFeed(
        documentContent: DocumentContent,
        phenomenaResponse: PhenomenaResponse,
        onComplete: () -> Unit
    ) {
        // The lookup key is the UUID's string form, which is exactly what configureRealmDetails
        // stores as id, so the two must stay in step.
        val feedDetailsDTO: FeedDetailsDTO? = realm.where(FeedDetailsDTO::class.java)
            .equalTo("id", documentContent.id.toString())
            .findFirst()
        // An existing entry is left untouched, so saving the same document again keeps the first
        // stored copy; onComplete still runs.
        if (feedDetailsDTO == null) {
            val dto = configureRealmDetails(FeedDetailsDTO(), documentContent, phenomenaResponse)
            // A transaction is only opened when none is active, but the commit below runs either
            // way, so a transaction the caller had already begun is committed here as well.
            if (!realm.isInTransaction) {
                realm.beginTransaction()
            }
            realm.insertOrUpdate(dto)
            realm.commitTransaction()
        }
        // onComplete is called synchronously on the calling thread after any write has been
        // committed.
        onComplete()

    }

    override fun getHidden(page: Int, pageSize: Int): Observable<List<WatchedEntry>> {
        return userControllerApi.getHidden(page, pageSize)
    }

    override fun addHiddenDocument(documentId: UUID): Completable {
        return userControllerApi.addHiddenDocument(documentId)
    }

    override fun getUser(): Observable<User> {
        // AuthType.valueOf throws if the server string matches no constant name; map turns that
        // exception into an onError on the returned Observable.
        return userApi.getUserV1().map {
            return@map User(
                userId = it.userId,
                username = it.username,
                fullName = it.fullName,
                photo = it.photo,
                authType = AuthType.valueOf(it.authType)
            )
        }
    }

    /**
     * Batch form of addDocumentWatched; the one isShallow flag applies to every id in the list.
     */
    override fun addWatchedDocuments(documents: List<UUID>, isShallow: Boolean): Completable {
        return userApi.addWatchedDocumentsV1(
            AddWatchedDocumentsDataV1().apply {
                this.documents = documents
                this.isShallow = isShallow
            }
        ).ignoreElements()
    }

    override fun getProfile(): Observable<Profile> {
        return userApi.userProfileV1.map {
            Profile.fromUserProfileResponse(it)
        }
    }

    override fun updateProfile(profile: Profile): Completable {
        return userApi.updateUserProfileV1(
            UpdateUserProfileBodyV1().apply {
                username = profile.username
                // A missing gender is sent as an empty string, whereas the other fields are passed
                // on as they are, including null.
                gender = profile.gender?.toString() ?: ""
                birthDate = profile.birthDay
                fullName = profile.fullName
                photo = profile.photo
            }
        ).ignoreElements()
    }

    /**
     * copyFromRealm returns unmanaged copies: they can leave the Realm thread and will not change
     * when the database does, and edits to them are not persisted.
     */
    override fun getSavedFeeds(): MutableList<FeedDetailsDTO> {
        val results: RealmResults<FeedDetailsDTO> = realm.where(FeedDetailsDTO::class.java).findAll()
        return realm.copyFromRealm(results)
    }

    /**
     * The offset is forwarded unchanged, so its unit and sign are whatever the caller supplies.
     */
    override fun sendPushToken(pushToken: String, timezoneOffset: Int): Completable {
        return userApi.setPushTokenV5(
            SetPushTokenRequestDataV5().apply {
                token = pushToken
                this.timezoneOffset = timezoneOffset
            }
        ).ignoreElements()
    }

    /**
     * Fills the given DTO in place and returns that same instance, replacing its nested source,
     * location, category, tag list and phenomena objects with new ones.
     */
    private fun configureRealmDetails(
        details: FeedDetailsDTO,
        documentContent: DocumentContent,
        phenomenaResponse: PhenomenaResponse
    ): FeedDetailsDTO {
        details.apply {
            id = documentContent.id.toString()
            title = documentContent.title
            content = documentContent.content
            sourceUrl = documentContent.sourceUrl
            imageUrl = documentContent.imageUrl
            // A null localDate leaves localeDate null.
            localeDate = documentContent.localDate?.savesFormat()
            // The instant is shifted into the device's default zone before its calendar day is
            // taken, so a late-evening UTC timestamp can be stored as the next day on a device
            // ahead of UTC. The result is an ISO yyyy-MM-dd string.
            date = documentContent
                .date
                .atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
                .toString()
            source = DocumentSourceDTO().apply {
                id = documentContent.channel.id.toString()
            }
            // source was assigned just above, so this safe call always sets the name.
            source?.name = documentContent.channel.name
            location = DocumentLocationDTO().apply {
                id = documentContent.location.id
            }
            location?.name = documentContent.location.name
            category = DocumentCategoryDTO().apply {
                id = documentContent.category.id
            }
            category?.name = documentContent.category.name
            // A fresh list is created so that only this document's tags are stored, each copied
            // with its name and id.
            tags = RealmList()
            documentContent.tags.forEach {
                val dto = DocumentTagDTO().apply {
                    name = it.name
                    id = it.id
                }
                tags?.add(dto)
            }
            bookmark = documentContent.bookmark

            // The phenomena response is stored nested inside the details object, with item dates
            // and document ids kept as strings.
            val dto = PhenomenaResponseDTO().apply {
                items = RealmList()
                phenomenaResponse.items.forEach {
                    val dtoItem = PhenomenaItemDTO().apply {
                        date = it.date.toString()
                        documentId = it.documentId.toString()
                        imageAvailable = it.isImageAvailable
                    }
                    items?.add(dtoItem)
                }

                tags = RealmList()
                phenomenaResponse.tags.forEach {
                    val dtoItem = DocumentTagDTO().apply {
                        name = it.name
                        id = it.id
                    }
                    tags?.add(dtoItem)
                }
            }
            this.phenomenaResponse = dto
        }
        return details
    }

    /**
     * Fills a RelatedFeedDTO from a FeedItem in place and returns it. Location and category
     * objects are created even when the FeedItem has none, in which case their id and name stay
     * null.
     */
    private fun configureRealmRelatedFeed(
        feed: RelatedFeedDTO,
        feedItem: FeedItem
    ): RelatedFeedDTO {
        feed.apply {
            id = feedItem.id.toString()
            title = feedItem.title
            localeDate = feedItem.localDate.savesFormat()
            // Unlike configureRealmDetails, the date is stored in its own string form, with no
            // conversion to the device zone.
            date = feedItem.date.toString()
            url = feedItem.url
            source = DocumentSourceDTO()
            source?.name = feedItem.source.name
            source?.id = feedItem.source.id.toString()
            location = DocumentLocationDTO()
            location?.id = feedItem.location?.id
            location?.name = feedItem.location?.name
            category = DocumentCategoryDTO()
            category?.id = feedItem.category?.id
            category?.name = feedItem.category?.name
            bookmark = feedItem.isBookmark
        }
        return feed
    }
}
