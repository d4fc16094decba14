/*
 * Declares the Room queries for two tables: UserPrayerData, holding the user's chosen prayers,
 * their order and streak data, and PrayerReminderData, holding reminder state per prayer name. The
 * UserPrayerData updates have no WHERE clause, so they change every row, and the reads take only
 * the first row, so callers are expected to keep that table at one row, which exists() lets them
 * check before inserting.
 */
package com.dorrilio.com.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PrayerDao {

    @Insert
    void insertUserPrayerData( UserPrayerData userPrayerData);

    @Insert
    void insertPrayerReminderData( PrayerReminderData prayerReminderData);

    @Query("UPDATE UserPrayerData SET prayerOrder = :prayerOrder")
    void updatePrayerOrder(String prayerOrder);

    /**
     * Changes only rows whose prayer_name matches; with no match nothing is written, so a reminder
     * must be inserted first when hasReminderForPrayer is false.
     */
    @Query("UPDATE PrayerReminderData SET alarm_time=:alarmTime, alarm_set=:alarmSet where prayer_name=:prayerName")
    void updatePrayerReminderData(Long alarmTime, Boolean alarmSet, String prayerName);

    @Query("UPDATE UserPrayerData SET selected_prayers=:selected")
    void updateSelectedPrayers(String selected);

    @Query("UPDATE UserPrayerData SET last_prayer_time=:lastPrayerTime, prayer_streak=:prayerStreak")
    void updatePrayerStreakData(Long lastPrayerTime, int prayerStreak);

    @Query("UPDATE UserPrayerData SET last_acknowledged_milestone=:lastAcknowledged")
    void updateLastAcknowledgedMilestone(int lastAcknowledged);

    @Query("SELECT prayerOrder FROM UserPrayerData LIMIT 1")
    String getPrayerOrder();

    @Query("SELECT * FROM PrayerReminderData WHERE prayer_name=:prayerName")
    List<PrayerReminderData> getPrayerReminderDataByName(String prayerName);

    @Query("SELECT * FROM UserPrayerData")
    UserPrayerData getUserPrayerData();

    @Query("SELECT EXISTS(SELECT 1 FROM UserPrayerData )")
    Boolean exists();

    @Query("SELECT EXISTS(SELECT 1 FROM PrayerReminderData WHERE prayer_name=:prayerName )")
    Boolean hasReminderForPrayer(String prayerName);

}
