package name.lifelines.app.fragments.details.ui

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.yandex.mobile.ads.common.AdRequest
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import java.lang.ref.WeakReference
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.extensions.getDp
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.utils.BrowserView
import name.lifelines.app.utils.UpdateAiButtonEvent
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint
class FeedDetailsFragment() : BottomBarFragment(), FeedDetailsView {

    companion object {
        private val webContentLinkPattern = "web.newsfeed.example/read/(.*)".toRegex()
    }

    lateinit var binding: FragmentFeedDetailsBinding

    var isContainsYoutube = false

    private var isLoading: Boolean = false
    private var isOpening: Boolean = false

    /**
     * Called when the Fragment is visible to the user.
     */
    override fun onStart() {
        super.onStart()
        binding.otherSourceList.adapter = otherSourceAdapter
        binding.commentsRv.adapter = commentsAdapter

        isLoading = false
        binding.loadingView.visibility = View.VISIBLE
        binding.walkWebview.setScrollContainer(false)
        binding.walkWebview.isHorizontalScrollBarEnabled = false
        binding.walkWebview.isVerticalScrollBarEnabled = false
        binding.walkWebview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.walkWebview.settings.loadWithOverviewMode = true
        binding.walkWebview.settings.useWideViewPort = true
        binding.walkWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        binding.walkWebview.isScrollbarFadingEnabled = false
        binding.walkWebview.settings.renderPriority = WebSettings.RenderPriority.HIGH
        binding.walkWebview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, urlNewString: String?): Boolean {
                urlNewString?.apply {
                    // Translate-host pages return false so the WebView loads them itself, with no
                    // analytics event and no navigation.
                    if (startsWith("https://web-newsfeed.translate.example")) {
                        return false
                    }
                    val eventParams = mapOf("url" to this)
                    AppMetrica.reportEvent("click_content_link", eventParams)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("click_content_link",
                        ParametersBuilder().apply {
                            eventParams.forEach { key, value: String -> param(key, value) }
                        }.bundle
                    )
                    // Links to other app content open inside the app, everything else in the browser
                    val contentId = webContentLinkPattern.find(this)?.groupValues?.get(1)
                    // The first group of an unanchored match is the content id: ".../read/abc123"
                    // gives "abc123" and opens that item in the app. No match, or a bare
                    // ".../read/", gives null or empty and goes to the external browser.
                    if (contentId.isNullOrEmpty()) {
                        BrowserView.launchUrl(requireContext(), this)
                    } else {
                        val screen = Screens.FeedDetails(contentId)
                        NavigationStack.addDestination(screen)
                        router.navigateTo(screen, false)
                    }
                    // True means the app handled the link, so the WebView does not load it.
                    return true
                }
                // A null URL is left for the WebView to handle.
                return false
            }

