/*
 * Presenter for the main screen that passes Otto bus events on to the Moxy view state and loads
 * data through repositories. It registers on the bus at first attach and unregisters in onDestroy,
 * so its @Subscribe handlers run for the presenter's whole lifetime. Each load runs on an IO
 * thread, delivers on the main thread and is added to one CompositeDisposable that onDestroy
 * disposes. First attach syncs personal source ids and sets the avatar. Stories load through
 * loadStoriesPreview, which both LoadStories and ReloadStoriesPreview events trigger.
 */
package name.lifelines.app.fragments.main.presenter

import android.util.Log

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.StoryRepository
import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.main.view.MainFragmentView
import name.lifelines.app.utils.AnimHidePanels
import name.lifelines.app.utils.AnimShowPanels
import name.lifelines.app.utils.LoadStories
import name.lifelines.app.utils.Logout
import name.lifelines.app.utils.PersonalSourcesManager
import name.lifelines.app.utils.ReloadStoriesPreview
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.SetCurrentTab
import name.lifelines.app.utils.SetTopBarLayoutEnabled
import name.lifelines.app.utils.StoriesLoadedEvent
import name.lifelines.app.utils.StoryWatched
import name.lifelines.app.utils.UpdateStoriesSettings
import name.lifelines.app.utils.UpdateTheme
import name.lifelines.app.utils.UpdateUser

@InjectViewState
class MainFragmentPresenter
    @Inject constructor(private val bus: Bus,
                        private val storyRepository: StoryRepository,
                        private val userRepository: UserRepository,
                        private val sessionManager: SessionManager)
    : MvpPresenter<MainFragmentView>() {

    // These are field-injected after the constructor runs, and both must be set before
    // onFirstViewAttach, whose source sync uses them.
    @Inject lateinit var personalRepository: UserPersonalFeedRepository
    @Inject lateinit var personalSourcesManager: PersonalSourcesManager

    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Bus handlers can fire while no view is attached; they still call viewState, and Moxy's
        // strategies decide what is applied to the next view.
        bus.register(this)
        loadPersonalSourcesToRealm()
        loadUserAvatar()
    }

    private fun loadPersonalSourcesToRealm() {
        compositeDisposable.add(personalRepository.getSources()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sources ->
                    personalSourcesManager.deletePersonalSources()
                    // Deleting and then adding makes the stored set exactly the ids from the
                    // response; on error only a log line is written and the previous set stays.
                    personalSourcesManager.addPersonalSources(sources.map { it.id })
                }, { e -> Log.d("Main", e.localizedMessage ?: "Unknown error") }))
    }

    fun showStory(selectedStory: UUID) {
        viewState.showStory(selectedStory)
    }

    @Subscribe
    fun updateTheme(updateTheme: UpdateTheme) {
        viewState.updateTheme()
    }

    @Subscribe
    fun updateStoriesSettings(event: UpdateStoriesSettings) {
        viewState.updateStoriesSettings()
    }

    @Subscribe
    fun setCurrentTab(setCurrentTab: SetCurrentTab) {
        viewState.setCurrentTab(setCurrentTab.index)
    }

    @Subscribe
    fun showNavigationAndTopPanel(showPanels: AnimShowPanels) {
        viewState.showNavigationAndTopPanel()
    }

    @Subscribe
    fun hideNavigationAndTopPanel(hidePanels: AnimHidePanels) {
        viewState.hideNavigationAndTopPanel()
    }

    fun showRateDialogWithDelay() {
        // The 500 ms wait runs on the computation scheduler and the dialog is shown on the main
        // thread; if onDestroy disposes first, no dialog appears.
        compositeDisposable.add(Completable.timer(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewState.showRateDialog()
                })
    }

    override fun detachView(view: MainFragmentView?) {
        super.detachView(view)
    }

    override fun onDestroy() {
        // Unregistering first stops bus events from starting new loads, and dispose then cancels
        // running ones; RxJava disposes at once anything later added to a disposed
        // CompositeDisposable.
        bus.unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    @Subscribe
    fun setTopBarLayoutEnable(event: SetTopBarLayoutEnabled) {
        viewState.setTopBarLayoutEnabled(event.value)
    }

    @Subscribe
    fun storyWatched(event: StoryWatched) {
        viewState.setStoryWatched(event.id)
    }

    fun loadUserAvatar() {
        // Fetch the profile only when logged in and no avatar URL is cached (none stored reads as
        // ""). Otherwise the cached URL is reused.
        if(sessionManager.authToken != null && sessionManager.userAvatarUrl.isNullOrEmpty()) {
            compositeDisposable.add(userRepository.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ profile ->
                        sessionManager.profile = profile
                        // Caching the URL makes the next call take the else branch and skip the
                        // request; if photo is null or empty, the next call fetches again.
                        sessionManager.userAvatarUrl = profile.photo
                        viewState.setAvatar(sessionManager.userAvatarUrl)
                    }, { e -> Log.d("MainFragmentPresenter", e.message ?: "Unknown error") }));
        } else {
            viewState.setAvatar(sessionManager.userAvatarUrl)
        }
    }

    @Subscribe
    fun userLoggedIn(event: UpdateUser) {
        // Takes the photo straight from the event's user and leaves sessionManager's cached URL as
        // it is.
        viewState.setAvatar(event.user.photo)
    }

    @Subscribe
    fun userLoggedOut(event: Logout) {
        // Null clears the avatar on logout.
        viewState.setAvatar(null)
    }

    fun loadStoriesPreview() {
        // Each call starts a new request and does not cancel an earlier one, so two quick events
        // can each deliver setStories.
        compositeDisposable.add(storyRepository
                .getTodayStories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stories ->
                    viewState.setStories(stories)
                    // Posted only after setStories, so subscribers receive it once the view has
                    // the stories.
                    bus.post(StoriesLoadedEvent())
                    Log.d(MainFragmentPresenter::class.java.name, "STORIES POSTED");
                }, { e -> Log.d(MainFragmentPresenter::class.java.name, e.message ?: "Error") }))
    }

    @Subscribe
    fun reloadStories(event: ReloadStoriesPreview) {
        loadStoriesPreview()
    }

    @Subscribe
    fun loadStoriesEvent(event: LoadStories){
        loadStoriesPreview()
    }

}
