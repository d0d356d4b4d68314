/*
 * Reads and writes rows of the AppDesignModel table through Room on the RoomDatabase passed to the
 * constructor. The constructor prepares one insert adapter and two reusable delete statements.
 * insertModel, deleteByType and clear each run one of these inside their own transaction, and
 * saveModel wraps the base class logic in a transaction. The two readers run raw SELECTs, copy
 * values out of the cursor, and close the cursor and release the query in finally blocks.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.AppDesignModel;

import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppDesignDao_Impl extends DaoBase.AppDesignModelDao_Base {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AppDesignModel> __insertionAdapterOfAppDesignModel;

  /**
   * Compiled once and reused. acquire hands out the statement and release must give it back, which
   * both delete methods do in finally blocks.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public AppDesignDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppDesignModel = new EntityInsertionAdapter<AppDesignModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of overwriting. nullif turns a uid of
        // 0 into NULL, so a model whose uid is still 0 supplies no explicit value: uid 0 becomes
        // NULL, uid 7 stays 7.
        return "INSERT OR ABORT INTO `AppDesignModel` (`uid`,`type`,`media_type`,`urls`,`byteArray`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final AppDesignModel value) {
        // Parameter indexes must match the column list above: 1 uid, 2 type, 3 media_type, 4 urls,
        // 5 byteArray.
        statement.bindLong(1, value.getUid());
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        if (value.getMedia_type() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMedia_type());
        }
        if (value.getUrls() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrls());
        }
        if (value.getByteArray() == null) {
          statement.bindNull(5);
        } else {
          statement.bindBlob(5, value.getByteArray());
        }
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From AppDesignModel WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From AppDesignModel";
        return _query;
      }
    };
  }

  @Override
  public void insertModel(final AppDesignModel model) {
    // The insert commits only if setTransactionSuccessful is reached, so an abort on conflict
    // leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppDesignModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByType(final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    // A null type binds NULL, and type = NULL is never true in SQL, so deleteByType(null) removes
    // no rows.
    if (type == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, type);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even if the delete or the transaction throws, so the shared statement is returned
      // either way.
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Runs the base implementation inside a transaction.
  @Override
  public void saveModel(final AppDesignModel model) {
    __db.beginTransaction();
    try {
      // Database work the base method does on __db joins this transaction. If that work throws,
      // endTransaction runs without the success mark and the work is rolled back.
      super.saveModel(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public byte[] getByteArrayByType(final String type) {
    final String _sql = "SELECT byteArray From AppDesignModel WHERE type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final byte[] _result;
      // Only the first matching row is read, and no ORDER BY decides which row that is when
      // several rows share a type. A missing row and a NULL byteArray both return null, so callers
      // cannot tell the two cases apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getBlob(0);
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
  public String[] getUrls() {
    final String _sql = "SELECT urls From AppDesignModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the row count up front and each row fills one slot. Three rows
      // give a length-3 array, an empty table gives length 0, and a NULL urls value leaves a null
      // entry.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
