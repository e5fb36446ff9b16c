/*
 * Shows story previews as cover images and marks unwatched ones with a container background.
 * setData replaces the list. setStoryWatched changes one item in place and redraws only that row,
 * and newStoriesCount counts the items not yet watched. A tap passes the story's UUID to
 * onStoryClicked. The listener is attached at bind time, so the callback should be set before rows
 * are bound.
 */
package name.lifelines.app.fragments.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.squareup.picasso.Picasso
import java.util.UUID
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.databinding.LiStoryBinding
import name.lifelines.app.domain.data.StoryPreviewItem
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

class StoryAdapter @Inject constructor(
    private val picasso: Picasso,
    private val themeManager: ThemeManager,
    private val router: Router
) : RecyclerView.Adapter<StoryAdapter.StoryPreviewViewHolder>() {

    private var currentTheme: BaseTheme? = null
    private val stories = mutableListOf<StoryPreviewItem>()
    /**
     * Nullable; while it is null, bind attaches no click listener.
     */
    var onStoryClicked: ((UUID) -> Unit)? = null

    inner class StoryPreviewViewHolder(
        val binding: LiStoryBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(storyPreviewItem: StoryPreviewItem) {
            updateTheme()
            // The cover is cropped to fill the view, and coverUrl is passed to Picasso unchanged.
            picasso.load(storyPreviewItem.coverUrl).fit().centerCrop()
                .into(binding.image)
            if (storyPreviewItem.watched) {
                // Resource id 0 removes the background, so a watched story loses its marker.
                binding.imageContainer.setBackgroundResource(0)
            } else {
                binding.imageContainer.setBackgroundResource(R.drawable.shape_story_item_container)
            }

            onStoryClicked?.let { clickListener ->
                binding.root.setOnClickListener { clickListener(storyPreviewItem.id) }
            }
        }

        private fun updateTheme() {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryPreviewViewHolder {
        val binding =
            LiStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoryPreviewViewHolder(binding, parent.context)
    }

    override fun getItemCount(): Int {
        return stories.size
    }

    // Функция для установки флага watched для истории
    fun setStoryWatched(id: UUID) {
        // Находим индекс истории с заданным id
        val index = stories.indexOfFirst { it.id == id }
        if (index > -1) { // Проверяем, существует ли такая история
            // The list holds the same item objects that were passed to setData, so the flag also
            // changes on the caller's objects.
            stories[index].watched = true // Устанавливаем флаг watched для истории
            notifyItemChanged(index) // Обновляем соответствующую ячейку RecyclerView
        }
    }

    // Функция для получения количества новых историй
    fun newStoriesCount(): Int {
        // For example, with 5 stories of which 2 are watched, this returns 3.
        return stories.filter { !it.watched }.size // Возвращаем количество историй, у которых флаг watched не установлен
    }

    fun setData(storyPreviewItems: List<StoryPreviewItem>) {
        stories.clear()
        stories.addAll(storyPreviewItems)
        // Every row is redrawn, and the watched state shown comes from the items' own flags.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StoryPreviewViewHolder, position: Int) {
        holder.bind(stories[position])
    }
}
