/*
 * Realm object grouping a list of document tags with a list of phenomena items.
 */
package name.lifelines.app.domain.data

import io.realm.RealmList
import io.realm.RealmObject

open class PhenomenaResponseDTO: RealmObject() {
    var tags: RealmList<DocumentTagDTO>? = null
    var items: RealmList<PhenomenaItemDTO>? = null
}
