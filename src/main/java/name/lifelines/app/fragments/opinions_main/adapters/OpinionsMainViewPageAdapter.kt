/*
 * Supplies a ViewPager2 with one opinions fragment per channel name, keeping insertion order in
 * pagesList and looking fragments up by name in fragmentMap. The page count equals the number of
 * distinct names added.
 */
package name.lifelines.app.fragments.opinions_main.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import name.lifelines.app.fragments.opinions.ui.OpinionsFragment

class OpinionsMainViewPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragmentMap: MutableMap<String, Fragment> = mutableMapOf()
    private val logoUrls: MutableMap<String, String?> = mutableMapOf()
    private val pagesList: MutableList<String> = mutableListOf()

    fun getItem(position: Int): Fragment? = fragmentMap[pagesList[position]]

    /**
     * A channel name that is already present is ignored, so adding A, then B, then A again leaves
     * two pages, with B at position 1.
     */
    fun addFragment(channelName: String, channelLogoUrl: String?, fragment: OpinionsFragment) {
        if (fragmentMap.containsKey(channelName)) return
        pagesList.add(channelName)
        fragmentMap[channelName] = fragment
        logoUrls[channelName] = channelLogoUrl
    }

    fun clear() {
        fragmentMap.clear()
        pagesList.clear()
    }

    override fun getItemCount(): Int = fragmentMap.size

    override fun createFragment(position: Int): Fragment = fragmentMap[pagesList[position]]!!

}
