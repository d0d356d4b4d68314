/*
 * Implements the data access for the WatchedVodSeriesHistoryTimeModel table on a Room database: it
 * inserts history rows, updates the played length or the cloud fields of a row by uid, deletes by
 * uid, and reads rows back by uid, by connection and stream, or by connection alone. Every call
 * goes through the one RoomDatabase held in __db. Each write runs its statement inside its own
 * begin/setSuccessful/end transaction, so a failure rolls back. The three update and delete
 * statements are compiled once and reused through acquire and release. Each read builds a pooled
 * query, maps the cursor column by column into fresh model objects, and always closes the cursor
 * and releases the query.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Concrete DAO for the abstract Daos.WatchedVodSeriesHistoryTimeDao; it adds no state beyond the
 * database handle and the statement helpers built once in the constructor.
 */
public final class WatchedVodSeriesHistoryTimeDao extends Daos.WatchedVodSeriesHistoryTimeDao {
  /**
   * Database that every method uses for transactions, statement compilation and queries; the
   * helpers below are bound to this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the 15-column INSERT; insertAndReturnId uses it and returns the new row id.
   */
  public final EntityInsertionAdapter<WatchedVodSeriesHistoryTimeModel> __insertionAdapterOfWatchedVodSeriesHistoryTimeModel;

