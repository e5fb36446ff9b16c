/*
 * Moxy view contract declaring no methods, which leaves its view state class empty.
 */
package name.lifelines.app.fragments.settings.main.view

import moxy.MvpView

interface FontSizeFragmentView : MvpView
