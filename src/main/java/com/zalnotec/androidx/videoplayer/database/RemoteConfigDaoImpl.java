/*
 * Keeps RemoteConfigModelFordb rows through Room on the shared AppDatabase. The constructor builds
 * an insertion adapter and one reusable statement that deletes every row. Writes run inside
 * transactions that commit only when setTransactionSuccessful is reached. getAll and findByUid
 * bind into pooled RoomSQLiteQuery objects, copy each row's uid and remoteconfig text into a new
 * model, and close the cursor and release the query in finally blocks. Unlike the other tables'
 * helpers, this one implements DaoBase.RemoteConfigDao directly instead of extending a base class.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;

public final class RemoteConfigDaoImpl implements DaoBase.RemoteConfigDao {
  public final AppDatabase __db;

  public final EntityInsertionAdapter<RemoteConfigModelFordb> __insertionAdapterOfRemoteConfigModelFordb;

  /**
   * Reused through acquire and release, so deleteAll compiles its SQL only once.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RemoteConfigDaoImpl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteConfigModelFordb = new EntityInsertionAdapter<RemoteConfigModelFordb>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif stores a uid of 0 as NULL so an unset uid is inserted without an explicit key; OR
        // ABORT makes a conflict throw.
        return "INSERT OR ABORT INTO `RemoteConfigModelFordb` (`uid`,`remoteconfig`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final RemoteConfigModelFordb value) {
        stmt.bindLong(1, value.getUid());
        // remoteconfig is read as a field rather than through a getter, and a null value is stored
        // as SQL NULL.
        if (value.remoteconfig == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.remoteconfig);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From RemoteConfigModelFordb";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RemoteConfigModelFordb... modelfordbs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element of the varargs array is inserted in the same transaction, so a conflict on
      // any one rolls back all of them; calling with no arguments commits an empty transaction and
      // changes nothing.
      __insertionAdapterOfRemoteConfigModelFordb.insert(modelfordbs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the shared statement even when the delete or the transaction
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RemoteConfigModelFordb> getAll() {
    final String _sql = "SELECT * From RemoteConfigModelFordb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRemoteconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteconfig");
      // The list is presized from the row count; an empty table returns an empty list rather than
      // null.
      final List<RemoteConfigModelFordb> _result = new ArrayList<RemoteConfigModelFordb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemoteConfigModelFordb _item;
        _item = new RemoteConfigModelFordb();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        // A NULL remoteconfig cell becomes a null field instead of a string value.
        if (_cursor.isNull(_cursorIndexOfRemoteconfig)) {
          _item.remoteconfig = null;
        } else {
          _item.remoteconfig = _cursor.getString(_cursorIndexOfRemoteconfig);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RemoteConfigModelFordb findByUid(final long uid) {
    final String _sql = "SELECT * From RemoteConfigModelFordb WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The uid is bound as a long before the query runs, and only the first matching row is read.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRemoteconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteconfig");
      final RemoteConfigModelFordb _result;
      if (_cursor.moveToFirst()) {
        _result = new RemoteConfigModelFordb();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        if (_cursor.isNull(_cursorIndexOfRemoteconfig)) {
          _result.remoteconfig = null;
        } else {
          _result.remoteconfig = _cursor.getString(_cursorIndexOfRemoteconfig);
        }
      } else {
        // A uid with no row returns null, so callers must check before using the model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because uid is a long and remoteconfig is a String.
    return Collections.emptyList();
  }
}
