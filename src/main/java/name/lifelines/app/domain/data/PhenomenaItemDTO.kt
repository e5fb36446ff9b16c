/*
 * Realm-stored entry with a date string, document id and image-availability flag.
 */
package name.lifelines.app.domain.data

import io.realm.RealmObject

open class PhenomenaItemDTO : RealmObject() {
    var date: String? = null
    var documentId: String? = null
    var imageAvailable: Boolean? = null
}
