/*
 * Holds one report reason's category, icon, details and selection flag.
 */
package name.lifelines.app.fragments.comment_report.model

class CommentReportReasonCellModel(
        val category : String,
        val icon : Int,
        val details : String,
        var isSelected : Boolean
)
