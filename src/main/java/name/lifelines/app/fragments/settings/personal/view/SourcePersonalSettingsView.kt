/*
 * Declares the calls made on the personal source settings screen; the annotations set the replay
 * strategy, so source progress and list calls are replayed to later views, and bottom progress
 * calls are not.
 */
package name.lifelines.app.fragments.settings.personal.view

import com.dornetia.app.models.DocumentSource
import java.util.UUID
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel

interface SourcePersonalSettingsView: MvpView {
    @AddToEndSingle
    fun showSourceProgressBar()

    @AddToEndSingle
    fun hideSourceProgressBar()

    @Skip
    fun showBottomProgressBar()

    @Skip
    fun hideBottomProgressBar()

    @AddToEndSingle
    fun addSources(sources: List<BaseSourceModel>)

    @AddToEndSingle
    fun addSearchedSources(sources: List<DocumentSource>)

    @AddToEndSingle
    fun addUserSourceIds(sourcesIds: Set<UUID>)
}
