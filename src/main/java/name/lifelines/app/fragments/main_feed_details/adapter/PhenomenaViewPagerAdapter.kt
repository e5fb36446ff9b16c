/*
 * Serves FeedDetailsFragment pages to ViewPager2 from fragments registered ahead of time. Callers
 * add TimelineItem pages with addPhenomenaItem and matching fragments with addFragment under the
 * same document UUID. createFragment then looks up the fragment for a position by that UUID and
 * fills in its arguments. fragmentMap holds fragments only weakly, and clear drops pages,
 * fragments and the first-fragment record together.
 */
package name.lifelines.app.fragments.main_feed_details.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dornetia.app.models.TimelineItem
import java.lang.ref.WeakReference
import java.util.UUID
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails

class PhenomenaViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val parentFragment: FragmentMainFeedDetails
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragmentMap = mutableMapOf<UUID, WeakReference<Fragment>>()
    private val idMap = mutableMapOf<Fragment, UUID>()
    private var firstFragment: Fragment? = null
    private var isSaved = false
    private val pagesList : ArrayList<TimelineItem> = ArrayList()

    fun getUUIDByPosition(position: Int): UUID = pagesList[position].documentId

    fun getItem(position: Int): Fragment? = fragmentMap[pagesList[position].documentId]?.get()

    /**
     * An id that is already registered is ignored. isSaved applies to the whole adapter, so the
     * latest call decides whether createFragment writes "feedSaved" or "feedId" for every page.
     */
    fun addFragment(id: UUID, fragment: FeedDetailsFragment,isSaved:Boolean = false) {
        if (fragmentMap.containsKey(id)) return
        fragment.mainFragment = WeakReference(this.parentFragment)
        if (firstFragment == null) {
            firstFragment = fragment
        }
        this.isSaved = isSaved
        fragmentMap[id] = WeakReference(fragment)
        idMap[fragment] = id

    }
    fun findPage(id:UUID):TimelineItem?
        = pagesList.find { it.documentId == id }
    fun addPhenomenaItem(timelineItem: TimelineItem){
        pagesList.add(timelineItem)
    }
    fun clearPages(){
        pagesList.clear()
    }


    fun clear(notify:Boolean = true) {
        firstFragment = null
        fragmentMap.clear()
        idMap.clear()
        pagesList.clear()
        if (notify) notifyDataSetChanged()
    }


    /**
     * This counts registered fragments, not pagesList entries, so each counted position needs a
     * pagesList item before getItemId or createFragment runs.
     */
    override fun getItemCount(): Int =
        fragmentMap.size

    // Stable item ids are taken from the high bits of each page's document UUID
    override fun getItemId(position: Int): Long =
        pagesList[position].documentId.mostSignificantBits

    /**
     * ViewPager2 pairs this with getItemId to decide whether a retained fragment still belongs to
     * a current page.
     */
    override fun containsItem(itemId: Long): Boolean =
        pagesList.any {
            it.documentId.mostSignificantBits == itemId
        }

    override fun createFragment(position: Int): Fragment {
        // Both !! throw if no fragment was added for this page's UUID or if its weak reference has
        // already been collected.
        val item = fragmentMap[pagesList[position].documentId]!!.get()!!
        // Arguments that already hold "feedDocumentContent" are left unchanged; otherwise they are
        // replaced with a single id entry.
        if (item.arguments == null || !item.requireArguments().containsKey("feedDocumentContent")){
            if (!isSaved)
                item.arguments = bundleOf("feedId" to pagesList[position].documentId.toString())
            else
                item.arguments = bundleOf("feedSaved" to pagesList[position].documentId.toString())
        }
        return item
    }
}
