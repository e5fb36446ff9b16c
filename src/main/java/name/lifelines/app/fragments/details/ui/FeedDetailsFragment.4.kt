package name.lifelines.app.fragments.details.ui

import android.view.MotionEvent
import android.view.View
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import moxy.MvpAppCompatFragment
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.utils.NestedScrollViewWithState
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint
class FeedDetailsFragment : FeedDetailsView, MvpAppCompatFragment() {

    lateinit var binding: FragmentFeedDetailsBinding

    var mainFragment: WeakReference<FragmentMainFeedDetails>? = null
    private var foreignItemTouchListener: RecyclerView.OnItemTouchListener? = null
    private var wikiOnItemTouchListener: RecyclerView.OnItemTouchListener? = null
    private var opinionItemTouchListener: RecyclerView.OnItemTouchListener? = null
    private var isCreated = false
    private var isFavorite = false

    override fun onDestroy() {
        isCreated = false
        presenter.onDestroyView()
        // binding is lateinit, so cleanup runs only if the view was inflated.
        if (this::binding.isInitialized) {
            // Replaces the scroll listener with a no-op so the view no longer calls back into this
            // fragment.
            binding.detailsScrollView.setOnScrollStateChangedListener(object : NestedScrollViewWithState.OnScrollStateChangedListener {
                override fun onScrollStateChanged(view: NestedScrollViewWithState, newState: Int) {}
            })
            foreignItemTouchListener?.let { binding.foreignRv.removeOnItemTouchListener(it) }
            wikiOnItemTouchListener?.let { binding.wikiRv.removeOnItemTouchListener(it) }
            opinionItemTouchListener?.let { binding.opinionsRv.removeOnItemTouchListener(it) }

            binding.sourceName.setOnClickListener(null)
            binding.connectionError.btnRefresh.setOnClickListener(null)
            binding.commentsTapOverlay.setOnClickListener(null)
            binding.opinionsTitleContainer.setOnClickListener(null)
            binding.tagsView.forEach {
                if (it is TextView) {
                    it.setOnClickListener(null)
                    // Returning false leaves long clicks unconsumed.
                    it.setOnLongClickListener { false }
                }
            }

            opinionsAdapter.clear()
            opinionsAdapter.onClick = null
            knowledgeAdapter.onClick = null

            // Dropping the adapters detaches item views and their click callbacks from the lists.
            binding.opinionsRv.adapter = null
            binding.otherSourceList.adapter = null
            binding.commentsRv.adapter = null
            binding.mediaPreviewsRv.adapter = null
            binding.foreignRv.adapter = null

            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

/**
     * Очистка экрана при закрытии
     */
    override fun onDestroyView() {
        // The listener, JS interface and clients are detached and loading is stopped before
        // destroy(). A destroyed WebView must not be used, so destroy() comes after every other
        // WebView call.
        binding.walkWebview.setListener(activity, null)
        binding.walkWebview.removeJavascriptInterface("NativeApp")
        binding.walkWebview.webViewClient = object : WebViewClient() {}
        binding.walkWebview.webChromeClient = null
        binding.walkWebview.stopLoading()
        binding.walkWebview.clearCache(true)
        binding.walkWebview.clearHistory()
        binding.walkWebview.clearView()
        binding.walkWebview.removeAllViews()
        binding.walkWebview.destroy()

        binding.root.removeAllViews()
        super.onDestroyView()
    }

    /**
     * With no network and no "feedSaved" argument, only the error screen is shown and no load is
     * attempted.
     */
    override fun onPresenterAttached() {
        // Без сети показываем ошибку, если документ не сохранён локально
        if (!Utils.isNetworkConnected(requireActivity().applicationContext)
            && arguments?.getString("feedSaved") == null
        ) {
            showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
            return
        }
        attemptLoadData()
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.loadingView.visibility = View.GONE
        binding.loadingMatchParent.visibility = View.GONE
        binding.detailsScrollView.visibility = View.GONE

        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title
        binding.connectionError.icon.setImageResource(errorType.icon)

        binding.connectionError.root.visibility = View.VISIBLE
        // Each call replaces the previous handler. Retry hides the error first, then loads again.
        binding.connectionError.btnRefresh.setOnClickListener {
            hideConnectionErrorWindow()
            attemptLoadData()
        }
    }

    override fun hideConnectionErrorWindow() {
        binding.detailsScrollView.visibility = View.VISIBLE
        binding.connectionError.root.visibility = View.GONE
    }


    /**
     * Диалоговое окно при ошибке добавления в избранное
     */
    override fun showAddToFavoritesErrorDialog() {
        showAddToFavoritesAlertDialog()
    }

    override fun showLoadingView() {
        binding.loadingMatchParent.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingMatchParent.visibility = View.GONE
    }

    override fun updateBottomNavigationReactionIcon(playAnimation: Boolean) {
        // The parent is held weakly. If it is gone, the update is skipped.
        mainFragment?.get()?.setReactionIcon(
            Reaction.getReactionById(presenter.userReactionId),
            playAnimation
        )
    }

    override fun actionBottomButtonEnabled(enabled: Boolean) {
        mainFragment?.get()?.actionBottomButtonsEnabled(enabled)
    }

    /**
     * Only stores the flag; no view is changed here.
     */
    override fun updateBookmarkButton(isFavorite: Boolean) {
        this.isFavorite = isFavorite
    }

    override fun changeReportText() {
        binding.reportBtn.text = "Отправлено!"
        // Restores the label after 3 seconds. The result is moved to the main thread because it
        // touches a view.
        Completable.timer(3, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.reportBtn.text = "Проблема"
            }
    }

    /**
     * Настраиваем кнопку "Проблема"
     */
    private fun configureReportButton() {
        binding.reportBtn.visibility = View.VISIBLE
        binding.reportBtn.setOnClickListener {
            presenter.report()
        }
    }

    fun setFavorites() {
        presenter.setFavorites()
    }

    fun hideDates(){
        binding.dateFeed.visibility = View.GONE
    }

    fun showDates(){
        binding.dateFeed.visibility = View.VISIBLE
    }

    /**
     * Настройка RecyclerView foreignRv
     */

    private fun configureForeignRecyclerView() {
        binding.foreignRv.adapter = foreignAdapter
        val llm = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.foreignRv.layoutManager = llm

        foreignItemTouchListener = object : RecyclerView.OnItemTouchListener {
            var dx = 0
            var dy = 0
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                when (e.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // Step since the previous event. If the last x was 100 and the current x
                        // is 80, dx is -20, meaning a move to the left.
                        dx = e.x.toInt() - dx
                        dy = e.y.toInt() - dy

                        // Ищем, показываем ли мы первый или последний элемент списка
                        val lastVisibleItem = llm.findLastCompletelyVisibleItemPosition()
                        val firstVisibleItem = llm.findFirstCompletelyVisibleItemPosition()

                        // При движении налево, когда показываем первый элемент, мы даем свайпнуть
                        if ((lastVisibleItem != binding.foreignRv.adapter?.itemCount!! - 1 && dx < 0) || (
                                    firstVisibleItem != 0 && dx > 0))
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Runs for every action, not only ACTION_MOVE, so the next step is measured from
                // this event.
                dx = e.x.toInt()
                dy = e.y.toInt()
            }

            // Never intercepts, so taps still reach the items.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        binding.foreignRv.addOnItemTouchListener(foreignItemTouchListener as RecyclerView.OnItemTouchListener)
        // Logs the same open_details event to AppMetrica and Firebase. The destination is then
        // pushed to NavigationStack before navigating.
        foreignAdapter.onClick = {
            // Переход
            AppMetrica.reportEvent(
                "open_details", mapOf(
                    "document" to it.toString(),
                    "source" to "related_foreign"
                )
            )

            FirebaseAnalytics.getInstance(requireContext()).logEvent("open_details") {
                param("document", it.toString())
                param("source", "related_foreign")
            }

            val screen = Screens.FeedDetails(it.toString())
            NavigationStack.addDestination(screen)
            router.navigateTo(screen, false)
        }
    }

}
