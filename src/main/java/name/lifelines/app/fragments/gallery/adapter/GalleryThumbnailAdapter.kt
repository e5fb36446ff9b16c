/*
 * Builds a row of gallery thumbnails for a RecyclerView, loading each one through Picasso from an
 * image's URL or a video's preview URL. The adapter holds the item list and one selected position,
 * and bind turns that position into full or half opacity. setData, updateData and setItemSelected
 * each change that state and then redraw all rows, and a tap passes the item's id to
 * onThumbnailClick.
 */
package name.lifelines.app.fragments.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.util.UUID
import javax.inject.Inject
import name.lifelines.app.databinding.LiGalleryThumbnailBinding
import name.lifelines.app.extensions.getPx
import name.lifelines.app.fragments.gallery.model.GalleryImageItem
import name.lifelines.app.fragments.gallery.model.GalleryMediaItem
import name.lifelines.app.fragments.gallery.model.GalleryVideoItem
import name.lifelines.app.utils.ThemeManager

class GalleryThumbnailAdapter @Inject constructor(
  val picasso: Picasso,
  val themeManager: ThemeManager,
  val player: Player
) : RecyclerView.Adapter<GalleryThumbnailAdapter.Thumbnail>() {

  inner class Thumbnail(val binding: LiGalleryThumbnailBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Selection comes from the adapter's position check, not from the item's own isSelected. Items
     * that are neither images nor videos load no picture here.
     */
    fun bind(galleryItem: GalleryMediaItem, isSelected: Boolean) {
      when (galleryItem) {
        is GalleryImageItem -> {
          // onlyScaleDown with centerInside shrinks larger pictures to fit 80 by 120 through
          // getPx, without enlarging smaller ones or cropping them.
          picasso
            .load(galleryItem.url)
            .resize(80.getPx(), 120.getPx())
            .onlyScaleDown()
            .centerInside()
            .into(binding.image)

          binding.thumbnailContainer.setOnClickListener {
            // The callback is read at tap time, so a callback set after binding still fires.
            onThumbnailClick?.invoke(galleryItem.id)
          }
        }

        is GalleryVideoItem -> {
          picasso
            .load(galleryItem.previewUrl)
            .resize(80.getPx(), 120.getPx())
            .onlyScaleDown()
            .centerInside()
            .into(binding.image)

          binding.thumbnailContainer.setOnClickListener {
            onThumbnailClick?.invoke(galleryItem.id)
          }
        }
      }

      binding.image.alpha = if (isSelected) 1.0f else 0.5f
    }
  }

  var selectedPosition: Int = 0
  var data: List<GalleryMediaItem> = emptyList()
  var onThumbnailClick: ((UUID) -> Unit)? = null

  fun setData(items: List<GalleryMediaItem>, selectedPosition: Int = 0) {
    this.data = items
    this.selectedPosition = selectedPosition

    notifyDataSetChanged()
  }

  /**
   * Keeps the current selectedPosition, unlike setData, which resets it to 0 by default.
   */
  fun updateData(items: List<GalleryMediaItem>) {
    this.data = items

    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): Thumbnail {
    val binding =
      LiGalleryThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return Thumbnail(binding)
  }

  override fun onBindViewHolder(holder: Thumbnail, position: Int) =
    holder.bind(data[position], position == selectedPosition)

  override fun getItemCount() = data.size

  fun setItemSelected(position: Int) {
    selectedPosition = position

    notifyDataSetChanged()
  }
}
