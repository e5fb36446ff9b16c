/*
 * Hilt bindings that construct the app's adapter classes from services already in the graph, such
 * as Picasso, ThemeManager, Router, Bus, Realm and AdConfigManager. Hilt matches each provider by
 * its return type, so function and parameter names play no part in resolution. No provider carries
 * a scope, so although the module is installed in SingletonComponent, every injection point gets a
 * new adapter instance. The services passed in are whatever their own bindings supply. Adding an
 * adapter means adding one provider whose parameters Hilt can already satisfy.
 */
package name.lifelines.app.di

import android.content.Context

import androidx.media3.common.Player

import com.github.terrakok.cicerone.Router
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.realm.Realm

import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.ai.happywheel.WheelRecyclerAdapter
import name.lifelines.app.fragments.comment_report.adapter.CommentReportAdapter
import name.lifelines.app.fragments.details.adapters.FeedMediaPreviewAdapter
import name.lifelines.app.fragments.details.adapters.ForeignAdapter
import name.lifelines.app.fragments.details.adapters.KnowledgeAdapter
import name.lifelines.app.fragments.details.adapters.OtherSourceAdapter
import name.lifelines.app.fragments.favorites.adapters.FavoritesAdapter
import name.lifelines.app.fragments.favorites.adapters.SavesAdapter
import name.lifelines.app.fragments.gallery.adapter.GalleryMediaAdapter
import name.lifelines.app.fragments.gallery.adapter.GalleryThumbnailAdapter
import name.lifelines.app.fragments.gallery.previews.adapter.MediaPreviewAdapter
import name.lifelines.app.fragments.history.adapters.HistoryAdapter
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.adapters.SubFeedAdapter
import name.lifelines.app.fragments.opinions.adapters.OpinionsAdapter
import name.lifelines.app.fragments.settings.adapter.CategorySettingsAdapter
import name.lifelines.app.fragments.settings.adapter.CitiesAdapter
import name.lifelines.app.fragments.settings.adapter.SourceSearchAdapter
import name.lifelines.app.fragments.settings.adapter.SourceSettingsAdapter
import name.lifelines.app.fragments.settings.main.adapters.SettingsAdapter
import name.lifelines.app.fragments.settings.main.adapters.SourceAdapter
import name.lifelines.app.fragments.settings.main.adapters.TagsAdapter
import name.lifelines.app.fragments.settings.main.adapters.TopicAdapter
import name.lifelines.app.fragments.settings.notifications.adapters.NotificationSettingsAdapter
import name.lifelines.app.fragments.sorted_news_by_tag.adapter.NewsTagAdapter
import name.lifelines.app.utils.AdConfigManager
import name.lifelines.app.utils.ThemeManager

@Module()
@InstallIn(SingletonComponent::class)
object AdaptersModule {

    /**
     * FeedAdapter receives a Realm, and Realm instances are confined to the thread that opened
     * them. Its AdConfigManager is the singleton from AdConfigModule, so it reads the same
     * LifeLines preferences as every other consumer.
     */
    @Provides
    fun provideFeedAdapter(
        picasso: Picasso,
        realm: Realm,
        bus: Bus,
        themeManager: ThemeManager,
        router: Router,
        @ApplicationContext appContext: Context,
        adConfigManager: AdConfigManager
    ): FeedAdapter = FeedAdapter(
        picasso,
        realm,
        bus,
        themeManager,
        router,
        appContext,
        adConfigManager
    )

    // Провайдеры для FavoritesAdapter и SavesAdapter
    @Provides
    fun provideFavoritesAdapter(
        provideUserRepository: UserRepository,
        provideBus: Bus,
        router: Router,
        provideThemeManager: ThemeManager
    ): FavoritesAdapter {
        // Parameter names such as provideUserRepository are plain names; Hilt fills them by type,
        // here from the UserRepository binding.
        return FavoritesAdapter(provideUserRepository, provideBus, router, provideThemeManager)
    }

    @Provides
    fun provideSavesAdapter(
        realm: Realm,
        router: Router,
        provideThemeManager: ThemeManager
    ): SavesAdapter {
        // Like FeedAdapter, SavesAdapter gets a Realm and is bound by the same thread confinement.
        return SavesAdapter(realm, router, provideThemeManager)
    }

    @Provides
    fun provideCitiesAdapter(
        provideThemeManager: ThemeManager
    ): CitiesAdapter {
        return CitiesAdapter(provideThemeManager)
    }

    @Provides
    fun provideSourceAdapter(
        provideThemeManager: ThemeManager,
        @ApplicationContext context: Context
    ): SourceAdapter {
        // SourceAdapter, like TagsAdapter, gets the application context rather than an activity
        // context, so that context carries no activity theme.
        return SourceAdapter(provideThemeManager, context)
    }

    @Provides
    fun provideTopicAdapter(
        provideThemeManager: ThemeManager
    ): TopicAdapter {
        return TopicAdapter(provideThemeManager)
    }

    @Provides
    fun provideTagsAdapter(
        provideThemeManager: ThemeManager,
        @ApplicationContext context: Context
    ): TagsAdapter {
        return TagsAdapter(provideThemeManager, context)
    }

    @Provides
    fun provideOtherSourceAdapter(
        provideThemeManager: ThemeManager
    ): OtherSourceAdapter {
        return OtherSourceAdapter(provideThemeManager)
    }

    @Provides
    fun provideHistoryAdapter(
        provideThemeManager: ThemeManager,
        providePicasso: Picasso,
        router: Router
    ): HistoryAdapter {
        return HistoryAdapter(provideThemeManager, providePicasso, router)
    }

