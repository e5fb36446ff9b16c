/*
 * Shows a list of StoryFragment pages held in memory. setStories replaces the whole list and tells
 * the pager to refresh, and only the visible page is resumed.
 */
package name.lifelines.app.fragments.media.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import name.lifelines.app.fragments.media.ui.StoryFragment

class StoryPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var stories: MutableList<StoryFragment> = arrayListOf()

    override fun getCount() = stories.size

    override fun getItem(position: Int): Fragment = stories[position]

    /** A page that is not in the list, one Android made again after a restore, is replaced. */
    override fun getItemPosition(obj: Any) = if (obj in stories) POSITION_UNCHANGED else POSITION_NONE

    fun setStories(stories: List<StoryFragment>) {
        this.stories.clear()
        this.stories.addAll(stories)
        // Without this call the pager keeps its old page count and pages.
        notifyDataSetChanged()
    }

    fun clear() {
        // Unlike setStories, this signals no refresh.
        stories.clear()
    }
}
