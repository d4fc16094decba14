/*
 * Walks the portrait dashboard end to end. The selected prayers appear in the saved order, tapping
 * the second row opens the Angelus detail, and Back returns to the dashboard. Selecting two more
 * prayers in the shared repository and setting readyState makes the list refresh to
 * getSelectedPrayerData's names. A second Back then finishes the activity.
 */
package com.dorrilio.com.dashboard

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.UserPrayerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DashboardTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    @Test
    fun start_listsSelectedInSavedOrder_rowOpensDetail_backFinishes() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the user chose the saint (26), Angelus (3) and the morning offering (0), in this order
        val activity = AppRun.startDashboard(UserPrayerData().apply {
            selectedPrayers = "0,3,26,"
            prayerOrder = "26,3,0"
        }).get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf(context.getString(R.string.saint_of_the_day_title), context.getString(R.string.angelus_title),
            context.getString(R.string.morning_offer_title)), AppRun.rowTexts(list, R.id.prayerName))

        // Row 1 is the Angelus because prayerOrder, not the ascending selectedPrayers string,
        // decides the row order.
        AppRun.openDetail(activity, 1)
        val detailList = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(context.getString(R.string.angelus_title), AppRun.rowTexts(detailList, R.id.prayerName).first())

        activity.onBackPressed()
        AppRun.waitUntil("dashboard again") {
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.dashboard
        }
        // two more prayers chosen: the refreshed list shows each one (none on the old footer's row)
        val repository = PrayerDataRepository.getInstance()
        // laid out first, so the footer's holder is built at the row after the three prayers
        AppRun.rowTexts(activity.findViewById(R.id.recyclerView), R.id.prayerName)
        // Prayers 1 and 4 have no place in the saved order, so the expected rows come from the
        // repository rather than a hand-written list.
        listOf(1, 4).forEach { repository.getPrayerById(it)!!.isSelected = true }
        // Setting readyState to true is the signal the assertion below relies on to make the
        // dashboard rebuild its rows from the changed selection.
        repository.readyState.value = true
        assertEquals(repository.getSelectedPrayerData().map { it.name },
            AppRun.rowTexts(activity.findViewById(R.id.recyclerView), R.id.prayerName))
        activity.onBackPressed()
        // isFinishing shows that Back from the dashboard closes the activity rather than moving to
        // another destination.
        assertTrue(activity.isFinishing)
    }
}
