package name.lifelines.app.widget.utils

object Constants {
    /**
     * feedSize stores values from this up and reads this value when nothing is stored, so 10 is
     * both the default and the minimum.
     */
    const val MINIMUM_FEED_SIZE = 10

    const val LAUNCH_FROM_WIDGET = "com.dornetia.app.widget.utils.constants.LaunchFromWidget"
    const val UPDATE_FEED_ACTION = "com.dornetia.app.widget.utils.constants.UpdateFeed"
    const val FEED_ITEM_CLICK_ACTION = "com.dornetia.app.widget.utils.constants.FeedItemClick"
    const val GLOBAL_NEWS_CLICK_ACTION = "com.dornetia.app.widget.utils.constants.GlobalNewsClick"
    const val PERSONAL_NEWS_CLICK_ACTION = "com.dornetia.app.widget.utils.constants.PersonalNewsClick"
    const val LOCATION_CLICK_ACTION = "com.dornetia.app.widget.utils.constants.LocationClick"
    const val LOCATION_SELECT_ACTION = "com.dornetia.app.widget.utils.constants.LocationSelect"
    const val LOCATION_CHANGED_EVENT = "com.dornetia.app.widget.utils.constants.LocationChanged"
    /**
     * Same string as the platform's AppWidgetManager.ACTION_APPWIDGET_UPDATE_OPTIONS, so it
     * matches broadcasts the system sends.
     */
    const val UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS"
    const val UPDATE_WIDGET = "com.dornetia.app.widget.utils.constants.UpdateWidget"
}
