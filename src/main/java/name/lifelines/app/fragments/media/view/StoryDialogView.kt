/*
 * Declares a Moxy view interface with no methods of its own.
 */
package name.lifelines.app.fragments.media.view

import moxy.MvpView

interface StoryDialogView : MvpView
