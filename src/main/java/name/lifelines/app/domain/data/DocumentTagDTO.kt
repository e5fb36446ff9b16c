/*
 * Realm-persisted record for a document tag, with a nullable string id and name.
 */
package name.lifelines.app.domain.data

import io.realm.RealmObject

open class DocumentTagDTO : RealmObject() {
    var id: String? = null
    var name: String? = null
}
