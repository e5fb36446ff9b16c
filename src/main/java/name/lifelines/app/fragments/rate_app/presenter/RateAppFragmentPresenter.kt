/*
 * Moxy presenter for the rate-app screen, built by injection, with no state or behaviour of its
 * own.
 */
package name.lifelines.app.fragments.rate_app.presenter

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.fragments.rate_app.view.RateAppFragmentView

@InjectViewState
class RateAppFragmentPresenter @Inject constructor() : MvpPresenter<RateAppFragmentView>()