    @Provides
    fun provideNewsTagAdapter(
        providePicasso: Picasso,
        provideUserRepository: UserRepository,
        provideBus: Bus,
        provideThemeManager: ThemeManager,
        provideAdConfigManager: AdConfigManager,
        router: Router
    ): NewsTagAdapter {
        // NewsTagAdapter shares the singleton AdConfigManager with FeedAdapter, so ad settings
        // read through either come from the same preferences.
        return NewsTagAdapter(
            providePicasso,
            provideUserRepository,
            provideBus,
            provideThemeManager,
            provideAdConfigManager,
            router
        )
    }

    @Provides
    fun provideKnowledgeAdapter(
        providePicasso: Picasso,
        themeManager: ThemeManager
    ): KnowledgeAdapter {
        return KnowledgeAdapter(providePicasso, themeManager)
    }

    /**
     * The function name differs from the returned CategorySettingsAdapter. Renaming the function
     * is harmless, but changing the return type changes what gets bound.
     */
    @Provides
    fun provideCategoryPersonalSettingsAdapter(
        provideThemeManager: ThemeManager
    ): CategorySettingsAdapter {
        return CategorySettingsAdapter(provideThemeManager)
    }

    @Provides
    fun provideSourcePersonalSettingsAdapter(
        provideThemeManager: ThemeManager,
        picasso: Picasso,
        bus: Bus
    ): SourceSettingsAdapter {
        // Events posted on an Otto Bus reach only subscribers registered on that same instance.
        // Whether this adapter shares a bus with others depends on how the Bus binding is scoped.
        return SourceSettingsAdapter(provideThemeManager, picasso, bus)
    }

    @Provides
    fun provideSourceSearchAdapter(
        provideThemeManager: ThemeManager,
        picasso: Picasso,
    ): SourceSearchAdapter {
        return SourceSearchAdapter(provideThemeManager, picasso)
    }

    @Provides
    fun provideSettingsAdapter(
        provideThemeManager: ThemeManager,
        @ApplicationContext context: Context,
        provideBus: Bus,
        picasso: Picasso
    ): SettingsAdapter {
        return SettingsAdapter(provideThemeManager, context, provideBus, picasso)
    }

    @Provides
    fun provideNotificationSettingsAdapter(
        provideThemeManager: ThemeManager,
        @ApplicationContext context: Context,
        provideBus: Bus,
        picasso: Picasso
    ): NotificationSettingsAdapter {
        // This takes the same four services in the same order as SettingsAdapter, but each
        // provider must be updated on its own when a constructor changes.
        return NotificationSettingsAdapter(provideThemeManager, context, provideBus, picasso)
    }

    @Provides
    fun provideSubFeedAdapter(
        providePicasso: Picasso,
        provideRouter: Router,
        provideThemeManager: ThemeManager
    ): SubFeedAdapter {
        // The order here is Picasso, Router, ThemeManager, unlike HistoryAdapter, which puts
        // ThemeManager first.
        return SubFeedAdapter(providePicasso, provideRouter, provideThemeManager)
    }

    @Provides
    fun provideForeignAdapter(
        providePicasso: Picasso,
        provideThemeManager: ThemeManager
    ): ForeignAdapter {
        return ForeignAdapter(providePicasso, provideThemeManager)
    }

    @Provides
    fun provideGalleryMediaAdapter(
        providePicasso: Picasso,
        provideThemeManager: ThemeManager
    ): GalleryMediaAdapter {
        return GalleryMediaAdapter(providePicasso, provideThemeManager)
    }

    @Provides
    fun provideGalleryThumbnailsAdapter(
        providePicasso: Picasso,
        provideThemeManager: ThemeManager,
        providePlayer: Player
    ): GalleryThumbnailAdapter {
        // If the Player binding is scoped, this adapter shares that player with its other users.
        // Media3 players must be used from their application thread.
        return GalleryThumbnailAdapter(providePicasso, provideThemeManager, providePlayer)
    }

    @Provides
    fun provideCommentReportAdapter(
        provideThemeManager: ThemeManager
    ): CommentReportAdapter {
        return CommentReportAdapter(provideThemeManager)
    }

    @Provides
    fun provideFeedMediaPreviewAdapter(
        provideThemeManager: ThemeManager,
        providePicasso: Picasso
    ): FeedMediaPreviewAdapter {
        return FeedMediaPreviewAdapter(provideThemeManager, providePicasso)
    }

    /**
     * FeedMediaPreviewAdapter and MediaPreviewAdapter are distinct types with identical
     * dependencies, so each needs its own provider whatever the function is called.
     */
    @Provides
    fun provideMediaPreviewsAdapter(
        provideThemeManager: ThemeManager,
        providePicasso: Picasso
    ): MediaPreviewAdapter {
        return MediaPreviewAdapter(provideThemeManager, providePicasso)
    }

    /**
     * This is named for Tg comments but binds OpinionsAdapter, since Hilt keys the binding on the
     * return type only.
     */
    @Provides
    fun provideTgCommentsAdapter(
        provideThemeManager: ThemeManager,
        providePicasso: Picasso,
        @ApplicationContext context: Context,
    ): OpinionsAdapter {
        return OpinionsAdapter(provideThemeManager, providePicasso, context)
    }

    @Provides
    fun provideWheelAdapter(
        provideThemeManager: ThemeManager,
        providePicasso: Picasso,
    ): WheelRecyclerAdapter {
        // WheelRecyclerAdapter takes Picasso before ThemeManager, the reverse of this provider's
        // parameter list, so the arguments are swapped when passed on.
        return WheelRecyclerAdapter(providePicasso, provideThemeManager)
    }
}
