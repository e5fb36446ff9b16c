/*
 * Moxy presenter for BlackListFragmentView with no members of its own; it is built by constructor
 * injection, and Moxy supplies its view state.
 */
package name.lifelines.app.fragments.settings.main.presenter

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.fragments.settings.main.view.BlackListFragmentView

@InjectViewState
class BlackListFragmentPresenter @Inject constructor() : MvpPresenter<BlackListFragmentView>()
