/*
 * Shows the session user on the profile overview, swaps it on UpdateUser bus events and closes the
 * screen on Logout. It also keeps a local stack of positions that, together with the global
 * NavigationStack count, decides whether the shared back button is visible.
 */
package name.lifelines.app.fragments.settings.profile.overview.presenter

import android.util.Log
import com.dornetia.app.models.User
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.fragments.settings.profile.overview.view.OverviewFragmentView
import name.lifelines.app.utils.Logout
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.UpdateTheme
import name.lifelines.app.utils.UpdateUser

@InjectViewState
class OverviewPresenter @Inject constructor() : MvpPresenter<OverviewFragmentView>() {

    /**
     * These are injected as fields after construction, so they cannot be read in the constructor.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var bus: Bus
    private var user: User? = null

    val navStack: List<Int>
        get() = _navStack

    private val _navStack: MutableList<Int> = mutableListOf()

    fun addInNavStack(position: Int) {
        _navStack.add(position)
        updateGlobalBackButton()
        Log.d("NAVIGATION_DEBUG", _navStack.toString())
    }

    fun removeLastIndexFromNavStack() {
        // Pops two entries when there are at least two and one when only one is left; an empty
        // stack is unchanged. For example, [0, 2, 1] becomes [0].
        if (_navStack.size > 1) {
            _navStack.removeAt(_navStack.lastIndex)
            _navStack.removeAt(_navStack.lastIndex)
        } else if (_navStack.size == 1)
            _navStack.removeAt(_navStack.lastIndex)
        updateGlobalBackButton()
        Log.d("NAVIGATION_DEBUG", _navStack.toString())
    }

    fun updateGlobalBackButton() {
        Log.d("NAVIGATION_DEBUG", "Navigation stack: ${NavigationStack.getCount()}, navstack: $_navStack")
        // The button is hidden only when neither the global stack nor the local stack holds more
        // than one entry. For example, global 1 with [0] hides it, while [0, 2] shows it.
        if (NavigationStack.getCount() <= 1 && _navStack.size <= 1) viewState.updateGlobalBackButton(false)
        else viewState.updateGlobalBackButton(true)
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bus.register(this)
        user = sessionManager.user
        viewState.setUser(user)
    }

    @Subscribe
    fun updateUser(event: UpdateUser) {
        user = event.user
        viewState.setUser(user)
    }

    @Subscribe
    fun updateTheme(updateTheme: UpdateTheme) {
        viewState.updateTheme()
    }

    @Subscribe
    fun logout(event: Logout) {
        viewState.close()
    }
}
