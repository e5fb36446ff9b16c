/*
 * A Realm record of one past search; both fields are nullable and start as null.
 */
package name.lifelines.app.domain.data

import io.realm.RealmObject

/**
 * One search query kept in Realm with the time it was made, in epoch milliseconds; open so Realm
 * can subclass it.
 */
open class SearchHistoryItem : RealmObject() {
    var value: String? = null
    var date: Long? = null
}
