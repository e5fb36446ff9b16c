/*
 * Row of view type 0 for a SourcesContainer, where a null name or null sources throws at
 * construction; userIds collects the chosen source ids.
 */
package name.lifelines.app.fragments.settings.personal.cell_models

import com.dornetia.app.models.Source
import com.dornetia.app.models.SourcesContainer

import java.util.UUID

class SourcesContainerModel(private val parameter: SourcesContainer) : BaseSourceModel() {
    override fun viewType() = 0

    var title: String = parameter.name!!
    var sources: List<Source> = parameter.sources!!
    var selectedSourcesSize	= 0
    var userIds = mutableSetOf<UUID>()
}
