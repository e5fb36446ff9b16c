/*
 * Hilt binding that makes WidgetUpdateTasksImpl the one app-wide WidgetUpdateTasks; Hilt must be
 * able to construct WidgetUpdateTasksImpl itself, since @Binds supplies no construction code.
 */
package name.lifelines.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import name.lifelines.app.widget.work.WidgetUpdateTasks
import name.lifelines.app.widget.work.WidgetUpdateTasksImpl

@Module
@InstallIn(SingletonComponent::class)
interface WorkManagerModuleBinds {
    @Singleton
    @Binds
    fun provideWidgetUpdateTasks(
        widgetUpdateTasks: WidgetUpdateTasksImpl,
    ): WidgetUpdateTasks
}
