/*
 * Shows a paged gallery of images and videos in a RecyclerView, with one shared Player driving
 * whichever video row is selected. setData or updateData supplies the list, and getItemViewType
 * routes each item to an image holder or a video holder. The video holder attaches the player only
 * when its item is selected. The player listener then toggles the loading and error views and
 * writes hasError on the item at selectedPosition. The player must be assigned before any video
 * row binds, and the item flags (isSelected, hasError, wasPaused) are changed in place on the
 * list's own objects.
 */
package name.lifelines.app.fragments.gallery.adapter

import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import javax.inject.Inject
import name.lifelines.app.databinding.LiGalleryImageBinding
import name.lifelines.app.databinding.LiGalleryVideoBinding
import name.lifelines.app.fragments.gallery.model.GalleryImageItem
import name.lifelines.app.fragments.gallery.model.GalleryMediaItem
import name.lifelines.app.fragments.gallery.model.GalleryVideoItem
import name.lifelines.app.utils.ThemeManager

class GalleryMediaAdapter @Inject constructor(
    val picasso: Picasso,
    val themeManager: ThemeManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter does not copy these items; selection, error and pause flags are written straight
     * onto them.
     */
    var mediaList: List<GalleryMediaItem> = emptyList()
    /**
     * This index is not range-checked. It is the default index for the pause helpers and is what
     * the player listener reads.
     */
    var selectedPosition = 0
    /**
     * One player is shared by every video row. Binding a video row before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: Player

    var onVideoSingleTap: (() -> Unit)? = null
    var onVideoDoubleTap: (() -> Unit)? = null
    var onImageSingleTap: (() -> Unit)? = null
    var onPlayerError: ((PlaybackException) -> Unit)? = null

    /**
     * Returns false for image items. An index outside mediaList throws IndexOutOfBoundsException.
     */
    fun wasPaused(index: Int = selectedPosition): Boolean {
        val video = mediaList[index] as? GalleryVideoItem ?: return false
        return video.wasPaused
    }

    fun setWasPaused(value: Boolean = true, index: Int = selectedPosition) {
        val video = mediaList[index] as? GalleryVideoItem ?: return
        video.wasPaused = value
    }

    /**
     * Marks exactly one item as selected but sends no notify call, so the caller must trigger the
     * refresh.
     */
    fun setData(mediaList: List<GalleryMediaItem>, selectedPosition: Int) {
        this.mediaList = mediaList
        this.selectedPosition = selectedPosition
        mediaList.forEachIndexed { index, item -> item.isSelected = selectedPosition == index }
    }

    /**
     * Clears hasError on every video so that playback is retried when a failed video is visited
     * again. Both notify calls run before selectedPosition is overwritten so that the old row
     * still gets rebound. For example, moving from 2 to 5 rebinds rows 2 and 5.
     */
    fun setItemSelected(position: Int) {
        mediaList.forEachIndexed { index, item ->
            item.isSelected = position == index
            (item as? GalleryVideoItem)?.hasError = false
        }
        notifyItemChanged(selectedPosition)
        notifyItemChanged(position)
        selectedPosition = position
    }

    /**
     * The new items keep whatever isSelected flags they already carry, and every row is rebound.
     */
    fun updateData(mediaList: List<GalleryMediaItem>) {
        this.mediaList = mediaList
        notifyDataSetChanged()
    }

    /**
     * View type 0 inflates the image layout; any other value inflates the video layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = LiGalleryImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            GalleryImageViewHolder(binding)
        } else {
            val binding = LiGalleryVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            GalleryVideoViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = mediaList.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is not an image gets type 1, but onBindViewHolder only binds it if it is a
        // GalleryVideoItem.
        return if (mediaList[position] is GalleryImageItem) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mediaList[position]
        if (item is GalleryImageItem) {
            (holder as GalleryImageViewHolder).bind(item)
        } else if (item is GalleryVideoItem) {
            (holder as GalleryVideoViewHolder).bind(item)
        }
    }

    inner class GalleryImageViewHolder(private val binding: LiGalleryImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GalleryImageItem) {
            // Zoom is reset on rows that are not selected, so a page the user returns to starts
            // unzoomed.
            if (item.isSelected == false) {
                binding.image.resetZoom()
            }
            picasso.load(item.url)
                .fit()
                .centerInside()
                .into(binding.image)
            binding.image.setOnClickListener {
                onImageSingleTap?.invoke()
            }
        }
    }

    inner class GalleryVideoViewHolder(private val binding: LiGalleryVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The confirmed single tap waits out the double-tap window so the two gestures stay
         * distinct. Each handler reports the event as handled only when its callback is set.
         */
        private val gestureDetector = GestureDetector(
            binding.root.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                    Log.d("Gallery Media Adapter", "Single tap")
                    onVideoSingleTap?.let {
                        it()
                        return true
                    }
                    return false
                }

                override fun onDoubleTap(event: MotionEvent): Boolean {
                    Log.d("Gallery Media Adapter", "Double tap")
                    onVideoDoubleTap?.let {
                        it()
                        return true
                    }
                    return false
                }
            })

        /**
         * The listener looks up mediaList[selectedPosition] rather than the item bound to this
         * holder.
         */
        val playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_BUFFERING -> {
                        binding.loadingView.visibility = View.VISIBLE
                    }
                    // When the player is ready, the video view is shown and any error left over
                    // from an earlier attempt is cleared.
                    Player.STATE_READY -> {
                        binding.videoView.visibility = View.VISIBLE
                        binding.loadingView.visibility = View.GONE
                        val videoItem = mediaList[selectedPosition] as? GalleryVideoItem
                        videoItem?.let {
                            if (it.hasError) {
                                it.hasError = false
                                binding.playbackErrorOverlay.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // Playback failure flags the selected video and shows the overlay in place of the
            // spinner.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)

                val videoItem = mediaList[selectedPosition] as? GalleryVideoItem
                videoItem?.let {
                    it.hasError = true
                    binding.playbackErrorOverlay.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.GONE
                }
            }
        }

        fun bind(item: GalleryVideoItem) {
            // Returning true consumes every touch on the video view, so taps reach only the
            // gesture detector.
            binding.videoView.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                true
            }
            if (item.isSelected == true) {
                binding.videoView.apply {
                    setPlayer(player)
                }
                binding.loadingView.visibility = View.VISIBLE
                // The listener is removed before it is added, so rebinding the same holder never
                // registers it twice.
                player.removeListener(playerListener)
                player.addListener(playerListener)
                // The current media item is replaced, prepared, and set to start automatically
                // once it is ready.
                player.setMediaItem(MediaItem.fromUri(item.url))
                player.prepare()
                player.playWhenReady = true
            } else {
                // Unselected rows hide the video view and detach the shared player, so only the
                // selected row renders video.
                binding.loadingView.visibility = View.GONE
                binding.videoView.visibility = View.GONE
                player.removeListener(playerListener)
                binding.videoView.apply {
                    setPlayer(null)
                }
            }

            // The preview image loads for every video row. Its bitmap sets the container's aspect
            // ratio; a 1920×1080 preview, for example, gives about 1.78.
            picasso.load(item.previewUrl)
                .fit()
                .centerInside()
                .into(binding.image, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        val drawable = binding.image.drawable
                        if (drawable is BitmapDrawable) {
                            val bitmap = drawable.bitmap
                            val width = bitmap.width
                            val height = bitmap.height

                            binding.videoContainerInner.setAspectRatio(
                                width.toFloat() / height)
                        }
                    }

                    override fun onError(e: Exception?) {
                    }
                })

            // Restoring the overlay from hasError means a recycled holder shows the correct error
            // state for its new item.
            if (item.hasError) {
                binding.playbackErrorOverlay.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
            } else {
                binding.playbackErrorOverlay.visibility = View.GONE
            }
        }
    }
}
