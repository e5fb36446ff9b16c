/*
 * Realm-persisted record for a document source, with a nullable id, name and raw logo bytes.
 */
package name.lifelines.app.domain.data

import io.realm.RealmObject

open class DocumentSourceDTO : RealmObject() {
    var id: String? = null
    var name: String? = null
    var logo: ByteArray? = null
}
