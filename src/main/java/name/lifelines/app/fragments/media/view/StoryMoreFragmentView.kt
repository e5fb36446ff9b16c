/*
 * Declares a view whose only call closes the dialog, without replay.
 */
package name.lifelines.app.fragments.media.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface StoryMoreFragmentView : MvpView {

    @Skip
    fun closeDialog()

}
