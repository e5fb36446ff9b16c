package name.lifelines.app.fragments.main_feed_details.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gigamole.library.ShadowLayout
import com.google.android.material.tabs.TabLayout

/**
 * Forwards clicks to FragmentMainFeedDetails.handleClick with the captured views and fragment,
 * passing the clicked view last; keeps them referenced while set as listener.
 */
class FragmentMainFeedDetailsExternalSyntheticLambda9(
    val tabLayout: TabLayout,
    val details: FragmentMainFeedDetails,
    val constraintLayout: ConstraintLayout,
    val shadowLayout: ShadowLayout,
    val shadowLayout2: ShadowLayout,
    val constraintLayout2: ConstraintLayout
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        FragmentMainFeedDetails.handleClick(
            tabLayout,
            details,
            constraintLayout,
            shadowLayout,
            shadowLayout2,
            constraintLayout2,
            view
        )
    }
}
