/*
 * Wraps an Otto Bus so that registering an object already in registeredObjects, or unregistering
 * one not in it, does nothing instead of reaching the Bus.
 */
package name.lifelines.app.utils

import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

class CustomBus(enforcer: ThreadEnforcer) : Bus(enforcer) {
    private val enforcer: ThreadEnforcer = enforcer
    /**
     * Membership uses equals and hashCode, and changing this set directly makes it disagree with
     * what the Bus holds.
     */
    var registeredObjects: MutableSet<Any?> = mutableSetOf()

    override fun register(obj: Any?) {
        notContainedByObjects(obj) {
            registeredObjects.add(obj)
            super.register(obj)
        }
    }

    override fun unregister(obj: Any?) {
        containedByObjects(obj) {
            registeredObjects.remove(obj)
            super.unregister(obj)
        }
    }

    private fun containedByObjects(obj: Any?, f: () -> Unit) {
        if (registeredObjects.contains(obj)) {
            f()
        }
    }

    private fun notContainedByObjects(obj: Any?, f: () -> Unit) {
        if (!registeredObjects.contains(obj)) {
            f()
        }
    }
}
