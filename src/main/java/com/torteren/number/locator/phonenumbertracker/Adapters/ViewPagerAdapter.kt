package com.torteren.number.locator.phonenumbertracker.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torteren.number.locator.phonenumbertracker.Fragment.HomeFragment
import com.torteren.number.locator.phonenumbertracker.Fragment.NotificationFragment

/**
 * Two pages: position 0 is HomeFragment and position 1 is NotificationFragment.
 */
class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Return the number of fragments in the adapter.
     */
    override fun getItemCount(): Int {
        // Define the number of fragments in the adapter
        return 2
    }

    /**
     * Create a fragment based on the position in the adapter.
     *
     * @param position The position of the fragment in the adapter.
     * @return The created fragment.
     */
    override fun createFragment(position: Int): Fragment {
        // A position outside 0..1 gets a new HomeFragment instead of throwing. Change getItemCount
        // together with this mapping.
        return when (position) {
            // Return different fragments based on the position
            0 -> HomeFragment()
            1->NotificationFragment()
            else -> HomeFragment()
        }
    }
}
