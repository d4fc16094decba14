/*
 * Supplies the concrete database behind UserPrayerDatabase. On a new file, its open helper creates
 * the UserPrayerData and PrayerReminderData tables and Room's master table. It runs the registered
 * callbacks on create and on open, and starts the invalidation tracker once the file is open. The
 * table names must match in the create statements, the tracker's watch list and clearAllTables.
 * prayerDao builds its data access object on first use and returns that same object afterwards.
 */
package com.dorrilio.com.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of UserPrayerDatabase, version 1: creates the two tables that PrayerDao_Impl
 * reads and writes, and hands out one PrayerDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPrayerDatabase_Impl extends UserPrayerDatabase {
  // Written into Room's master table on create, and passed to RoomOpenHelper as both expected
  // hashes for the schema check when the file opens.
  private static final String IDENTITY_HASH = "5d1f0c3a8e2b4f6a9c7d1e3f5a7b9c0d";

  private volatile PrayerDao _prayerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The columns are the ones PrayerDao_Impl binds and reads.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserPrayerData` (`selected_prayers` TEXT, `prayerOrder` TEXT, `last_prayer_time` INTEGER, `last_acknowledged_milestone` INTEGER, `prayer_streak` INTEGER NOT NULL, PRIMARY KEY(`prayer_streak`))");
        // The name is the primary key, so each prayer has at most one reminder row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrayerReminderData` (`prayer_name` TEXT NOT NULL, `alarm_time` INTEGER, `alarm_set` INTEGER, PRIMARY KEY(`prayer_name`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the hash in the new file, so that later opens can check the schema identity
        // against it.
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `UserPrayerData`");
        db.execSQL("DROP TABLE IF EXISTS `PrayerReminderData`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The opened database is stored on the RoomDatabase before the invalidation tracker is set
        // up on it and before callbacks see it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Watches both tables, so observers of queries on either one are told when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserPrayerData", "PrayerReminderData");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, which is why AppRun.freshDatabase runs it on a separate thread
    // and joins.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either fails, endTransaction rolls back and neither
      // table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserPrayerData`");
      _db.execSQL("DELETE FROM `PrayerReminderData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public PrayerDao prayerDao() {
    // The volatile field lets later calls skip the lock. The second check inside the lock stops
    // two threads from each building a dao.
    if (_prayerDao != null) {
      return _prayerDao;
    }
    synchronized (this) {
      if (_prayerDao == null) {
        _prayerDao = new PrayerDao_Impl(this);
      }
      return _prayerDao;
    }
  }
}
