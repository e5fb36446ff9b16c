// Stands in for the Kotlin extensions of Firebase Analytics (firebase-analytics-ktx, not
// served): the parameter builder and logEvent { param(...) }, handing the event to the
// FirebaseAnalytics stand-in, which logs it.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Unlike the real builder, this one has no Double overload.
 */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)

    // The app also passes page numbers as Int; they are kept as Long.
    fun param(key: String, value: Int) = bundle.putLong(key, value.toLong())
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
