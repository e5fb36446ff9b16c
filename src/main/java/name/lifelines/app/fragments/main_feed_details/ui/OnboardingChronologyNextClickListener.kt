/*
 * A named click listener that holds the onboarding views and the details fragment, so the click
 * logic can live in a handleClick called on the fragment's class.
 */
package name.lifelines.app.fragments.main_feed_details.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gigamole.library.ShadowLayout
import com.google.android.material.tabs.TabLayout

/**
 * Forwards clicks to FragmentMainFeedDetails.handleClick with the captured views and fragment,
 * passing the clicked view last; keeps them referenced while set as listener.
 */
class OnboardingChronologyNextClickListener(
    val phenomenaListView: TabLayout,
    val details: FragmentMainFeedDetails,
    val onboardingPhenomenaChronology: ConstraintLayout,
    val shadowBottomNavLeft: ShadowLayout,
    val shadowBottomNavRight: ShadowLayout,
    val onboardingPhenomenaActions: ConstraintLayout
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The fragment goes in as an argument because handleClick is called on the class, not on
        // this instance; the clicked view is the only value taken from the click itself.
        FragmentMainFeedDetails.handleClick(
            phenomenaListView,
            details,
            onboardingPhenomenaChronology,
            shadowBottomNavLeft,
            shadowBottomNavRight,
            onboardingPhenomenaActions,
            view
        )
    }
}