            // This overload takes a WebResourceRequest and repeats the same rules as the String
            // overload above, so both callback forms behave alike.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                request?.url?.toString()?.apply {
                    if (startsWith("https://web-newsfeed.translate.example")) {
                        return false
                    }
                    val eventParams = mapOf("url" to this)
                    AppMetrica.reportEvent("click_content_link", eventParams)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("click_content_link",
                        ParametersBuilder().apply {
                            eventParams.forEach { key, value: String -> param(key, value) }
                        }.bundle
                    )
                    val contentId = webContentLinkPattern.find(this)?.groupValues?.get(1)
                    if (contentId.isNullOrEmpty()) {
                        BrowserView.launchUrl(requireContext(), this)
                    } else {
                        val screen = Screens.FeedDetails(contentId)
                        NavigationStack.addDestination(screen)
                        router.navigateTo(screen, false)
                    }
                    return true
                }
                return false
            }
        }

        binding.walkWebview.webChromeClient = object : WebChromeClient() {
            private var mCustomView: View? = null
            private var mCustomViewCallback: CustomViewCallback? = null
            private var mOriginalSystemUiVisibility = 0
            private var mOriginalOrientation = 0

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Pages with YouTube content drop the loader at 80% progress; other pages wait for
                // 100.
                if ((isContainsYoutube && newProgress >= 80) || newProgress == 100) {
                    binding.loadingView.visibility = View.GONE
                    presenter.setWebviewLoaded(true)
                }
            }

            override fun onHideCustomView() {
                Log.d("FeedDetails", "onHideCustomView start")
                (activity?.window?.decorView as FrameLayout).removeView(mCustomView)
                mCustomView = null
                activity?.window?.decorView?.systemUiVisibility = mOriginalSystemUiVisibility
                activity?.requestedOrientation = mOriginalOrientation
                mCustomViewCallback?.onCustomViewHidden()
                mCustomViewCallback = null
                Log.d("FeedDetails", "onHideCustomView end")
            }

            override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
                Log.d("FeedDetails", "onShowCustomView start")
                // A second show request while a custom view is attached tears down the current one
                // and does not attach the new view.
                if (mCustomView != null) {
                    onHideCustomView()
                    Log.d("FeedDetails", "onShowCustomView end")
                    return
                }
                mCustomView = paramView
                // Saved here so onHideCustomView can restore the UI flags and orientation.
                mOriginalSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
                mOriginalOrientation = activity!!.requestedOrientation
                mCustomViewCallback = paramCustomViewCallback
                with (activity!!.window.decorView as FrameLayout) {
                    // -1 for both sizes is MATCH_PARENT, so the custom view covers the whole decor
                    // view.
                    addView(mCustomView, FrameLayout.LayoutParams(-1, -1))
                }
                // Full-screen immersive mode while the custom view is shown
                with(activity) {
                    this?.window?.decorView?.systemUiVisibility = 3846
                }
                Log.d("FeedDetails", "onShowCustomView end")
            }
        }
        binding.walkWebview.settings.javaScriptEnabled = true
        // The bridge gets a WeakReference, so the reference passed to it does not by itself keep
        // this fragment reachable.
        binding.walkWebview.addJavascriptInterface(JsInterface(WeakReference(this)), "NativeApp")
        val layoutParams = binding.feedImage.layoutParams
        // The feed image height is derived from the display width in dp.
        layoutParams.height = Utils.calculateFeedImageWidth(activity?.windowManager?.defaultDisplay!!.width.getDp(), false)
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     */
    override fun onResume() {
        super.onResume()

        isOpening = false

        // The connection error appears only when offline, no "feedSaved" argument is present, and
        // the presenter has nothing loaded.
        if (!Utils.isNetworkConnected(requireActivity().applicationContext) && arguments?.getString("feedSaved") == null &&
                !presenter.isLoaded()
        ) {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
        }

        updateBottomNavigationReactionIcon()

        actionBottomButtonEnabled(presenter.isLoaded())

        if (documentContent != null) {
            // update bookmark button
            updateBookmarkButton(documentContent?.bookmark ?: false)
            // Loading may have finished while the fragment was paused, so a loader still visible
            // at this point is hidden.
            if (presenter.isWebviewLoaded() && binding.loadingView.visibility == View.VISIBLE) {
                binding.loadingView.visibility = View.GONE
            }
            actionBottomButtonEnabled(presenter.isLoaded())
        } else {
            updateBookmarkButton(false)
        }
        // loadAd is called on the main thread; from any other thread the call is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            binding.bannerAdView.loadAd(AdRequest.Builder().build())
        } else {
            Handler(Looper.getMainLooper()).post {
                binding.bannerAdView.loadAd(AdRequest.Builder().build())
            }
        }
        documentContent?.let {
            // A null or empty aiCommands list marks the AI button unavailable.
            bus.post(UpdateAiButtonEvent(documentId = it.id, available = it.aiCommands?.isNotEmpty() ?: false))
        }
    }
}
