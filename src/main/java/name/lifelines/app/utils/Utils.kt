/*
 * Stateless helpers: a logged toast, an active-network check, feed image width from screen width,
 * Russian plural labels for counts, a navigation-bar check based on hardware keys, and an SVG
 * suffix test. No method keeps state, so they can be called in any order.
 */
package name.lifelines.app.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.widget.Toast
import name.lifelines.app.extensions.getPx

object Utils {

    /**
     * Logs the text at debug level under a fixed tag, then shows a short toast.
     */
    fun showToast(activity: Activity, text: String) {
        Log.d("AppodealDemoApp", text)
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network; the null check makes the following !!
        // safe to evaluate.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

    /**
     * For example, screenWidth 360 with margins gives (312 / 1.64 − 24) = 166.2, truncated to 166;
     * without margins it gives 200 − 24 = 176. Either result then goes through getPx.
     */
    fun calculateFeedImageWidth(screenWidth: Int, withMargins: Boolean): Int {
        return if (withMargins) (((screenWidth - 48) / 1.64F - 24).toInt()).getPx() else (((screenWidth) / 1.8F - 24).toInt()).getPx()
    }

    fun getCitiesText(count: Int): String {
        if (count == 0) return "Выбор города"

        // Russian plural form chosen by the last digit
        val last = if (count in 11..14) 0 else count % 10

        return when (last) {
            0 -> "$count городов"
            1 -> "$count город"
            2 -> "$count города"
            3 -> "$count города"
            4 -> "$count города"
            5 -> "$count городов"
            6 -> "$count городов"
            7 -> "$count городов"
            8 -> "$count городов"
            9 -> "$count городов"
            else -> "$count городов"
        }
    }

    /**
     * Uses the same last-digit rule but returns only the noun with no number, and 0 is not
     * special-cased here, so it gives "Ответов".
     */
    fun getResponsesText(count: Int): String {
        val last = if (count in 11..14) 0 else count % 10

        return when (last) {
            0 -> "Ответов"
            1 -> "Ответ"
            2 -> "Ответа"
            3 -> "Ответа"
            4 -> "Ответа"
            else -> "Ответов"
        }
    }

    /**
     * True when the device reports no hardware Back key or no hardware Home key.
     */
    fun isNavigationBarAvailable(): Boolean {
        return !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) ||
                !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
    }

    /**
     * The url must have at least four characters, or substring throws; the comparison is
     * case-sensitive.
     */
    fun isImageUrlVector(url: String): Boolean {
        val extension = url.substring(url.length - 4, url.length)
        Log.i("Utils", extension)
        return extension == ".svg"
    }

}
