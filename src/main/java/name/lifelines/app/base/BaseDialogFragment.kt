package name.lifelines.app.base

import moxy.MvpAppCompatDialogFragment

/**
 * Dialog fragment with a Moxy delegate; the subclass lays out its own sheet and closes with
 * dismiss().
 */
abstract class BaseDialogFragment : MvpAppCompatDialogFragment()
