/*
 * Opens the scapular prayer (id 12) from the dashboard and checks its detail screen. The two
 * header images load, and a TabLayout lists fourteen story titles in order. Selecting the last tab
 * moves the ViewPager2 to page 13 with that story's title, text and image. The footer's listing
 * button must start an https ACTION_VIEW intent, and the share button must start a chooser whose
 * wrapped intent's text ends in the encoded scapular path. The share intent is awaited because its
 * link is made through Branch.
 */
package com.dorrilio.com.prayerdetail

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.dorrilio.com.AppRun
import com.dorrilio.com.R
import com.dorrilio.com.data.UserPrayerData
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ScapularTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test
    fun scapular_headerImages_fourteenStoryTabsAndPages_listingLinkAndShare() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET)  // Branch checks it before making a link
        // Called before the dashboard starts, so the detail's share link is built against
        // AppRun.branch.
        AppRun.branch.pointBranchAtIt()
        val activity = AppRun.startDashboard(UserPrayerData().apply { selectedPrayers = "12," }).get()
        AppRun.openDetail(activity, 0)
        val detail = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Each call lays the list out again with every row present; the result holds the detail's
        // single title.
        fun tall() = AppRun.rowTexts(detail, R.id.prayerName)
        assertEquals(listOf(context.getString(R.string.scapular_title)), tall())

        // The images may arrive later, so the list is laid out again on each poll until both
        // drawables are set.
        AppRun.waitUntil("header images") {
            tall()
            listOf(R.id.scapularSimonImage, R.id.scapularScapularImage).all { activity.findViewById<ImageView>(it).drawable != null }
        }
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        val titles = listOf(R.string.scapular_stories_title_one, R.string.scapular_stories_title_two,
            R.string.scapular_stories_title_three, R.string.scapular_stories_title_four, R.string.scapular_stories_title_five,
            R.string.scapular_stories_title_six, R.string.scapular_stories_title_seven, R.string.scapular_stories_title_eight,
            R.string.scapular_stories_title_nine, R.string.scapular_stories_title_ten, R.string.scapular_stories_title_eleven,
            R.string.scapular_stories_title_twelve, R.string.scapular_stories_title_thirteen,
            R.string.scapular_stories_title_fourteen).map { context.getString(it) }
        // The tab texts must match the fourteen titles one for one and in the same order.
        assertEquals(titles, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // tapping the last tab pages to story 14
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        // Index 13 is the fourteenth tab.
        tabs.getTabAt(13)!!.select()
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the holder for
        // position 13 is null until that page is bound.
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(13)?.itemView
        AppRun.waitUntil("story 14 shown") { tall(); page()?.findViewById<TextView>(R.id.storyTitle)?.text == titles[13] }
        // Selecting the tab must also have moved the pager itself, not only shown the page.
        assertEquals(13, pager.currentItem)
        val page = page()!!
        assertEquals(context.getString(R.string.scapular_stories_fourteen), page.findViewById<TextView>(R.id.story).text.toString())
        assertNotNull(page.findViewById<ImageView>(R.id.storyImage).drawable)

        // footer: the listing link opens a browser, share opens the chooser with a link to the scapular
        activity.findViewById<View>(R.id.set_alarm).performClick()
        // nextStartedActivity removes the intent it returns, so the share intent that follows is
        // the next one queued.
        val listing = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, listing.action)
        assertEquals("https", listing.data!!.scheme)
        activity.findViewById<View>(R.id.share_prayer).performClick()
        // peek leaves the intent queued, so the call below can still take it.
        AppRun.waitUntil("share chooser") { shadowOf(activity).peekNextStartedActivity() != null }
        // The chooser intent wraps the actual share intent in EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // %2F is a URL-encoded slash, so the shared text ends with the encoded scapular path.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("app.example%2Fthe-scapular"))
    }
}
