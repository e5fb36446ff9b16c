/*
 * Presenter for the profile main screen that passes theme-change events from the Otto bus to its
 * view state. It registers on the bus when the first view attaches and unregisters on destroy.
 */
package name.lifelines.app.fragments.settings.profile.main.presenter

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.settings.profile.main.view.ProfileMainFragmentView
import name.lifelines.app.utils.UpdateTheme

@InjectViewState
class ProfileMainPresenter @Inject constructor(private val userRepository: UserRepository,
                                                      private val bus: Bus) : MvpPresenter<ProfileMainFragmentView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bus.register(this)
    }

    override fun onDestroy() {
        // Unregistering before the parent teardown stops bus events from reaching a presenter that
        // is being destroyed.
        bus.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun updateTheme(updateTheme: UpdateTheme) {
        viewState.updateTheme()
    }
}
