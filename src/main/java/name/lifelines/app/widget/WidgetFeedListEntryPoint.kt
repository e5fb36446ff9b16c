/*
 * Exposes WidgetFeedListViewModel from the singleton Hilt component to code that Hilt doesn't
 * inject directly.
 */
package name.lifelines.app.widget

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import name.lifelines.app.widget.model.WidgetFeedListViewModel

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetFeedListEntryPoint {
    fun viewModel(): WidgetFeedListViewModel
}
