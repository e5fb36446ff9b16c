/*
 * Presenter contract for choosing sources. It takes all sources and the user's source IDs, adds or
 * removes one or several user sources, and holds a sources title.
 */
package name.lifelines.app.fragments.settings

import com.dornetia.app.models.Source

import java.util.UUID

interface SelectSourcePresenter {


    fun setSources(sources: List<Source>)

    fun setUserSourceIds(sourceIds: List<UUID>)


    fun addUserSource(model: Source)

    fun removeUserSource(model: Source)

    val userSourcesIds: Set<UUID>

    val sourcesList: List<Source>

    fun addUserSources(userSourceIds: Set<UUID>)

    fun removeUserSources(userSourceIds: Set<UUID>)

    fun hideLoading()

    fun showData()

    var sourcesName: String

    fun setSourcesTitle(title: String)
}
