/*
 * Keeps the user's settings row and prayer reminders in one Room database and shares a single
 * instance of it. Callers reach the queries through prayerDao on the object that getDbInstance
 * returns.
 */
package com.dorrilio.com.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The user's prayer database; its Room implementation is UserPrayerDatabase_Impl. Callers query
 * it on the main thread.
 */
@Database(entities = [UserPrayerData::class, PrayerReminderData::class], version = 1)
abstract class UserPrayerDatabase : RoomDatabase() {

    abstract fun prayerDao(): PrayerDao

    companion object {
        const val DATABASE_NAME = "user_prayer_database"

        @Volatile
        private var instance: UserPrayerDatabase? = null

        fun getDbInstance(context: Context): UserPrayerDatabase {
            // The lock stops two first calls from building two databases. The application context
            // keeps the instance from holding on to an activity.
            synchronized(this) {
                return instance ?: Room.databaseBuilder(context.applicationContext, UserPrayerDatabase::class.java, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
