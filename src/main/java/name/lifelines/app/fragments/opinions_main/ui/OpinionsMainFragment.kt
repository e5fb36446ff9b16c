/*
 * Shows the opinions of several authors on one document as swipeable tabs, with one
 * OpinionsFragment page per author. onViewCreated reads the document id and an optional author id
 * from the arguments, builds the pager and tabs, then asks the presenter to load data. The
 * presenter answers through the view methods for loading, errors and setData. setData fills the
 * adapter, dresses each existing tab with the author's name and round logo, and jumps to the
 * requested author's page. currentTab records the selected page, so the page callback can recolour
 * the old tab and a tab click can scroll the current page to the top.
 */
package name.lifelines.app.fragments.opinions_main.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.github.terrakok.cicerone.Router
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentMainTgCommentsBinding
import name.lifelines.app.domain.data.PostAuthor
import name.lifelines.app.extensions.px
import name.lifelines.app.fragments.opinions.ui.OpinionsFragment
import name.lifelines.app.fragments.opinions_main.adapters.OpinionsMainViewPageAdapter
import name.lifelines.app.fragments.opinions_main.presenter.OpinionsMainPresenter
import name.lifelines.app.fragments.opinions_main.view.OpinionsMainFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CircleTransform
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError

@AndroidEntryPoint(MvpAppCompatFragment::class)
class OpinionsMainFragment : Hilt_OpinionsMainFragment(), OpinionsMainFragmentView, OnBackClickListener {

    @Inject lateinit var presenterProvider: Provider<OpinionsMainPresenter>
    lateinit var viewPagerAdapter: OpinionsMainViewPageAdapter
    lateinit var documentId: UUID
    /**
     * Stays uninitialised when no author id was passed, which is why setData checks isInitialized
     * before comparing against it.
     */
    lateinit var authorId: UUID
    private lateinit var tabLayout: TabLayout
    private lateinit var binding: FragmentMainTgCommentsBinding
    @Inject lateinit var router: Router
    @Inject lateinit var picasso: Picasso
    /**
     * Index of the selected page; it starts at 0, the page ViewPager2 shows first, and must be
     * updated only after the old tab is recoloured.
     */
    private var currentTab = 0
    private lateinit var currentTheme: BaseTheme
    @Inject lateinit var themeManager: ThemeManager
    private var backButtonHandler: BackButtonHandler? = null

    companion object {
        const val DOCUMENT_ID = "DOCUMENT_ID"
        const val AUTHOR_ID = "AUTHOR_ID"

        /**
         * Both ids travel as strings; a null authorId is stored as a null string, so onViewCreated
         * leaves authorId unset.
         */
        fun getNewInstance(documentId: UUID, authorId: UUID?) = OpinionsMainFragment().apply {
            arguments = Bundle().apply {
                putString(DOCUMENT_ID, documentId.toString())
                putString(AUTHOR_ID, authorId?.toString())
            }
        }
    }

