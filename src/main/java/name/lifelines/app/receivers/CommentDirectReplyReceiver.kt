/*
 * Posts a notification direct reply as a comment. The intent supplies a document id, an optional
 * comment id and the RemoteInput text, and commentRepository sends them. Success or failure alike
 * cancels the notification that has the comment id as its tag and 0 as its id.
 */
package name.lifelines.app.receivers

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import name.lifelines.app.domain.repository.CommentRepository

@AndroidEntryPoint(BroadcastReceiver::class)
class CommentDirectReplyReceiver : Hilt_CommentDirectReplyReceiver() {


    @Inject
    lateinit var commentRepository: CommentRepository

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive lets the Hilt base inject commentRepository, so it must run first.
        super.onReceive(context, intent)
        val docId = UUID.fromString(intent.getStringExtra("documentId"))
        // With no commentId extra this stays null, so the cancel tag is the text "null".
        var commentId: Long? = null
        intent.getStringExtra("commentId")?.let {
            commentId = it.toLong()
        }
        val extras = RemoteInput.getResultsFromIntent(intent)
        extras.getString("reply_text_key")?.let {
            val compat = NotificationManagerCompat.from(context)
            commentRepository.addComment(docId, commentId, it).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    compat.cancel(commentId.toString(), 0)
                }, {
                    compat.cancel(commentId.toString(), 0)
                })

        }
    }
}
