package name.lifelines.app.base

import moxy.MvpAppCompatFragment

/**
 * Fragment with a Moxy delegate, for pages shown inside another screen's pager.
 */
abstract class BaseFragment : MvpAppCompatFragment()
