/*
 * Realm-stored related feed entry holding text, image bytes, URL, bookmark flag and linked source,
 * location, category and tag objects.
 */
package name.lifelines.app.domain.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Required

open class RelatedFeedDTO : RealmObject() {
    @Required
    var id: String? = null

    @Required
    var title: String? = null

    @Required
    var localeDate: String? = null

    @Required
    var date: String? = null

    var image: ByteArray? = null

    var url: String? = null

    var source: DocumentSourceDTO? = null
    var location: DocumentLocationDTO? = null
    var category: DocumentCategoryDTO? = null
    var tags: RealmList<DocumentTagDTO>? = null

    var bookmark: Boolean? = null
}
