package name.lifelines.app.fragments.details.ui

import android.app.Dialog
import android.view.MotionEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.models.DocumentMedia
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.extensions.getPx
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.fragments.gallery.decorator.HorizontalMarginItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@AndroidEntryPoint
class FeedDetailsFragment : Hilt_FeedDetailsFragment(), FeedDetailsView {

    private var isOpening = false
    private var loadingDialog: Dialog? = null
    private var opinionItemTouchListener: RecyclerView.OnItemTouchListener? = null

    private lateinit var binding: FragmentFeedDetailsBinding

    private fun configureOpinionsAdapter() {
        opinionsAdapter.setOnClick {
            // Taps are ignored while isOpening is set.
            if (!isOpening) {
                presenter.opinionTapped(it)
            }
        }

        binding.opinionsRv.adapter = opinionsAdapter

        binding.opinionsRv.addItemDecoration(
            HorizontalMarginItemDecoration(8.getPx())
        )

        // Kept in a field, so the same instance can be referred to after it is registered.
        opinionItemTouchListener = object : RecyclerView.OnItemTouchListener {

            var lastX = 0
            var lastY = 0
            // Compared with raw event coordinates, so this is 5 pixels, not dp.
            val threshold = 5

            // Read once when the listener is built. The layout manager must already be set and be
            // a LinearLayoutManager, or this cast throws.
            val layoutManager = (binding.opinionsRv.layoutManager as LinearLayoutManager)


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

                        // Sideways movement is judged against the down point, not the previous
                        // move. Any movement of 5 px or more vertically hands the gesture to the
                        // parent.
                        val moveToRight = event.x > lastX
                        val moveToLeft = event.x < lastX
                        val delY = abs(event.y - lastY)


                        // Elvis binds tighter than ==, so with no adapter the last visible
                        // position is compared to 0. With an empty list, itemCount - 1 is -1,
                        // which matches the no-position result, so the parent is allowed to
                        // intercept.
                        when {
                            // check vertical scroll
                            delY >= threshold ||
                                    // check drag to left border
                                    moveToRight && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 ||
                                    // check drag to right border
                                    moveToLeft && layoutManager.findLastCompletelyVisibleItemPosition() == binding.opinionsRv.adapter?.itemCount?.minus(
                                        1
                                    ) ?: 0 -> {
                                // allow scroll
                                binding.opinionsRv.parent?.requestDisallowInterceptTouchEvent(false)
                            }

                            else -> {

                                // disable drag
                                binding.opinionsRv.parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                }
                // Always returns false, so the list still gets every event and scrolls itself.
                // This listener only decides whether the parent may steal the gesture.
                return false
            }

            override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {
                // do nothing
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // do nothing
            }
        }

        binding.opinionsRv.addOnItemTouchListener(opinionItemTouchListener as RecyclerView.OnItemTouchListener)
    }

    override fun openOpinions(authorId: UUID) {
        if (isOpening) return
        // isOpening is checked only when the call arrives. Navigation runs on the main thread
        // about 70 ms later.
        Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // With no feedId, this screen logs nothing and does not navigate.
                feedId?.let {
                    val document = it.toString()
                    AppMetrica.reportEvent("open_document_opinions", mapOf("document" to document))
                    val params = ParametersBuilder()
                    params.param("document", document)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("open_document_opinions", params.bundle)

                    val screen = Screens.Opinions(it, authorId)
                    NavigationStack.addDestination(screen)
                    router.navigateTo(screen, false)
                }
            }
    }

    override fun openMediaGallery(previews: List<DocumentMedia>, position: Int) {
        if (isOpening) return
        Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A missing feedId only skips the analytics. Navigation to the gallery still
                // happens.
                feedId?.let {
                    val document = it.toString()
                    AppMetrica.reportEvent("open_gallery", mapOf("document" to document))
                    val params = ParametersBuilder()
                    params.param("document", document)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("open_gallery", params.bundle)
                }

                val screen = Screens.Gallery(previews, position)
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)
            }
    }

    override fun openMediaPreviewsPopup(previews: List<DocumentMedia>) {
        if (isOpening) return
        Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                feedId?.let {
                    val document = it.toString()
                    AppMetrica.reportEvent("open_gallery_preview", mapOf("document" to document))
                    val params = ParametersBuilder()
                    params.param("document", document)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("open_gallery_preview", params.bundle)
                }

                val screen = Screens.GalleryPreview(previews)
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)
            }
    }

    override fun showLoadingDialog() {
        // The dialog is built on first use and reused on later calls.
        if (loadingDialog == null) {

            loadingDialog = Dialog(requireContext())
            loadingDialog?.setContentView(R.layout.dialog_loading)
            loadingDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Only outside taps are blocked. The back key can still cancel it.
            loadingDialog?.setCanceledOnTouchOutside(false)
        }

        loadingDialog?.show()
    }

    override fun hideLoadingDialog() {

        // cancel keeps the instance in loadingDialog, so the next show reuses it.
        loadingDialog?.cancel()
    }

    override fun showComments(feedId: UUID, commentId: Long?) {
        // Unlike the other open methods, this one navigates at once, with no delay and no
        // analytics.
        if (isOpening) return
        val screen = Screens.Comments(feedId.toString(), commentId)
        NavigationStack.addDestination(screen)
        router.navigateTo(screen, false)
    }
}
