/*
 * Shows document media as fixed-size preview cells in a RecyclerView and reports taps by media id.
 * setData wraps each media in a MediaPreviewItem and redraws the whole list. onCreateViewHolder
 * sizes every cell and its play icon from the screen width. bindData loads the preview with
 * Picasso and shows or hides the play icon by media type. onClick is lateinit, so it must be
 * assigned before any cell can be tapped.
 */
package name.lifelines.app.fragments.gallery.previews.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.models.DocumentImageMedia
import com.dornetia.app.models.DocumentMedia
import com.dornetia.app.models.DocumentVideoMedia
import com.squareup.picasso.Picasso
import javax.inject.Inject
import name.lifelines.app.databinding.LiMediaPreviewBinding
import name.lifelines.app.extensions.px
import name.lifelines.app.fragments.gallery.previews.model.MediaPreviewItem
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

class MediaPreviewAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val picasso: Picasso
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var onClick: (mediaItemId: String) -> Unit

    var data = ArrayList<BaseCellModel>()

    private var currentTheme: BaseTheme = themeManager.currentTheme

    /**
     * Computed once per adapter from the system display metrics, as screen width minus 32.px.
     */
    private val containerWidth = Resources.getSystem().displayMetrics.widthPixels - 32.px

    fun setData(mediaItems: List<DocumentMedia>) {
        // The same ArrayList instance is cleared and refilled rather than replaced, and
        // notifyDataSetChanged then rebinds every cell with no per-item diffing.
        data.clear()
        data.addAll(mediaItems.map { MediaPreviewItem(it) })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LiMediaPreviewBinding.inflate(layoutInflater, parent, false)
        val containerLayoutParams = binding.root.layoutParams
        // Cell width is a third of containerWidth and height follows the aspect ratio; with
        // containerWidth 1000 the cell is 330 wide and 330 / 1.33 = 248 high after toInt
        // truncation.
        containerLayoutParams.width = (containerWidth * SCALE_SIZE).toInt()
        containerLayoutParams.height = (containerLayoutParams.width / ASPECT_RATIO).toInt()
        binding.root.layoutParams = containerLayoutParams
        val iconLayoutParams = binding.playIcon.layoutParams
        // The square play icon scales with the cell: for a 330-wide cell it is 330 / 3.5 = 94 on
        // each side.
        iconLayoutParams.width = (containerLayoutParams.width / ICON_CONTAINER_ASPECT_RATIO).toInt()
        iconLayoutParams.height = iconLayoutParams.width
        binding.playIcon.layoutParams = iconLayoutParams
        return MediaPreviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mediaItem = data[position]
        (holder as MediaPreviewViewHolder).bindData(mediaItem)
    }

    override fun getItemCount() = data.size

    companion object {
        val ASPECT_RATIO = 1.33
        val ICON_CONTAINER_ASPECT_RATIO = 3.5
        val SCALE_SIZE = 0.33
    }

    inner class MediaPreviewViewHolder(val binding: LiMediaPreviewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Videos show the play icon and load previewUrl, while images hide the icon and load url;
         * both are cropped to fill the cell. Visibility is set in each branch because recycled
         * holders keep the previous item's state.
         */
        fun bindData(galleryItem: Any) {
            if (galleryItem is MediaPreviewItem && galleryItem.model is DocumentVideoMedia) {
                binding.playIcon.visibility = View.VISIBLE
                picasso.load(galleryItem.model.previewUrl).fit().centerCrop().into(binding.image)
                // The tap reports the media id rather than the adapter position.
                binding.root.setOnClickListener { onClick(galleryItem.model.id) }
                return
            }
            if (galleryItem is MediaPreviewItem && galleryItem.model is DocumentImageMedia) {
                binding.playIcon.visibility = View.GONE
                picasso.load(galleryItem.model.url).fit().centerCrop().into(binding.image)
                binding.root.setOnClickListener { onClick(galleryItem.model.id) }
            }
        }
    }
}
