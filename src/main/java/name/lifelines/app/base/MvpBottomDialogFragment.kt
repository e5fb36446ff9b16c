package name.lifelines.app.base

import moxy.MvpBottomSheetDialogFragment

/**
 * Base of the settings bottom sheets: a bottom-sheet dialog fragment with a Moxy delegate, so
 * subclasses can hold presenters through moxyPresenter.
 */
abstract class MvpBottomDialogFragment : MvpBottomSheetDialogFragment()
