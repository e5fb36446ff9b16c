/*
 * Turns the generated service interfaces into live Retrofit clients, one process-wide instance per
 * interface. Every provider takes the single Retrofit that NetworkModule builds, so all services
 * share its configuration and HTTP client. Each retrofit.create call returns a proxy that maps the
 * interface's annotated methods to HTTP requests. Dagger binds by return type, so each interface
 * may be supplied by only one method in the singleton component; a second provider for the same
 * type fails the build as a duplicate binding.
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
import com.dornetia.app.api.SnippetControllerApi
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

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Builds the Retrofit API services.
 */
@Module(includes = [NetworkModule::class])
@InstallIn(SingletonComponent::class)
object ApiModule {

    // Document APIs
    @Singleton
    @Provides
    fun provideDocumentApi(retrofit: Retrofit): DocumentControllerApi =
        retrofit.create(DocumentControllerApi::class.java)

    // Feeds APIs
    @Singleton
    @Provides
    fun provideFeedApi(retrofit: Retrofit): FeedControllerApi =
        retrofit.create(FeedControllerApi::class.java)

    /**
     * Second feed service beside FeedControllerApi; FeedRepositoryImpl receives both, plus
     * DocumentControllerApi.
     */
    @Singleton
    @Provides
    fun provideFeedV5Api(retrofit: Retrofit): FeedsApi =
        retrofit.create(FeedsApi::class.java)

    // Search APIs
    @Singleton
    @Provides
    fun provideSearchApi(retrofit: Retrofit): SearchControllerApi =
        retrofit.create(SearchControllerApi::class.java)

    // Snippets APIs
    @Singleton
    @Provides
    fun provideSnippetApi(retrofit: Retrofit): SnippetControllerApi =
        retrofit.create(SnippetControllerApi::class.java)

    // System APIs
    @Singleton
    @Provides
    fun provideSystemApi(retrofit: Retrofit): SystemControllerApi =
        retrofit.create(SystemControllerApi::class.java)

    // User APIs
    @Singleton
    @Provides
    fun provideUserControllerApi(retrofit: Retrofit): UserControllerApi =
        retrofit.create(UserControllerApi::class.java)

    /**
     * Second user service beside UserControllerApi; UserRepositoryImpl is handed both.
     */
    @Singleton
    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi =
        retrofit.create(UserApi::class.java)

    /**
     * Binds UserPersonalFeedControllerApi whatever the method is called; Dagger keys on the return
     * type, so sharing this name with a RepositoriesModule method causes no clash.
     */
    @Singleton
    @Provides
    fun provideUserPersonalFeedRepository(retrofit: Retrofit): UserPersonalFeedControllerApi =
        retrofit.create(UserPersonalFeedControllerApi::class.java)

    /**
     * As above, the return type UserGlobalFeedControllerApi alone decides what this binds.
     */
    @Singleton
    @Provides
    fun provideUserGlobalFeedRepository(retrofit: Retrofit): UserGlobalFeedControllerApi =
        retrofit.create(UserGlobalFeedControllerApi::class.java)

    @Singleton
    @Provides
    fun provideFeedbackApi(retrofit: Retrofit): FeedbackControllerApi =
        retrofit.create(FeedbackControllerApi::class.java)

    @Singleton
    @Provides
    fun provideWidgetApi(retrofit: Retrofit): WidgetControllerApi =
        retrofit.create(WidgetControllerApi::class.java)

    /**
     * Each service here feeds exactly one repository in RepositoriesModule, which maps it to a
     * domain interface.
     */
    @Singleton
    @Provides
    fun provideCommentsApi(retrofit: Retrofit): CommentsApi =
        retrofit.create(CommentsApi::class.java)

    @Singleton
    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApi =
        retrofit.create(AuthApi::class.java)

    @Singleton
    @Provides
    fun provideFileApi(retrofit: Retrofit): FileApi =
        retrofit.create(FileApi::class.java)

    @Provides
    @Singleton
    fun provideOpinionsApi(retrofit: Retrofit): OpinionsApi =
        retrofit.create(OpinionsApi::class.java)

    /**
     * Adding a service means a create call here plus a matching repository provider in
     * RepositoriesModule.
     */
    @Provides
    @Singleton
    fun provideStoriesApi(retrofit: Retrofit): StoriesApi =
        retrofit.create(StoriesApi::class.java)
}
