/*
 * Stores and reads ExternalAppModel rows through Room on the shared AppDatabase. The constructor
 * builds one insertion adapter and two reusable delete statements. Each write method wraps its
 * statement in a transaction that commits only when setTransactionSuccessful is reached, so an
 * exception rolls it back. Reads bind parameters into a pooled RoomSQLiteQuery, copy each cursor
 * row's four columns into a new model, and close the cursor and release the query in a finally
 * block. Every query and write method except save first asserts that it is not running inside a
 * suspending transaction.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;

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

public final class ExternalAppDaoImpl extends DaoBase.ExternalAppDao {
  /**
   * Database that supplies transactions and statements to every member below; the insertion
   * adapter and both delete statements are bound to it in the constructor.
   */
  public final AppDatabase __db;

  public final EntityInsertionAdapter<ExternalAppModel> __insertionAdapterOfExternalAppModel;

  /**
   * A shared statement is compiled once and handed out by acquire; each caller must release it so
   * later calls can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExternalAppDaoImpl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExternalAppModel = new EntityInsertionAdapter<ExternalAppModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a model whose uid was left at 0 is inserted
        // without an explicit key value; OR ABORT makes a constraint conflict throw instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `ExternalAppModel` (`uid`,`player_name`,`player_package_name`,`isadded`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final ExternalAppModel value) {
        // The uid is bound as a plain long, while each of the three string columns is stored as
        // SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getUid());
        if (value.getPlayer_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayer_name());
        }
        if (value.getPlayer_package_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayer_package_name());
        }
        if (value.getIsadded() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsadded());
        }
      }
    };
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From ExternalAppModel WHERE uid = ?";
        return _query;
      }
    };
    // No WHERE clause, so executing this statement empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From ExternalAppModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ExternalAppModel externalPlayerModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict thrown here skips setTransactionSuccessful, so endTransaction rolls the insert
      // back and the exception reaches the caller.
      __insertionAdapterOfExternalAppModel.insert(externalPlayerModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class implementation inside a transaction
  @Override
  public void save(final ExternalAppModel externalAppModel) {
    // An exception from super.save skips setTransactionSuccessful, so endTransaction discards
    // everything done in the transaction.
    __db.beginTransaction();
    try {
      super.save(externalAppModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUid(final long uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
    int _argIndex = 1;
    // The uid is bound before the try, and the outer finally returns the statement to its holder
    // even when the delete throws; a uid with no matching row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, uid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUid.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as deleteByUid but with no parameter; running
    // it on an empty table simply affects zero rows.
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
  public List<ExternalAppModel> getAll() {
    final String _sql = "SELECT * From ExternalAppModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query rather than per row, and a missing column
      // throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
      final int _cursorIndexOfPlayerPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_package_name");
      final int _cursorIndexOfIsadded = CursorUtil.getColumnIndexOrThrow(_cursor, "isadded");
      // The list is presized from the row count; an empty table yields an empty list, never null.
      final List<ExternalAppModel> _result = new ArrayList<ExternalAppModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExternalAppModel _item;
        _item = new ExternalAppModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpPlayer_name;
        // Each nullable text column is checked with isNull so a NULL cell becomes a null field on
        // the model.
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayer_name = null;
        } else {
          _tmpPlayer_name = _cursor.getString(_cursorIndexOfPlayerName);
        }
        _item.setPlayer_name(_tmpPlayer_name);
        final String _tmpPlayer_package_name;
        if (_cursor.isNull(_cursorIndexOfPlayerPackageName)) {
          _tmpPlayer_package_name = null;
        } else {
          _tmpPlayer_package_name = _cursor.getString(_cursorIndexOfPlayerPackageName);
        }
        _item.setPlayer_package_name(_tmpPlayer_package_name);
        final String _tmpIsadded;
        if (_cursor.isNull(_cursorIndexOfIsadded)) {
          _tmpIsadded = null;
        } else {
          _tmpIsadded = _cursor.getString(_cursorIndexOfIsadded);
        }
        _item.setIsadded(_tmpIsadded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ExternalAppModel findByPackageName(final String packageName) {
    final String _sql = "SELECT * From ExternalAppModel WHERE player_package_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null packageName is bound as NULL, and because SQL equality with NULL is never true, the
    // query then matches no row and the method returns null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
      final int _cursorIndexOfPlayerPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_package_name");
      final int _cursorIndexOfIsadded = CursorUtil.getColumnIndexOrThrow(_cursor, "isadded");
      final ExternalAppModel _result;
      // Only the first matching row is read; any further rows with the same package name are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new ExternalAppModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpPlayer_name;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayer_name = null;
        } else {
          _tmpPlayer_name = _cursor.getString(_cursorIndexOfPlayerName);
        }
        _result.setPlayer_name(_tmpPlayer_name);
        final String _tmpPlayer_package_name;
        if (_cursor.isNull(_cursorIndexOfPlayerPackageName)) {
          _tmpPlayer_package_name = null;
        } else {
          _tmpPlayer_package_name = _cursor.getString(_cursorIndexOfPlayerPackageName);
        }
        _result.setPlayer_package_name(_tmpPlayer_package_name);
        final String _tmpIsadded;
        if (_cursor.isNull(_cursorIndexOfIsadded)) {
          _tmpIsadded = null;
        } else {
          _tmpIsadded = _cursor.getString(_cursorIndexOfIsadded);
        }
        _result.setIsadded(_tmpIsadded);
      } else {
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
    // No type converters are needed because every column maps to a long or a String.
    return Collections.emptyList();
  }
}
