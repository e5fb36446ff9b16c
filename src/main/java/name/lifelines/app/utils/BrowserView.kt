/*
 * Opens a URL in a Custom Tab when a browser from a fixed list offers one, preferring the user's
 * default browser, and otherwise hands the URL to any app that can view it. launchUrl calls
 * getDefaultBrowser and getCustomTabsBrowsers each time, so both query the PackageManager on every
 * launch and nothing is cached.
 */
package name.lifelines.app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService

object BrowserView {
    /**
     * Order counts: when the default browser is not in this list, the first installed entry is the
     * one used.
     */
    private var customTabsAllowed = arrayOf(
        "com.android.chrome", // Chrome
        "com.google.android.apps.chrome", // Chrome
        "com.chrome.beta", // Chrome
        "com.chrome.dev"	// Chrome
    )

    private fun getDefaultBrowser(context: Context): String? {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example"))
        // MATCH_DEFAULT_ONLY keeps only activities that would answer the intent without a choice;
        // a missing or empty package name yields null.
        val resolveInfo = context.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        return when {
            resolveInfo?.activityInfo?.packageName?.isNotEmpty() == true -> resolveInfo.activityInfo.packageName
            else -> null
        }
    }

    private fun getCustomTabsBrowsers(context: Context): List<String> {
        val res = mutableListOf<String>()
        for (browserName in customTabsAllowed) {
            val intent = Intent().apply {
                action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                setPackage(browserName)
            }
            // A package is kept only if it exposes a Custom Tabs connection service, so entries
            // that are not installed drop out and the list keeps the array's order.
            if (null != context.packageManager.resolveService(intent, 0)) {
                res.add(browserName)
            }
        }

        return res
    }

    fun launchUrl(context: Context, url: String?) {
        val defaultBrowser = getDefaultBrowser(context)
        val customTabsBrowsers = getCustomTabsBrowsers(context)
        // A null default never matches, because the list holds only non-null names, so that case
        // falls through to the else branch.
        if (defaultBrowser in customTabsBrowsers) {
            val intentBuilder = CustomTabsIntent.Builder().setShowTitle(true)
            val intent = intentBuilder.build()
            intent.intent.setPackage(defaultBrowser)
            intent.launchUrl(context, Uri.parse(url))
        } else {
            if (customTabsBrowsers.isNotEmpty()) {
                val intentBuilder = CustomTabsIntent.Builder().setShowTitle(true)
                val intent = intentBuilder.build()
                intent.intent.setPackage(customTabsBrowsers[0])
                intent.launchUrl(context, Uri.parse(url))
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}
