/*
 * Shows the profile screen as a full-height bottom sheet holding a pager with a login page and a
 * registration page, their tabs, a settings button and a close icon. onCreate builds the page
 * adapter and onViewCreated wires the pager, click listeners, sheet callbacks and theme colours,
 * in that order. Back presses reach the fragment only between onResume and onPause, through the
 * activity's BackButtonHandler. A back press, the close icon and swiping the sheet fully down all
 * pop NavigationStack and then exit the router, while the settings button pushes a screen onto
 * both after a short timer.
 */
package name.lifelines.app.fragments.settings.profile.main.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentProfileMainBinding
import name.lifelines.app.fragments.settings.profile.login.ui.LoginFragment
import name.lifelines.app.fragments.settings.profile.main.presenter.ProfileMainPresenter
import name.lifelines.app.fragments.settings.profile.main.view.ProfileMainFragmentView
import name.lifelines.app.fragments.settings.profile.registration.ui.RegistrationFragment
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.extensions.navigateTo

@AndroidEntryPoint(MvpAppCompatFragment::class)
class ProfileMainFragment : Hilt_ProfileMainFragment(), ProfileMainFragmentView, OnBackClickListener {

    @Inject
    lateinit var presenterProvider: Provider<ProfileMainPresenter>

    /**
     * Moxy runs the lambda only when it holds no stored presenter for this fragment, so
     * presenterProvider.get() supplies a fresh instance just for that first creation.
     */
    val presenter: ProfileMainPresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Holds the settings-button timers; disposing it in onDestroy keeps a pending timer from
     * navigating once the fragment is gone.
     */
    private val disposable = CompositeDisposable()

    /**
     * Set in onCreateView; onDestroy checks isInitialized because the view may never have been
     * created.
     */
    internal lateinit var binding: FragmentProfileMainBinding

    private lateinit var adapter: ProfilePageAdapter

    private var currentTab = 0
    private lateinit var currentTheme: BaseTheme
    private var backButtonHandler: BackButtonHandler? = null

