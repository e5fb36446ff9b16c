/*
 * Builds the network stack: a Retrofit from ApiClient's builder, an AiFeedSSEClient, and a Picasso
 * image loader with its own OkHttp client. Retrofit and its builder are both singletons, so every
 * ApiModule service comes from one Retrofit built once from the application context.
 */
package name.lifelines.app.di

import android.content.Context

import com.dornetia.app.ApiClient
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import name.lifelines.app.utils.AiFeedSSEClient
import name.lifelines.app.utils.AiFeedSSEClientImpl
import name.lifelines.app.utils.PicassoInterceptor

import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun provideRetrofit(builder: Retrofit.Builder): Retrofit {
        // Builds from the singleton builder below, so this runs once per process.
        return builder.build()
    }

    @Singleton
    @Provides
    fun provideRetrofitBuilder(@ApplicationContext appContext: Context): Retrofit.Builder {
        return ApiClient.createBuilder(appContext)
    }

    @Singleton
    @Provides
    fun provideAiFeedSSEClient(): AiFeedSSEClient = AiFeedSSEClientImpl()

    @Provides
    @Singleton
    fun providePicasso(@ApplicationContext appContext: Context): Picasso {
        // A new OkHttpClient, separate from Retrofit's, with a disk cache of 100 MiB (104,857,600
        // bytes) under cacheDir/http_cache and a pool keeping up to 6 idle connections for 30
        // seconds each.
        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(PicassoInterceptor(10L * 1024 * 1024))
            .cache(Cache(File(appContext.cacheDir, "http_cache"), 100L * 1024 * 1024))
            .connectionPool(ConnectionPool(6, 30, TimeUnit.SECONDS))
            .build()

        // Image downloads use that client, decoded bitmaps stay in an in-memory LruCache, and
        // loads run on a fixed pool of 6 threads.
        return Picasso.Builder(appContext)
            .downloader(OkHttp3Downloader(okHttpClient))
            .memoryCache(LruCache(appContext))
            .executor(Executors.newFixedThreadPool(6))
            .build()
    }
}
