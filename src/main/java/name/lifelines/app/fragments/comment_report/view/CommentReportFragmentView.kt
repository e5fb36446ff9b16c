/*
 * Declares the calls the comment report screen accepts; each annotation picks how the generated
 * state class stores that call for views that attach later.
 */
package name.lifelines.app.fragments.comment_report.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.fragments.comment_report.model.CommentReportReasonCellModel

interface CommentReportFragmentView : MvpView {

    @AddToEndSingle
    fun setData(reasons: List<CommentReportReasonCellModel>)

    @Skip
    fun enableReportButton()

    @Skip
    fun disableReportButton()

    @Skip
    fun close()

}
