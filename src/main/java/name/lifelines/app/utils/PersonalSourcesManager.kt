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

    fun getPersonalSources(): List<UUID> {
        val ids = realm.where(PersonalSourceIDDTO::class.java).findAll()

        // Copies are detached from the realm. UUID.fromString throws on any stored id that is not
        // a UUID string.
        return realm.copyFromRealm(ids).map { UUID.fromString(it.id) }
    }


    fun deletePersonalSources() {
        // Joins a caller's open transaction but always commits it here.
        if (!realm.isInTransaction) realm.beginTransaction()
        realm.delete(PersonalSourceIDDTO::class.java)
        realm.commitTransaction()
    }

    fun addPersonalSources(ids: List<UUID>) {
        if (!realm.isInTransaction) realm.beginTransaction()
        // No de-duplication: repeated ids in the list each get a new object.
        val objects = ids.map { id -> realm.createObject<PersonalSourceIDDTO>().apply { this.id = id.toString() } }
        realm.insertOrUpdate(objects)
        realm.commitTransaction()
    }

    fun addPersonalSourceIdStrings(ids: List<String>) {
        if (!realm.isInTransaction) realm.beginTransaction()
        val objects = ids.map { id -> realm.createObject<PersonalSourceIDDTO>().apply { this.id = id } }
        realm.insertOrUpdate(objects)
        realm.commitTransaction()
    }

    fun addPersonalSource(id: UUID) {
        if (!realm.isInTransaction) realm.beginTransaction()
        val obj = realm.createObject<PersonalSourceIDDTO>().apply { this.id = id.toString() }
        realm.insertOrUpdate(obj)
        realm.commitTransaction()

        personalSources.add(id)
    }

    fun removePersonalSource(id: UUID) {
        if (!realm.isInTransaction) realm.beginTransaction()

        val obj = realm.where(PersonalSourceIDDTO::class.java)
            .equalTo("id", id.toString()).findFirst()

        // An unknown id deletes nothing, but the transaction is still committed.
        obj?.deleteFromRealm()
        realm.commitTransaction()
    }

    fun isContainsPersonalSource(id: UUID) =
        realm.where(PersonalSourceIDDTO::class.java).equalTo("id", id.toString()).findFirst() != null

}
