/*
 * Shared start-up for the feed tests, built on LiveApp. start() launches the main activity,
 * optionally through a document link, and records that it ran, so home() launches only when no
 * test did so first. resonant() and personal() find the tab fragments among home's children, and
 * feedList picks the list view by fragment type.
 */
package name.lifelines.app.fragments.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import name.lifelines.app.LiveApp
import name.lifelines.app.MainActivity
import name.lifelines.app.R
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.main.ui.PersonalFragment
import name.lifelines.app.fragments.main.ui.ResonantFragment

/** The start for the tests of the home screen, the feeds, the document and the AI screen. */
abstract class FeedJobs : LiveApp() {
    val reader = "reader@lifelines.example"
    private var started = false

    /** Starts the app as a returning user (the "what's new" slides seen), from the launcher or a link. */
    fun start(link: String? = null): MainActivity {
        // Stores 160 under the app-version key before launching; commit writes at once rather than
        // later, so the value is in place when the activity reads it.
        context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putInt(MainActivity.APP_VERSION, 160).commit()
        activity = launch(link).get()
        started = true
        return activity
    }

    fun openDocument(id: String): MainActivity = start("https://web.newsreader.example/read/$id")

    fun home(): MainFragment {
        if (!started) start()
        return screen<MainFragment>()
    }

    /** The Resonant tab once its first page is in. */
    fun resonant(): ResonantFragment {
        val feed = home().childFragmentManager.fragments.filterIsInstance<ResonantFragment>().first()
        // check fails the test with this message if the first page never arrives.
        check(waitUntil { feed.view != null && feed.feedAdapter.getCellsCount() > 0 }) { "the resonant feed did not load" }
        return feed
    }

    fun personal(): PersonalFragment =
        home().childFragmentManager.fragments.filterIsInstance<PersonalFragment>().first()

    fun feedList(feed: Fragment): RecyclerView =
        feed.requireView().findViewById(if (feed is PersonalFragment) R.id.fragment_resonant__rv else R.id.fragment_news__rv)

    fun FeedAdapter.models() = (0 until itemCount).map { getModel(it) }

}
