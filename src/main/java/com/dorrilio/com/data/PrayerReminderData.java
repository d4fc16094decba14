package com.dorrilio.com.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A daily reminder for one prayer, keyed by the prayer's name.
 */
@Entity
public class PrayerReminderData {

  /**
   * The prayer name is the key, so each prayer has at most one reminder row.
   */
  @NonNull
  @PrimaryKey
  @ColumnInfo(name = "prayer_name")
  public String prayerName = "";

  /**
   * The first ring, in epoch milliseconds.
   */
  @ColumnInfo(name = "alarm_time")
  public Long alarmTime;

  @ColumnInfo(name = "alarm_set")
  public Boolean alarmSet;
}
