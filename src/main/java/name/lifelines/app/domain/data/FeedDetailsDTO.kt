/*
 * Holds a feed document's full details as a Realm-persisted, Serializable record, covering text,
 * translated title, dates, an image URL plus raw image bytes, source, location and category,
 * related items and tags as RealmLists, a phenomena response and a bookmark flag. Every field is
 * nullable and starts as null.
 */
package name.lifelines.app.domain.data

import io.realm.RealmList
import io.realm.RealmObject

import java.io.Serializable

open class FeedDetailsDTO() : RealmObject(),
    Serializable {
    var id: String? = null
    var title: String? = null
    var translatedTitle: String? = null
    var content: String? = null
    var sourceUrl: String? = null
    var imageUrl: String? = null
    var image: ByteArray? = null
    var localeDate: String? = null
    var date: String? = null
    var source: DocumentSourceDTO? = null
    var location: DocumentLocationDTO? = null
    var category: DocumentCategoryDTO? = null
    var relatedItems: RealmList<RelatedFeedDTO>? = null
    var tags: RealmList<DocumentTagDTO>? = null
    var phenomenaResponse: PhenomenaResponseDTO? = null
    var bookmark: Boolean? = null
}
