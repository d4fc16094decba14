package com.dorrilio.com.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.dorrilio.com.data.PrayerDataRepository

// Schedules a prayer's daily reminder broadcast, which PrayerReminder turns into a notification.
object PrayerReminderScheduler {

    /**
     * alarmTime is the first ring in epoch milliseconds; the alarm repeats daily after it. A time
     * already past fires at once.
     */
    fun setAlarm(context: Context, alarmTime: Long, prayerId: Int, prayerName: String, pushNotificationUrl: String?) {
        // KEY_PRAYER_TIME goes in as a String, not a Long, so it must be read with getStringExtra.
        val intent = Intent(context, PrayerReminder::class.java)
            .putExtra(PrayerDataRepository.KEY_PRAYER_ID, prayerId)
            .putExtra(PrayerDataRepository.KEY_PRAYER_NAME, prayerName)
            .putExtra(PrayerDataRepository.KEY_PRAYER_TIME, alarmTime.toString())
        // Branch's push extras: DashboardActivity.onNewIntent opens the link in a new session.
        if (pushNotificationUrl != null) {
            intent.putExtra("branch", pushNotificationUrl)
                .putExtra("branch_force_new_session", true)
        }
        // One pending intent per prayer, so setting it again replaces that prayer's alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, prayerId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Repeating alarms may be batched by the system, so a ring can come later than alarmTime.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, AlarmManager.INTERVAL_DAY, pendingIntent)
    }
}
