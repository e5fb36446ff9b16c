package name.lifelines.app.fragments.details.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.TimeUnit
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentFeedDetailsBinding
import name.lifelines.app.domain.data.Document
import name.lifelines.app.domain.data.PostPreview
import name.lifelines.app.extensions.feedDetailsFormat
import name.lifelines.app.fragments.details.view.FeedDetailsView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.BrowserView
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.UpdateAiButtonEvent
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.VerticalImageSpan

@AndroidEntryPoint
class FeedDetailsFragment : Fragment(), FeedDetailsView {

    companion object

    private lateinit var binding: FragmentFeedDetailsBinding

    private lateinit var currentTheme: BaseTheme

    private var isCreated = false

    var sourceUrl = ""
        private set

    @SuppressLint("SetTextI18n")
    override fun setFeed(document: Document) {
        sourceUrl = document.content.sourceUrl

        binding.sourceName.text = document.content.channel.name

        binding.sourceName.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // sourceUrl is read at click time, so the value from the latest setFeed call is
                // opened.
                context?.let { BrowserView.launchUrl(it, sourceUrl) }

                AppMetrica.reportEvent(
                    "open_external_site",
                    mapOf(
                        "id" to document.content.channel?.id.toString(),
                        "name" to document.content.channel?.name.toString(),
                    )
                )

                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                firebaseAnalytics.logEvent("open_external_site") {
                    param("id", document.content.channel?.id.toString())
                    param("name", document.content.channel?.name.toString())
                }
            }
        })


        // The translated title with its icon is shown only when it is non-empty and title
        // translation is enabled.
        if (!document.content.translatedTitle.isNullOrEmpty() && themeManager.isTranslateTitles()) {
            val img = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_translate_2
            )!!.also { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
            val span = VerticalImageSpan(img)

            val string = SpannableString("  ${document.content.translatedTitle}")

            // The image span covers only index 0, so the icon replaces the first of the two
            // leading spaces and the second space separates it from the title.
            string.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.feedTitle.text = string
        } else {
            binding.feedTitle.text = document.content.title
        }

        Log.i("TIME_DEBUG", "Fragment: ${document.content.date.toLocalDate()}")
        // The date is converted to the device time zone before the day is taken, so it can differ
        // from the logged value. For example, 23:30 at UTC+0 becomes the next day at UTC+3.
        binding.dateFeed.text = document.content.date.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
            .feedDetailsFormat()

        if ((document.content.imageUrl != "") && (document.content.imageUrl != null)) {
            picasso
                .load(document.content.imageUrl)
                .placeholder(currentTheme.placeholder())
                .fit()
                .centerInside()
                .into(binding.feedImage)
            // The loading view is hidden right after the load is queued, without waiting for the
            // image to arrive.
            hideLoadingView()
        } else {
            binding.feedImage.visibility = View.GONE
            hideLoadingView()
        }

        // Vector logos are skipped and the view keeps its current visibility. The logo value is a
        // path appended to the files base URL.
        if ((document.content.channel.logoUrl != "") && (document.content.channel.logoUrl != null) && !(Utils.isImageUrlVector(
                document.content.channel.logoUrl!!
            ))
        ) {
            binding.sourceLogo.visibility = View.VISIBLE
            picasso
                .load("https://point.newsapp.example/files/" + document.content.channel.logoUrl)
                .transform(
                    StrokeCircleTransform(
                        Color.parseColor("#E6E6E6"),
                        1f
                    )
                )
                .fit()
                .centerInside()
                .into(binding.sourceLogo)
        }

        binding.themeLocation.text =
            document.content.category.name + " | " + document.content.location.name

        configureTags(
            documentLocation = document.content.location,
            documentCategory = document.content.category,
            tags = document.content.tags
        )

        presenter.reactions?.let { configureReactions(it) }

        // The remote content URL is used when it is non-empty; otherwise the inline content is
        // rendered.
        document.content.webContentUrl?.takeIf { it.isNotEmpty() }?.let {
            setContentWebViewFromUrl(it)
        } ?: setContentWebview(document.content.content)

        // This throws if documentContent is still null at this point.
        bus.post(
            UpdateAiButtonEvent(
                documentContent!!.id,
                !documentContent!!.aiCommands.isNullOrEmpty()
            )
        )
    }

    fun getFeedId(): UUID? {
        // This stays null while isCreated is false, even if documentContent is already set.
        var id: UUID? = null
        if (isCreated) {
            id = documentContent?.id
        }
        return id
    }

    override fun showShareFeed(title: String, url: String) {

        // A bitmap drawable is shared as is, a vector drawable is drawn at its intrinsic size, and
        // any other drawable gives null.
        val bitmFromImage: Bitmap? = if (binding.feedImage.drawable is BitmapDrawable) {
            (binding.feedImage.drawable as BitmapDrawable?)!!.bitmap
        } else if (binding.feedImage.drawable is VectorDrawable) {
            val temp = binding.feedImage.drawable
            val bitmap = Bitmap.createBitmap(
                temp.intrinsicWidth,
                temp.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            temp.setBounds(0, 0, canvas.width, canvas.height)
            temp.draw(canvas)
            bitmap
        } else {
            null
        }

        val file = File(requireContext().cacheDir, "images")
        file.mkdirs()
        try {
            // The same file name is used on every share, so the previous image is overwritten.
            // FileOutputStream truncates the file, so when the bitmap is null it is left empty.
            val out: FileOutputStream = FileOutputStream(file.toString() + "/image" + ".png")
            bitmFromImage?.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This rebuilds the same path that was written above.
        val outputDirectory_tmp = File(requireContext().cacheDir, "images")
        val imageFile_new = File(outputDirectory_tmp, "image" + ".png")

        // The authority must match the one the FileProvider is declared with, or getUriForFile
        // throws.
        val contentUri: Uri? = FileProvider.getUriForFile(
            requireContext(),
            "name.lifelines.app.fileprovider",
            imageFile_new
        )
        val shareIntent: Intent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://web.newsapp.example/read/${getFeedId()}")
        shareIntent.putExtra(Intent.EXTRA_TITLE, title)
        shareIntent.data = contentUri
        // The receiving app gets read access to the content URI. Assigning flags replaces any
        // flags set earlier.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(shareIntent, null))
    }

    fun shareFeed() {
        presenter.shareFeed()
    }

    override fun setOpinions(opinions: List<PostPreview>) {
        if (opinions.isEmpty()) {
            binding.opinionsContainer.visibility = View.GONE
        } else {
            binding.opinionsCount.text = opinions.size.toString()
            binding.opinionsTitleContainer.setOnClickListener {
                // Opinions open filtered by the author of the first entry.
                openOpinions(authorId = opinions.first().postAuthor.id)
            }
            opinionsAdapter.setData(opinions)
            binding.opinionsContainer.visibility = View.VISIBLE
        }
    }

    override fun hideOpinions() {
        binding.opinionsContainer.visibility = View.GONE
    }

    // Bridge called from the content web view to open the media gallery
    class JsInterface(val fragment: WeakReference<FeedDetailsFragment>) {
        @JavascriptInterface
        fun openGallery(index: Int) {
            // The weak reference keeps the web view bridge from holding the fragment alive; once
            // the fragment is collected, this call does nothing.
            fragment.get()?.let { fragment ->
                fragment.documentContent?.media?.let { gallery ->
                    Completable
                        .timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Analytics are sent only when getFeedId() is non-null, but navigation
                            // to the gallery happens either way.
                            fragment.getFeedId()?.let { id ->

                                AppMetrica.reportEvent(
                                    "open_gallery",
                                    mapOf("document" to id.toString())
                                )

                                val firebaseAnalytics =
                                    FirebaseAnalytics.getInstance(fragment.requireContext())
                                firebaseAnalytics.logEvent("open_gallery") {
                                    param(
                                        "document",
                                        id.toString()
                                    )
                                }
                            }

                            fragment.router.navigateTo(
                                Screens.Gallery(gallery, index)
                                    .also { NavigationStack.addDestination(it) }, false
                            )
                        }
                }
            }
        }
    }
}
