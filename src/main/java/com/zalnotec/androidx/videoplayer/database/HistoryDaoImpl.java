/*
 * Keeps a live watch history as HistoryModel rows keyed by connection, stream and an optional
 * profile id. insertHistory deletes the matching earlier row and inserts the new one in a single
 * transaction. getHistory and deleteHistory choose rows by looking up the connection's
 * active_profile_id in ConnectionInfoModel; when that id is NULL, they match rows stored without a
 * profile. The string helper from LiveChannelDaoImpl maps NULL columns to null on read.
 */
package com.zalnotec.androidx.videoplayer.database;

import static com.zalnotec.androidx.videoplayer.database.LiveChannelDaoImpl.__getString;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.HistoryModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Live watch history (HistoryModel rows): one row per channel, connection and profile.
 */
public final class HistoryDaoImpl {
  public final RoomDatabase __db;

  /**
   * nullif turns a uid of 0 into NULL, so the table assigns the key for new entries. A NULL
   * profile id is bound as NULL rather than 0, keeping "no profile" distinct from a real id.
   */
  public final EntityInsertionAdapter<HistoryModel> __insertionAdapterOfHistoryModel;

  /**
   * Shared compiled delete used only by insertHistory. It is acquired and released around each
   * call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByStream;

  public HistoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryModel = new EntityInsertionAdapter<HistoryModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `HistoryModel` (`uid`,`connection_id`,`stream_id`,`stream_type`,`timedate`,`profile_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final HistoryModel value) {
        statement.bindLong(1, value.getUid());
        statement.bindLong(2, value.getConnection_id());
        if (value.stream_id == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.stream_id);
        }
        if (value.stream_type == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.stream_type);
        }
        if (value.timedate == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.timedate);
        }
        if (value.getProfileId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getProfileId());
        }
      }
    };
    this.__preparedStmtOfDeleteByStream = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The profile id is bound twice so that a null id matches rows stored without a profile.
        return "DELETE FROM HistoryModel WHERE connection_id = ? AND stream_id = ? AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL))";
      }
    };
  }

  /**
   * Replaces the profile's earlier entry for the same channel of the connection with this one, in
   * one transaction, so the channel shows once, with its latest time.
   */
  public void insertHistory(final long connectionId, final HistoryModel historyModel) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, even if beginning the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStream.acquire();
    _stmt.bindLong(1, connectionId);
    if (historyModel.stream_id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, historyModel.stream_id);
    }
    // The same profile id fills placeholders 3 and 4. With profile 7, the test reads profile_id =
    // 7 OR (profile_id IS NULL AND 7 IS NULL), so it matches only rows of profile 7. With null,
    // profile_id = NULL is never true, and the second branch matches only rows without a profile.
    for (int _argIndex = 3; _argIndex <= 4; _argIndex++) {
      if (historyModel.getProfileId() == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, historyModel.getProfileId());
      }
    }
    try {
      __db.beginTransaction();
      try {
        // The old row is deleted before the insert. If the insert throws, the transaction is not
        // marked successful, and endTransaction restores the deleted row.
        _stmt.executeUpdateDelete();
        __insertionAdapterOfHistoryModel.insert(historyModel);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByStream.release(_stmt);
    }
  }

  /**
   * The entries of the connection's active profile (of no profile when none is active), newest
   * first: insertHistory gives a channel watched again a new row.
   */
  public List<HistoryModel> getHistory(final long connectionId) {
    // There are three placeholders: connection_id, then the ConnectionInfoModel uid in each of the
    // two subqueries, all bound to connectionId. If no ConnectionInfoModel row has that uid, the
    // subquery yields NULL, and only rows without a profile are returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryModel WHERE connection_id = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) ORDER BY uid DESC", 3);
    for (int _argIndex = 1; _argIndex <= 3; _argIndex++) {
      _statement.bindLong(_argIndex, connectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HistoryModel> _result = new ArrayList<HistoryModel>();
      while (_cursor.moveToNext()) {
        final HistoryModel _item = new HistoryModel();
        _item.setUid(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
        _item.setConnection_id(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id")));
        _item.setStream_id(__getString(_cursor, "stream_id"));
        _item.setStream_type(__getString(_cursor, "stream_type"));
        _item.setTimedate(__getString(_cursor, "timedate"));
        // profile_id is read through isNull, so a NULL column becomes a null Long rather than a
        // number.
        final int _profileIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
        _item.setProfileId(_cursor.isNull(_profileIndex) ? null : _cursor.getLong(_profileIndex));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Deletes the entries of the connection's active profile (of no profile when none is active). */
  public void deleteHistory(final long connectionId) {
    __db.assertNotSuspendingTransaction();
    // This statement is compiled on every call instead of being shared, and it is closed in the
    // finally below. Its three placeholders have the same meaning as in getHistory.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM HistoryModel WHERE connection_id = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL))");
    for (int _argIndex = 1; _argIndex <= 3; _argIndex++) {
      _stmt.bindLong(_argIndex, connectionId);
    }
    try {
      _stmt.executeUpdateDelete();
    } finally {
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a long or a String.
    return Collections.emptyList();
  }
}
