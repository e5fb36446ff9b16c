/*
 * Row of view type 3 that wraps a SourceModel and reuses its data.
 */
package name.lifelines.app.fragments.settings.personal.cell_models

class CheckedSourceModel(val sourceItem: SourceModel) : BaseSourceModel() {
    override fun viewType() = 3
}
