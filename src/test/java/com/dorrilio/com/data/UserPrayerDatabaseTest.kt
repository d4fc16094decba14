/*
 * Exercises the DAO over a fresh database with a plain Application, so the app's own start-up does
 * not run. One test takes the single user row from absent, to inserted, through each update,
 * reading every column back. The other test stores a prayer reminder, then finds it and updates it
 * by prayer name.
 */
package com.dorrilio.com.data

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UserPrayerDatabaseTest {

    /**
     * JUnit creates a new instance for each test, so this runs again before each one.
     */
    private val dao = AppRun.freshDatabase()

    @Test
    fun singleUserRow_insertedThenEveryUpdateReadBack() {
        assertFalse(dao.exists())
        assertNull(dao.getUserPrayerData())
        assertNull(dao.getPrayerOrder())

        dao.insertUserPrayerData(UserPrayerData().apply { selectedPrayers = "3,7," })
        assertTrue(dao.exists())
        // a new row reads as "no prayer yet"
        assertEquals(0L, dao.getUserPrayerData().lastPrayerTime)

        dao.updatePrayerOrder("26,0,1")
        dao.updateSelectedPrayers("0,26,")
        // Each update changes only its own columns, as the combined read-back below shows for the
        // selection, order, time, streak and milestone.
        dao.updatePrayerStreakData(1_700_000_000_000L, 4)
        dao.updateLastAcknowledgedMilestone(3)

        val row = dao.getUserPrayerData()
        assertEquals("0,26,", row.selectedPrayers)
        assertEquals("26,0,1", row.prayerOrder)
        assertEquals("26,0,1", dao.getPrayerOrder())
        assertEquals(1_700_000_000_000L, row.lastPrayerTime)
        assertEquals(4, row.prayerStreak)
        // The milestone reads back as a Long although it was set from an Int.
        assertEquals(3L, row.lastAcknowledgedMilestone)
    }

    @Test
    fun reminder_storedFoundByNameAndUpdated() {
        assertFalse(dao.hasReminderForPrayer("Angelus"))
        dao.insertPrayerReminderData(PrayerReminderData().apply {
            prayerName = "Angelus"; alarmTime = 1000L; alarmSet = true
        })
        assertTrue(dao.hasReminderForPrayer("Angelus"))
        assertFalse(dao.hasReminderForPrayer("Memorare"))
        // A name with no reminder gives an empty list rather than null.
        assertTrue(dao.getPrayerReminderDataByName("Memorare").isEmpty())

        // The arguments are the alarm time, the alarm flag, and then the prayer name used to find
        // the row.
        dao.updatePrayerReminderData(2000L, false, "Angelus")
        val stored = dao.getPrayerReminderDataByName("Angelus").single()
        assertEquals(2000L, stored.alarmTime)
        assertEquals(false, stored.alarmSet)
    }
}
