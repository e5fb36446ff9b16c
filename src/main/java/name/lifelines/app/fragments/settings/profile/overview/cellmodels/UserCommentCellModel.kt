/*
 * Flattens one Comment, plus a display name and avatar passed in separately, into mutable fields a
 * list cell can bind. The timestamp is split into a LocalDate, used for day grouping, and a
 * 24-hour time string such as 14:07.
 */
package name.lifelines.app.fragments.settings.profile.overview.cellmodels

import com.dornetia.app.models.Comment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel

class UserCommentCellModel(
    userComment: Comment,
    username: String?,
    userAvatarUrl: String?
) : BaseCellModel() {
    var commentId: Long? = userComment.id
    var documentId: UUID = userComment.documentId
    var documentTitle = userComment.topic.documentTitle
    var documentSourceLogoUrl = userComment.topic.documentSourceLogoUrl
    /**
     * These are mutable so CommentsOverviewPresenter can rewrite the name and avatar in place when
     * the profile changes.
     */
    var username = username
    var userAvatarUrl = userAvatarUrl
    var text = userComment.text
    var replyTo = userComment.replyTo
    var localDate: LocalDate = userComment.timestamp.toLocalDate()
    var localTime: String = userComment.timestamp.toLocalTime().format(formatter)

    override fun viewType() = 1

    companion object {
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
