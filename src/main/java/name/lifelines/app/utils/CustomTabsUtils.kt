/*
 * Reports whether any installed app can show Custom Tabs. It finds every activity that can view an
 * http link, then keeps those whose package also answers the Custom Tabs service action.
 * isSupported only checks that this filtered list is non-empty.
 */
package name.lifelines.app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

class CustomTabsUtils {
    companion object {
        fun isSupported(context: Context): Boolean {
            return getCustomTabsPackages(context).isNotEmpty()
        }

        private fun getCustomTabsPackages(context: Context): List<ResolveInfo> {
            val pm: PackageManager = context.packageManager
            // A bare http URI with an empty host is enough to match installed browsers, and flag 0
            // asks for all matching activities rather than only the default one.
            val activityIntent: Intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null))
            val resolvedActivityList: List<ResolveInfo> = pm.queryIntentActivities(
                activityIntent,
                0
            )
            val packagesSupportingCustomTabs = ArrayList<ResolveInfo>()
            for (info in resolvedActivityList) {
                val serviceIntent:Intent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(info.activityInfo.packageName)
                // A non-null result means this package declares the service action, so its browser
                // activity counts as supporting Custom Tabs.
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info)
                }
            }
            return packagesSupportingCustomTabs
        }
    }
}
