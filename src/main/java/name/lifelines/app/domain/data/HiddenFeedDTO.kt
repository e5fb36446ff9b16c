/*
 * A Realm-stored, serializable record of a hidden feed document whose id and date are kept as
 * strings.
 */
package name.lifelines.app.domain.data

import io.realm.RealmObject
import java.io.Serializable

open class HiddenFeedDTO : RealmObject(), Serializable {
    var documentId: String? = null
    var title: String? = null
    var sourceName: String? = null
    var date: String? = null
}