    /**
     * Moxy builds the presenter lazily, taking the instance from the injected Hilt provider.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainTgCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because currentTheme must be set before the page callback registered in
        // configureViewPager or setData reads it.
        updateTheme()
        showLoadingView()
        // Arguments must hold DOCUMENT_ID, and AUTHOR_ID if given, as UUID strings, as
        // getNewInstance writes them; UUID.fromString throws on anything else.
        documentId = UUID.fromString(arguments?.getString(DOCUMENT_ID))
        arguments?.getString(AUTHOR_ID)?.let { authorId = UUID.fromString(it) }
        configureViewPager()
        binding.titleContainer.setOnClickListener {
            onBackClick()
        }

        // Loads only after configureViewPager, since setData fills viewPagerAdapter and reads
        // tabLayout.
        presenter.loadData(documentId)
    }

    override fun onDestroy() {

        // Swaps the tab listeners installed by setData, which capture this fragment, for empty
        // ones, then empties the adapter.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.view?.setOnClickListener {}
        }
        viewPagerAdapter.clear()
        super.onDestroy()
    }

    private val onViewPagerPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        // Uses currentTab before overwriting it: moving from page 0 to 2 gives tab 0 the
        // unselected colour, sets currentTab to 2, then colours tab 2 purple.
        override fun onPageSelected(position: Int) {
            tabLayout.getTabAt(currentTab)?.view?.findViewById<TextView>(R.id.text1)
                ?.setTextColor(currentTheme.tabUnselectedTextColor())
            super.onPageSelected(position)
            currentTab = position
            tabLayout.getTabAt(position)?.view?.findViewById<TextView>(R.id.text1)
                ?.setTextColor(currentTheme.purple())
        }
    }

    private fun configureViewPager() {
        val fragmentManager = childFragmentManager
        viewPagerAdapter = OpinionsMainViewPageAdapter(fragmentManager, lifecycle)
        tabLayout = binding.authorsTab
        tabLayout.setTabRippleColor(null)
        binding.viewPager.adapter = viewPagerAdapter
        // The mediator makes one tab per adapter item and labels it with its index as a
        // placeholder; setData overwrites the labels with author names.
        TabLayoutMediator(
            tabLayout,
            binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = position.toString()
            }
        ).attach()
        binding.viewPager.registerOnPageChangeCallback(onViewPagerPageChangeCallback)
        // Keeps up to two pages on each side of the current one alive, so nearby authors' pages
        // are not rebuilt on every swipe.
        binding.viewPager.offscreenPageLimit = 2
    }

    override fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.connectionError.apply {
            message.text = errorType.message
            title.text = errorType.title
            icon.setImageResource(errorType.icon)
        }
        binding.connectionErrorContainer.visibility = View.VISIBLE

        // Retries the load for the same document; the listener is set again on each error,
        // replacing the previous one.
        binding.connectionError.btnRefresh.setOnClickListener {
            presenter.loadData(documentId)
        }
    }

    override fun hideErrorView() {
        binding.connectionErrorContainer.visibility = View.GONE
    }

    /**
     * Each author must have a non-null name, because the !! below throws on null; every page
     * receives the author and document ids as strings.
     */
    override fun setData(postAuthors: List<PostAuthor>) {
        postAuthors.forEach {
            viewPagerAdapter.addFragment(
                (it.name)!!,
                it.logoUrl,
                OpinionsFragment().apply {
                    arguments = bundleOf(
                        AUTHOR_ID to it.id.toString(),
                        "AUTHOR_NAME" to it.name,
                        "AUTHOR_LOGO" to it.logoUrl,
                        DOCUMENT_ID to this@OpinionsMainFragment.documentId.toString()
                    )
                }
            )
        }
        // Must run before the tab loop: the mediator rebuilds the tabs from the adapter's new
        // contents, and without it getTabAt would return null and the tabs would stay undecorated.
        viewPagerAdapter.notifyDataSetChanged()

        postAuthors.forEachIndexed { index, postAuthor ->
            val tab = tabLayout.getTabAt(index)
            if (tab != null) {
                val tabCustomView = tab.view.findViewById<TextView>(R.id.text1)
                val tabCustomImage = tab.view.findViewById<ImageView>(R.id.tab_image)
                tabCustomView.setTextColor(currentTheme.tabUnselectedTextColor())
                tabCustomView.text = postAuthor.name
                // Authors without a logo, whether null or empty, get no image, so the name fills
                // the tab.
                if (postAuthor.logoUrl.isNullOrEmpty()) {
                    tabCustomImage.visibility = View.GONE
                } else {
                    tabCustomImage.visibility = View.VISIBLE
                    picasso.load(postAuthor.logoUrl)
                        .resize(32.px, 32.px)
                        .transform(CircleTransform())
                        .into(tabCustomImage)
                }
                // Clicks reach onPageReselected, which scrolls only when the clicked tab is
                // already the current page.
                tab.view.setOnClickListener {
                    onPageReselected(index)
                }
            }
        }

        // indexOfFirst gives -1 when authorId is unset or matches nobody, and ViewPager2 clamps
        // that to the first page; for authors A, B, C with authorId B it opens page 1 with no
        // animation.
        binding.viewPager.setCurrentItem(
            postAuthors.indexOfFirst {
                ::authorId.isInitialized && it.id == authorId
            },
            false
        )
    }

    /**
     * The cast holds because setData adds only OpinionsFragment pages to the adapter.
     */
    private fun onPageReselected(index: Int) {
        if (currentTab == index) {
            val fragment =
                viewPagerAdapter.getItem(currentTab) as OpinionsFragment
            fragment.scrollToTheTop()
        }
    }

    private fun updateTheme() {
        // Read once; later colour changes in onPageSelected and setData use this theme.
        currentTheme = themeManager.currentTheme
        binding.root.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.connectionErrorContainer
            .setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.authorsTab
            .setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.authorsTab
            .setTabTextColors(
                currentTheme.textSecondaryColor(),
                currentTheme.purple()
            )
        binding.loadingView
            .setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.authorsTab
            .setSelectedTabIndicatorColor(currentTheme.purple())
        binding.title.setTextColor(currentTheme.textPrimaryColor())

        binding.chevronLeft
            .imageTintList = ColorStateList.valueOf(currentTheme.textPrimaryColor())
    }

    override fun onBackClick(): Boolean {
        // Pops the app's own navigation record before the router leaves the screen; returning true
        // marks the back press as handled, and the title bar click takes the same path.
        NavigationStack.popDestination()
        router.exit()
        return true
    }
}
