package name.lifelines.app.base

import moxy.MvpBottomSheetDialogFragment

/**
 * Bottom-sheet dialog fragment with a Moxy delegate, for modal screens opened over the feed.
 */
abstract class BaseBottomSheetDialogFragment : MvpBottomSheetDialogFragment()
