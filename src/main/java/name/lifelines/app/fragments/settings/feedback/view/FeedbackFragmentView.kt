/*
 * Declares the two feedback screen callbacks; with @Skip, neither is replayed to views that attach
 * later.
 */
package name.lifelines.app.fragments.settings.feedback.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface FeedbackFragmentView : MvpView {

    @Skip
    fun setLoading(isLoading: Boolean)

    @Skip
    fun feedbackSuccess(isSuccess: Boolean)

}
