/*
 * Maps each domain repository interface to its Impl, building each once per process. Constructor
 * inputs are resolved by type from other singleton-component modules: API services from ApiModule
 * and the Realm from RealmModule. Because every repository is a singleton, any state an Impl keeps
 * is shared by all screens that inject it. Method names carry no meaning for Dagger; only the
 * return types pick the binding.
 */
package name.lifelines.app.di

import com.dornetia.app.api.AuthApi
import com.dornetia.app.api.CommentsApi
import com.dornetia.app.api.DocumentControllerApi
import com.dornetia.app.api.FeedControllerApi
import com.dornetia.app.api.FeedbackControllerApi
import com.dornetia.app.api.FeedsApi
import com.dornetia.app.api.FileApi
import com.dornetia.app.api.OpinionsApi
import com.dornetia.app.api.SearchControllerApi
import com.dornetia.app.api.StoriesApi
import com.dornetia.app.api.SystemControllerApi
import com.dornetia.app.api.UserApi
import com.dornetia.app.api.UserControllerApi
import com.dornetia.app.api.UserGlobalFeedControllerApi
import com.dornetia.app.api.UserPersonalFeedControllerApi
import com.dornetia.app.api.WidgetControllerApi

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import io.realm.Realm

import javax.inject.Singleton

import name.lifelines.app.domain.repository.AuthRepository
import name.lifelines.app.domain.repository.AuthRepositoryImpl
import name.lifelines.app.domain.repository.CommentRepository
import name.lifelines.app.domain.repository.CommentRepositoryImpl
import name.lifelines.app.domain.repository.FeedRepository
import name.lifelines.app.domain.repository.FeedRepositoryImpl
import name.lifelines.app.domain.repository.FeedbackRepository
import name.lifelines.app.domain.repository.FeedbackRepositoryImpl
import name.lifelines.app.domain.repository.FileRepository
import name.lifelines.app.domain.repository.FileRepositoryImpl
import name.lifelines.app.domain.repository.OpinionsRepository
import name.lifelines.app.domain.repository.OpinionsRepositoryImpl
import name.lifelines.app.domain.repository.SearchRepository
import name.lifelines.app.domain.repository.SearchRepositoryImpl
import name.lifelines.app.domain.repository.StoryRepository
import name.lifelines.app.domain.repository.StoryRepositoryImpl
import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.domain.repository.SystemRepositoryImpl
import name.lifelines.app.domain.repository.UserGlobalFeedRepository
import name.lifelines.app.domain.repository.UserGlobalFeedRepositoryImpl
import name.lifelines.app.domain.repository.UserPersonalFeedRepository
import name.lifelines.app.domain.repository.UserPersonalFeedRepositoryImpl
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.domain.repository.UserRepositoryImpl
import name.lifelines.app.domain.repository.WidgetRepository
import name.lifelines.app.domain.repository.WidgetRepositoryImpl

@Module(includes = [NetworkModule::class])
@InstallIn(SingletonComponent::class)
object RepositoriesModule {

    /**
     * Feed repository draws on three services: the feed controller, the document controller and
     * the FeedsApi service.
     */
    @Provides
    @Singleton
    fun provideFeedRepository(
        api: FeedControllerApi,
        documentsApi: DocumentControllerApi,
        feedsApi: FeedsApi
    ): FeedRepository =
        FeedRepositoryImpl(api, documentsApi, feedsApi)

    /**
     * Only repository here that also takes the Realm, so it shares the database instance with
     * PersonalSourcesManager and is bound to the thread that opened that Realm.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        api: UserControllerApi,
        userApi: UserApi,
        realm: Realm
    ): UserRepository =
        UserRepositoryImpl(api,userApi,realm)

    /**
     * The single-service providers below all follow one pattern: one API in, one Impl out.
     */
    @Provides
    @Singleton
    fun provideSearchRepository(
        api: SearchControllerApi
    ): SearchRepository =
        SearchRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideSystemRepository(
        api: SystemControllerApi
    ): SystemRepository =
        SystemRepositoryImpl(api)

    /**
     * Same name as an ApiModule method; no clash, since the two live in different modules and
     * return different types.
     */
    @Provides
    @Singleton
    fun provideUserPersonalFeedRepository(
        api: UserPersonalFeedControllerApi
    ): UserPersonalFeedRepository =
        UserPersonalFeedRepositoryImpl(api)

    /**
     * The name differs from its siblings, but the return type UserGlobalFeedRepository is what
     * Dagger binds.
     */
    @Provides
    @Singleton
    fun providerUserGlobalFeedRepository(
        api: UserGlobalFeedControllerApi
    ): UserGlobalFeedRepository =
        UserGlobalFeedRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideFeedbackRepository(
        api: FeedbackControllerApi
    ): FeedbackRepository =
        FeedbackRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideWidgetRepository(
        api: WidgetControllerApi
    ): WidgetRepository =
        WidgetRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideCommentsRepository(
        api: CommentsApi
    ): CommentRepository =
        CommentRepositoryImpl(api)

    /**
     * Auth calls go through the shared Retrofit, so they use the same configured client as all
     * other repositories.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(
        api: AuthApi
    ): AuthRepository =
        AuthRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideFileRepository(
        api: FileApi
    ): FileRepository =
        FileRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideStoriesRepository(
        api: StoriesApi
    ): StoryRepository =
        StoryRepositoryImpl(api)

    /**
     * Adding a repository needs its API provider in ApiModule first, or the graph fails to resolve
     * at build time.
     */
    @Provides
    @Singleton
    fun provideOpinionRepository(
        api: OpinionsApi
    ): OpinionsRepository =
        OpinionsRepositoryImpl(api)
}
