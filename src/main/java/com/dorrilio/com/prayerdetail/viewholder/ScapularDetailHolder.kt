/*
 * Builds the scapular detail row. At construction it wires a ViewPager2 to a
 * ScapularStoriesAdapter, loads two header images through Glide and links a TabLayout to the pager
 * so each tab shows its story's title. All of this happens once in init, using the USE_AI_IMAGES
 * preference as it stands at that moment. Because bind does nothing, a recycled holder keeps the
 * same pager and images whatever PrayerItemData it is given.
 */
package com.dorrilio.com.prayerdetail.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dorrilio.com.DashboardActivity.Companion.PREFERENCES_NAME
import com.dorrilio.com.prayerselect.PrayerSelectionFragment.Companion.USE_AI_IMAGES
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrilio.com.PrayerPlanViewModel
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerItemData
import com.dorrilio.com.prayerdetail.PrayerDetailAdapter
import com.dorrilio.com.prayerdetail.scapularstories.ScapularStoriesAdapter

/**
 * The fragment owns both the pager's child fragments and the Glide requests, so both follow its
 * lifecycle.
 */
class ScapularDetailHolder(
    fragment: Fragment,
    val prayerPlanViewModel: PrayerPlanViewModel,
    itemView: View
) : RecyclerView.ViewHolder(itemView), PrayerDetailAdapter.PrayerDataBound {

    override fun bind(
        prayerData: PrayerItemData
    ) {
        // Static content; nothing depends on the prayer data
    }

    /**
     * Indexed by pager position 0 to 13, so entry i is the title of story i+1, and it needs at
     * least getItemCount entries. It is initialized before the init block because it appears above
     * it; attach() calls the tab callback right away, so moving this below init would leave it
     * null at that call.
     */
    private val titles = intArrayOf(
        R.string.scapular_stories_title_one,
        R.string.scapular_stories_title_two,
        R.string.scapular_stories_title_three,
        R.string.scapular_stories_title_four,
        R.string.scapular_stories_title_five,
        R.string.scapular_stories_title_six,
        R.string.scapular_stories_title_seven,
        R.string.scapular_stories_title_eight,
        R.string.scapular_stories_title_nine,
        R.string.scapular_stories_title_ten,
        R.string.scapular_stories_title_eleven,
        R.string.scapular_stories_title_twelve,
        R.string.scapular_stories_title_thirteen,
        R.string.scapular_stories_title_fourteen
    )
    private lateinit var viewPager: ViewPager2
    private lateinit var scapularStoriesAdapter: ScapularStoriesAdapter
    private lateinit var tabLayout: TabLayout
    private lateinit var scapularSimonImage: ImageView
    private lateinit var scapularScapularImage: ImageView

    init {
        viewPager = itemView.findViewById(R.id.pager)
        scapularStoriesAdapter = ScapularStoriesAdapter(fragment)
        viewPager.adapter = scapularStoriesAdapter
        tabLayout = itemView.findViewById(R.id.tab_layout)
        scapularSimonImage = itemView.findViewById(R.id.scapularSimonImage)
        scapularScapularImage = itemView.findViewById(R.id.scapularScapularImage)
        // Read once here; a later change to the flag only affects holders created afterwards.
        val prefs = itemView.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val useAiImages = prefs.getBoolean(USE_AI_IMAGES, false)
        if (useAiImages) {
            Glide.with(fragment)
                .load(R.drawable.scapular_simon_stock_ai)
                .into(scapularSimonImage)
            Glide.with(fragment)
                .load(R.drawable.scapular_scapular_ai)
                .into(scapularScapularImage)
        } else {
            Glide.with(fragment)
                .load(R.drawable.scapular_simon_stock)
                .into(scapularSimonImage)
            Glide.with(fragment)
                .load(R.drawable.scapular_scapular)
                .into(scapularScapularImage)
        }
        // attach() creates one tab per adapter item and runs this callback for each, resolving the
        // string through the tab layout's resources.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabLayout.resources.getString(titles[position])
        }.attach()
    }
}
