/*
 * Moxy presenter for FontSizeFragmentView with no members of its own; it is built by constructor
 * injection, and Moxy supplies its view state.
 */
package name.lifelines.app.fragments.settings.main.presenter

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.fragments.settings.main.view.FontSizeFragmentView

@InjectViewState
class FontSizeFragmentPresenter @Inject constructor() : MvpPresenter<FontSizeFragmentView>()