  /**
   * Reusable UPDATE that sets currentlyplayedlength for one uid; compiled once and then lent out
   * through acquire/release.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePlayedLength;

  /**
   * Reusable DELETE by uid, shared in the same acquire/release way as the update statements.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable UPDATE that writes cloud_history_id and cloud_skip_time together for one uid.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCloudIds;

  /**
   * Only wires the helpers to the database; the SQL in each createQuery is not run until a method
   * first uses that helper.
   */
  public WatchedVodSeriesHistoryTimeDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter's bind fills placeholders in the same order as the column list in createQuery,
    // so adding or reordering a column means changing both together.
    this.__insertionAdapterOfWatchedVodSeriesHistoryTimeModel = new EntityInsertionAdapter<WatchedVodSeriesHistoryTimeModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of a uid of 0, which leaves the key of an entity that
        // was never saved to the database. OR ABORT makes a constraint conflict throw, and the
        // caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `WatchedVodSeriesHistoryTimeModel` (`uid`,`connection_id`,`stream_id`,`stream_type`,`firstwatcheddatetime`,`playname`,`totallength`,`currentlyplayedlength`,`isvod`,`isseriesepisode`,`playingurl`,`isvlc`,`profile_id`,`cloud_history_id`,`cloud_skip_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final WatchedVodSeriesHistoryTimeModel entity) {
        // uid and connection_id are primitive longs and are always bound; every later column
        // checks for null first, because binding a null String or Long directly is not allowed.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnection_id());
        // Text fields such as stream_id, totallength and currentlyplayedlength are all bound as
        // strings, so lengths and flags are stored as text, not numbers.
        if (entity.stream_id == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.stream_id);
        }
        if (entity.stream_type == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.stream_type);
        }
        if (entity.firstwatcheddatetime == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.firstwatcheddatetime);
        }
        if (entity.playname == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.playname);
        }
        if (entity.totallength == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.totallength);
        }
        if (entity.currentlyplayedlength == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.currentlyplayedlength);
        }
        if (entity.isvod == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.isvod);
        }
        if (entity.isseriesepisode == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.isseriesepisode);
        }
        if (entity.playingurl == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.playingurl);
        }
        if (entity.isvlc == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.isvlc);
        }
        // profile_id is the only nullable column bound as a long. A null here is what the
        // active-profile queries below treat as "no profile".
        if (entity.getProfileId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getProfileId());
        }
        // Cloud fields may stay null until updateCloudIds fills them in later.
        if (entity.getCloudHistoryId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCloudHistoryId());
        }
        if (entity.getCloudSkipTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCloudSkipTime());
        }
      }
    };
    // Placeholder 1 is the new length and placeholder 2 is the uid, which matches the bind order
    // in updatePlayedLength.
    this.__preparedStmtOfUpdatePlayedLength = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String query = "UPDATE WatchedVodSeriesHistoryTimeModel SET currentlyplayedlength = ? WHERE uid = ?";
        return query;
      }
    };
    // A uid with no matching row deletes nothing and raises no error.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String query = "DELETE FROM WatchedVodSeriesHistoryTimeModel WHERE uid = ?";
        return query;
      }
    };
    // Placeholders go in the order history id, skip time, uid; updateCloudIds binds them in that
    // order.
    this.__preparedStmtOfUpdateCloudIds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String query = "UPDATE WatchedVodSeriesHistoryTimeModel SET cloud_history_id = ?, cloud_skip_time = ? WHERE uid = ?";
        return query;
      }
    };
  }

  /**
   * This DAO needs no type converters: every column maps to a String, a long or a Long.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Wraps the single insert in a transaction so a conflict thrown by OR ABORT leaves nothing
   * written.
   */
  @Override
  public long insertAndReturnId(final WatchedVodSeriesHistoryTimeModel watchedVodSeriesHistoryTimeModel) {
    // Throws if called from inside a suspending (coroutine) Room transaction on this thread, where
    // a blocking transaction here would be unsafe.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the SQLite row id of the inserted row; the caller uses it as the uid
      // for the later update, delete and getByUid calls.
      final long _result = __insertionAdapterOfWatchedVodSeriesHistoryTimeModel.insertAndReturnId(watchedVodSeriesHistoryTimeModel);
      // Only reached if the insert did not throw, so endTransaction commits; otherwise
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on both paths. A begin without a matching end would leave the
      // database locked for other writers.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites only currentlyplayedlength for the row with this uid; a null length is stored as
   * SQL NULL, and no other column changes.
   */
  @Override
  public void updatePlayedLength(final long uid, final String currentlyplayedlength) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement. It must be released in the outer finally,
    // or later callers could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayedLength.acquire();
    // A null length is bound as SQL NULL rather than passed to bindString.
    if (currentlyplayedlength == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, currentlyplayedlength);
    }
    // Binding happens before the try, so an exception while binding skips release. Binding the two
    // placeholders cannot fail here for these types.
    _stmt.bindLong(2, uid);
    // The outer try/finally releases the statement and the inner one ends the transaction, so both
    // cleanups run even if the update throws.
    try {
      __db.beginTransaction();
      try {
        // Returns the changed row count, which is ignored: an unknown uid is a silent no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared helper so the next call reuses the compiled SQL
      // instead of compiling it again.
      __preparedStmtOfUpdatePlayedLength.release(_stmt);
    }
  }

  /**
   * Removes the row with this uid, using the same acquire, transaction and release pattern as
   * updatePlayedLength.
   */
  @Override
  public void delete(final long uid) {
    __db.assertNotSuspendingTransaction();
    // Only the uid is bound, so the one compiled DELETE serves every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, uid);
    try {
      __db.beginTransaction();
      try {
        // Deletes at most one row, since uid is matched for equality; a missing uid changes
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Writes both cloud fields in one statement so they never go out of step; passing null clears a
   * field to SQL NULL.
   */
  @Override
  public void updateCloudIds(final long uid, final String cloudHistoryId, final String cloudSkipTime) {
    __db.assertNotSuspendingTransaction();
    // Same acquire/release ownership rule as the other shared statements: one borrower at a time,
    // returned in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCloudIds.acquire();
    // Each cloud value is checked for null separately, so one can be cleared while the other is
    // set.
    if (cloudHistoryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cloudHistoryId);
    }
    if (cloudSkipTime == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, cloudSkipTime);
    }
    // uid is the last placeholder because the WHERE clause comes after the SET list in the SQL.
    _stmt.bindLong(3, uid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCloudIds.release(_stmt);
    }
  }

  /**
   * Loads one row by primary key, or returns null when no row has this uid.
   */
  @Override
  public WatchedVodSeriesHistoryTimeModel getByUid(final long uid) {
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; it is given back
    // by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE uid = ? LIMIT 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and null means the query has
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here instead of silently reading the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfFirstwatcheddatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstwatcheddatetime");
      final int _cursorIndexOfPlayname = CursorUtil.getColumnIndexOrThrow(_cursor, "playname");
      final int _cursorIndexOfTotallength = CursorUtil.getColumnIndexOrThrow(_cursor, "totallength");
      final int _cursorIndexOfCurrentlyplayedlength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyplayedlength");
      final int _cursorIndexOfIsvod = CursorUtil.getColumnIndexOrThrow(_cursor, "isvod");
      final int _cursorIndexOfIsseriesepisode = CursorUtil.getColumnIndexOrThrow(_cursor, "isseriesepisode");
      final int _cursorIndexOfPlayingurl = CursorUtil.getColumnIndexOrThrow(_cursor, "playingurl");
      final int _cursorIndexOfIsvlc = CursorUtil.getColumnIndexOrThrow(_cursor, "isvlc");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfCloudHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_history_id");
      final int _cursorIndexOfCloudSkipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_skip_time");
      final WatchedVodSeriesHistoryTimeModel _result;
      // moveToFirst is false for an empty result, which is what makes this method return null
      // rather than a blank model.
      if (_cursor.moveToFirst()) {
        _result = new WatchedVodSeriesHistoryTimeModel();
        // uid and connection_id are read straight into primitives, while nullable text columns are
        // checked with isNull so SQL NULL becomes Java null.
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _result.setConnection_id(_tmpConnection_id);
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _result.stream_id = null;
        } else {
          _result.stream_id = _cursor.getString(_cursorIndexOfStreamId);
        }
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _result.stream_type = null;
        } else {
          _result.stream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        if (_cursor.isNull(_cursorIndexOfFirstwatcheddatetime)) {
          _result.firstwatcheddatetime = null;
        } else {
          _result.firstwatcheddatetime = _cursor.getString(_cursorIndexOfFirstwatcheddatetime);
        }
        if (_cursor.isNull(_cursorIndexOfPlayname)) {
          _result.playname = null;
        } else {
          _result.playname = _cursor.getString(_cursorIndexOfPlayname);
        }
        if (_cursor.isNull(_cursorIndexOfTotallength)) {
          _result.totallength = null;
        } else {
          _result.totallength = _cursor.getString(_cursorIndexOfTotallength);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentlyplayedlength)) {
          _result.currentlyplayedlength = null;
        } else {
          _result.currentlyplayedlength = _cursor.getString(_cursorIndexOfCurrentlyplayedlength);
        }
        if (_cursor.isNull(_cursorIndexOfIsvod)) {
          _result.isvod = null;
        } else {
          _result.isvod = _cursor.getString(_cursorIndexOfIsvod);
        }
        if (_cursor.isNull(_cursorIndexOfIsseriesepisode)) {
          _result.isseriesepisode = null;
        } else {
          _result.isseriesepisode = _cursor.getString(_cursorIndexOfIsseriesepisode);
        }
        if (_cursor.isNull(_cursorIndexOfPlayingurl)) {
          _result.playingurl = null;
        } else {
          _result.playingurl = _cursor.getString(_cursorIndexOfPlayingurl);
        }
        if (_cursor.isNull(_cursorIndexOfIsvlc)) {
          _result.isvlc = null;
        } else {
          _result.isvlc = _cursor.getString(_cursorIndexOfIsvlc);
        }
        // profile_id goes through a boxed Long so a NULL column stays null instead of becoming 0.
        final Long _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final String _tmpCloudHistoryId;
        if (_cursor.isNull(_cursorIndexOfCloudHistoryId)) {
          _tmpCloudHistoryId = null;
        } else {
          _tmpCloudHistoryId = _cursor.getString(_cursorIndexOfCloudHistoryId);
        }
        _result.setCloudHistoryId(_tmpCloudHistoryId);
        final String _tmpCloudSkipTime;
        if (_cursor.isNull(_cursorIndexOfCloudSkipTime)) {
          _tmpCloudSkipTime = null;
        } else {
          _tmpCloudSkipTime = _cursor.getString(_cursorIndexOfCloudSkipTime);
        }
        _result.setCloudSkipTime(_tmpCloudSkipTime);
      } else {
        // No matching uid: the caller gets null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most one row, in a list, for this connection and stream, limited to the profile
   * that is currently active for the connection. When nothing matches, the list is empty rather
   * than null.
   */
  @Override
  public List<WatchedVodSeriesHistoryTimeModel> getByConnectionIdAndStreamId(final long connectionId,
      final String sid) {
    // Plain profile_id = subquery is never true when either side is NULL, so the second branch is
    // what matches rows without a profile when the connection has no active profile. Example:
    // active_profile_id 7 matches only rows with profile_id 7; a NULL active profile, or no
    // ConnectionInfoModel row for that uid, matches only rows whose profile_id is NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=? AND stream_id=? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL))  LIMIT 1", 4);
    int _argIndex = 1;
    // connectionId is used three times: as the row filter (argument 1) and as the
    // ConnectionInfoModel uid in both subqueries (arguments 3 and 4).
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // A null sid binds NULL, and stream_id = NULL is never true, so the result is then always
    // empty.
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    _argIndex = 3;
    // Both subqueries must receive the same uid. Otherwise the two branches could compare against
    // different profiles.
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfFirstwatcheddatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstwatcheddatetime");
      final int _cursorIndexOfPlayname = CursorUtil.getColumnIndexOrThrow(_cursor, "playname");
      final int _cursorIndexOfTotallength = CursorUtil.getColumnIndexOrThrow(_cursor, "totallength");
      final int _cursorIndexOfCurrentlyplayedlength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyplayedlength");
      final int _cursorIndexOfIsvod = CursorUtil.getColumnIndexOrThrow(_cursor, "isvod");
      final int _cursorIndexOfIsseriesepisode = CursorUtil.getColumnIndexOrThrow(_cursor, "isseriesepisode");
      final int _cursorIndexOfPlayingurl = CursorUtil.getColumnIndexOrThrow(_cursor, "playingurl");
      final int _cursorIndexOfIsvlc = CursorUtil.getColumnIndexOrThrow(_cursor, "isvlc");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfCloudHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_history_id");
      final int _cursorIndexOfCloudSkipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_skip_time");
      // getCount sizes the list up front; because of LIMIT 1 it is 0 or 1.
      final List<WatchedVodSeriesHistoryTimeModel> _result = new ArrayList<WatchedVodSeriesHistoryTimeModel>(_cursor.getCount());
      // moveToNext starts from before the first row, so an empty cursor skips the loop and the
      // empty list is returned.
      while (_cursor.moveToNext()) {
        final WatchedVodSeriesHistoryTimeModel _item;
        _item = new WatchedVodSeriesHistoryTimeModel();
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
        if (_cursor.isNull(_cursorIndexOfFirstwatcheddatetime)) {
          _item.firstwatcheddatetime = null;
        } else {
          _item.firstwatcheddatetime = _cursor.getString(_cursorIndexOfFirstwatcheddatetime);
        }
        if (_cursor.isNull(_cursorIndexOfPlayname)) {
          _item.playname = null;
        } else {
          _item.playname = _cursor.getString(_cursorIndexOfPlayname);
        }
        if (_cursor.isNull(_cursorIndexOfTotallength)) {
          _item.totallength = null;
        } else {
          _item.totallength = _cursor.getString(_cursorIndexOfTotallength);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentlyplayedlength)) {
          _item.currentlyplayedlength = null;
        } else {
          _item.currentlyplayedlength = _cursor.getString(_cursorIndexOfCurrentlyplayedlength);
        }
        if (_cursor.isNull(_cursorIndexOfIsvod)) {
          _item.isvod = null;
        } else {
          _item.isvod = _cursor.getString(_cursorIndexOfIsvod);
        }
        if (_cursor.isNull(_cursorIndexOfIsseriesepisode)) {
          _item.isseriesepisode = null;
        } else {
          _item.isseriesepisode = _cursor.getString(_cursorIndexOfIsseriesepisode);
        }
        if (_cursor.isNull(_cursorIndexOfPlayingurl)) {
          _item.playingurl = null;
        } else {
          _item.playingurl = _cursor.getString(_cursorIndexOfPlayingurl);
        }
        if (_cursor.isNull(_cursorIndexOfIsvlc)) {
          _item.isvlc = null;
        } else {
          _item.isvlc = _cursor.getString(_cursorIndexOfIsvlc);
        }
        final Long _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final String _tmpCloudHistoryId;
        if (_cursor.isNull(_cursorIndexOfCloudHistoryId)) {
          _tmpCloudHistoryId = null;
        } else {
          _tmpCloudHistoryId = _cursor.getString(_cursorIndexOfCloudHistoryId);
        }
        _item.setCloudHistoryId(_tmpCloudHistoryId);
        final String _tmpCloudSkipTime;
        if (_cursor.isNull(_cursorIndexOfCloudSkipTime)) {
          _tmpCloudSkipTime = null;
        } else {
          _tmpCloudSkipTime = _cursor.getString(_cursorIndexOfCloudSkipTime);
        }
        _item.setCloudSkipTime(_tmpCloudSkipTime);
        _result.add(_item);
      }
      // The list is always non-null. Callers read element 0 only after checking that it is not
      // empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row with an explicit profile id, not the connection's active one; returns null when
   * nothing matches.
   */
  @Override
  public WatchedVodSeriesHistoryTimeModel getByConnectionProfileAndStream(final long connectionId,
      final long profileId, final String streamId) {
    // Uses profile_id = ? alone, so a row whose profile_id is NULL can never be returned by this
    // method, unlike the active-profile queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id = ? AND profile_id = ? AND stream_id = ? LIMIT 1", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    // A null streamId binds NULL, and the equality then matches nothing, so the method returns
    // null.
    if (streamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfFirstwatcheddatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstwatcheddatetime");
      final int _cursorIndexOfPlayname = CursorUtil.getColumnIndexOrThrow(_cursor, "playname");
      final int _cursorIndexOfTotallength = CursorUtil.getColumnIndexOrThrow(_cursor, "totallength");
      final int _cursorIndexOfCurrentlyplayedlength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyplayedlength");
      final int _cursorIndexOfIsvod = CursorUtil.getColumnIndexOrThrow(_cursor, "isvod");
      final int _cursorIndexOfIsseriesepisode = CursorUtil.getColumnIndexOrThrow(_cursor, "isseriesepisode");
      final int _cursorIndexOfPlayingurl = CursorUtil.getColumnIndexOrThrow(_cursor, "playingurl");
      final int _cursorIndexOfIsvlc = CursorUtil.getColumnIndexOrThrow(_cursor, "isvlc");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfCloudHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_history_id");
      final int _cursorIndexOfCloudSkipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_skip_time");
      final WatchedVodSeriesHistoryTimeModel _result;
      // Only the first row is mapped; LIMIT 1 already keeps any further duplicates for the same
      // key out of the cursor.
      if (_cursor.moveToFirst()) {
        _result = new WatchedVodSeriesHistoryTimeModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _result.setConnection_id(_tmpConnection_id);
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _result.stream_id = null;
        } else {
          _result.stream_id = _cursor.getString(_cursorIndexOfStreamId);
        }
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _result.stream_type = null;
        } else {
          _result.stream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        if (_cursor.isNull(_cursorIndexOfFirstwatcheddatetime)) {
          _result.firstwatcheddatetime = null;
        } else {
          _result.firstwatcheddatetime = _cursor.getString(_cursorIndexOfFirstwatcheddatetime);
        }
        if (_cursor.isNull(_cursorIndexOfPlayname)) {
          _result.playname = null;
        } else {
          _result.playname = _cursor.getString(_cursorIndexOfPlayname);
        }
        if (_cursor.isNull(_cursorIndexOfTotallength)) {
          _result.totallength = null;
        } else {
          _result.totallength = _cursor.getString(_cursorIndexOfTotallength);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentlyplayedlength)) {
          _result.currentlyplayedlength = null;
        } else {
          _result.currentlyplayedlength = _cursor.getString(_cursorIndexOfCurrentlyplayedlength);
        }
        if (_cursor.isNull(_cursorIndexOfIsvod)) {
          _result.isvod = null;
        } else {
          _result.isvod = _cursor.getString(_cursorIndexOfIsvod);
        }
        if (_cursor.isNull(_cursorIndexOfIsseriesepisode)) {
          _result.isseriesepisode = null;
        } else {
          _result.isseriesepisode = _cursor.getString(_cursorIndexOfIsseriesepisode);
        }
        if (_cursor.isNull(_cursorIndexOfPlayingurl)) {
          _result.playingurl = null;
        } else {
          _result.playingurl = _cursor.getString(_cursorIndexOfPlayingurl);
        }
        if (_cursor.isNull(_cursorIndexOfIsvlc)) {
          _result.isvlc = null;
        } else {
          _result.isvlc = _cursor.getString(_cursorIndexOfIsvlc);
        }
        // Read back as a Long for symmetry with the other reads, though the WHERE clause
        // guarantees a non-null value equal to profileId.
        final Long _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final String _tmpCloudHistoryId;
        if (_cursor.isNull(_cursorIndexOfCloudHistoryId)) {
          _tmpCloudHistoryId = null;
        } else {
          _tmpCloudHistoryId = _cursor.getString(_cursorIndexOfCloudHistoryId);
        }
        _result.setCloudHistoryId(_tmpCloudHistoryId);
        final String _tmpCloudSkipTime;
        if (_cursor.isNull(_cursorIndexOfCloudSkipTime)) {
          _tmpCloudSkipTime = null;
        } else {
          _tmpCloudSkipTime = _cursor.getString(_cursorIndexOfCloudSkipTime);
        }
        _result.setCloudSkipTime(_tmpCloudSkipTime);
      } else {
        // No row for this connection, profile and stream: null is returned, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every history row of a connection that belongs to its currently active profile, with the
   * same NULL-aware profile match as getByConnectionIdAndStreamId but without a stream filter or
   * LIMIT.
   */
  @Override
  public List<WatchedVodSeriesHistoryTimeModel> getAllByConnectionId(final long connectionId) {
    // The profile test is repeated in full for each row; when no ConnectionInfoModel row has this
    // uid, both subqueries yield NULL and only rows with a NULL profile_id are returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) ", 3);
    int _argIndex = 1;
    // The three placeholders all receive connectionId: the row filter and the uid for each of the
    // two subqueries.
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
      final int _cursorIndexOfFirstwatcheddatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstwatcheddatetime");
      final int _cursorIndexOfPlayname = CursorUtil.getColumnIndexOrThrow(_cursor, "playname");
      final int _cursorIndexOfTotallength = CursorUtil.getColumnIndexOrThrow(_cursor, "totallength");
      final int _cursorIndexOfCurrentlyplayedlength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyplayedlength");
      final int _cursorIndexOfIsvod = CursorUtil.getColumnIndexOrThrow(_cursor, "isvod");
      final int _cursorIndexOfIsseriesepisode = CursorUtil.getColumnIndexOrThrow(_cursor, "isseriesepisode");
      final int _cursorIndexOfPlayingurl = CursorUtil.getColumnIndexOrThrow(_cursor, "playingurl");
      final int _cursorIndexOfIsvlc = CursorUtil.getColumnIndexOrThrow(_cursor, "isvlc");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfCloudHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_history_id");
      final int _cursorIndexOfCloudSkipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_skip_time");
      // Capacity comes from getCount, so the list does not grow while rows are added.
      final List<WatchedVodSeriesHistoryTimeModel> _result = new ArrayList<WatchedVodSeriesHistoryTimeModel>(_cursor.getCount());
      // Each row becomes a new model object; rows are added in cursor order, and the query sets no
      // ORDER BY.
      while (_cursor.moveToNext()) {
        final WatchedVodSeriesHistoryTimeModel _item;
        _item = new WatchedVodSeriesHistoryTimeModel();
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
        if (_cursor.isNull(_cursorIndexOfFirstwatcheddatetime)) {
          _item.firstwatcheddatetime = null;
        } else {
          _item.firstwatcheddatetime = _cursor.getString(_cursorIndexOfFirstwatcheddatetime);
        }
        if (_cursor.isNull(_cursorIndexOfPlayname)) {
          _item.playname = null;
        } else {
          _item.playname = _cursor.getString(_cursorIndexOfPlayname);
        }
        if (_cursor.isNull(_cursorIndexOfTotallength)) {
          _item.totallength = null;
        } else {
          _item.totallength = _cursor.getString(_cursorIndexOfTotallength);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentlyplayedlength)) {
          _item.currentlyplayedlength = null;
        } else {
          _item.currentlyplayedlength = _cursor.getString(_cursorIndexOfCurrentlyplayedlength);
        }
        if (_cursor.isNull(_cursorIndexOfIsvod)) {
          _item.isvod = null;
        } else {
          _item.isvod = _cursor.getString(_cursorIndexOfIsvod);
        }
        if (_cursor.isNull(_cursorIndexOfIsseriesepisode)) {
          _item.isseriesepisode = null;
        } else {
          _item.isseriesepisode = _cursor.getString(_cursorIndexOfIsseriesepisode);
        }
        if (_cursor.isNull(_cursorIndexOfPlayingurl)) {
          _item.playingurl = null;
        } else {
          _item.playingurl = _cursor.getString(_cursorIndexOfPlayingurl);
        }
        if (_cursor.isNull(_cursorIndexOfIsvlc)) {
          _item.isvlc = null;
        } else {
          _item.isvlc = _cursor.getString(_cursorIndexOfIsvlc);
        }
        final Long _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final String _tmpCloudHistoryId;
        if (_cursor.isNull(_cursorIndexOfCloudHistoryId)) {
          _tmpCloudHistoryId = null;
        } else {
          _tmpCloudHistoryId = _cursor.getString(_cursorIndexOfCloudHistoryId);
        }
        _item.setCloudHistoryId(_tmpCloudHistoryId);
        final String _tmpCloudSkipTime;
        if (_cursor.isNull(_cursorIndexOfCloudSkipTime)) {
          _tmpCloudSkipTime = null;
        } else {
          _tmpCloudSkipTime = _cursor.getString(_cursorIndexOfCloudSkipTime);
        }
        _item.setCloudSkipTime(_tmpCloudSkipTime);
        _result.add(_item);
      }
      // Returns an empty list, never null, when the connection has no rows for its active profile.
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query frees both, whether mapping
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
