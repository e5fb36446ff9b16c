package name.lifelines.app.fragments.details.ui

import android.app.AlertDialog
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.JSON
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.UserBookmarkEntry
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import java.util.UUID
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.domain.data.Document
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.ForeignDocument
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.BrowserView
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError

// This file shows part of the class FeedDetailsFragment. This part sets up the knowledge
// list with its touch handling and click tracking, shows the add-to-favorites dialog,
// loads the feed data from the fragment arguments, and fills the foreign documents list.
// Used here, declared in other parts:
//   val router: Router
//   val knowledgeAdapter: KnowledgeAdapter
//   val foreignAdapter: ForeignAdapter
//   private val presenter: FeedDetailsPresenter
//   fun showComments(feedId: UUID, commentId: Long?)
//   fun showConnectionErrorWindow(errorType: ConnectionError)
@AndroidEntryPoint
class FeedDetailsFragment : Hilt_FeedDetailsFragment(), FeedDetailsView {
    lateinit var binding: FragmentFeedDetailsBinding
    private lateinit var currentTheme: BaseTheme
    private var wikiOnItemTouchListener: RecyclerView.OnItemTouchListener? = null

    private fun configureKnowledgeRecyclerView() {
        binding.wikiRv.adapter = knowledgeAdapter
        val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.wikiRv.layoutManager = linearLayoutManager

        // Keeps horizontal swipes inside the list unless the move is vertical or runs past either end
        wikiOnItemTouchListener = object : RecyclerView.OnItemTouchListener {
            var lastX = 0
            var lastY = 0
            val threshold = 5
            val layoutManager = binding.wikiRv.layoutManager as LinearLayoutManager

            override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.x.toInt()
                        lastY = event.y.toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        lastX = 0
                        lastY = 0
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val left = event.x < lastX
                        val right = event.x > lastX
                        val delta = Math.abs(event.y - lastY)
                        // Checks both edges against the ACTION_DOWN point, since lastX and lastY
                        // are only set on down. If the vertical drift stays under 5 px, the list
                        // keeps the gesture unless it is dragged toward an edge it already shows
                        // in full. Dragging right while item 0 is fully visible, or left while the
                        // last item is, falls through to the parent instead.
                        if (delta < threshold && (!right || linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0)) {
                            // With a null adapter the last index is taken as 0.
                            if (!left || linearLayoutManager.findLastCompletelyVisibleItemPosition() != (binding.wikiRv.adapter?.let { it.itemCount - 1 } ?: 0)) {
                                // The parent must not steal this horizontal drag. Returning false
                                // still lets RecyclerView scroll itself.
                                binding.wikiRv.parent?.requestDisallowInterceptTouchEvent(true)
                                return false
                            }
                        }
                        // Covers vertical moves, edge overscroll and a drift of 5 px or more. The
                        // parent may then intercept, for example to scroll the page or swipe
                        // between screens.
                        binding.wikiRv.parent?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
                // DOWN and UP only record state. This listener never consumes an event itself.
                return false
            }

            override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }

        binding.wikiRv.addOnItemTouchListener(wikiOnItemTouchListener as RecyclerView.OnItemTouchListener)

