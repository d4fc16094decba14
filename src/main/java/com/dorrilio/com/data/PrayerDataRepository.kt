package com.dorrilio.com.data

import android.content.Context
import androidx.lifecycle.MutableLiveData

// Singleton holding prayer data, its ready flags and the user's prayer database access.
class PrayerDataRepository
private constructor(val context: Context) {

    companion object {
        @Volatile
        private var instance: PrayerDataRepository? = null

        /**
         * Calling this again replaces the existing instance, so earlier holders keep the old one.
         */
        fun initialise(context: Context) {
            synchronized(this) {
                instance = PrayerDataRepository(context)
            }
        }

        /**
         * Throws until initialise has run; nothing here creates an instance lazily.
         */
        fun getInstance(): PrayerDataRepository {
            synchronized(this) {
                instance?.let {
                    return it
                } ?: throw IllegalStateException("PrayerData not initialised")
            }
        }

        const val KEY_PRAYER_ID = "prayerid"
        const val KEY_PRAYER_NAME = "name"
        const val KEY_PRAYER_TIME = "time"
        const val KEY_STREAK_ID = "streak"
        const val KEY_PRAYER_CANONICAL_URL = "prayer_canonical_url"
        const val KEY_PUSH_NOTIFICATION_LINK = "push_notification_url"

    }

    val prayerData: ArrayList<PrayerItemData> = arrayListOf()
    val prayerStreakQuotes = ArrayList<String>()
    var gospelReady: Boolean = false
        set(value) {
            field = value
            // readyState is posted only once both flags are true; the setter that completes the
            // pair posts it, whichever order the two loads finish in.
            if(field && saintsReady)
                // postValue is used so the flags can be set from a background thread.
                readyState.postValue(true)
        }
    var saintsReady: Boolean = false
        set(value) {
            field = value
            if(field && gospelReady)
                readyState.postValue(true)
        }

    var readyState = MutableLiveData<Boolean>()

    var saintsDate: String? = null
    var userPrayerDao: PrayerDao

    init {
        loadGospel()
        loadSaints()

        // userPrayerDao is assigned after loadGospel and loadSaints, so those two must not touch
        // it.
        userPrayerDao = UserPrayerDatabase.getDbInstance(context).prayerDao()

        populateDefaultPrayers()
        loadSavedPrayerOrder()
    }

}
