// Stands in for Realm's Kotlin extensions (io.realm.kotlin, Realm Java), part of an in-memory
// replacement: Realm's library cannot run on a JVM.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmObject

inline fun <reified T : RealmObject> Realm.createObject(): T = this.createObject(T::class.java)
