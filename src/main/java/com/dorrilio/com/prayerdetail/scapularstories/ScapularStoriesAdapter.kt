/*
 * Supplies fourteen ViewPager2 pages, each a fresh ScapularStoryFragment given its story number
 * under ARG_OBJECT.
 */
package com.dorrilio.com.prayerdetail.scapularstories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ScapularStoriesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int):Fragment  {
        val fragment = ScapularStoryFragment()
        fragment.arguments = Bundle().apply {
            // Position 0 becomes story 1; the fragment handles only numbers 1 to 14.
            putInt(ARG_OBJECT, position+1)
        }

        return fragment
    }
    override fun getItemCount(): Int = 14

    companion object {
        const val ARG_OBJECT = "story"
    }
}
