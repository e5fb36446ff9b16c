/*
 * Listens for scroll-state changes of NestedScrollViewWithState and takes no action on any change.
 */
package name.lifelines.app.fragments.details.ui

import name.lifelines.app.utils.NestedScrollViewWithState

class ScrollStateListener : NestedScrollViewWithState.OnScrollStateChangedListener {
    override fun onScrollStateChanged(view: NestedScrollViewWithState, scrollState: Int) {

    }
}
