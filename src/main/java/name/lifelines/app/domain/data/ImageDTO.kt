/*
 * Realm-persisted record holding an image's raw bytes and/or its URL.
 */
package name.lifelines.app.domain.data

import io.realm.RealmObject

open class ImageDTO: RealmObject() {
    var image: ByteArray? = null
    var imageUrl: String? = null
}
