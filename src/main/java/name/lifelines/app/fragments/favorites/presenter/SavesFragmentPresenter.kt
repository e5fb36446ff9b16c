/*
 * Moxy presenter whose getData returns UserRepository's saved feeds directly on the caller's
 * thread, with no view-state commands or loading flags.
 */
package name.lifelines.app.fragments.favorites.presenter

import javax.inject.Inject

import moxy.MvpPresenter

import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.favorites.view.SavesFragmentView

class SavesFragmentPresenter @Inject constructor(val userRepository: UserRepository) : MvpPresenter<SavesFragmentView>() {

    fun getData(): List<FeedDetailsDTO> = userRepository.getSavedFeeds()

}
