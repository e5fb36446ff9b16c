/*
 * Contract for sending one feedback message made of a topic and text.
 */
package name.lifelines.app.domain.repository

import io.reactivex.Completable

interface FeedbackRepository {
    fun postFeedback(topic: String, text: String): Completable
}
