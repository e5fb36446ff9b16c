/*
 * Warms Picasso's cache ahead of display for one feed item or a list of sub-feed items, so later
 * loads with the same resize and crop settings can hit the cache. Article images are fetched only
 * while ThemeManager.isShowImages is true, scaled to a fixed height and center-cropped. Source
 * logos are fetched every time into a small box with centerInside. Neither path ever scales an
 * image up.
 */
package name.lifelines.app.utils

import android.util.Log
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.SubFeedItem
import com.squareup.picasso.Picasso
import javax.inject.Inject
import name.lifelines.app.extensions.px

class ImagesPreloader @Inject constructor(
    val picasso: Picasso,
    val themeManager: ThemeManager
) {

    /**
     * Width 0 in resize keeps the aspect ratio and derives the width from this height.
     */
    private val imgHeight = 184.px
    private val logoWidth = 24.px
    private val logoHeight = 24.px

    fun preloadFeedImages(feedItem: FeedItem) {
        // Logs Picasso's cache stats on each call; the list overload does not.
        Log.d("Picasso Stats", picasso.snapshot.toString())

        if (themeManager.isShowImages) {
            picasso.load(feedItem.imageUrl.let { if (it.isNullOrEmpty()) null else it })
                .resize(0, imgHeight)
                .onlyScaleDown()
                .centerCrop()
                .fetch()
        }

        picasso.load("https://media.example/files/" + feedItem.source.logoUrl.let { if (!it.isNullOrEmpty()) it else null })
            .resize(logoWidth, logoHeight)
            .onlyScaleDown()
            .centerInside()
            .fetch()

    }


    /**
     * Repeats both fetches for every element and reads isShowImages again on each pass; an empty
     * list fetches nothing.
     */
    fun preloadFeedImages(subFeeds: List<SubFeedItem>) {
        subFeeds.forEach {
            if (themeManager.isShowImages) {
                picasso.load(it.imageUrl.let { if (it.isNullOrEmpty()) null else it })
                    .resize(0, imgHeight)
                    .onlyScaleDown()
                    .centerCrop()
                    .fetch()
            }

            picasso.load("https://media.example/files/" + it.source.logo.let { if (!it.isNullOrEmpty()) it else null })
                .resize(logoWidth, logoHeight)
                .onlyScaleDown()
                .centerInside()
                .fetch()
        }
    }


}
