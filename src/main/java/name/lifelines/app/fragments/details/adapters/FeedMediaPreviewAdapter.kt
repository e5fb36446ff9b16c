/*
 * Shows a strip of media thumbnails for a feed item: at most two image or video previews, followed
 * by one "more" tile when there are more than two items. setData turns DocumentMedia into cell
 * models, and getItemViewType reads each model's viewType(). onCreateViewHolder builds a preview
 * cell for MEDIA_PREVIEW_ITEM and a "more" cell for any other type. Both cells are sized from the
 * screen width and the current item count. Taps are reported through onClick with the media id, or
 * through onMoreClick; both must be assigned before the first tap.
 */
package name.lifelines.app.fragments.details.adapters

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
import name.lifelines.app.databinding.LiMediaPreviewMoreBinding
import name.lifelines.app.extensions.getPx
import name.lifelines.app.fragments.gallery.previews.model.MediaPreviewItem
import name.lifelines.app.fragments.gallery.previews.model.MediaPreviewMoreItem
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

class FeedMediaPreviewAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val picasso: Picasso
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * lateinit: a tap on the "more" tile before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onMoreClick: () -> Unit

    private var currentTheme: BaseTheme = themeManager.getCurrentTheme()

    /**
     * Full display width in pixels from the system resources, minus 32 passed through getPx; it is
     * computed once, when the adapter is built.
     */
    private val containerWidth = Resources.getSystem().displayMetrics.widthPixels - 32.getPx()

    lateinit var onClick: (String)->Unit

    var data: ArrayList<BaseCellModel> = ArrayList()

    inner class MediaPreviewViewHolder(
        val binding: LiMediaPreviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Video items load previewUrl and show the play icon; image items load url and hide it.
        // Any other model changes nothing, so a recycled cell keeps its previous image and
        // listener.
        fun bindData(galleryItem: Any) {
            if(galleryItem is MediaPreviewItem && galleryItem.model is DocumentVideoMedia){
                binding.playIcon.visibility = View.VISIBLE
                picasso
                    .load(galleryItem.model.previewUrl)
                    .fit()
                    .centerCrop()
                    .into(binding.image)
                binding.root.setOnClickListener{
                    onClick.invoke(galleryItem.model.id)
                }
            }
            if(galleryItem is MediaPreviewItem && galleryItem.model is DocumentImageMedia){
                binding.playIcon.visibility = View.GONE
                picasso
                    .load(galleryItem.model.url)
                    .fit()
                    .centerCrop()
                    .into(binding.image)
                binding.root.setOnClickListener{
                    onClick.invoke(galleryItem.model.id)
                }
            }
        }
    }

    inner class MediaPreviewMoreViewHolder(
        val binding: LiMediaPreviewMoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData() {
            binding.root.setOnClickListener{
                onMoreClick.invoke()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Cell sizes are fixed when a holder is created, using the item count at that moment.
        if (viewType == MEDIA_PREVIEW_ITEM) {
            val inflater = LayoutInflater.from(parent.context)
            return MediaPreviewViewHolder(
                LiMediaPreviewBinding.inflate(inflater, parent, false).also {
                    it.root.layoutParams = it.root.layoutParams.apply {
                        // For example, with containerWidth 984 and three items, the width is 984 ×
                        // 0.33 = 324 (truncated) and the height is 324 / 1.33 = 243; the play icon
                        // is 324 / 3.5 = 92 pixels square.
                        width = (containerWidth * getScaleSize()).toInt()
                        height = (width / ASPECT_RATIO).toInt()
                    }
                    it.playIcon.layoutParams = it.playIcon.layoutParams.apply {
                        this.width = (it.root.layoutParams.width / ICON_ASPECT_RATIO).toInt()
                        this.height = this.width
                    }
                }
            )
        }
        val inflater = LayoutInflater.from(parent.context)
        return MediaPreviewMoreViewHolder(
            LiMediaPreviewMoreBinding.inflate(inflater, parent, false).also {
                it.root.layoutParams = it.root.layoutParams.apply {
                    width = (containerWidth * getScaleSize()).toInt()
                    height = (width / ASPECT_RATIO).toInt()
                }
            }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val galleryItem = data[position]
        // The cast holds only while viewType() of MediaPreviewItem returns MEDIA_PREVIEW_ITEM and
        // every other model maps to the "more" layout.
        if(galleryItem is MediaPreviewItem){
            (holder as MediaPreviewViewHolder).bindData(galleryItem)
        } else {
            (holder as MediaPreviewMoreViewHolder).bindData()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].viewType()
    }

    fun setData(mediaItems: List<DocumentMedia>) {
        this.data.clear()
        // For five media items the list becomes two previews plus one "more" tile, so there are 3
        // cells; two or fewer items add no tile.
        data.addAll(mediaItems.take(2).map { MediaPreviewItem(it) })
        if(mediaItems.size > 2){
            data.add(MediaPreviewMoreItem())
        }
        notifyDataSetChanged()
    }

    private fun getScaleSize(
        count: Int = itemCount,
    ): Double {
        // One or two cells take 0.42 of the width each, and any other count takes 0.33; the usual
        // third cell is the "more" tile.
        return when (count) {
            1, 2 -> {
                0.42
            }
                else -> {
                    0.33
                }
        }
    }

    companion object {
        val MEDIA_PREVIEW_ITEM = 0
        val ASPECT_RATIO = 1.33
        val ICON_ASPECT_RATIO = 3.5
        val MEDIA_MORE_ITEM = 1
    }
}
