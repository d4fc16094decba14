/*
 * Checks sub-screens inside a detail page for two prayers whose cards open nested sections.
 * Tapping a section row in the Rosary or St Bridget detail swaps the header title and summary, the
 * footer's share text, and which layouts in the card are visible. It also trades closeButton for
 * subScreenCloseButton. Tapping subScreenCloseButton restores the main header, footer and layouts.
 * Every read goes through Activity.text, which lays the list out again first.
 */
package com.dorrilio.com.prayerdetail

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import com.dorrilio.com.DashboardActivity
import com.dorrilio.com.R
import com.dorrilio.com.data.UserPrayerData
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SectionsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private fun str(id: Int) = context.getString(id)
    /** Text of view [id], with the current list laid out tall again so that no row is scrolled away. */
    private fun Activity.text(id: Int): String {
        // findViewById below searches the whole activity, so it returns the first matching view
        // among the rows laid out here.
        AppRun.rowTexts(findViewById(R.id.recyclerView), R.id.prayerName)
        return findViewById<TextView>(id).text.toString()
    }

    /** Taps dashboard row [row] and gives the detail list laid out tall (rows: blank, header, detail, footer). */
    private fun openDetail(activity: DashboardActivity, row: Int): RecyclerView {
        AppRun.openDetail(activity, row)
        return activity.findViewById<RecyclerView>(R.id.recyclerView).also { AppRun.rowTexts(it, R.id.prayerName) }
    }

    @Test
    fun sectionRow_showsItsPrayers_changesHeaderAndFooter_subScreenCloseRestores() {
        // the Holy Rosary (11) and St Bridget (14), a sub-screen prayer with two devotions
        val activity = AppRun.startDashboard(UserPrayerData().apply {
            selectedPrayers = "11,14,"
            prayerOrder = "11,14"
        }).get()

        // Rosary: the first mystery row opens its 33 prayers, header and footer follow the mystery
        var detail = openDetail(activity, 0)
        // subItemLayout1 in the detail row, child 2, is the first mystery section.
        detail.getChildAt(2).findViewById<View>(R.id.subItemLayout1).performClick()
        // The header changes only after the tap is handled, so the test polls until the section
        // title shows.
        AppRun.waitUntil("section header") { activity.text(R.id.prayerName) == str(R.string.the_holy_rosary_subitem_title_1) }
        assertEquals(str(R.string.the_holy_rosary_subitem_summary_1), activity.text(R.id.prayerSummary))
        // Inside a section, the footer offers to share a single prayer instead of the collection.
        assertEquals(str(R.string.share_prayer), activity.text(R.id.share_prayer_textview))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.prayerSection1).visibility)
        // The main description hides while the card shows section 1.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.prayerMainDescription).visibility)
        // In the opened section, the sixth prayer title holds the first sorrowful mystery's title.
        assertEquals(str(R.string.the_holy_rosary_title_sorrowful_mystery1), activity.text(R.id.subItemPrayerTitle6))
        // While a section is open, only the sub-screen close button is offered.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.closeButton).visibility)

        activity.findViewById<View>(R.id.subScreenCloseButton).performClick()
        AppRun.waitUntil("main header") { activity.text(R.id.prayerName) == str(R.string.the_holy_rosary_title) }
        assertEquals(str(R.string.share_prayer_collection), activity.text(R.id.share_prayer_textview))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.prayerMainDescription).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.closeButton).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.subScreenCloseButton).visibility)

        // St Bridget: the second devotion's prayers replace the cards; the opening prayer has no subtitle
        activity.onBackPressed()
        AppRun.waitUntil("dashboard again") {
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.dashboard
        }
        detail = openDetail(activity, 1)
        // The holder is kept, so visibility can be checked on the same card after the sub-screen
        // closes.
        val holder = detail.getChildAt(2)
        holder.findViewById<View>(R.id.subItemLayout2).performClick()
        AppRun.waitUntil("devotion header") { activity.text(R.id.prayerName) == str(R.string.st_bridget_12year_devotion_title) }
        assertEquals(str(R.string.share_prayer), activity.text(R.id.share_prayer_textview))
        // Opening the second devotion hides the first devotion's layout and shows the prayer list
        // in its place.
        assertEquals(View.GONE, holder.findViewById<View>(R.id.subItemLayout1).visibility)
        assertEquals(View.VISIBLE, holder.findViewById<View>(R.id.subItemPrayerLayout).visibility)
        assertEquals(str(R.string.st_bridget_12year_prayer01_title), activity.text(R.id.subItemPrayerTitle2))
        // The opening prayer's slot shows no subtitle, the second slot does, and slot 10 stays
        // hidden for this devotion.
        assertEquals(View.GONE, holder.findViewById<View>(R.id.subItemSubtitle1).visibility)
        assertEquals(View.VISIBLE, holder.findViewById<View>(R.id.subItemSubtitle2).visibility)
        assertEquals(View.GONE, holder.findViewById<View>(R.id.subItemPrayer10).visibility)

        activity.findViewById<View>(R.id.subScreenCloseButton).performClick()
        AppRun.waitUntil("main header") { activity.text(R.id.prayerName) == str(R.string.st_bridget_title) }
        assertEquals(str(R.string.share_prayer_collection), activity.text(R.id.share_prayer_textview))
        // Closing brings back the devotion row and hides the prayer list again.
        assertEquals(View.VISIBLE, holder.findViewById<View>(R.id.subItemLayout2).visibility)
        assertEquals(View.GONE, holder.findViewById<View>(R.id.subItemPrayerLayout).visibility)
    }
}
