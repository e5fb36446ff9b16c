/*
 * A minimal Moxy presenter that only forwards Otto UpdateTheme events to its view as updateTheme
 * calls.
 */
package name.lifelines.app.fragments.settings.profile.overview.presenter

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.fragments.settings.profile.overview.view.NotDoneFragmentView
import name.lifelines.app.utils.UpdateTheme

@InjectViewState
class NotDonePresenter @Inject constructor(val bus: Bus) : MvpPresenter<NotDoneFragmentView>() {
    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registered on the first view attach and unregistered in onDestroy, so theme events
        // arrive only during the presenter's lifetime.
        bus.register(this)
    }

    @Subscribe
    fun updateTheme(updateTheme: UpdateTheme) {
        viewState.updateTheme()
    }
}
