/*
 * Drives the prayer detail screen through the real dashboard. The first test opens three prayers
 * by title and checks the header and text fields, the date header shown only for the gospel, and
 * the bio shown only for the saint. It then checks that closing leaves no observers on the view
 * model's header and footer LiveData. The second test writes a chosen last prayer time and streak
 * into the user row before each opening of the Angelus, to check how opening a prayer starts,
 * extends, resets or keeps the streak.
 */
package com.dorrilio.com.prayerdetail

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import com.dorrilio.com.DashboardActivity
import com.dorrilio.com.PrayerPlanViewModel
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.UserPrayerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(AndroidJUnit4::class)
class PrayerDetailTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Gives the id of the current navigation destination, or null when none is set.
     */
    private fun destination(activity: DashboardActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** Taps the dashboard row of [title]; returns the detail list laid out with every row. */
    private fun open(activity: DashboardActivity, title: String): RecyclerView {
        // rowTexts lays the dashboard out and returns its titles in row order; indexOf picks the
        // row to tap and gives -1 if the title is absent.
        AppRun.openDetail(activity, AppRun.rowTexts(activity.findViewById(R.id.recyclerView), R.id.prayerName).indexOf(title))
        // Laid out again after navigating, so every detail row has a view before fields are looked
        // up.
        return activity.findViewById<RecyclerView>(R.id.recyclerView).also { AppRun.rowTexts(it, R.id.prayerName) }
    }

    private fun close(activity: DashboardActivity) {
        // Closes with the detail's own button, then waits, so the next open starts from the
        // dashboard.
        activity.findViewById<View>(R.id.closeButton).performClick()
        AppRun.waitUntil("dashboard again") { destination(activity) == R.id.dashboard }
    }

    /**
     * findViewById searches the whole list, so it returns the first view with that id in any bound
     * row.
     */
    private fun RecyclerView.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun RecyclerView.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun detail_showsHeaderAndText_dateForGospel_bioForSaint_closeGoesBack() {
        // No prayerOrder is set, so rows are found by title rather than by position.
        val activity = AppRun.startDashboard(UserPrayerData().apply { selectedPrayers = "2,3,26," }).get()
        val repository = PrayerDataRepository.getInstance()

        var detail = open(activity, context.getString(R.string.angelus_title))
        assertEquals(context.getString(R.string.angelus_title), detail.text(R.id.prayerName))
        assertEquals(context.getString(R.string.angelus_summary), detail.text(R.id.prayerSummary))
        assertEquals(context.getString(R.string.two_minutes_duration), detail.text(R.id.prayerDuration))
        assertEquals(context.getString(R.string.angelus), detail.text(R.id.prayerDescription))
        // The Angelus shows neither the date header nor the saint bio.
        assertTrue(!detail.shown(R.id.dateHeader) && !detail.shown(R.id.saintBio))
        close(activity)

        detail = open(activity, context.getString(R.string.gospel_of_the_day_title))
        assertEquals(repository.getPrayerById(2)!!.fullPrayer, detail.text(R.id.prayerDescription))
        assertTrue(detail.shown(R.id.dateHeader))
        // Uses the device locale and the full weekday name, for example "Tuesday, 5 March" on the
        // 5th.
        assertEquals(SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(Calendar.getInstance().time),
            detail.text(R.id.dateHeader))
        close(activity)

        detail = open(activity, context.getString(R.string.saint_of_the_day_title))
        // stubs/feeds/saints_en.json gives each day's saint the bio "The saint remembered on dd MMMM."
        val today = SimpleDateFormat("dd MMMM", Locale.ENGLISH).format(Calendar.getInstance().time)
        assertEquals("Saint of $today", detail.text(R.id.prayerSummary))
        assertTrue(detail.shown(R.id.saintBio))
        assertEquals("The saint remembered on $today.", detail.text(R.id.saintBio))
        close(activity)
        // the closed details leave no header or footer observers behind
        val model = ViewModelProvider(activity).get(PrayerPlanViewModel::class.java)
        // Either remaining observer fails this check, so both LiveData must be released when a
        // detail closes.
        assertFalse(model.subItemHeaderChange.hasObservers() || model.subItemFooterChange.hasObservers())
    }

    @Test
    fun openingPrayer_recordsStreak_firstNextDayGapAndSameDay() {
        val activity = AppRun.startDashboard(UserPrayerData().apply { selectedPrayers = "3," }).get()
        val angelus = context.getString(R.string.angelus_title)

        // no stored row yet: the fragment stores the selection first, then starts the streak at 1
        val dao = AppRun.freshDatabase()
        // Taken before opening, so the stored time can be checked to be no earlier than this.
        val before = System.currentTimeMillis()
        open(activity, angelus); close(activity)
        dao.getUserPrayerData().let {
            assertEquals(1, it.prayerStreak)
            assertTrue(it.lastPrayerTime >= before)
            assertTrue(it.selectedPrayers.split(",").contains("3"))
        }

        // Writes the given time and streak into the stored row, opens and closes the Angelus once,
        // and returns the row as it stands afterwards.
        fun streakAfterOpening(lastPrayerTime: Long, streak: Int): UserPrayerData {
            dao.updatePrayerStreakData(lastPrayerTime, streak)
            open(activity, angelus); close(activity)
            return dao.getUserPrayerData()
        }
        // The same clock time one calendar day back makes today's first prayer the next day's
        // prayer, so 4 becomes 5.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis
        assertEquals(5, streakAfterOpening(yesterday, 4).prayerStreak)
        // a missed day breaks the streak, even under 48 hours after the last prayer
        val twoDaysAgoLate = Calendar.getInstance().apply {
            // 23:59:59 on the day before yesterday is at most 48 hours before now, yet yesterday
            // has no prayer, so a streak of 5 drops to 1.
            add(Calendar.DAY_OF_MONTH, -2); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59)
        }.timeInMillis
        assertEquals(1, streakAfterOpening(twoDaysAgoLate, 5).prayerStreak)
        // A prayer already recorded today leaves the streak at 4 and the stored time equal to this
        // value.
        val earlierToday = System.currentTimeMillis()
        streakAfterOpening(earlierToday, 4).let {
            assertEquals(4, it.prayerStreak)
            assertEquals(earlierToday, it.lastPrayerTime)
        }
    }
}
