/*
 * Sends feedback through the feedback controller API.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.FeedbackControllerApi
import com.dornetia.app.models.Feedback
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedbackRepositoryImpl @Inject constructor(
    private val feedbackControllerApi: FeedbackControllerApi
) : FeedbackRepository {

    /**
     * Topic and text are packed into a Feedback model, and the API's Completable is returned as
     * is.
     */
    override fun postFeedback(topic: String, text: String): Completable =
        feedbackControllerApi.postFeedback(Feedback(topic, text))
}
