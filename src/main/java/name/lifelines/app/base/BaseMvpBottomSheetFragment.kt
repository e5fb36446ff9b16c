package name.lifelines.app.base

import moxy.MvpBottomSheetDialogFragment

/**
 * Bottom-sheet dialog fragment with a Moxy delegate; subclasses build their own
 * BottomSheetDialog in onCreateDialog.
 */
abstract class BaseMvpBottomSheetFragment : MvpBottomSheetDialogFragment()
