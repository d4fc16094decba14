package com.dorrilio.com.reminders

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PrayerReminderSchedulerTest {

    @Test
    fun setAlarm_leavesDailyAlarmThatReachesPrayerReminder() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val link = "https://share.example/?~campaign=Angelus"
        PrayerReminderScheduler.setAlarm(context, 5_000L, 12, "Angelus", link)

        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(5_000L, alarm.triggerAtTime)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(PrayerReminder::class.java.name, intent.component?.className)
        assertEquals(12, intent.getIntExtra("prayerid", 0))
        assertEquals("Angelus", intent.getStringExtra("name"))
        assertEquals(link, intent.getStringExtra("branch"))
        assertEquals(true, intent.getBooleanExtra("branch_force_new_session", false))

        // the broadcast the alarm sends posts the prayer's notification
        PrayerReminder().onReceive(context, intent)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals("Time to pray: Angelus", shadowOf(notifications.getNotification(12)).contentText)
    }
}
