package name.lifelines.app.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import name.lifelines.app.widget.work.WidgetUpdateTasks
import name.lifelines.app.widget.work.WidgetUpdateTasksImpl

@Module
interface WorkManagerModuleBinds {
    /**
     * Callers asking for WidgetUpdateTasks receive the single shared WidgetUpdateTasksImpl
     * instance.
     */
    @Singleton
    @Binds
    fun provideWidgetUpdateTasks(
        widgetUpdateTasks: WidgetUpdateTasksImpl,
    ): WidgetUpdateTasks
}
