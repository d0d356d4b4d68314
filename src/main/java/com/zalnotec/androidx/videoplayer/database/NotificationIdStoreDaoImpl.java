/*
 * Writes and looks up notification ids in the NotificationidstoreModel table through Room on the
 * shared AppDatabase. insert runs the constructor-built insertion adapter inside a transaction
 * that rolls back on any exception. findNotificationId binds the id into a pooled query, reads the
 * first column of the first row, and closes the cursor and releases the query afterwards.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;

import java.util.Collections;
import java.util.List;

import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;

public final class NotificationIdStoreDaoImpl extends DaoBase.NotificationIdStoreDao {
  public final AppDatabase __db;

  public final EntityInsertionAdapter<NotificationidstoreModel> __insertionAdapterOfNotificationidstoreModel;

  public NotificationIdStoreDaoImpl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationidstoreModel = new EntityInsertionAdapter<NotificationidstoreModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif stores a uid of 0 as NULL, so an unset uid is inserted without an explicit key;
        // OR ABORT turns a constraint conflict into an exception.
        return "INSERT OR ABORT INTO `NotificationidstoreModel` (`uid`,`notificationid`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final NotificationidstoreModel value) {
        stmt.bindLong(1, value.getUid());
        // Both columns are bound as longs, so no null handling is needed.
        stmt.bindLong(2, value.getNotificationid());
      }
    };
  }

  @Override
  public void insert(final NotificationidstoreModel recordingScheduleModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict thrown here skips setTransactionSuccessful and endTransaction rolls the insert
      // back.
      __insertionAdapterOfNotificationidstoreModel.insert(recordingScheduleModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long findNotificationId(final long notificationId) {
    // The query returns the id it was given when such a row exists, so findNotificationId(42)
    // yields 42 if 42 is stored and 0 otherwise; callers use the result as an existence check.
    final String _sql = "SELECT notificationid From NotificationidstoreModel WHERE notificationid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, notificationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No matching row yields 0, which cannot be told apart from a stored notification id of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because both columns are longs.
    return Collections.emptyList();
  }
}