        // Items with a documentId open inside the app. Other items open their url in a browser.
        // Both paths report the same event to AppMetrica and Firebase.
        knowledgeAdapter.setOnClick {
            if (it.documentId != null) {
                val screen = Screens.FeedDetails(it.documentId.toString())
                // The screen is pushed onto NavigationStack before navigating, so the stack
                // already holds it when the new screen appears.
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)

                AppMetrica.reportEvent("open_knowledge", mapOf(Pair("document", it.documentId.toString()), Pair("source", "details")))
                FirebaseAnalytics.getInstance(requireContext()).logEvent("open_knowledge") {
                    param("document", it.documentId.toString())
                    param("source", "details")
                }
            } else {
                context?.let { ctx -> BrowserView.launchUrl(ctx, it.url) }

                AppMetrica.reportEvent("open_wiki", mapOf(Pair("source", "details"), Pair("url", it.url)))
                FirebaseAnalytics.getInstance(requireContext()).logEvent("open_wiki") {
                    param("source", "details")
                    param("url", it.url)
                }
            }
        }
    }

    private fun showAddToFavoritesAlertDialog() {
        val titleStr = resources.getText(R.string.error)
        val title = SpannableString(titleStr)
        title.setSpan(ForegroundColorSpan(currentTheme.textPrimaryColor()), 0, title.length, 0)

        val messageStr = resources.getText(R.string.cant_add_to_favs)
        val message = SpannableString(messageStr)
        message.setSpan(ForegroundColorSpan(currentTheme.textPrimaryColor()), 0, message.length, 0)

        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
            .create()

        // The positive button only exists once the dialog is shown, so its colour and the window
        // styling are applied here rather than on the builder.
        dialog.setOnShowListener {
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setTextColor(currentTheme.textPrimaryColor())
            dialog.window?.setTitleColor(currentTheme.textPrimaryColor())
            dialog.window?.setBackgroundDrawableResource(currentTheme.alertDialogBackgroundDrawable())
        }
        // Only the OK button closes the dialog. Back and outside taps are ignored.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun attemptLoadData() {
        // Only the first argument key present is used, in this order. If no key matches, nothing
        // is loaded.
        when {
            // This branch and the saved branch load without a network check. The remaining
            // branches show NETWORK_ERROR when offline.
            arguments?.getString("feedDocumentContent") != null -> {
                val doc = JSON().gson.fromJson(arguments?.getString("feedDocumentContent"), DocumentContent::class.java)
                presenter.initFromDocumentContent(doc)

                if (arguments?.containsKey("commentId") == true) {
                    // The commentId argument is stored as a string. A missing or non-numeric value
                    // throws here.
                    val commentId = requireArguments().getString("commentId")!!.toLong()
                    showComments(doc.id, commentId)
                }
            }
            arguments?.getString("feedSaved") != null ->
                presenter.initFromSaved(UUID.fromString(arguments?.getString("feedSaved")))
            arguments?.getString("feedBookmark") != null -> {
                val bookmarkEntry = JSON().gson.fromJson(arguments?.getString("feedBookmark"), UserBookmarkEntry::class.java)

                if (Utils.isNetworkConnected(requireActivity())) {
                    presenter.initFromBookmark(bookmarkEntry)
                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
            arguments?.getString("feedItem") != null -> {
                val feedItem = JSON().gson.fromJson(arguments?.getString("feedItem"), FeedItem::class.java)

                if (Utils.isNetworkConnected(requireActivity())) {
                    presenter.initFromItem(feedItem)
                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
            arguments?.getString("feedId") != null -> {
                val feedId = arguments?.getString("feedId")

                if (Utils.isNetworkConnected(requireActivity())) {
                    Log.d("FeedDetailsFragment", "LOADING DATA $feedId")
                    presenter.loadData(UUID.fromString(feedId))

                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
            arguments?.getString("feedDocument") != null -> {
                val feedDocument = JSON().gson.fromJson(arguments?.getString("feedDocument"), Document::class.java)

                if (Utils.isNetworkConnected(requireActivity())) {
                    presenter.initFromDocument(feedDocument)
                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
        }
    }

    override fun setForeignDocuments(foreignDocuments: List<ForeignDocument>) {
        // An empty list hides the group without clearing the adapter, so earlier data stays in
        // foreignAdapter.
        if (foreignDocuments.isNotEmpty()) {
            foreignAdapter.setData(foreignDocuments)
            binding.foreignCount.text = foreignDocuments.size.toString()
            binding.foreignGroup.visibility = View.VISIBLE
        } else {
            binding.foreignGroup.visibility = View.GONE
        }
    }
}
