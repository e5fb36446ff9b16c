/*
 * Row of view type 2 that carries only an editable title.
 */
package name.lifelines.app.fragments.settings.personal.cell_models

class SourceTitleModel(var title: String) : BaseSourceModel() {
    override fun viewType() = 2
}
