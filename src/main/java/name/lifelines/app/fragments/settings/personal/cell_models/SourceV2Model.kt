/*
 * Row of view type 1 built from a Source, whose name, logo URL, id and categories are read once at
 * construction; missing categories become an empty list.
 */
package name.lifelines.app.fragments.settings.personal.cell_models

import com.dornetia.app.models.Source

import java.util.UUID

import name.lifelines.app.R

open class SourceV2Model(val source: Source) : BaseSourceModel() {
    override fun viewType() = 1

    var title: String = source.name
    var logoUrl: String? = source.logoUrl
    var id: UUID = source.id
    var categories: List<String> = source.categories ?: emptyList()

    /**
     * Uses the passed flag, not the inherited isChecked; YouTube gives the colored icon only when
     * true, KNOWLEDGE ignores the flag, and any other type throws.
     */
    fun getIcon(isChecked: Boolean): Int = when (source.type) {
        Source.TypeEnum.NEWS -> {
            if (isChecked) R.drawable.ic_rss_colored
            else R.drawable.ic_rss_source
        }
        Source.TypeEnum.YOUTUBE -> if (isChecked) R.drawable.ic_youtube_colored else R.drawable.ic_youtube
        Source.TypeEnum.TELEGRAM -> if (isChecked) R.drawable.ic_telegram_colored else R.drawable.ic_telegram
        Source.TypeEnum.KNOWLEDGE -> R.drawable.ic_wikipedia
        else -> throw NoWhenBranchMatchedException()
    }


}
