/*
 * Helpers on API comments: a recursive count of the whole reply tree, and wrapping a comment in
 * the list's CommentModel.
 */
package name.lifelines.app.extensions

import com.dornetia.app.models.DocumentComment
import name.lifelines.app.fragments.comments.cellmodel.CommentModel

/**
 * Counts responses at every depth, e.g. two replies, one holding three more, gives 5.
 */
private fun countResponses(comment: DocumentComment): Int {
    var count = comment.responses.size
    comment.responses.forEach {
        // The recursion goes as deep as the replies are nested.
        count += countResponses(it)
    }
    return count
}

fun DocumentComment.getResponsesCount(): Int = countResponses(this)


fun DocumentComment.toCommentModel(): CommentModel {
    return CommentModel(this)
}
