/*
 * Shows a time picker for one prayer's daily reminder, filled from the saved reminder row when
 * there is one. Saving turns the picked hour and minute into the next time that moment comes. It
 * then updates or inserts the prayer's PrayerReminderData row, schedules a repeating alarm through
 * PrayerReminderScheduler, and leaves the screen. Cancelling only leaves.
 */
package com.dorrilio.com.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import com.dorrilio.com.R
import com.dorrilio.com.data.PrayerDataRepository
import com.dorrilio.com.data.PrayerReminderData
import com.dorrilio.com.data.UserPrayerDatabase
import java.util.Calendar

/**
 * Picks the time of a prayer's daily reminder (the saved one when there is one); saving stores it
 * and schedules the alarm.
 */
class PrayerReminderFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_reminder, container, false)
        // A missing prayer id reads as 0. If the repository returns no prayer, the bare layout is
        // returned without any listeners.
        val prayerId = arguments?.getInt(PrayerDataRepository.KEY_PRAYER_ID) ?: 0
        val pushNotificationUrl = arguments?.getString(PrayerDataRepository.KEY_PUSH_NOTIFICATION_LINK)
        val prayer = PrayerDataRepository.getInstance().getPrayerById(prayerId) ?: return view
        val dao = UserPrayerDatabase.getDbInstance(requireContext()).prayerDao()

        view.findViewById<TextView>(R.id.prayerName).text = prayer.name
        val timePicker = view.findViewById<TimePicker>(R.id.select_time_view)
        // Read once when the view is built. The save button relies on it to choose between update
        // and insert.
        val hasReminder = dao.hasReminderForPrayer(prayer.name)
        if (hasReminder) {
            val saved = Calendar.getInstance()
            // Only the hour and minute are taken, so a stored time whose date has passed still
            // fills the picker.
            saved.timeInMillis = dao.getPrayerReminderDataByName(prayer.name)[0].alarmTime
            timePicker.hour = saved.get(Calendar.HOUR_OF_DAY)
            timePicker.minute = saved.get(Calendar.MINUTE)
        }

        view.findViewById<View>(R.id.saveButton).setOnClickListener {
            // Example: at 18:30, picking 07:15 gives 07:15:00.000 today, which is before now, so
            // the alarm moves to 07:15 tomorrow. Picking 20:00 stays today.
            val alarm = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, timePicker.hour)
                set(Calendar.MINUTE, timePicker.minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // A time already past today first rings tomorrow.
                if (before(Calendar.getInstance())) add(Calendar.DAY_OF_MONTH, 1)
            }
            if (hasReminder) {
                dao.updatePrayerReminderData(alarm.timeInMillis, true, prayer.name)
            } else {
                dao.insertPrayerReminderData(PrayerReminderData().apply {
                    prayerName = prayer.name
                    alarmTime = alarm.timeInMillis
                    alarmSet = true
                })
            }
            // The push link from the arguments, if any, is carried on the alarm along with the
            // prayer's id and name.
            PrayerReminderScheduler.setAlarm(requireContext(), alarm.timeInMillis, prayer.id, prayer.name, pushNotificationUrl)
            requireActivity().onBackPressed()
        }
        view.findViewById<View>(R.id.cancelButton).setOnClickListener {
            requireActivity().onBackPressed()
        }
        return view
    }
}
