/*
 * Realm-stored category with nullable id and name; open so Realm can subclass it.
 */
package name.lifelines.app.domain.data

import io.realm.RealmObject

open class DocumentCategoryDTO: RealmObject() {
    var id: Long? = null
    var name: String? = null
}
