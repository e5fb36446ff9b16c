/*
 * List cell of view type 1 carrying the top tags shown on the search screen.
 */
package name.lifelines.app.fragments.search

import com.dornetia.app.models.DocumentTag

import name.lifelines.app.fragments.main.cellmodels.BaseCellModel

class TopTagsCellModel(var tags: List<DocumentTag>) : BaseCellModel()
{
    override fun viewType(): Int {
        return 1
    }
}
