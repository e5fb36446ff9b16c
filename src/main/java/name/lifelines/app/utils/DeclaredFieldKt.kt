/*
 * Reflection helpers on KClass that fetch a declared field or method and make it accessible. Only
 * members declared on that class itself are found, not inherited ones.
 */
@file:JvmName("DeclaredFieldKt")

package name.lifelines.app.utils

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KClass

@Throws(NoSuchFieldException::class)
fun <T : Any> KClass<T>.getDeclaredField(name: String): Field =
    java.getDeclaredField(name).apply { isAccessible = true }

fun KClass<*>.getDeclaredFieldOrNull(vararg names: String): Field? =
    if (names.isNotEmpty()) try {
        // Only the first name is tried; the others are ignored. A missing field gives null instead
        // of throwing.
        getDeclaredField(names.first()).apply { isAccessible = true }
    } catch (e: NoSuchFieldException) {
        null
    } else null

fun <T : Any> KClass<T>.getDeclaredMethod(name: String, vararg parameterTypes: Class<*>): Method =
    java.getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true }
