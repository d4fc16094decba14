/*
 * Implements PrayerDao on a RoomDatabase with fixed SQL. Inserts go through an
 * EntityInsertionAdapter that binds entity fields to placeholders. Updates go through a cached
 * SharedSQLiteStatement that is acquired, bound, run and released. Reads use a pooled
 * RoomSQLiteQuery whose cursor rows are copied into entities or single values. Every write runs in
 * its own transaction that is marked successful only after the statement returns, so an exception
 * rolls it back. Booleans are stored as integers 1 or 0, and null is kept as SQL NULL.
 */
package com.dorrilio.com.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrayerDao_Impl implements PrayerDao {
  // The database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Binds one UserPrayerData per insert call; INSERT OR ABORT makes a constraint clash throw
  // rather than replace the row.
  private final EntityInsertionAdapter<UserPrayerData> __insertionAdapterOfUserPrayerData;

  private final EntityInsertionAdapter<PrayerReminderData> __insertionAdapterOfPrayerReminderData;

  // Shared statements are reused between calls: acquire hands one out and release returns it, so
  // every use releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrayerOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePrayerReminderData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedPrayers;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePrayerStreakData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastAcknowledgedMilestone;

  // Builds all adapters and shared statements once; each createQuery supplies the SQL text the
  // object prepares.
  public PrayerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPrayerData = new EntityInsertionAdapter<UserPrayerData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `UserPrayerData` (`selected_prayers`,`prayerOrder`,`last_prayer_time`,`last_acknowledged_milestone`,`prayer_streak`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPrayerData value) {
        // Bind indexes follow the INSERT column list: 1 selected_prayers, 2 prayerOrder, 3
        // last_prayer_time, 4 last_acknowledged_milestone, 5 prayer_streak. Null fields bind SQL
        // NULL instead of a value.
        if (value.selectedPrayers == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.selectedPrayers);
        }
        if (value.prayerOrder == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.prayerOrder);
        }
        if (value.lastPrayerTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.lastPrayerTime);
        }
        if (value.lastAcknowledgedMilestone == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.lastAcknowledgedMilestone);
        }
        // Bound with no null check, matching the read in getUserPrayerData, which uses getInt
        // without an isNull test.
        stmt.bindLong(5, value.prayerStreak);
      }
    };
    this.__insertionAdapterOfPrayerReminderData = new EntityInsertionAdapter<PrayerReminderData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PrayerReminderData` (`prayer_name`,`alarm_time`,`alarm_set`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrayerReminderData value) {
        if (value.prayerName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.prayerName);
        }
        if (value.alarmTime == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.alarmTime);
        }
        final Integer _tmp;
        // Maps true to 1 and false to 0; a null Boolean stays null and is bound as SQL NULL.
        _tmp = value.alarmSet == null ? null : (value.alarmSet ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdatePrayerOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserPrayerData SET prayerOrder = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrayerReminderData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PrayerReminderData SET alarm_time=?, alarm_set=? where prayer_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedPrayers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserPrayerData SET selected_prayers=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrayerStreakData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserPrayerData SET last_prayer_time=?, prayer_streak=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastAcknowledgedMilestone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserPrayerData SET last_acknowledged_milestone=?";
        return _query;
      }
    };
  }

  @Override
  public void insertUserPrayerData(final UserPrayerData userPrayerData) {
    // Room throws here if the calling thread is inside a suspending transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPrayerData.insert(userPrayerData);
      // endTransaction commits only if this line ran; if insert throws, for example on an ABORT
      // conflict, the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPrayerReminderData(final PrayerReminderData prayerReminderData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrayerReminderData.insert(prayerReminderData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePrayerOrder(final String prayerOrder) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction starts, and the statement is released in finally
    // so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrayerOrder.acquire();
    int _argIndex = 1;
    if (prayerOrder == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prayerOrder);
    }
    __db.beginTransaction();
    try {
      // With no WHERE clause every UserPrayerData row gets the new order; on an empty table
      // nothing changes and no error is raised. The affected row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrayerOrder.release(_stmt);
    }
  }

  @Override
  public void updatePrayerReminderData(final Long alarmTime, final Boolean alarmSet,
      final String prayerName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrayerReminderData.acquire();
    int _argIndex = 1;
    if (alarmTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, alarmTime);
    }
    _argIndex = 2;
    final Integer _tmp;
    // Same Boolean mapping as the insert adapter: true gives 1, false gives 0, null gives SQL
    // NULL.
    _tmp = alarmSet == null ? null : (alarmSet ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // A null name binds NULL, and prayer_name=NULL is never true in SQL, so no row is updated.
    if (prayerName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prayerName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrayerReminderData.release(_stmt);
    }
  }

  @Override
  public void updateSelectedPrayers(final String selected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedPrayers.acquire();
    int _argIndex = 1;
    if (selected == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, selected);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelectedPrayers.release(_stmt);
    }
  }

  @Override
  public void updatePrayerStreakData(final Long lastPrayerTime, final int prayerStreak) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrayerStreakData.acquire();
    int _argIndex = 1;
    if (lastPrayerTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastPrayerTime);
    }
    _argIndex = 2;
    // The streak is a primitive int, so it is always bound as a value; last_prayer_time above may
    // be NULL.
    _stmt.bindLong(_argIndex, prayerStreak);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrayerStreakData.release(_stmt);
    }
  }

  @Override
  public void updateLastAcknowledgedMilestone(final int lastAcknowledged) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastAcknowledgedMilestone.acquire();
    int _argIndex = 1;
    // The int widens to a long on binding; getUserPrayerData reads this column back as a long, so
    // 30 returns as 30L.
    _stmt.bindLong(_argIndex, lastAcknowledged);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastAcknowledgedMilestone.release(_stmt);
    }
  }

  @Override
  public String getPrayerOrder() {
    // Returns null both when the table is empty and when the first row's prayerOrder is NULL;
    // callers cannot tell these apart.
    final String _sql = "SELECT prayerOrder FROM UserPrayerData LIMIT 1";
    // A pooled query with zero arguments; it is handed back in finally together with the closed
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PrayerReminderData> getPrayerReminderDataByName(final String prayerName) {
    final String _sql = "SELECT * FROM PrayerReminderData WHERE prayer_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prayerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prayerName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws.
      final int _cursorIndexOfPrayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "prayer_name");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_time");
      final int _cursorIndexOfAlarmSet = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_set");
      // Sized from the row count; zero matching rows give an empty list, never null.
      final List<PrayerReminderData> _result = new ArrayList<PrayerReminderData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrayerReminderData _item;
        _item = new PrayerReminderData();
        if (_cursor.isNull(_cursorIndexOfPrayerName)) {
          _item.prayerName = null;
        } else {
          _item.prayerName = _cursor.getString(_cursorIndexOfPrayerName);
        }
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _item.alarmTime = null;
        } else {
          _item.alarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAlarmSet)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAlarmSet);
        }
        // Any nonzero integer reads as true, 0 as false, and SQL NULL as null.
        _item.alarmSet = _tmp == null ? null : _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserPrayerData getUserPrayerData() {
    final String _sql = "SELECT * FROM UserPrayerData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing, so the entity's columns must match the table.
      final int _cursorIndexOfSelectedPrayers = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_prayers");
      final int _cursorIndexOfPrayerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "prayerOrder");
      final int _cursorIndexOfLastPrayerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_prayer_time");
      final int _cursorIndexOfLastAcknowledgedMilestone = CursorUtil.getColumnIndexOrThrow(_cursor, "last_acknowledged_milestone");
      final int _cursorIndexOfPrayerStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "prayer_streak");
      final UserPrayerData _result;
      // Only the first row is mapped and any further rows are ignored; an empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new UserPrayerData();
        if (_cursor.isNull(_cursorIndexOfSelectedPrayers)) {
          _result.selectedPrayers = null;
        } else {
          _result.selectedPrayers = _cursor.getString(_cursorIndexOfSelectedPrayers);
        }
        if (_cursor.isNull(_cursorIndexOfPrayerOrder)) {
          _result.prayerOrder = null;
        } else {
          _result.prayerOrder = _cursor.getString(_cursorIndexOfPrayerOrder);
        }
        if (_cursor.isNull(_cursorIndexOfLastPrayerTime)) {
          _result.lastPrayerTime = null;
        } else {
          _result.lastPrayerTime = _cursor.getLong(_cursorIndexOfLastPrayerTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastAcknowledgedMilestone)) {
          _result.lastAcknowledgedMilestone = null;
        } else {
          _result.lastAcknowledgedMilestone = _cursor.getLong(_cursorIndexOfLastAcknowledgedMilestone);
        }
        // Read with no isNull check, unlike the other columns, matching the unchecked bind on
        // insert.
        _result.prayerStreak = _cursor.getInt(_cursorIndexOfPrayerStreak);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean exists() {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM UserPrayerData )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // EXISTS yields exactly one row holding 0 or 1; for example, one saved row gives 1, which
      // becomes true. The null branches apply only if that row or value is missing.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean hasReminderForPrayer(final String prayerName) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM PrayerReminderData WHERE prayer_name=? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name never matches prayer_name=NULL, so the result is false.
    if (prayerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prayerName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks each DAO for its type converters; this one needs none, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
