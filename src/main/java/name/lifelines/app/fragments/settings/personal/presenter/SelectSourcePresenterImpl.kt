/*
 * Keeps the sources of one group together with the set of ids the user has selected, and turns
 * each select or deselect into an Otto AddUserSource or RemoveUserSource event. setSources,
 * setUserSourceIds and setSourcesTitle fill the state before the user acts. The bus is
 * field-injected, so injection must finish before any add or remove call.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import com.dornetia.app.models.Source
import com.squareup.otto.Bus

import io.reactivex.disposables.CompositeDisposable

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.fragments.settings.SelectSourcePresenter
import name.lifelines.app.fragments.settings.SelectSourceView
import name.lifelines.app.utils.AddUserSource
import name.lifelines.app.utils.RemoveUserSource

@InjectViewState
class SelectSourcePresenterImpl @Inject constructor():  MvpPresenter<SelectSourceView>(), SelectSourcePresenter {

    @Inject
    lateinit var bus: Bus

    /**
     * This is lateinit, so reading it before setSourcesTitle throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var sourcesName: String

    private val compositeDisposable = CompositeDisposable()

    override val sourcesList: MutableList<Source> = mutableListOf()

    override val userSourcesIds: MutableSet<UUID> = mutableSetOf()

    override fun attachView(view: SelectSourceView?) {
        super.attachView(view)
    }

    override fun setSources(sources: List<Source>) {
        sourcesList.clear()
        sourcesList.addAll(sources)
    }

    override fun setUserSourceIds(sources: List<UUID>) {
        // Adds to the set without clearing it, so ids from earlier calls remain.
        userSourcesIds.addAll(sources)
    }

    override fun setSourcesTitle(title: String) {
        sourcesName = title
    }

    /**
     * The local set changes before the event is posted, so subscribers that run synchronously
     * already see the id removed.
     */
    override fun removeUserSource(model: Source) {
        userSourcesIds.remove(model.id)
        bus.post(RemoveUserSource(model))
    }

    override fun addUserSource(model: Source) {
        userSourcesIds.add(model.id)
        bus.post(AddUserSource(model))
    }

    /**
     * Events are posted only for ids found in sourcesList, but every id is added to the set; with
     * sources a and b and ids {b, x}, one event is posted, for b, and both b and x are stored.
     */
    override fun addUserSources(userSourceIds: Set<UUID>) {
        sourcesList
            .filter { userSourceIds.contains(it.id) }
            .forEach { bus.post(AddUserSource(it)) }
        userSourcesIds.addAll(userSourceIds)
    }

    override fun removeUserSources(userSourceIds: Set<UUID>) {
        sourcesList
            .filter { userSourceIds.contains(it.id) }
            .forEach { bus.post(RemoveUserSource(it)) }
        // Removes every given id from the set, including ids that have no matching source in the
        // list.
        userSourcesIds.removeAll(userSourceIds)
    }

    override fun detachView(view: SelectSourceView?) {
        super.detachView(view)
    }

    override fun hideLoading() {
    }

    override fun showData() {
    }
}
