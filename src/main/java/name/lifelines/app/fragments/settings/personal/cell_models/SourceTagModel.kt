/*
 * Title plus a mutable checked flag; unlike the other models, not a BaseSourceModel.
 */
package name.lifelines.app.fragments.settings.personal.cell_models

data class SourceTagModel(val title: String, var isChecked: Boolean)
