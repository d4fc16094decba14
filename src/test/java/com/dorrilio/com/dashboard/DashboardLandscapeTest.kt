/*
 * Checks the dashboard on a large landscape screen. With four prayers chosen and a saved order,
 * the list pairs them two to a row: the left card's title is in prayerName and the right card's
 * title is in prayerNameDual. A footer row holding a share button follows. The test then taps the
 * right card of the first row, waits for the detail destination, and expects that list to begin
 * with that card's prayer.
 */
package com.dorrilio.com.dashboard

import android.content.pm.ActivityInfo
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import com.dorrilio.com.R
import com.dorrilio.com.data.UserPrayerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class DashboardLandscapeTest {
    companion object {
        /**
         * Reading AppRun.feeds once before any test in the class forces that object to be set up;
         * the value itself is discarded.
         */
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    fun tabletLandscape_twoPrayersARow_secondCardOpensItsPrayer() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = AppRun.startDashboard(UserPrayerData().apply {
            selectedPrayers = "0,1,3,26,"
            // The order 26,3,0,1 pairs as (26,3) and (0,1), so the left column reads saint then
            // morning offering and the right column reads Angelus then guardian angel.
            prayerOrder = "26,3,0,1"
        }).get()
        // The qualifiers describe a 960dp-wide landscape tablet, and the activity must leave the
        // orientation unrequested there.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf(R.string.saint_of_the_day_title, R.string.morning_offer_title).map(context::getString),
            AppRun.rowTexts(list, R.id.prayerName))
        assertEquals(listOf(R.string.angelus_title, R.string.guardian_angel_title).map(context::getString),
            AppRun.rowTexts(list, R.id.prayerNameDual))
        // below the prayers, the footer with its share button
        assertNotNull(list.getChildAt(list.childCount - 1).findViewById<View>(R.id.share))

        list.getChildAt(0).findViewById<View>(R.id.cardViewDual).performClick()
        AppRun.waitUntil("detail shown") {
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.prayerDetail
        }
        assertEquals(context.getString(R.string.angelus_title),
            AppRun.rowTexts(activity.findViewById(R.id.recyclerView), R.id.prayerName).first())
    }
}
