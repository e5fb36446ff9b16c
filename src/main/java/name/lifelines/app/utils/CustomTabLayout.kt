/*
 * Gives each tab this layout creates through newTab() the custom_tab_view layout as its custom
 * view, keeping tab appearance in one place.
 */
package name.lifelines.app.utils

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

import name.lifelines.app.R

class CustomTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {

    override fun newTab(): Tab {
        val tab = super.newTab()
        tab.setCustomView(R.layout.custom_tab_view)
        return tab
    }
}
