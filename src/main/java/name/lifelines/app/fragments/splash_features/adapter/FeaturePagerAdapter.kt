/*
 * Backs a ViewPager with a list of SplashFeatureFragment pages. getCount and getItem both read the
 * same mutable list. The list changes only through setFeatures or addFeature, and each of them
 * notifies the pager after changing it.
 */
package name.lifelines.app.fragments.splash_features.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import name.lifelines.app.fragments.splash_features.splash_feature.ui.SplashFeatureFragment

class FeaturePagerAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    private val features = mutableListOf<SplashFeatureFragment>()

    override fun getCount() = features.size

    override fun getItem(position: Int): Fragment = features[position]

    fun setFeatures(features: List<SplashFeatureFragment>) {
        // Clearing before adding makes the list match the given one exactly. Notifying afterwards
        // keeps the pager's cached page count in step with getCount; the pager throws if the two
        // disagree.
        this.features.clear()
        this.features.addAll(features)
        notifyDataSetChanged()
    }

    fun addFeature(feature: SplashFeatureFragment) {
        features.add(feature)
        notifyDataSetChanged()
    }

}
