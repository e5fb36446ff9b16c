/*
 * Realm-persisted record for a document location, with a nullable numeric id and name.
 */
package name.lifelines.app.domain.data

import io.realm.RealmObject

open class DocumentLocationDTO : RealmObject() {
    var id: Int? = null
    var name: String? = null
}
