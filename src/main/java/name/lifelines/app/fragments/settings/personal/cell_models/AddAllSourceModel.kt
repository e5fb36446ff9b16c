/*
 * Row model with a fixed default title, sharing view type 0.
 */
package name.lifelines.app.fragments.settings.personal.cell_models

class AddAllSourceModel : BaseSourceModel() {
    override fun viewType() = 0

    var title: String = "Все источники"
}
