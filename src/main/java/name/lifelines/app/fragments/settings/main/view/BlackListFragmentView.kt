/*
 * Moxy view contract that declares no methods, so its view state carries no commands.
 */
package name.lifelines.app.fragments.settings.main.view

import moxy.MvpView

interface BlackListFragmentView : MvpView
