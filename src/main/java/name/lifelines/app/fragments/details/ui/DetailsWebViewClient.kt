/*
 * A WebViewClient subclass that keeps every default behaviour.
 */
package name.lifelines.app.fragments.details.ui

import android.webkit.WebViewClient

class DetailsWebViewClient : WebViewClient()
