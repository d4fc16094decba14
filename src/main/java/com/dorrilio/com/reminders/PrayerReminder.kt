/*
 * Handles two kinds of broadcast in one receiver, chosen by the prayer id extra. A reminder alarm
 * posts a high-importance notification naming the prayer, and tapping it opens the dashboard with
 * the alarm's extras. Any other broadcast walks the repository's prayer list and hands each saved
 * reminder time back to PrayerReminderScheduler. Because of this, alarms registered there can be
 * restored from the database. The notification manager field is filled at the start of every
 * onReceive, before either branch uses it.
 */
package com.dorrilio.com.reminders

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.dorrilio.com.DashboardActivity
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.UserPrayerDatabase

class PrayerReminder: BroadcastReceiver() {
    companion object {
        const val TAG = "PrayerReminder"
    }

    lateinit var notificationManager: NotificationManager
    /**
     * Assigned only on API 26 and above, in the reminder branch.
     */
    lateinit var notificationChannel: NotificationChannel
    private val channelId = "com.dorrilio.com"
    private val description = "Prayer Plan"

    override fun onReceive(context: Context, intent: Intent) {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A nonzero KEY_PRAYER_ID extra marks a reminder alarm that should post a notification. Any
        // other broadcast, with the id missing or 0, reschedules every saved reminder instead.
        if(intent.getIntExtra(PrayerDataRepository.KEY_PRAYER_ID, 0) != 0) {
            val dashboardIntent = Intent(context, DashboardActivity::class.java)
            dashboardIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Every extra from the alarm, including the prayer id and name, is copied to the
            // dashboard intent. Missing extras become an empty bundle.
            val bundle = intent.extras?: Bundle()
            dashboardIntent.putExtras(bundle)
            val prayerId = intent.getIntExtra(PrayerDataRepository.KEY_PRAYER_ID, 0)
            val prayerName = intent.getStringExtra(PrayerDataRepository.KEY_PRAYER_NAME)

            // Using the prayer id as request code keeps a separate PendingIntent per prayer.
            // FLAG_UPDATE_CURRENT puts the newest extras into an existing one with the same id.
            val pendingIntent = PendingIntent.getActivity(
                context,
                prayerId, // request code
                dashboardIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )

            // API 26+ requires a channel. Creating it on every alarm is harmless, because
            // recreating an existing id does not reset its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel =
                    NotificationChannel(channelId, description, NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.RED
                notificationChannel.enableVibration(true)
                notificationManager.createNotificationChannel(notificationChannel)

                val notificationBuilder = Notification.Builder(context, channelId)
                    .setContentTitle(context.resources.getString(R.string.app_name))
                    .setContentText(String.format(context.resources.getString(R.string.time_to_pray), prayerName))
                    .setSmallIcon(android.R.drawable.star_on)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.appicon))
                    .setContentIntent(pendingIntent)
                // Notifying with the prayer id replaces any earlier notification for the same
                // prayer rather than stacking a new one.
                notificationManager.notify(prayerId, notificationBuilder.build())
            } else {
                // Below API 26 the channel id is ignored and lights and vibration are not
                // configured.
                val notificationBuilder = NotificationCompat.Builder(context, channelId)
                    .setContentTitle(context.resources.getString(R.string.app_name))
                    .setContentText(String.format(context.resources.getString(R.string.time_to_pray), prayerName))
                    .setSmallIcon(android.R.drawable.star_on)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.appicon))
                    .setContentIntent(pendingIntent)
                notificationManager.notify(prayerId, notificationBuilder.build())
            }
        } else {
            val dao = UserPrayerDatabase.getDbInstance(context).prayerDao()
            for (prayer in PrayerDataRepository.getInstance().prayerData) {
                // Looks up reminders by prayer name, not id; a null or empty result skips that
                // prayer.
                val reminders = dao.getPrayerReminderDataByName(prayer.name)
                if (reminders != null && reminders.size > 0) {
                    // Only the first stored reminder per prayer is rescheduled, even if several
                    // exist.
                    val reminder = reminders[0]
                    val alarmTime = reminder.alarmTime
                    // The repository's prayer id is passed back so the rescheduled alarm carries a
                    // nonzero id and lands in the notification branch when it fires.
                    PrayerReminderScheduler.setAlarm(context, alarmTime, prayer.id, prayer.name, null)
                }
            }
        }
    }
}
