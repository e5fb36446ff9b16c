/*
 * Implements FeedRepository by delegating to three injected API clients and keeps no state of its
 * own, so its methods can be called in any order. Methods that return API models unchanged pass
 * the client's Observable straight through. The rest add a map step that turns each response into
 * domain types such as FeedBlock, Document, DocumentContent, ForeignDocument and
 * DocumentAiCommand.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.DocumentControllerApi
import com.dornetia.app.api.FeedControllerApi
import com.dornetia.app.api.FeedsApi
import com.dornetia.app.models.ChatBotResponseV1
import com.dornetia.app.models.DocumentAlternateVersions
import com.dornetia.app.models.DocumentKnowledge
import com.dornetia.app.models.FeedResponse
import com.dornetia.app.models.PhenomenaResponse
import com.dornetia.app.models.Source
import io.reactivex.Observable
import name.lifelines.app.domain.data.Document
import name.lifelines.app.domain.data.DocumentAiCommand
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.FeedBlock
import name.lifelines.app.domain.data.ForeignDocument
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedRepositoryImpl @Inject constructor(
    private val feedControllerApi: FeedControllerApi,
    private val documentControllerApi: DocumentControllerApi,
    private val feedsApi: FeedsApi
) : FeedRepository {

    /**
     * This paged variant takes an explicit page size and returns the raw FeedResponse, unlike the
     * one-argument overload below.
     */
    override fun getGlobalFeeds(page: Int, pageSize: Int): Observable<FeedResponse> =
        feedControllerApi.getGlobalFeed(page, pageSize)

    /**
     * Uses the V5 feeds endpoint and keeps only the blocks that fromGlobalFeedResponseBlock
     * converts. For example, a page of 10 blocks where 2 map to null emits a list of 8.
     */
    override fun getGlobalFeeds(page: Int): Observable<List<FeedBlock>> =
        feedsApi.getGlobalFeedV5(page)
            .map { globalFeed ->
                globalFeed.feedBlocks.mapNotNull { FeedBlock.fromGlobalFeedResponseBlock(it) }
            }

    override fun getPersonalFeeds(page: Int, pageSize: Int): Observable<FeedResponse> =
        feedControllerApi.getPersonalFeed(page, pageSize)

    /**
     * This has the same shape as the global overload, but each block goes through
     * fromPersonalFeedResponseBlock instead.
     */
    override fun getPersonalFeeds(page: Int): Observable<List<FeedBlock>> =
        feedsApi.getPersonalFeedV5(page)
        .map { globalFeed ->
            globalFeed.feedBlocks.mapNotNull { FeedBlock.fromPersonalFeedResponseBlock(it) }
        }

    override fun getFeedDetails(feedId: UUID): Observable<Document> {
        // Each V6 document response is wrapped in one Document.
        return documentControllerApi.getDocumentV6(feedId).map {
            Document(it)
        }
    }

    override fun getFeedAlternatives(feedId: UUID): Observable<DocumentAlternateVersions> {
        return documentControllerApi.getDocumentAlternateVersions(feedId)
    }

    override fun getRelatedForeignDocuments(feedId: UUID): Observable<List<ForeignDocument>> {
        return documentControllerApi.getRelatedForeignDocumentsV1(feedId).map {
            // Each related document becomes one ForeignDocument, so the list keeps the response's
            // order and count.
            it.documents.map { document ->
                ForeignDocument(
                    documentId = document.documentId,
                    title = document.title,
                    timestamp = document.timestamp,
                    source = Source().also {
                        it.id = document.source?.id
                        it.name = document.source?.name
                        it.logoUrl = document.source?.logoUrl
                        // The type's string value is matched to the Source.TypeEnum constant of
                        // that name, and a null type stays null.
                        it.type = document.source?.type?.value?.let { sourceType -> Source.TypeEnum.valueOf(sourceType) }
                    }
                )
            }
        }
    }

    override fun getFeedContent(feedId: UUID): Observable<DocumentContent> {
        return documentControllerApi.getDocumentContentV6(feedId).map { DocumentContent(it) }
    }

    override fun getFeedKnowledge(feedId: UUID): Observable<DocumentKnowledge> {
        return documentControllerApi.getDocumentKnowledge(feedId)
    }

    override fun getPhenomena(feedId: UUID): Observable<PhenomenaResponse> {
        return documentControllerApi.getPhenomena(feedId)
    }

    override fun getFeedAi(feedId: UUID, command: String): Observable<List<ChatBotResponseV1>> {
        return documentControllerApi.getDocumentAIResult(feedId, command)
    }

    /**
     * mapNotNull drops any command the factory cannot convert, so no nulls are emitted.
     */
    override fun getDocumentAICommands(feedId: UUID): Observable<List<DocumentAiCommand>> =
        documentControllerApi.getDocumentAICommands(feedId)
            .map { commandsResponse ->
                commandsResponse.commands.mapNotNull {
                    DocumentAiCommand.fromDocumentAiCommand(it)
                }
            }

    /**
     * The return type is inferred from the document controller's method.
     */
    override fun setReaction(feedId: UUID, reactionId: Int) =
        documentControllerApi.setReaction(feedId, reactionId)

    override fun removeReaction(feedId: UUID) = documentControllerApi.removeReaction(feedId)

}
