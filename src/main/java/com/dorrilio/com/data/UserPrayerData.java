package com.dorrilio.com.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The user's single settings row: selection, order and prayer streak. A lastPrayerTime of 0 means
 * no prayer has been recorded yet.
 */
@Entity
public class UserPrayerData {

  @ColumnInfo(name = "selected_prayers")
  public String selectedPrayers;

  public String prayerOrder;

  @ColumnInfo(name = "last_prayer_time")
  public Long lastPrayerTime = 0L;

  @ColumnInfo(name = "last_acknowledged_milestone")
  public Long lastAcknowledgedMilestone;

  /**
   * The streak is the primary key, so two rows cannot share a streak value, and changing the
   * streak changes the row's key.
   */
  @PrimaryKey
  @ColumnInfo(name = "prayer_streak")
  public int prayerStreak;
}
