/*
 * Tests prayer reminders in two ways. The first test opens Angelus's detail page, saves a reminder
 * from the footer's reminder screen at 7:30, and then at 21:05. After each save it checks the
 * database row, the repeating AlarmManager alarm and the PrayerReminder broadcast intent's extras.
 * The second test seeds two reminder rows, sends a boot-completed broadcast to PrayerReminder and
 * expects one alarm per row. It then feeds one alarm's intent back in, expecting a notification
 * whose tap opens DashboardActivity for that prayer. Alarms are read through Robolectric's
 * AlarmManager shadow.
 */
package com.dorrilio.com.reminders

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TimePicker
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrilio.com.AppRun
import com.dorrilio.com.DashboardActivity
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.PrayerReminderData
import com.dorrilio.com.data.UserPrayerData
import com.dorrilio.com.util.createPushNotificationLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class PrayerReminderTest {
    companion object {
        /**
         * Reads AppRun.feeds once before the class's tests, so its initialisation precedes the
         * first activity.
         */
        @BeforeClass @JvmStatic
        fun standIns() { AppRun.feeds }
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use reads the shadow's scheduled alarms as they are at that moment, after
     * the latest save.
     */
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Test
    fun footerReminder_savesTimeAndSchedulesDailyAlarm_backOnDetail() {
        // Taken before any save, so it bounds every saved alarm time from below.
        val start = System.currentTimeMillis()
        val dao = AppRun.freshDatabase()
        dao.insertUserPrayerData(UserPrayerData().apply { selectedPrayers = "3," })
        AppRun.reload()
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val angelus = PrayerDataRepository.getInstance().getPrayerById(3)!!
        var list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Opens the detail page of the Angelus row, found by its name among the dashboard rows.
        AppRun.openDetail(activity, AppRun.rowTexts(list, R.id.prayerName).indexOf(angelus.name))

        // the footer's reminder button opens the reminder screen; saving there stores the time, sets the alarm and goes back
        fun saveReminderAt(hour: Int, minute: Int): Pair<Int, Int> {
            // Looks the list up again on each call, since the detail page is left and re-entered
            // between calls.
            list = activity.findViewById(R.id.recyclerView)
            AppRun.rowTexts(list, R.id.prayerName)
            list.findViewById<View>(R.id.set_alarm).performClick()
            AppRun.waitUntil("reminder shown") { navController.currentDestination?.id == R.id.prayerReminderFragment }
            val picker = activity.findViewById<TimePicker>(R.id.select_time_view)
            // Captures the picker's values before changing them, so the caller can check which
            // time the screen opened with.
            val shown = Pair(picker.hour, picker.minute)
            picker.hour = hour
            picker.minute = minute
            activity.findViewById<View>(R.id.saveButton).performClick()
            AppRun.waitUntil("detail again") { navController.currentDestination?.id == R.id.prayerDetail }
            return shown
        }
        fun assertReminderAt(hour: Int, minute: Int) {
            // single() requires exactly one row for the prayer, so a second save must update the
            // row, not add one.
            val saved = dao.getPrayerReminderDataByName(angelus.name).single()
            val at = Calendar.getInstance().apply { timeInMillis = saved.alarmTime }
            // Seconds must be 0: only hour and minute come from the picker.
            assertEquals(listOf(hour, minute, 0), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)))
            // a time already past today first rings tomorrow
            assertTrue(saved.alarmTime >= start && saved.alarmTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY)
            val alarm = alarms.single()
            // The alarm must wake the device at the saved time and repeat daily; alarms.single()
            // also proves the second save replaced the first alarm.
            assertEquals(listOf(AlarmManager.RTC_WAKEUP, saved.alarmTime, AlarmManager.INTERVAL_DAY),
                listOf(alarm.type, alarm.triggerAtTime, alarm.interval))
            val intent = shadowOf(alarm.operation).savedIntent
            assertEquals(PrayerReminder::class.java.name, intent.component?.className)
            assertEquals(angelus.id, intent.getIntExtra("prayerid", 0))
            assertEquals(angelus.name, intent.getStringExtra("name"))
            // Builds the expected link through the callback from the same name, summary and path,
            // then compares it with the intent's "branch" extra.
            createPushNotificationLink(angelus.name, angelus.summary, angelus.canonicalPath!!) {
                assertEquals(it, intent.getStringExtra("branch"))
            }
            assertTrue(intent.getBooleanExtra("branch_force_new_session", false))
        }

        saveReminderAt(7, 30)
        assertReminderAt(7, 30)
        // opened again, the screen shows the saved time; saving updates that one row and replaces the alarm
        assertEquals(Pair(7, 30), saveReminderAt(21, 5))
        assertReminderAt(21, 5)
    }

    @Test
    fun alarmBroadcastPostsNotificationThatOpensDashboard_bootReschedulesSavedReminders() {
        // A fresh database holds only the two reminder rows seeded below.
        val dao = AppRun.freshDatabase()
        val repository = PrayerDataRepository.getInstance()
        val angelus = repository.getPrayerById(3)!!
        val morningOffer = repository.getPrayerById(0)!!
        // Distinct times let each scheduled alarm be matched to its prayer.
        val times = mapOf(angelus to 1_000_000L, morningOffer to 2_000_000L)
        times.forEach { (prayer, time) ->
            dao.insertPrayerReminderData(PrayerReminderData().apply { prayerName = prayer.name; alarmTime = time; alarmSet = true })
        }

        PrayerReminder().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Keys each scheduled alarm by the prayerid extra of its PendingIntent, so the map equals
        // the seeded times keyed by prayer id.
        val scheduled = alarms.associate { shadowOf(it.operation).savedIntent.getIntExtra("prayerid", 0) to it.triggerAtTime }
        assertEquals(times.mapKeys { it.key.id }, scheduled)

        // The alarm at 1_000_000 is Angelus's; its saved intent is delivered as if the alarm had
        // fired.
        val alarmIntent = shadowOf(alarms.first { it.triggerAtTime == 1_000_000L }.operation).savedIntent
        PrayerReminder().onReceive(context, alarmIntent)
        // The notification is looked up by the prayer's id, so it is posted under that id.
        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(angelus.id)
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).contentTitle)
        assertEquals(context.getString(R.string.time_to_pray, angelus.name), shadowOf(notification).contentText)
        // Tapping the notification must open DashboardActivity carrying the same prayerid and name
        // extras as the alarm.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(DashboardActivity::class.java.name, tap.component?.className)
        assertEquals(angelus.id, tap.getIntExtra("prayerid", 0))
        assertEquals(angelus.name, tap.getStringExtra("name"))
    }
}
