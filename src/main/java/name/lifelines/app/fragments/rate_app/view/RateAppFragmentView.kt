/*
 * Empty view contract for the rate-app screen, adding nothing beyond MvpView.
 */
package name.lifelines.app.fragments.rate_app.view

import moxy.MvpView

interface RateAppFragmentView : MvpView {
}
