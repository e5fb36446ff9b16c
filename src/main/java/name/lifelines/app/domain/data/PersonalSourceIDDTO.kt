/*
 * Holds a single nullable string field, which stays null until assigned.
 */
package name.lifelines.app.domain.data

import io.realm.RealmObject

/**
 * One personal source kept in Realm, by its UUID text; open so Realm can subclass it.
 */
open class PersonalSourceIDDTO : RealmObject() {
    var id: String? = null
}
