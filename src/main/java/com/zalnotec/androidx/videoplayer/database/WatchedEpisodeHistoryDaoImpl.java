/*
 * Records and lists watched-episode history rows in the WatchedEpisodeHistoryModel table through
 * Room. An insertion adapter binds each history entry into one INSERT in its own transaction, and
 * the reader returns the entries of one connection that belong to that connection's active
 * profile, looked up from ConnectionInfoModel. A null profile id is kept as SQL NULL on the way in
 * and read back as a null Long.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchedEpisodeHistoryDaoImpl extends DaoBase.WatchedEpisodeHistoryDao {
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one history entry against the shared database.
   */
  public final EntityInsertionAdapter<WatchedEpisodeHistoryModel> __insertionAdapterOfWatchedEpisodeHistoryModel;

  public WatchedEpisodeHistoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchedEpisodeHistoryModel = new EntityInsertionAdapter<WatchedEpisodeHistoryModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `WatchedEpisodeHistoryModel` (`uid`,`connection_id`,`stream_id`,`stream_type`,`timedate`,`episodename`,`profile_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds seven values in column order: uid, connection_id, stream_id, stream_type, timedate,
      // episodename, profile_id; null strings and a null profile id become SQL NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final WatchedEpisodeHistoryModel value) {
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
        if (value.episodename == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.episodename);
        }
        if (value.getProfileId() == null) {
          statement.bindNull(7);
        } else {
          // The Long is unboxed to a long here, which is only reached after the null check above.
          statement.bindLong(7, value.getProfileId());
        }
      }
    };
  }

  /**
   * Inserts one entry without returning the new uid; a failing insert throws and the transaction
   * rolls back.
   */
  @Override
  public void insertWatchedEpisode(final WatchedEpisodeHistoryModel watchedEpisodeHistoryModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchedEpisodeHistoryModel.insert(watchedEpisodeHistoryModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list when nothing matches; with no ORDER BY, the row order is left to SQLite.
   */
  @Override
  public List<WatchedEpisodeHistoryModel> getWatchedEpisodesByConnection(final long connectionId) {
    // Only rows of the connection's active profile, or rows without a profile when none is active
    final String _sql = "SELECT * From WatchedEpisodeHistoryModel WHERE connection_id=? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) ";
    // The same connection id fills all three placeholders: the connection_id filter and both
    // lookups of active_profile_id. For connection 5 with active profile 7, only connection 5 rows
    // with profile_id 7 come back. If connection 5 has no active profile, or no
    // ConnectionInfoModel row exists for uid 5, the subquery yields NULL and only rows with a NULL
    // profile_id match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfTimedate = CursorUtil.getColumnIndexOrThrow(_cursor, "timedate");
      final int _cursorIndexOfEpisodename = CursorUtil.getColumnIndexOrThrow(_cursor, "episodename");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final List<WatchedEpisodeHistoryModel> _result = new ArrayList<WatchedEpisodeHistoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WatchedEpisodeHistoryModel _item;
        _item = new WatchedEpisodeHistoryModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _item.stream_id = null;
        } else {
          _item.stream_id = _cursor.getString(_cursorIndexOfStreamId);
        }
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _item.stream_type = null;
        } else {
          _item.stream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        if (_cursor.isNull(_cursorIndexOfTimedate)) {
          _item.timedate = null;
        } else {
          _item.timedate = _cursor.getString(_cursorIndexOfTimedate);
        }
        if (_cursor.isNull(_cursorIndexOfEpisodename)) {
          _item.episodename = null;
        } else {
          _item.episodename = _cursor.getString(_cursorIndexOfEpisodename);
        }
        // profile_id is read as a nullable Long so a stored NULL stays null and is not turned into
        // 0.
        final Long _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps to a long, Long or String directly, so no type converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
