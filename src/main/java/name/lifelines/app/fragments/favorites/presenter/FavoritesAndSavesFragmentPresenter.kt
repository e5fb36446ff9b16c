/*
 * Moxy presenter for FavoritesAndSavesFragmentView; it has no logic or dependencies, so injection
 * can build it with an empty constructor.
 */
package name.lifelines.app.fragments.favorites.presenter

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.fragments.favorites.view.FavoritesAndSavesFragmentView

@InjectViewState
class FavoritesAndSavesFragmentPresenter @Inject constructor() : MvpPresenter<FavoritesAndSavesFragmentView>()
