/*
 * Supplies FeedDetailsFragment pages to a FragmentStatePagerAdapter from PhenomenaResponse items.
 * Every setData overload appends items to pages, and four of the five also record one position and
 * a payload for that page. notifyDataSetChanged then has the pager read getCount and call getItem
 * for each page. getItem builds each page once per position and caches it in listData. The page at
 * mainFeedPosition gets the stored payload, and every other page gets its document id. clear
 * resets payloads, pages and the cache together.
 */
package name.lifelines.app.fragments.main_feed_details.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dornetia.app.JSON
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.PhenomenaItem
import com.dornetia.app.models.PhenomenaResponse
import com.dornetia.app.models.UserBookmarkEntry
import com.dornetia.app.models.WatchedEntry
import java.lang.ref.WeakReference
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails

/**
 * Only the visible page is resumed (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT). The owning
 * FragmentMainFeedDetails reaches each page through a WeakReference.
 */
class PagesFeedAdapter(
    private val fm: FragmentManager,
    private val fragment: FragmentMainFeedDetails
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * -1 matches no pager position, so until a positional setData call runs, every page gets the
     * "feedId" argument.
     */
    private var mainFeedPosition = -1
    private var feedDetailsDTO: String? = null
    private var feedItem: FeedItem? = null
    private var bookmarkEntry: UserBookmarkEntry? = null
    private var watchedEntry: WatchedEntry? = null
    private val pages: ArrayList<PhenomenaItem> = arrayListOf()
    private val listData: MutableMap<Int, Fragment> = mutableMapOf()

    fun setData(phenomenaResponse: PhenomenaResponse,feedDetailsId: String,position: Int){
        mainFeedPosition = position
        feedDetailsDTO = feedDetailsId
        // Items are appended rather than replaced, so earlier positions keep their items; without
        // clear, a second call stacks a second batch after the first.
        pages.addAll(phenomenaResponse.items)
        notifyDataSetChanged()
    }
    fun setData(phenomenaResponse: PhenomenaResponse,feedItem: FeedItem,position: Int){
        mainFeedPosition = position
        this.feedItem = feedItem

        pages.addAll(phenomenaResponse.items)
        notifyDataSetChanged()
    }
    fun setData(phenomenaResponse: PhenomenaResponse,userBookmarkEntry: UserBookmarkEntry,position: Int){
        mainFeedPosition = position
        bookmarkEntry = userBookmarkEntry
        pages.addAll(phenomenaResponse.items)
        notifyDataSetChanged()
    }
    fun setData(phenomenaResponse: PhenomenaResponse,watchedEntry: WatchedEntry,position: Int){
        mainFeedPosition = position
        this.watchedEntry = watchedEntry
        pages.addAll(phenomenaResponse.items)
        notifyDataSetChanged()
    }
    /**
     * Only appends items and keeps the position and payload set by an earlier call.
     */
    fun setData(phenomenaResponse: PhenomenaResponse){
        pages.addAll(phenomenaResponse.items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment {
        // A page is built once per position and then reused from listData; this branch and the
        // else branch build it in the same way.
        if (listData.containsKey(position)){
            return if (listData.get(position) != null)
                listData.get(position)!!
            else{
                val fragment = FeedDetailsFragment()
                fragment.mainFragment = WeakReference(this@PagesFeedAdapter.fragment)
                fragment.fragmentPosition = position
                // When several payloads are set, the first non-null one wins, in this order:
                // feedDetailsDTO, feedItem, bookmarkEntry. Example: with mainFeedPosition 2 and
                // only feedItem set, page 2 gets "feedItem" as Gson JSON and page 3 gets "feedId"
                // with its documentId string.
                if (position == mainFeedPosition && feedDetailsDTO != null)
                    fragment.arguments = bundleOf("feedSaved" to feedDetailsDTO)
                else if (position == mainFeedPosition && feedItem != null)
                    fragment.arguments = bundleOf("feedItem" to JSON().gson.toJson(feedItem))
                else if (position == mainFeedPosition && bookmarkEntry != null)
                    fragment.arguments = bundleOf("feedBookmark" to JSON().gson.toJson(bookmarkEntry))
                else
                    fragment.arguments = bundleOf("feedId" to pages.get(position).documentId.toString())
                listData.put(position,fragment)
                return listData.get(position)!!
            }
        } else{
            val fragment = FeedDetailsFragment()
            fragment.mainFragment = WeakReference(this.fragment)
            fragment.fragmentPosition = position
            if (position == mainFeedPosition && feedDetailsDTO != null)
                fragment.arguments = bundleOf("feedSaved" to feedDetailsDTO)
            else if (position == mainFeedPosition && feedItem != null)
                fragment.arguments = bundleOf("feedItem" to JSON().gson.toJson(feedItem))
            else if (position == mainFeedPosition && bookmarkEntry != null)
                fragment.arguments = bundleOf("feedBookmark" to JSON().gson.toJson(bookmarkEntry))
            else
                fragment.arguments = bundleOf("feedId" to pages.get(position).documentId.toString())

            listData.put(position,fragment)
            return listData.get(position)!!
        }

    }

    /**
     * Dropping cached fragments makes getItem rebuild them. mainFeedPosition is kept and the
     * payloads are reset.
     */
    fun clear(){
        feedDetailsDTO = null
        feedItem = null
        bookmarkEntry = null
        watchedEntry = null
        pages.clear()
        listData.clear()
        notifyDataSetChanged()
    }
}
