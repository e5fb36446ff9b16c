/*
 * Stores and reads personal source ids as PersonalSourceIDDTO rows in an injected Realm, keeping
 * each UUID in string form. Each write method begins and commits a transaction only when none is
 * already active, so a caller can group several calls inside its own transaction and commit once.
 * Reads query the Realm directly.
 */
package name.lifelines.app.utils

import io.realm.Realm
import io.realm.kotlin.createObject

import java.util.UUID

import javax.inject.Inject

import name.lifelines.app.domain.data.PersonalSourceIDDTO

/**
 * This class provides convenient interface for managing personal sources in the realm
 */
class PersonalSourcesManager @Inject constructor(private val realm: Realm)
{
    private var personalSources = mutableListOf<UUID>()

    /**
     * Rows are copied out of Realm before mapping; UUID.fromString throws IllegalArgumentException
     * on any stored string that is not a valid UUID.
     */
    fun getPersonalSources(): List<UUID> {
        val ids = realm.where(PersonalSourceIDDTO::class.java).findAll()

        return realm.copyFromRealm(ids).map { UUID.fromString(it.id) }
    }


    fun deletePersonalSources() {
        // Joins a caller's open transaction and leaves its commit to the caller.
        val ownsTransaction = !realm.isInTransaction
        if (ownsTransaction) realm.beginTransaction()
        // Removes every row of this type, whoever added it.
        realm.delete(PersonalSourceIDDTO::class.java)
        if (ownsTransaction) realm.commitTransaction()
    }

    fun addPersonalSources(ids: List<UUID>) {
        val ownsTransaction = !realm.isInTransaction
        if (ownsTransaction) realm.beginTransaction()
        // createObject needs an active transaction, which the check above guarantees at this
        // point.
        val objects = ids.map { id -> realm.createObject<PersonalSourceIDDTO>().apply { this.id = id.toString() } }
        realm.insertOrUpdate(objects)
        if (ownsTransaction) realm.commitTransaction()
    }

    fun addPersonalSourceIdStrings(ids: List<String>) {
        val ownsTransaction = !realm.isInTransaction
        if (ownsTransaction) realm.beginTransaction()
        // Strings are stored as given, without checking that they parse as UUIDs.
        val objects = ids.map { id -> realm.createObject<PersonalSourceIDDTO>().apply { this.id = id } }
        realm.insertOrUpdate(objects)
        if (ownsTransaction) realm.commitTransaction()
    }

    fun addPersonalSource(id: UUID) {
        val ownsTransaction = !realm.isInTransaction
        if (ownsTransaction) realm.beginTransaction()
        val obj = realm.createObject<PersonalSourceIDDTO>().apply { this.id = id.toString() }
        realm.insertOrUpdate(obj)
        if (ownsTransaction) realm.commitTransaction()

        personalSources.add(id)
    }

    fun removePersonalSource(id: UUID) {
        val ownsTransaction = !realm.isInTransaction
        if (ownsTransaction) realm.beginTransaction()

        // Matches on the UUID's string form, so stored text must equal toString output exactly.
        val obj = realm.where(PersonalSourceIDDTO::class.java)
            .equalTo("id", id.toString()).findFirst()

        // An unknown id deletes nothing, but a transaction opened here is still committed.
        obj?.deleteFromRealm()
        if (ownsTransaction) realm.commitTransaction()
    }

    /**
     * True when at least one row has this id.
     */
    fun isContainsPersonalSource(id: UUID) =
        realm.where(PersonalSourceIDDTO::class.java).equalTo("id", id.toString()).findFirst() != null

}