    /**
     * Both are assigned only on the first configureViewPager pass, while the adapter is still
     * empty.
     */
    private lateinit var loginFragment: LoginFragment
    private lateinit var registrationFragment: RegistrationFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The child fragment manager owns the page fragments, so they live and die with this
        // fragment.
        adapter = ProfilePageAdapter(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureViewPager()

        binding.settingsBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Short delay before opening the settings screen
                disposable.add(
                    Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The screen is pushed onto NavigationStack before the router moves,
                            // keeping the stack in step for the pop that a later back press
                            // performs.
                            val screen = Screens.Settings()
                            NavigationStack.addDestination(screen)
                            router.navigateTo(screen, false)
                        }
                )
            }
        })
        // Goes through the same path as a hardware back press; the Boolean result is not used
        // here.
        binding.iconCloseContainer.setOnClickListener { onBackClick() }

        configureBottomSheet()
        updateTheme()
    }

    override fun onPause() {
        super.onPause()
        // Nulling the handler lets onResume register exactly once more after the next pause.
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onResume() {
        super.onResume()
        // Back presses reach this fragment only while it is resumed.
        backButtonHandler = (activity as BackButtonHandler)?.apply {
            addBackClickListener(this@ProfileMainFragment)
        }
    }

    override fun onDestroy() {
        if (this::binding.isInitialized) {
            // Detaching the pager adapter drops the pager's hold on the adapter, which outlives
            // the view.
            binding.viewPagerMainFragment.adapter = null
            binding.root.removeAllViews()
        }
        disposable.dispose()
        super.onDestroy()
    }

    override fun onBackClick(): Boolean {
        // A screen opened over this one (settings, reset password) alone takes the press. Else pops
        // NavigationStack before exiting the router, mirroring the push done on navigation.
        if (parentFragmentManager.findFragmentById(id) !== this) return false
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    /**
     * Registers the same way onResume does, for callers of the view interface.
     */
    override fun addBackButtonListener() {
        backButtonHandler = (activity as BackButtonHandler)?.apply {
            addBackClickListener(this@ProfileMainFragment)
        }
    }

    override fun updateTheme() {
        // Read again on each call, so calling updateTheme after a theme switch recolours the
        // screen; it needs binding, so it works only once the view exists.
        currentTheme = themeManager.getCurrentTheme()
        binding.fragmentProfile.background.setTint(currentTheme.dialogBackgroundColor())
        binding.profileTitle.setTextColor(currentTheme.textTimeColor())
        binding.profileTabsMain.setBackgroundColor(currentTheme.dialogBackgroundColor())
        // Unselected tabs use the theme's muted colour and the selected tab uses purple, matching
        // the indicator.
        binding.profileTabsMain.setTabTextColors(
            currentTheme.tabUnselectedTextColor(),
            currentTheme.purple()
        )
        binding.profileTabsMain.setSelectedTabIndicatorColor(currentTheme.purple())
        binding.settingsBtn.setImageResource(currentTheme.iconNavSettings())
        binding.loginTitle.setTextColor(currentTheme.textTimeColor())
        binding.settingsBtn.setBackgroundResource(currentTheme.settingsIconBackground())
        binding.userBtn.setImageResource(currentTheme.iconNavUserDrawable())
        // SRC_IN keeps the drawable's shape but paints it entirely in the dialog background
        // colour.
        binding.shadowSettingsNav.background.setColorFilter(
            currentTheme.dialogBackgroundColor(), PorterDuff.Mode.SRC_IN
        )
        binding.userBtn.background.setColorFilter(
            currentTheme.dialogBackgroundColor(), PorterDuff.Mode.SRC_IN
        )
    }

    private fun configureViewPager() {
        // The adapter is created in onCreate and outlives the view, so when the view is recreated
        // the pages are already there; adding them again would append duplicate pages. The new
        // pager and tabs are still set up below.
        if (adapter.count == 0) {
            loginFragment = LoginFragment()
            registrationFragment = RegistrationFragment()

            adapter.apply {
                addFragment(loginFragment)
                addFragment(registrationFragment)
            }
        }

        // Removes any tab listeners already on the tab layout before setupWithViewPager adds its
        // own.
        binding.profileTabsMain.clearOnTabSelectedListeners()

        binding.viewPagerMainFragment.apply {
            adapter = this@ProfileMainFragment.adapter
        }

        binding.profileTabsMain.apply {
            setupWithViewPager(binding.viewPagerMainFragment)
        }

        // Puts the pager on whichever tab the setup left selected.
        binding.viewPagerMainFragment.currentItem = binding.profileTabsMain.selectedTabPosition

        // setupWithViewPager takes titles from getPageTitle, which the adapter does not override,
        // so the titles are set afterwards in adapter order: position 0 is the login page,
        // position 1 is registration.
        binding.profileTabsMain.getTabAt(0)?.text = "Вход"
        binding.profileTabsMain.getTabAt(1)?.text = "Регистрация"
    }

    internal fun hideKeyboard() {
        // Without a focused view nothing happens, since hideSoftInputFromWindow needs a window
        // token.
        val view: View? = requireActivity().currentFocus
        view?.let {
            val imm: InputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun configureBottomSheet() {
        // Shared by both callbacks. It is set on the first state change away from expanded, so the
        // dim is applied once, and reset when the sheet is fully hidden.
        var opened = false

        val bottomSheetCB = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    opened = true
                    // 192 out of 255 gives about three-quarters opacity for the dim.
                    binding.root.background.alpha = 192
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Runs on every slide step, so the keyboard closes as soon as the user drags the
                // sheet.
                hideKeyboard()

                // Fully hidden sheet closes the screen, otherwise fade the dim background
                if (slideOffset == -1f) {
                    opened = false
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    // For offsets between -1 (hidden) and 0 (collapsed) the dim scales linearly: 0
                    // gives 192, -0.5 gives 96, and -0.25 gives 144.
                    binding.root.background.alpha = (192 * (slideOffset + 1)).toInt()
                }
            }
        }

        val behavior =
            BottomSheetBehavior.from(binding.swipeContainer).apply {
                // A peek height equal to the display height makes the collapsed sheet fill the
                // screen, so any drag downward moves into the negative offsets that onSlide fades.
                peekHeight = activity?.windowManager?.defaultDisplay?.height!!
            }
        behavior.addBottomSheetCallback(bottomSheetCB)
    }

    /**
     * Pages are served by their index in fragmentsList, so the order of addFragment calls fixes
     * the tab positions.
     */
    inner class ProfilePageAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

        private val fragmentsList = mutableListOf<Fragment>()

        override fun getCount(): Int {
            return fragmentsList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentsList[position]
        }

        fun addFragment(fragment: Fragment) {
            fragmentsList.add(fragment)
        }
    }

    companion object {
        /**
         * Each read of this property builds a new fragment.
         */
        val newInstance: ProfileMainFragment get() {
            return ProfileMainFragment()
        }
    }
}
