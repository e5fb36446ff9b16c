/*
 * Shows saved feed entries in a vertical list and opens a details screen when one is tapped. The
 * adapter, router, Realm instance and presenter provider are injected. The view setup fills the
 * adapter from the presenter, then starts an asynchronous Realm query over FeedDetailsDTO whose
 * change listener refills the adapter from the presenter on each change. Each resume and each tap
 * reports an event to both AppMetrica and Firebase Analytics.
 */
package name.lifelines.app.fragments.favorites.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.realm.Realm
import io.realm.RealmResults
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentSavesBinding
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.extensions.navigateTo
import name.lifelines.app.fragments.favorites.adapters.SavesAdapter
import name.lifelines.app.fragments.favorites.presenter.SavesFragmentPresenter
import name.lifelines.app.fragments.favorites.view.SavesFragmentView

@AndroidEntryPoint(MvpAppCompatFragment::class)
class SavesFragment : Hilt_SavesFragment(), SavesFragmentView {

    private lateinit var binding: FragmentSavesBinding

    @Inject
    lateinit var adapter: SavesAdapter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var realm: Realm

    @Inject
    lateinit var presenterProvider: Provider<SavesFragmentPresenter>

    /**
     * Kept in a field because Realm delivers change notifications only while the results object is
     * still strongly referenced.
     */
    private lateinit var savedResults: RealmResults<FeedDetailsDTO>

    /**
     * The presenter is built through the provider once and then kept by Moxy's delegate across
     * view recreation.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSavesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView()
    }

    override fun onDestroy() {
        // onDestroy can run without onCreateView ever having set the binding, so the guard keeps
        // the lateinit access from throwing.
        if (this::binding.isInitialized) {
            binding.savesRv.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sent with no parameters on every resume, including returns from the details screen.
        AppMetrica.reportEvent("open_saved_tab", mapOf())
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "open_saved_tab",
            ParametersBuilder().bundle
        )
    }

    private fun configureRecyclerView() {
        // The listener gets an adapter position; if getFeed returns null for it, nothing navigates
        // and no event is sent.
        adapter.clickListener = { position ->
            val feedDetails = adapter.getFeed(position)
            feedDetails?.let {
                val nextScreen = Screens.FeedDetails(feedDetails)
                // The destination is recorded in NavigationStack before the router moves to it.
                NavigationStack.addDestination(nextScreen)
                router.navigateTo(nextScreen, false)

                // The same event name and parameters go to both analytics services, with the id
                // turned into a string.
                AppMetrica.reportEvent(
                    "open_details",
                    mapOf("document" to feedDetails.id.toString(), "source" to "saved")
                )
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "open_details",
                    ParametersBuilder().apply {
                        param("document", feedDetails.id.toString())
                        param("source", "saved")
                    }.bundle
                )
            }
        }
        binding.savesRv.adapter = adapter
        binding.savesRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Fills the list at once, because the asynchronous query below has not loaded yet.
        adapter.setData(presenter.getData())
        // findAllAsync returns at once, and the listener fires when loading finishes and after
        // each change. So the adapter is refilled at least once more even with no edits, and
        // always from presenter.getData, not from these results.
        savedResults = realm.where(FeedDetailsDTO::class.java).findAllAsync()
        savedResults.addChangeListener { _ ->
            adapter.setData(presenter.getData())
        }
    }
}
