/*
 * Declares the feed and document-reading operations as RxJava streams. Feeds come in two scopes,
 * global and personal, and each is offered twice. One form takes an explicit page size and returns
 * the API's FeedResponse, and the other takes only a page and returns domain FeedBlock items.
 * Every other call is keyed by a feed UUID and returns either domain types, such as Document, or
 * API models. Setting and removing a reaction are the only calls that just complete.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.models.ChatBotResponseV1
import com.dornetia.app.models.DocumentAlternateVersions
import com.dornetia.app.models.DocumentKnowledge
import com.dornetia.app.models.FeedResponse
import com.dornetia.app.models.PhenomenaResponse

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.UUID

import name.lifelines.app.domain.data.Document
import name.lifelines.app.domain.data.DocumentAiCommand
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.FeedBlock
import name.lifelines.app.domain.data.ForeignDocument

interface FeedRepository {
    fun setReaction(feedId: UUID, reactionId: Int): Completable
    fun removeReaction(feedId: UUID): Completable
    fun getGlobalFeeds(page: Int, pageSize: Int): Observable<FeedResponse>
    fun getGlobalFeeds(page: Int): Observable<List<FeedBlock>>
    fun getPersonalFeeds(page: Int, pageSize: Int): Observable<FeedResponse>
    fun getPersonalFeeds(page: Int): Observable<List<FeedBlock>>
    fun getFeedDetails(feedId: UUID): Observable<Document>
    fun getRelatedForeignDocuments(feedId: UUID): Observable<List<ForeignDocument>>
    fun getFeedAlternatives(feedId: UUID): Observable<DocumentAlternateVersions>
    fun getFeedContent(feedId: UUID): Observable<DocumentContent>
    fun getFeedKnowledge(feedId: UUID): Observable<DocumentKnowledge>
    fun getDocumentAICommands(feedId: UUID): Observable<List<DocumentAiCommand>>
    fun getFeedAi(feedId: UUID, command: String): Observable<List<ChatBotResponseV1>>
    fun getPhenomena(feedId: UUID): Observable<PhenomenaResponse>
}
