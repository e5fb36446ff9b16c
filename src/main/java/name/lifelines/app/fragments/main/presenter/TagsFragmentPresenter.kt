/*
 * Closes the tags view when a DismissHideFragment event arrives on the Otto bus, and listens only
 * while a view is attached.
 */
package name.lifelines.app.fragments.main.presenter

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.fragments.main.view.TagsFragmentView
import name.lifelines.app.utils.DismissHideFragment

@InjectViewState
class TagsFragmentPresenter @Inject constructor(
    private val bus: Bus
): MvpPresenter<TagsFragmentView>() {

    override fun attachView(view: TagsFragmentView) {
        super.attachView(view)
        // Unlike MoreFragmentPresenter, registration follows each attach, so dismiss events posted
        // while no view is attached are missed.
        bus.register(this)
    }

    override fun detachView(view: TagsFragmentView) {
        super.detachView(view)
        bus.unregister(this)
    }

    @Subscribe
    fun dismiss(dismiss: DismissHideFragment) {
        viewState.closeDialog()
    }
}
